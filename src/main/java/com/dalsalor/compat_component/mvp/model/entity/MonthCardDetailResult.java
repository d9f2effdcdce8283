/*
 * Holds a paged list of records: the top object wraps one Data, which carries that page's records
 * in result and the page count in totalPages. Each Result keeps a username, order id, amount, pay
 * type name and three time values as strings, plus an int status. Every field is read and written
 * through plain getters and setters, with no checks or conversion.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class MonthCardDetailResult extends BaseResult {

    /**
     * Stays null until set, so callers must check it before they read result or totalPages.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * May be null or empty. The getter returns this same list reference, so changes made
         * through it reach this object.
         */
        private List<Result> result;
        /**
         * Reads 0 when never set, which looks the same as an answer with no pages.
         */
        private int totalPages;

        public List<Result> getResult() {
            return result;
        }

        public void setResult(List<Result> result) {
            this.result = result;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public static class Result {

            private String username;
            /**
             * The three times stay strings in whatever format they arrived in; nothing here parses
             * them.
             */
            private String createTime;
            private String effectiveTime;
            private String expireTime;
            private String orderId;
            /**
             * amount is also a string, so any sum or comparison needs the caller to parse it
             * first.
             */
            private String amount;
            private String payTypeName;
            /**
             * An int code with no named constants here; it reads 0 when unset.
             */
            private int status;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getEffectiveTime() {
                return effectiveTime;
            }

            public void setEffectiveTime(String effectiveTime) {
                this.effectiveTime = effectiveTime;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(String expireTime) {
                this.expireTime = expireTime;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getPayTypeName() {
                return payTypeName;
            }

            public void setPayTypeName(String payTypeName) {
                this.payTypeName = payTypeName;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
