package com.garrilix.common.bean.ccy;

/** One page of the idiom guide: its text and the Lottie animation (an asset file) it plays. */
public class IdiomGuideBannerBean {
    private final String title;
    private final String jsonSrcFile;

    public IdiomGuideBannerBean(String title, String jsonSrcFile) {
        this.title = title;
        this.jsonSrcFile = jsonSrcFile;
    }

    public String getTitle() {
        return title;
    }

    public String getJsonSrcFile() {
        return jsonSrcFile;
    }
}
