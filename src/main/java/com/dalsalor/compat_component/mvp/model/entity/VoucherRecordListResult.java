/*
 * Holds one page of voucher records. The result wraps a DataPageBean with the row list and
 * totalPages. Each ResultBean row combines order data (orderId, createTime, payType, money,
 * number) with the coupon used (couponId, couponName, couponType, amounts, period, details), plus
 * the game and platform ids. Unlike the page in UserRebateResult, totalPages here also has a
 * setter.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class VoucherRecordListResult extends BaseResult {

    /**
     * Null until set, so reading rows needs a check on getDataPage() first.
     */
    private DataPageBean dataPage;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    public static class DataPageBean {

        private List<ResultBean> result;
        /**
         * Reads 0 when never set, the same value that a page count of zero gives.
         */
        private int totalPages;

        /**
         * Returns the stored list itself, so edits through it change the page.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        /**
         * Every id and code in this row is an int, so an absent one reads 0 and cannot be told
         * apart from a real 0.
         */
        public static class ResultBean {
            /**
             * pfgameId is an int here, while UserRebateResult keeps pfgameid as a String.
             */
            private int pfgameId;

            public int getPfgameId() {
                return pfgameId;
            }

            public void setPfgameId(int pfgameId) {
                this.pfgameId = pfgameId;
            }

            private int platformId;

            public int getPlatformId() {
                return platformId;
            }

            public void setPlatformId(int platformId) {
                this.platformId = platformId;
            }

            /**
             * couponId reads 0 when absent; couponName is a separate field and is not derived from
             * it.
             */
            private int couponId;

            public int getCouponId() {
                return couponId;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            private String couponName;

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }


            private String orderId;
            private String createTime;
            /**
             * payType, status, couponType and isThreshold are int codes, and each reads 0 when the
             * field was not filled.
             */
            private int payType;
            /**
             * money, reduceAmout and fullAmount are strings, so sums or comparisons need parsing,
             * and a null value needs a check before that.
             */
            private String money;
            private String number;
            private int status;
            /**
             * The fields from reduceAmout through couponDetails match the fields of
             * VoucherHisListResult's DataListBean by name and type. The row classes themselves
             * differ, however.
             */
            private String reduceAmout;
            private int couponType;
            private int isThreshold;
            private String fullAmount;
            private String period;
            private String couponDetails;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getReduceAmout() {
                return reduceAmout;
            }

            public void setReduceAmout(String reduceAmout) {
                this.reduceAmout = reduceAmout;
            }

            public int getCouponType() {
                return couponType;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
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
}
