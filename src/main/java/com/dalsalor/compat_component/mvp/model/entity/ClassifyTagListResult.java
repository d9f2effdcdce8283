/*
 * Carries a list of tags, each a name with an int id, through plain getters and setters.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class ClassifyTagListResult extends BaseResult {

    /**
     * Starts null, not empty, so a result never given a list returns null from getDataList.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private String tagName;
        /**
         * tagid is an int and reads 0 when unset.
         */
        private int tagid;

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public int getTagid() {
            return tagid;
        }

        public void setTagid(int tagid) {
            this.tagid = tagid;
        }
    }
}
