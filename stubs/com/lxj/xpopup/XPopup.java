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
            return popupView;
        }

        // The home step tab calls these under the shrunk build's names.
        private int popupHeight;
        private int shadowBgColor;

        /** asCustom. */
        public BasePopupView ᵣ(BasePopupView popupView) {
            return asCustom(popupView);
        }

        /** popupWidth. */
        public Builder ἔ(int width) {
            return popupWidth(width);
        }

        /** popupHeight. */
        public Builder ණ(int height) {
            this.popupHeight = height;
            return this;
        }

        /** shadowBgColor: the colour of the dimmed layer behind the popup. */
        public Builder Ᏸ(int color) {
            this.shadowBgColor = color;
            return this;
        }

        /** dismissOnBackPressed / dismissOnTouchOutside options (the challenge home's): none applies here. */
        public Builder ᔽ(boolean dismiss) {
            return this;
        }

        public Builder ሎ(boolean dismiss) {
            return this;
        }

        /** dismissOnTouchOutside: this stand-in's popups never close on an outside touch. */
        public Builder ᛳ(boolean dismissOnTouchOutside) {
            return this;
        }

        // The withdraw page calls these under the shrunk build's names.
        /** dismissOnBackPressed: this stand-in's popups have no back handling of their own. */
        public Builder ᦐ(boolean dismissOnBackPressed) {
            return this;
        }

        /** dismissOnTouchOutside, as the withdraw page calls it. */
        public Builder ḥ(boolean dismissOnTouchOutside) {
            return this;
        }
    }
}
