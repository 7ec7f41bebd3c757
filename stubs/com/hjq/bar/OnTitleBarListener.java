/* Stand-in for hjq TitleBar's click listener (not served here), in the form with View arguments. */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
