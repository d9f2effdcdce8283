/*
 * Holds a phone number and a bank card id, nested in data beside the code and message inherited
 * from BaseResult.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * A row the screens read and fill, in the fields they use.
 */
public class BindBankBean extends BaseResult {

    /**
     * Null until set, so read getData() with a null check before its fields.
     */
    private DataListBean data;

    public DataListBean getData() {
        return data;
    }

    public void setData(DataListBean data) {
        this.data = data;
    }

    public static class DataListBean {

        private String phone;
        private String bankCardId;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getBankCardId() {
            return bankCardId;
        }

        public void setBankCardId(String bankCardId) {
            this.bankCardId = bankCardId;
        }
    }
}
