/*
 * One class serves two answer shapes. dataList holds cards, each with an id, a bank name, an
 * account and an icon, while data holds a single card's name and number. An answer may fill
 * either, so the field it does not carry stays null. The nested classes are Serializable so the
 * whole result, Serializable through BaseResult, can be serialized without failing on them.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The withdrawal bank cards the user has bound.
 */
public class BindBankListBean extends BaseResult {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean implements Serializable {
        private String bankCardId;
        private String bankName;
        /**
         * The account text is whatever the answer sends; this class does no masking or formatting.
         */
        private String bankAccount;
        private String icon;

        public String getBankCardId() {
            return bankCardId;
        }

        public void setBankCardId(String bankCardId) {
            this.bankCardId = bankCardId;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /** The card bound for the bank identity check. */
    private Data2 data;

    public Data2 getData() {
        return data;
    }

    public void setData(Data2 data) {
        this.data = data;
    }

    /**
     * Kept apart from DataListBean: its fields are cardName and cardNo, not bankName and
     * bankAccount, so the two cannot be swapped.
     */
    public static class Data2 implements Serializable {
        private String cardName;
        private String cardNo;

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }
    }
}
