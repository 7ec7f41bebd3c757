/*
 * Wraps the video task in a nested DataBean holding its title, its gold as text and the remaining
 * time as an int.
 */
package com.garrilix.common.bean.walk;

/** The watch-a-video task, with its cooldown. */
public class VideoTaskInfo {
    /**
     * Null on a fresh instance, so getData().getRemain_time() throws NullPointerException until
     * data is set.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The task. */
    public static class DataBean {
        public String title;
        public String gold;
        /**
         * No unit is fixed here, and it reads 0 when never set.
         */
        public int remain_time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public int getRemain_time() {
            return remain_time;
        }

        public void setRemain_time(int remain_time) {
            this.remain_time = remain_time;
        }
    }
}
