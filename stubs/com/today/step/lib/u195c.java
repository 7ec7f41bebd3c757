// Stand-in for the step counter library com.today.step.lib (TodayStepCounter), which no registry serves:
// the step service's interface (ISportStepInterface), under the shrunk build's names its callers use.
package com.today.step.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

public interface u195c {
    /** The steps counted today (getCurrTimeSportStep). */
    int ᾙ() throws RemoteException;

    /** The service side (Stub). */
    abstract class u1f99 extends Binder implements u195c {
        /** asInterface: the service runs in the app's process, so its binder is the interface itself. */
        public static u195c Ἃ(IBinder binder) {
            return (u195c) binder;
        }
    }
}
