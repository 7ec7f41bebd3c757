package com.garrilix.common.bean.walk;

/** The title over a group of tasks. */
public class HomeTaskCategoryTitle {
    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
