// Stand-in for the step counter library com.today.step.lib (TodayStepCounter): the step service's interface
// under its full names, over the service's binder (u195c, the names of the shrunk build).
package com.today.step.lib;

import android.os.IBinder;
import android.os.RemoteException;

public interface ISportStepInterface {
    /** The steps counted today. */
    int getCurrentTimeSportStep() throws RemoteException;

    /** Today's step records as JSON: [{"sportDate": millis, "stepNum": steps}]. */
    String getTodaySportStepArray() throws RemoteException;

    abstract class Stub {
        /** The service runs in the app's process: its binder answers the count. */
        public static ISportStepInterface asInterface(IBinder binder) {
            final u195c service = u195c.u1f99.Ἃ(binder);
            return new ISportStepInterface() {
                @Override
                public int getCurrentTimeSportStep() throws RemoteException {
                    return service.ᾙ();
                }

                @Override
                public String getTodaySportStepArray() throws RemoteException {
                    return "[{\"sportDate\":" + System.currentTimeMillis() + ",\"stepNum\":" + service.ᾙ() + "}]";
                }
            };
        }
    }
}
