/*
 * Carries a list of coupons. Each DataListBean is a flat record of names, an icon, amounts, term
 * and end-time fields, and several int codes. It has accessors only, so every value is returned
 * exactly as stored.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class CouponListResult extends BaseResult {

    /**
     * Starts null, so a result with no list set returns null rather than an empty list.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        /**
         * reduceAmount and fullAmount are Strings, not numbers, so any comparison of a recharge
         * against fullAmount needs parsing first. A blank or non-numeric value makes
         * Double.parseDouble throw NumberFormatException.
         */
        private String reduceAmount;
        private String platformname;
        /**
         * termType is an int while termDay is a String, so a day count must be parsed before any
         * date arithmetic; endTime is a separate string that this class never reconciles with
         * them.
         */
        private int termType;
        private String termDay;
        private String endTime;
        private String platformicon;
        /**
         * isThreshold is an int flag that reads 0 when unset, and this class does not tie it to
         * fullAmount being present.
         */
        private int isThreshold;
        private String fullAmount;
        /**
         * couponType, status and couponId all default to 0, so an entry missing couponId cannot be
         * told from one whose id is 0.
         */
        private int couponType;
        private String rechargeExplain;
        private int status;
        private int couponId;
        private String couponName;

        public String getReduceAmount() {
            return reduceAmount;
        }

        public void setReduceAmount(String reduceAmount) {
            this.reduceAmount = reduceAmount;
        }

        public String getPlatformname() {
            return platformname;
        }

        public void setPlatformname(String platformname) {
            this.platformname = platformname;
        }

        public int getTermType() {
            return termType;
        }

        public void setTermType(int termType) {
            this.termType = termType;
        }

        public String getTermDay() {
            return termDay;
        }

        public void setTermDay(String termDay) {
            this.termDay = termDay;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getPlatformicon() {
            return platformicon;
        }

        public void setPlatformicon(String platformicon) {
            this.platformicon = platformicon;
        }

        public int getIsThreshold() {
            return isThreshold;
        }

        public void setIsThreshold(int isThreshold) {
            this.isThreshold = isThreshold;
        }

        public String getFullAmount() {
            return fullAmount;
        }

        public void setFullAmount(String fullAmount) {
            this.fullAmount = fullAmount;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public String getRechargeExplain() {
            return rechargeExplain;
        }

        public void setRechargeExplain(String rechargeExplain) {
            this.rechargeExplain = rechargeExplain;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }
    }
}
