/*
 * Holds an activity name and the list of coupon rows that came with it, under the BaseResult
 * envelope. Each DataListBean row carries amounts, a threshold flag, an expiry and a type, plus
 * three game ids.
 */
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

        /** Amount taken off, and the least order amount when isThreshold is not 0 */
        private int reduceAmount;
        /**
         * An int rather than a boolean; it reads 0 when the answer leaves it out.
         */
        private int isThreshold;
        private int fullAmount;
        /** Expiry, in seconds */
        private long endTime;
        /** 0 none, 1 VIP, 2 activity, 3 expert */
        private int couponType;

        public int getReduceAmount() {
            return reduceAmount;
        }

        public int getIsThreshold() {
            return isThreshold;
        }

        public int getFullAmount() {
            return fullAmount;
        }

        /**
         * Returns seconds as stored, so a caller building a Date or comparing with
         * System.currentTimeMillis() must multiply by 1000 first; for example, 86400 becomes
         * 86400000.
         */
        public long getEndTime() {
            return endTime;
        }

        public int getCouponType() {
            return couponType;
        }

        /**
         * These three ids are the only fields of the row with setters; the five above have getters
         * alone and are written only by reflection.
         */
        private int platformid;
        private int pfgameid;
        private int classifygameid;

        public int getPlatformid() {
            return platformid;
        }

        public void setPlatformid(int platformid) {
            this.platformid = platformid;
        }

        public int getPfgameid() {
            return pfgameid;
        }

        public void setPfgameid(int pfgameid) {
            this.pfgameid = pfgameid;
        }

        public int getClassifygameid() {
            return classifygameid;
        }

        public void setClassifygameid(int classifygameid) {
            this.classifygameid = classifygameid;
        }
    }
}
