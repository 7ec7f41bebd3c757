/*
 * Carries one did string for doubling the red packet; the no-argument constructor leaves it null
 * until set.
 */
package com.garrilix.common.bean.walk;

/** Double the zero-threshold red packet of did. */
public class LmkHongBaoDoubleEvent {
    public String did;

    public LmkHongBaoDoubleEvent() {
    }

    public LmkHongBaoDoubleEvent(String did) {
        this.did = did;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }
}
