/*
 * Holds a DataBean of three strings beside an int type kept at the top level, with getters and
 * setters only.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class CouponOpenDetailsResult extends BaseResult {

    private DataBean data;
    /**
     * type sits beside data rather than inside it, so it can be read even when data is null; it
     * reads 0 when unset.
     */
    private int type;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class DataBean {

        private String activityName;
        private String id;
        /**
         * couponTmoney is a String, so arithmetic on it needs parsing first.
         */
        private String couponTmoney;

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCouponTmoney() {
            return couponTmoney;
        }

        public void setCouponTmoney(String couponTmoney) {
            this.couponTmoney = couponTmoney;
        }
    }
}
