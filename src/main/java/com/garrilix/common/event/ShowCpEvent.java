/*
 * Carries one int, cp, set by the constructor or the setter. The empty constructor leaves it 0.
 */
package com.garrilix.common.event;

/** An interstitial to show. */
public class ShowCpEvent {
    public int cp;

    public ShowCpEvent() {
    }

    public ShowCpEvent(int cp) {
        this.cp = cp;
    }

    public int getCp() {
        return cp;
    }

    public void setCp(int cp) {
        this.cp = cp;
    }
}
