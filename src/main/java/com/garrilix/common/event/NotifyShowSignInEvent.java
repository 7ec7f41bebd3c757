/*
 * Carries a NewerSevenSignInBean from the constructor or the setter, and the getter hands back the
 * same reference. The no-argument form leaves it null, so receivers must check it before reading
 * its fields.
 */
package com.garrilix.common.event;

/** Show the sign-in dialog. */
public class NotifyShowSignInEvent {
    public com.garrilix.common.bean.xyjb.NewerSevenSignInBean signInBean;

    public NotifyShowSignInEvent() {
    }

    public NotifyShowSignInEvent(com.garrilix.common.bean.xyjb.NewerSevenSignInBean signInBean) {
        this.signInBean = signInBean;
    }

    public com.garrilix.common.bean.xyjb.NewerSevenSignInBean getSignInBean() {
        return signInBean;
    }

    public void setSignInBean(com.garrilix.common.bean.xyjb.NewerSevenSignInBean signInBean) {
        this.signInBean = signInBean;
    }
}
