/*
 * Asks for a home reload with a refresh flag and one of two position constants.
 */
package com.garrilix.common.bean.walk;

/** Reload the home page at position. */
public class RefreshHomeEvent {
    public static final int POSITION_HOME_MAIN = 1;
    public static final int POSITION_HOME_SIGN = 2;

    /**
     * The no-argument constructor leaves isRefresh false and position 0, which matches neither
     * POSITION_HOME_MAIN (1) nor POSITION_HOME_SIGN (2).
     */
    public boolean isRefresh;
    public int position;

    public RefreshHomeEvent() {
    }

    public RefreshHomeEvent(boolean isRefresh, int position) {
        this.isRefresh = isRefresh;
        this.position = position;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
