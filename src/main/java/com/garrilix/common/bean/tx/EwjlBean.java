package com.garrilix.common.bean.tx;

/** The extra withdraw task: watch needNum videos (finishNum watched) to withdraw money. */
public class EwjlBean {
    private Float money;
    private Integer needNum;
    private Integer finishNum;
    private String icon;

    public Float getMoney() {
        return money;
    }

    public Integer getNeedNum() {
        return needNum;
    }

    public Integer getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(Integer finishNum) {
        this.finishNum = finishNum;
    }

    public String getIcon() {
        return icon;
    }
}
