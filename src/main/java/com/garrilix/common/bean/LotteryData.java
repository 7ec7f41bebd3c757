package com.garrilix.common.bean;

/** One cell of the nine-grid lottery: its prize type ("money", "gold", "start"), amount and image, and whether it is lit. */
public class LotteryData {
    public String type;
    public double amount;
    public String url;
    public boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public double getAmount() {
        return amount;
    }
}
