/*
 * Holds a voucher history as a flat list, with no page wrapper or page count, unlike
 * VoucherRecordListResult. Each DataListBean is one coupon with its status, amounts, threshold
 * flag and period.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class VoucherHisListResult extends BaseResult {

    /**
     * Null until set; the getter hands back this same list object.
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
         * status reads 0 when never set. That is the same value as a status of 0 sent by the
         * server, so the two cannot be told apart here.
         */
        private int status;
        private String rechargeExplain;
        /**
         * reduceAmout and fullAmount stay strings, so comparing them against each other or a
         * payment needs parsing. isThreshold is an int flag beside them.
         */
        private String reduceAmout;
        private int isThreshold;
        private String fullAmount;
        private String period;
        private String couponDetails;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRechargeExplain() {
            return rechargeExplain;
        }

        public void setRechargeExplain(String rechargeExplain) {
            this.rechargeExplain = rechargeExplain;
        }

        public String getReduceAmout() {
            return reduceAmout;
        }

        public void setReduceAmout(String reduceAmout) {
            this.reduceAmout = reduceAmout;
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

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getCouponDetails() {
            return couponDetails;
        }

        public void setCouponDetails(String couponDetails) {
            this.couponDetails = couponDetails;
        }
    }
}
