// Stand-in for the step counter library com.today.step.lib (TodayStepCounter): TodayStepManager.
package com.today.step.lib;

import android.content.Context;
import android.content.Intent;

public class TodayStepManager {
    /** Starts the step service. */
    public static void init(Context context) {
        context.startService(new Intent(context, TodayStepService.class));
    }
}
