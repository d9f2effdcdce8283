/*
 * Groups questions into three lists inside one DataBean, all three typed as the same ListBean, so
 * each item is read the same way whichever list it sits in. Only the list fields have setters.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class ComQueResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each of the three lists starts null and is set independently, so setting one leaves the
         * others null.
         */
        private List<ListBean> commonList;
        private List<ListBean> rechangeList;
        private List<ListBean> dicountList;

        public List<ListBean> getCommonList() {
            return commonList;
        }

        public void setCommonList(List<ListBean> commonList) {
            this.commonList = commonList;
        }

        public List<ListBean> getRechangeList() {
            return rechangeList;
        }

        public void setRechangeList(List<ListBean> rechangeList) {
            this.rechangeList = rechangeList;
        }

        public List<ListBean> getDicountList() {
            return dicountList;
        }

        public void setDicountList(List<ListBean> dicountList) {
            this.dicountList = dicountList;
        }
    }

    /** One question: its id (the answer page's) and its text. */
    public static class ListBean {

        /**
         * With getters only and no setters or constructor arguments, id and problem can be written
         * only by direct field access such as reflection; plain Java code cannot fill a ListBean.
         */
        private int id;
        private String problem;

        public int getId() {
            return id;
        }

        public String getProblem() {
            return problem;
        }
    }
}
