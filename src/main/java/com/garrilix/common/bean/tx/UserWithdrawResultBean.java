package com.garrilix.common.bean.tx;

/** The answer of a cash withdrawal: "1" prepay (send again to confirm), the risk level and tips, and whether to contact service. */
public class UserWithdrawResultBean {
    private String prepay;
    private int risk;
    private String risk_tips;
    private int contact_tips;

    public String getPrepay() {
        return prepay;
    }

    public int getRisk() {
        return risk;
    }

    public String getRisk_tips() {
        return risk_tips;
    }

    public int getContact_tips() {
        return contact_tips;
    }
}
