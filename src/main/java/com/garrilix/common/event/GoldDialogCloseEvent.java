/*
 * Carries one int type, which stays 0 unless the setter assigns it.
 */
package com.garrilix.common.event;

/** The gold dialog closed. */
public class GoldDialogCloseEvent {
    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
