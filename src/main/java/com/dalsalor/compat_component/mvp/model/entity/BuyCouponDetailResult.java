/*
 * Holds, in data, the details of one coupon: a number, a name, a reduction, a type, a threshold
 * flag and amount, a period, a description and two prices. Every field has a getter and setter
 * pair, and all money values are strings.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class BuyCouponDetailResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * number is an int, so it reads 0 both when the answer says 0 and when it leaves the field
         * out.
         */
        private int number;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }


        private String couponName;
        /**
         * Kept as a String with this exact spelling; renaming the field or its accessors changes
         * the property name a name-matching reader looks for.
         */
        private String reduceAmout;
        private int couponType;
        /**
         * isThreshold is an int, not a boolean, and reads 0 when unset.
         */
        private int isThreshold;
        private String fullAmount;
        private String period;
        private String couponDetails;
        /**
         * Both prices are strings, so showing a saving such as costPrice "30.00" less salesPrice
         * "25.00" = 5.00 needs both parsed first, ideally into BigDecimal to avoid binary
         * rounding.
         */
        private String salesPrice;
        private String costPrice;

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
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

        public String getSalesPrice() {
            return salesPrice;
        }

        public void setSalesPrice(String salesPrice) {
            this.salesPrice = salesPrice;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }
    }
}
