// Stand-in for the step counter library com.today.step.lib (TodayStepCounter): TodayStepManager, under the
// shrunk build's name its callers use.
package com.today.step.lib;

import android.content.Context;
import android.content.Intent;

public class u16f3 {
    /** init: starts the step service. */
    public static void ᾙ(Context context) {
        context.startService(new Intent(context, TodayStepService.class));
    }
}
