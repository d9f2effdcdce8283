/*
 * Wraps one DataBean describing an order. Game and platform ids, money, order id and creation time
 * are all strings, and only status is an int.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class CouponOrderInfoResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * pfgameId and platformId are Strings here, while CheckUserResult holds them as ints, so
         * matching them across the two results needs a conversion.
         */
        private String pfgameId;
        private String platformId;
        /**
         * money must be parsed before any arithmetic, and createTime is likewise plain text with
         * no format enforced here.
         */
        private String money;
        private String orderId;
        private String createTime;
        private int status;

        public String getPfgameId() {
            return pfgameId;
        }

        public void setPfgameId(String pfgameId) {
            this.pfgameId = pfgameId;
        }

        public String getPlatformId() {
            return platformId;
        }

        public void setPlatformId(String platformId) {
            this.platformId = platformId;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
