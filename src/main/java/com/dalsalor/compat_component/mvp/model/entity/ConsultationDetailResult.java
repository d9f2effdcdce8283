/*
 * Carries one DataBean that gathers several kinds of detail side by side. It holds an int VIP flag
 * and an int contact value, two lists of small beans, one raw string, and two order beans of
 * identical shape for recharge and welfare. It also holds a list of strings, a nickname and phone,
 * and a list of label/value pairs. Each nested class is only fields and accessors, and no field is
 * derived from another, so each must be read and checked on its own.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class ConsultationDetailResult extends BaseResult {

    /**
     * data is null until set, and every nested list and bean below it also starts null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * isVip is an int, not a boolean, so it reads 0 when unset and callers compare numbers
         * rather than test truth.
         */
        private int isVip;
        private List<ListBean> recList;
        /**
         * customerDetailsList_string is a single String, not a list, so any structure inside it
         * has to be parsed by whoever reads it.
         */
        private String customerDetailsList_string;
        private RechargeVoBean rechargeVo;
        private WelfareVoBean welfareVo;
        private List<String> downGames;
        private String nickName;
        private String phone;
        private int contact;
        /**
         * extra keeps its label/value pairs in list order, so repeated labels are all kept and
         * none is merged.
         */
        private List<ExtraBean> extra;

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public List<ListBean> getRecList() {
            return recList;
        }

        public void setRecList(List<ListBean> recList) {
            this.recList = recList;
        }

        public String getCustomerDetailsList_string() {
            return customerDetailsList_string;
        }

        public void setCustomerDetailsList_string(String customerDetailsList_string) {
            this.customerDetailsList_string = customerDetailsList_string;
        }

        public RechargeVoBean getRechargeVo() {
            return rechargeVo;
        }

        public void setRechargeVo(RechargeVoBean rechargeVo) {
            this.rechargeVo = rechargeVo;
        }

        public WelfareVoBean getWelfareVo() {
            return welfareVo;
        }

        public void setWelfareVo(WelfareVoBean welfareVo) {
            this.welfareVo = welfareVo;
        }

        public List<String> getDownGames() {
            return downGames;
        }

        public void setDownGames(List<String> downGames) {
            this.downGames = downGames;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getContact() {
            return contact;
        }

        public void setContact(int contact) {
            this.contact = contact;
        }

        public List<ExtraBean> getExtra() {
            return extra;
        }

        public void setExtra(List<ExtraBean> extra) {
            this.extra = extra;
        }

        /**
         * ExtraBean, like ListBean in ComQueResult, has getters only, so its fields can be filled
         * only by direct field access such as reflection.
         */
        public static class ExtraBean {

            private String label;
            private String value;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }
        }

        public static class ListBean {

            private int type;
            private int customerId;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getCustomerId() {
                return customerId;
            }

            public void setCustomerId(int customerId) {
                this.customerId = customerId;
            }
        }

        /**
         * RechargeVoBean and WelfareVoBean declare the same two string fields but are separate
         * types, so one cannot be passed where the other is expected even though their shapes
         * match.
         */
        public static class RechargeVoBean {

            private String orderId;
            private String account;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }
        }

        public static class WelfareVoBean {

            private String orderId;
            private String account;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }
        }
    }
}
