/*
 * Describes one page of recharge orders. dataPage holds the page count and a list of ResultBean
 * orders, and each order may carry a nested UserTypeVo. Only dataPage and the result list have
 * setters. totalPages, every order field and the UserTypeVo id expose getters alone, so code using
 * these classes can read those values but has no method here to change them.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class RechargeRecordResult extends BaseResult {

    /**
     * Null until setDataPage is called.
     */
    private DataPageBean dataPage;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    public static class DataPageBean {
        private int totalPages;
        /**
         * Only a getter exists, and the value reads 0 when unset.
         */
        public int getTotalPages() { return totalPages; }

        /**
         * The setter stores the given list object itself, not a copy.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One recharge order.
         */
        public static class ResultBean {
            private String orderId;
            private String remark;
            /** 1, 2: Alipay / WeChat; 3 and up: platform balance and vouchers */
            private int payType;
            /** 1 unpaid, 2 paid */
            private int payStatus;
            /**
             * Held apart from payStatus; the class keeps both and links neither to the other.
             */
            private int rechargeStatus;
            /** 1 when the order can be recharged again */
            private int againRecharge;
            /** 3 QQ coins, 4 game recharge */
            private int orderType;
            /**
             * platformId, pfgameid and classifygameId are three separate ids, and none is computed
             * from another here.
             */
            private int platformId;
            private int pfgameid;
            private int classifygameId;
            private String platformname;
            private String platformicon;
            private String gamename;
            private String gameicon;
            private String createDate;
            private String account;
            /**
             * amount and money are both doubles kept side by side. The class does not relate one
             * to the other, so a caller must pick the one it needs.
             */
            private double amount;
            private double money;
            private String inputQq;
            private String inputRemark;
            private String inputRolename;
            private String inputServer;
            /**
             * Null when the order carries no user type; read getId only after checking it.
             */
            private UserTypeVo userTypeVo;

            public String getOrderId() { return orderId; }
            public String getRemark() { return remark; }
            public int getPayType() { return payType; }
            public int getPayStatus() { return payStatus; }
            public int getRechargeStatus() { return rechargeStatus; }
            public int getAgainRecharge() { return againRecharge; }
            public int getOrderType() { return orderType; }
            public int getPlatformId() { return platformId; }
            public int getPfgameid() { return pfgameid; }
            public int getClassifygameId() { return classifygameId; }
            public String getPlatformname() { return platformname; }
            public String getPlatformicon() { return platformicon; }
            public String getGamename() { return gamename; }
            public String getGameicon() { return gameicon; }
            public String getCreateDate() { return createDate; }
            public String getAccount() { return account; }
            public double getAmount() { return amount; }
            public double getMoney() { return money; }
            public String getInputQq() { return inputQq; }
            public String getInputRemark() { return inputRemark; }
            public String getInputRolename() { return inputRolename; }
            public String getInputServer() { return inputServer; }
            public UserTypeVo getUserTypeVo() { return userTypeVo; }

            /**
             * The user type the order was placed under; id is the Baidu account id.
             */
            public static class UserTypeVo {
                /**
                 * Kept as a String, so the id is passed through as text without numeric parsing.
                 */
                private String id;

                public String getId() { return id; }
            }
        }
    }
}
