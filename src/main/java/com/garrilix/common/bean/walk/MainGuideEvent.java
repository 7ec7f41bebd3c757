/*
 * Carries a guide position and a name. The no-argument constructor leaves position at 0 and name
 * null until the setters fill them.
 */
package com.garrilix.common.bean.walk;

/** Show the home guide at position. */
public class MainGuideEvent {
    /**
     * No position constants are declared here, so the int is not checked against any range.
     */
    public int position;
    public String name;

    public MainGuideEvent() {
    }

    public MainGuideEvent(int position, String name) {
        this.position = position;
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
