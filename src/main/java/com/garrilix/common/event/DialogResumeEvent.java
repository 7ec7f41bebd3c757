/*
 * Carries one boxed Boolean, canShowGoldAnimation. The no-argument constructor leaves it null, so
 * a receiver that unboxes it without a check throws NullPointerException.
 */
package com.garrilix.common.event;

/** Whether the home gold animation may show again. */
public class DialogResumeEvent {
    public Boolean canShowGoldAnimation;

    public DialogResumeEvent() {
    }

    public DialogResumeEvent(Boolean canShowGoldAnimation) {
        this.canShowGoldAnimation = canShowGoldAnimation;
    }

    public Boolean getCanShowGoldAnimation() {
        return canShowGoldAnimation;
    }

    public void setCanShowGoldAnimation(Boolean canShowGoldAnimation) {
        this.canShowGoldAnimation = canShowGoldAnimation;
    }
}
