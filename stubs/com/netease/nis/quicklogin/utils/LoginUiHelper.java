/* Stand-in for the NetEase one-tap login SDK (com.netease.nis.quicklogin): the listener of a view added to its
   login page. */
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

public class LoginUiHelper {
    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
