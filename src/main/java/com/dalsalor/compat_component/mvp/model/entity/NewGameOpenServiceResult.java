package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class NewGameOpenServiceResult extends BaseResult {

    private List<DataListBean> dataList;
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

        private int getIsFist;
        private int getTimeType;
        private String getDay;
        private String getTime;
        private String getServer;

        public int getGetIsFist() {
            return getIsFist;
        }

        public void setGetIsFist(int getIsFist) {
            this.getIsFist = getIsFist;
        }

        public int getGetTimeType() {
            return getTimeType;
        }

        public void setGetTimeType(int getTimeType) {
            this.getTimeType = getTimeType;
        }

        public String getGetDay() {
            return getDay;
        }

        public void setGetDay(String getDay) {
            this.getDay = getDay;
        }

        public String getGetTime() {
            return getTime;
        }

        public void setGetTime(String getTime) {
            this.getTime = getTime;
        }

        public String getGetServer() {
            return getServer;
        }

        public void setGetServer(String getServer) {
            this.getServer = getServer;
        }
    }
}
