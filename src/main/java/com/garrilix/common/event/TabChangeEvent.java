package com.garrilix.common.event;

import com.garrilix.common.bean.walk.TabBean;

/** Asks the home screen to go from one tab to another. */
public class TabChangeEvent {
    public final TabBean from;
    public final TabBean to;

    public TabChangeEvent(TabBean from, TabBean to) {
        this.from = from;
        this.to = to;
    }
}
