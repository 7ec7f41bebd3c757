/*
 * Carries one boolean, isShow, set through either constructor or the setter; the no-argument
 * constructor leaves it false.
 */
package com.garrilix.common.event;

/** Show an interstitial on coming back home. */
public class CpShowEvent {
    public boolean isShow;

    public CpShowEvent() {
    }

    public CpShowEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }
}
