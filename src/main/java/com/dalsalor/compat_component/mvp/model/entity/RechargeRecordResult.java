package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class RechargeRecordResult extends BaseResult {

    private DataPageBean dataPage;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    public static class DataPageBean {

        private List<ResultBean> result;
        private int totalPages;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public int getTotalPages() {
            return totalPages;
        }

        /** One recharge order of the user. */
        public static class ResultBean {
            private String orderId;
            private String remark;
            private String account;
            private String createDate;
            private String gamename;
            private String gameicon;
            private String platformname;
            private String platformicon;
            private String inputQq;
            private String inputRemark;
            private String inputRolename;
            private String inputServer;
            private int payType;
            private int payStatus;
            private int rechargeStatus;
            private int againRecharge;
            private int platformId;
            private int orderType;
            private int pfgameid;
            private int classifygameId;
            private double amount;
            private double money;
            private UserTypeVoBean userTypeVo;

            public String getOrderId() {
                return orderId;
            }

            public String getRemark() {
                return remark;
            }

            public String getAccount() {
                return account;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getGamename() {
                return gamename;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getPlatformname() {
                return platformname;
            }

            public String getPlatformicon() {
                return platformicon;
            }

            public String getInputQq() {
                return inputQq;
            }

            public String getInputRemark() {
                return inputRemark;
            }

            public String getInputRolename() {
                return inputRolename;
            }

            public String getInputServer() {
                return inputServer;
            }

            public int getPayType() {
                return payType;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public int getRechargeStatus() {
                return rechargeStatus;
            }

            public int getAgainRecharge() {
                return againRecharge;
            }

            public int getPlatformId() {
                return platformId;
            }

            public int getOrderType() {
                return orderType;
            }

            public int getPfgameid() {
                return pfgameid;
            }

            public int getClassifygameId() {
                return classifygameId;
            }

            public double getAmount() {
                return amount;
            }

            public double getMoney() {
                return money;
            }

            public UserTypeVoBean getUserTypeVo() {
                return userTypeVo;
            }
        }

        /** The user type the order was made under. */
        public static class UserTypeVoBean {
            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
