/*
 * Lists openings as DataListBean entries, each with a day, time and server as strings and two int
 * codes, isFist and timeType. A separate noOpenRemark text is kept beside the list.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class NewGameOpenServiceResult extends BaseResult {

    private List<DataListBean> dataList;
    /**
     * Held apart from dataList, so it can be present whether the list is null, empty or full.
     */
    private String noOpenRemark;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public String getNoOpenRemark() {
        return noOpenRemark;
    }

    public void setNoOpenRemark(String noOpenRemark) {
        this.noOpenRemark = noOpenRemark;
    }

    public static class DataListBean {

        /**
         * isFist and timeType are plain int codes with no constants in this class; both read 0
         * when unset.
         */
        private int isFist;
        private int timeType;
        private String day;
        private String time;
        private String server;

        public int getIsFist() {
            return isFist;
        }

        public void setIsFist(int isFist) {
            this.isFist = isFist;
        }

        public int getTimeType() {
            return timeType;
        }

        public void setTimeType(int timeType) {
            this.timeType = timeType;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getServer() {
            return server;
        }

        public void setServer(String server) {
            this.server = server;
        }
    }
}
