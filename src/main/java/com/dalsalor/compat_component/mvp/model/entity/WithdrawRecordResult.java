/*
 * Holds one page of withdrawals. A DataPageBean gives the page number, the total count and the
 * rows. Each row gives the amount, the fee, the amount received, the bank name, a status code and
 * the creation time.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's withdrawals to a bank card.
 */
public class WithdrawRecordResult extends BaseResult {

    private DataPageBean dataPage;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    /**
     * Serializable, as is ResultBean, so a page can go into a Bundle or Intent as long as its list
     * object is serializable too.
     */
    public static class DataPageBean implements Serializable {
        /**
         * pageNo and totalCount have getters only, so nothing in this class sets them. They read 0
         * unless filled by a direct field write from outside.
         */
        private int pageNo;
        private int totalCount;
        private List<ResultBean> result;

        public int getPageNo() {
            return pageNo;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * The row has no setters, so through its methods it can only be read.
         */
        public static class ResultBean implements Serializable {
            private double money;
            /**
             * money, fee and realMoney are independent doubles; nothing here checks that realMoney
             * equals money minus fee.
             */
            private double fee;
            private double realMoney;
            private String bankName;
            private int status;
            private String createTime;

            public double getMoney() {
                return money;
            }

            public double getFee() {
                return fee;
            }

            public double getRealMoney() {
                return realMoney;
            }

            public String getBankName() {
                return bankName;
            }

            public int getStatus() {
                return status;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
