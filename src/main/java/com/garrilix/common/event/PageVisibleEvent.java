/*
 * Carries two ints, page and type, set together by the two-argument constructor or separately by
 * the setters; either one left unset is 0.
 */
package com.garrilix.common.event;

/** A tab page became visible. */
public class PageVisibleEvent {
    public int page;
    public int type;

    public PageVisibleEvent() {
    }

    public PageVisibleEvent(int page, int type) {
        this.page = page;
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
