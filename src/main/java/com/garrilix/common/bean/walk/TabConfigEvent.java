/*
 * Carries an int type for a tab reload; it is 0 until set.
 */
package com.garrilix.common.bean.walk;

/** Reload the bottom tabs. */
public class TabConfigEvent {
    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
