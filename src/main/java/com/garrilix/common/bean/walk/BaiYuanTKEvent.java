/*
 * Wraps one BaiYuanListBean; the no-argument constructor leaves data null, so readers check it
 * before use.
 */
package com.garrilix.common.bean.walk;

/** A hundred-yuan red packet to offer. */
public class BaiYuanTKEvent {
    public BaiYuanListBean data;

    public BaiYuanTKEvent() {
    }

    public BaiYuanTKEvent(BaiYuanListBean data) {
        this.data = data;
    }

    public BaiYuanListBean getData() {
        return data;
    }

    public void setData(BaiYuanListBean data) {
        this.data = data;
    }
}
