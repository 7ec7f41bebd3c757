/*
 * Carries an int type for a finished withdrawal; it has no constructor arguments and reads 0 until
 * set.
 */
package com.garrilix.common.bean.walk;

/** A withdrawal went through. */
public class withDrawSuccessEvent {
    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
