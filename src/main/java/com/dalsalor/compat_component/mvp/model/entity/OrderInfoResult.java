package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class OrderInfoResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderId;
        private String money;
        private String amount;
        private String totalHYMoney;
        private int discounMoney;
        private String couponMoney;
        private int payStatus;
        private int rechargeStatus;
        private String remark;
        private String inputAccount;
        private String inputPassword;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTotalHYMoney() {
            return totalHYMoney;
        }

        public void setTotalHYMoney(String totalHYMoney) {
            this.totalHYMoney = totalHYMoney;
        }

        public int getDiscounMoney() {
            return discounMoney;
        }

        public void setDiscounMoney(int discounMoney) {
            this.discounMoney = discounMoney;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(String couponMoney) {
            this.couponMoney = couponMoney;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public int getRechargeStatus() {
            return rechargeStatus;
        }

        public void setRechargeStatus(int rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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
    }
}
