/*
 * Holds a coupon-picker response as plain data: three int summary fields plus the two lists
 * dataSuitList and dataNoSuitList, whose entries share the DataSuitListBean type. Nothing ties the
 * summary fields to the lists, so size is not computed from either list's length and money is not
 * summed from the coupons. Each accessor reads or writes one field with no checks.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Coupon picker response. Both lists use DataSuitListBean, so the element type alone does not say
 * which list an entry came from.
 */
public class SelectCouponResult extends BaseResult {

    /**
     * money, size and type are ints that default to 0, so a missing value cannot be told apart
     * from zero.
     */
    private int money;
    /**
     * Stored independently of both lists. For example, a result holding three suitable coupons
     * still reports a size of 0 unless setSize(3) is called.
     */
    private int size;
    private int type;
    /**
     * Either list may be null on its own, and setting one leaves the other untouched.
     */
    private List<DataSuitListBean> dataNoSuitList;
    private List<DataSuitListBean> dataSuitList;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<DataSuitListBean> getDataNoSuitList() {
        return dataNoSuitList;
    }

    public void setDataNoSuitList(List<DataSuitListBean> dataNoSuitList) {
        this.dataNoSuitList = dataNoSuitList;
    }

    public List<DataSuitListBean> getDataSuitList() {
        return dataSuitList;
    }

    public void setDataSuitList(List<DataSuitListBean> dataSuitList) {
        this.dataSuitList = dataSuitList;
    }

    /**
     * Implements Serializable while the outer result does not, so single coupons can be serialized
     * on their own. Every field is an int or a String.
     */
    public static class DataSuitListBean implements Serializable {

        /**
         * An int code that reads 0 when unset, so 0 also covers a missing type.
         */
        private int couponType;
        /**
         * id and couponId are two distinct int fields, each with its own accessor; neither is
         * copied into the other.
         */
        private int id;
        /**
         * fullAmount and reduceAmout are independent ints. Setting one never changes the other,
         * and both read 0 when unset.
         */
        private int fullAmount;
        private String reason;
        private int reduceAmout;
        /**
         * Text only; nothing here parses it as a date range.
         */
        private String period;
        private String couponDetails;
        /**
         * isThreshold and aboutExpire are int flags and read 0 when not set.
         */
        private int isThreshold;
        private int aboutExpire;
        private String rechargeExplain;
        private String useRange;
        /**
         * An int code that defaults to 0 like the other numeric fields.
         */
        private int appSourceType;
        private int couponId;

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public int getAppSourceType() {
            return appSourceType;
        }

        public void setAppSourceType(int appSourceType) {
            this.appSourceType = appSourceType;
        }

        public String getUseRange() {
            return useRange;
        }

        public void setUseRange(String useRange) {
            this.useRange = useRange;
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

        public int getAboutExpire() {
            return aboutExpire;
        }

        public void setAboutExpire(int aboutExpire) {
            this.aboutExpire = aboutExpire;
        }

        public int getIsThreshold() {
            return isThreshold;
        }

        public void setIsThreshold(int isThreshold) {
            this.isThreshold = isThreshold;
        }

        public String getCouponDetails() {
            return couponDetails;
        }

        public void setCouponDetails(String couponDetails) {
            this.couponDetails = couponDetails;
        }

        public int getFullAmount() {
            return fullAmount;
        }

        public void setFullAmount(int fullAmount) {
            this.fullAmount = fullAmount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public int getReduceAmout() {
            return reduceAmout;
        }

        public void setReduceAmout(int reduceAmout) {
            this.reduceAmout = reduceAmout;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
