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
            if (popupHeight > 0) popupView.popupHeight = popupHeight;
            if (shadowBgColor != 0) popupView.setBackgroundColor(shadowBgColor);
            popupView.dismissOnTouchOutside = dismissOnTouchOutside;
            popupView.dismissOnBackPressed = dismissOnBackPressed;
            return popupView;
        }

        private int popupHeight;
        private int shadowBgColor;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;

        public Builder popupHeight(int height) {
            this.popupHeight = height;
            return this;
        }

        /** shadowBgColor: the colour of the dimmed layer behind the popup. */
        public Builder shadowBgColor(int color) {
            this.shadowBgColor = color;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            this.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            this.dismissOnBackPressed = dismiss;
            return this;
        }
    }
}
