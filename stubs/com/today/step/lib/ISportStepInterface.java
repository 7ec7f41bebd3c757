// Stand-in for the step counter library com.today.step.lib (TodayStepCounter), which no registry serves:
// the step service's interface.
package com.today.step.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

public interface ISportStepInterface {
    /** The steps counted today. */
    int getCurrentTimeSportStep() throws RemoteException;

    /** Today's step records as JSON: [{"sportDate": millis, "stepNum": steps}]. */
    String getTodaySportStepArray() throws RemoteException;

    /** The service side. */
    abstract class Stub extends Binder implements ISportStepInterface {
        /** The service runs in the app's process, so its binder is the interface itself. */
        public static ISportStepInterface asInterface(IBinder binder) {
            return (ISportStepInterface) binder;
        }
    }
}
