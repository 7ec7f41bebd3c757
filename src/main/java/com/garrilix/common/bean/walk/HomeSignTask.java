/*
 * Holds one sign-in task title, which is null until set.
 */
package com.garrilix.common.bean.walk;

/** A sign-in task. */
public class HomeSignTask {
    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
