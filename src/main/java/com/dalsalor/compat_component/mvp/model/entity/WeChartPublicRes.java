/*
 * Reports a bind state as an int at the top level and a notice state inside a nested DataBean.
 * data may be null, so reading noticeState needs a check on getData() first.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class WeChartPublicRes extends BaseResult {

    private int bindState;
    private DataBean data;

    public int getBindState() {
        return bindState;
    }

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int noticeState;

        public int getNoticeState() {
            return noticeState;
        }

        public void setNoticeState(int noticeState) {
            this.noticeState = noticeState;
        }
    }
}
