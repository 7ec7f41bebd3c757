/*
 * Names a home pager page; its one constructor takes any int, not only the two constants.
 */
package com.garrilix.common.bean.walk;

/** Switch the home pager to page. */
public class HomeViewPageEvent {
    public static final int HOME_CCY_PAGE = 1;
    public static final int HOME_VIDEO_PAGE = 2;

    public int page;

    public HomeViewPageEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
