/*
 * Holds a list of banks, each a name and a code, under the envelope fields inherited from
 * BaseResult.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * A row the screens read and fill, in the fields they use.
 */
public class BankListBean extends BaseResult {

    /**
     * Null until set; each row pairs a bankName with a bankCode, both plain strings that may be
     * null.
     */
    private java.util.List<DataListBean> dataList;

    public java.util.List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(java.util.List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private String bankName;
        private String bankCode;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }
    }
}
