/*
 * Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: the builder that
 * shows a custom popup over the current screen, with the members that the app calls.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        private final Context context;
        private int popupWidth;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder popupWidth(int width) {
            this.popupWidth = width;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            if (popupWidth > 0) popupView.popupWidth = popupWidth;
            return popupView;
        }
    }
}
