/*
 * The tabs arrive as a list of DataListBean rows under the BaseResult envelope; each row is plain
 * fields with getter and setter pairs.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * The home page's tabs (blocks): each with its id, name, an optional web address and whether it
 * opens first.
 */
public class BlockListResult extends BaseResult {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private int id;
        private String name;
        /**
         * May be null or empty when the tab has no web address, so check it before loading.
         */
        private String jumpurl;
        private boolean defaultPage;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getJumpurl() {
            return jumpurl;
        }

        public void setJumpurl(String jumpurl) {
            this.jumpurl = jumpurl;
        }

        /**
         * Named getDefaultPage rather than isDefaultPage; both forms name the bean property
         * defaultPage, and an unset value reads false.
         */
        public boolean getDefaultPage() {
            return defaultPage;
        }

        public void setDefaultPage(boolean defaultPage) {
            this.defaultPage = defaultPage;
        }
    }
}
