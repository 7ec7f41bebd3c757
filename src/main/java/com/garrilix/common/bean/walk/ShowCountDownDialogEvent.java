/*
 * Carries whether to show the countdown dialog, the time left and a type string. The values can be
 * set at construction or later through the setters.
 */
package com.garrilix.common.bean.walk;

/** Show the countdown dialog. */
public class ShowCountDownDialogEvent {
    public boolean isShow;
    /**
     * A long with no unit fixed here; the no-argument constructor leaves it 0.
     */
    public long residueTime;
    public String type;

    public ShowCountDownDialogEvent() {
    }

    public ShowCountDownDialogEvent(boolean isShow, long residueTime, String type) {
        this.isShow = isShow;
        this.residueTime = residueTime;
        this.type = type;
    }

    /**
     * isShow and setShow pair as a bean property named show, even though the field is named
     * isShow.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public long getResidueTime() {
        return residueTime;
    }

    public void setResidueTime(long residueTime) {
        this.residueTime = residueTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
