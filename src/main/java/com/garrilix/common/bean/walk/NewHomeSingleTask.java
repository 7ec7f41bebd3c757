/*
 * Wraps a titled group of task rows and reuses HomeTask.DataBean.ListBean as its row type, so any
 * field added to that row class appears here too.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/** A group of single-line tasks. */
public class NewHomeSingleTask {
    /**
     * Null until set, so on a fresh instance getData().getList() throws NullPointerException.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The group. */
    public static class DataBean {
        public String title;
        public List<HomeTask.DataBean.ListBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<HomeTask.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<HomeTask.DataBean.ListBean> list) {
            this.list = list;
        }
    }
}
