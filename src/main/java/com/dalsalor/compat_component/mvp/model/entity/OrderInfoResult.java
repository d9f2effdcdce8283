/*
 * Wraps one order in a DataBean. The bean holds the order id, an int status, the entered account
 * and password, money with pay and recharge statuses, and the amount, total, discount and coupon
 * figures with a remark.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.io.Serializable;

/**
 * A recharge order looked up by id, with the account and password of a QQ-coin recharge.
 */
public class OrderInfoResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable, and every field is a primitive or a String, so the whole bean can be written
     * as one object by Java serialization.
     */
    public static class DataBean implements Serializable {
        private String orderId;
        private int status;
        private String inputAccount;
        private String inputPassword;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getInputAccount() {
            return inputAccount;
        }

        public void setInputAccount(String inputAccount) {
            this.inputAccount = inputAccount;
        }

        public String getInputPassword() {
            return inputPassword;
        }

        public void setInputPassword(String inputPassword) {
            this.inputPassword = inputPassword;
        }

        /**
         * money and the two status fields have getters only, so other classes cannot set them;
         * they stay 0 unless the fields are written directly.
         */
        private double money;
        private int payStatus;
        private int rechargeStatus;

        public double getMoney() {
            return money;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getRechargeStatus() {
            return rechargeStatus;
        }

        /**
         * All five amount fields are doubles, so arithmetic on them carries binary rounding; for
         * example, 0.1 + 0.2 gives 0.30000000000000004 rather than 0.3. Round before display or
         * comparison.
         */
        private double amount;
        private double totalHYMoney;
        private double discounMoney;
        private double couponMoney;
        private String remark;

        public double getAmount() {
            return amount;
        }

        public double getTotalHYMoney() {
            return totalHYMoney;
        }

        public double getDiscounMoney() {
            return discounMoney;
        }

        public double getCouponMoney() {
            return couponMoney;
        }

        public String getRemark() {
            return remark;
        }
    }
}
