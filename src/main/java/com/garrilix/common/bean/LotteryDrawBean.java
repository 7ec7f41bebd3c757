package com.garrilix.common.bean;

import java.util.List;

/** A draw of the nine-grid lottery: the cells and the index of the one the server drew. */
public class LotteryDrawBean {
    public List<LotteryData> cells;
    public int index;
}
