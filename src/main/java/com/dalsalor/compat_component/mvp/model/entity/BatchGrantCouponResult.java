package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class BatchGrantCouponResult extends BaseResult {

    private String activityName;
    private List<DataListBean> dataList;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private String platformid;
        private String pfgameid;
        private String classifygameid;

        public String getPlatformid() {
            return platformid;
        }

        public void setPlatformid(String platformid) {
            this.platformid = platformid;
        }

        public String getPfgameid() {
            return pfgameid;
        }

        public void setPfgameid(String pfgameid) {
            this.pfgameid = pfgameid;
        }

        public String getClassifygameid() {
            return classifygameid;
        }

        public void setClassifygameid(String classifygameid) {
            this.classifygameid = classifygameid;
        }
    }
}
