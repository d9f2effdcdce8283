/*
 * Pairs a top-level int number with a Serializable DataBean that holds the order's string id, int
 * id, amount and two balances as doubles, all moved through plain accessors.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.io.Serializable;

/**
 * A recharge order just made: its id, amount and the user's platform-coin balance.
 */
public class CreateOrderResult extends BaseResult {
    /**
     * number lives outside DataBean, so serializing a DataBean alone does not carry it.
     */
    private int number;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * With no serialVersionUID declared, Java derives one from the class's shape, so adding or
     * removing a field stops older serialized DataBean copies from reading back.
     */
    public static class DataBean implements Serializable {
        private String orderId;
        private int id;
        /**
         * money and both balances are doubles, so decimal sums drift, as 0.1 + 0.2 gives
         * 0.30000000000000004; round before showing or comparing.
         */
        private double money;
        private double appUserBalance;
        private double accountBalance;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getAppUserBalance() {
            return appUserBalance;
        }

        public void setAppUserBalance(double appUserBalance) {
            this.appUserBalance = appUserBalance;
        }

        public double getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(double accountBalance) {
            this.accountBalance = accountBalance;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
