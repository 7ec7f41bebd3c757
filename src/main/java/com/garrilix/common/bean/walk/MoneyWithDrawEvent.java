/*
 * Carries one int type with a withdraw-info change, set when it is built or later through setType.
 */
package com.garrilix.common.bean.walk;

/** The withdraw info changed. */
public class MoneyWithDrawEvent {
    public int type;

    /**
     * Leaves type at its default of 0.
     */
    public MoneyWithDrawEvent() {
    }

    public MoneyWithDrawEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
