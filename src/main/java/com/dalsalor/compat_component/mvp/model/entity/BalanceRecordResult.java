/*
 * The page sits in dataPage with its number, total count and rows. Each nested class is
 * Serializable because BaseResult is, and Java serialization of the result would fail on any
 * referenced object that is not. Unlike most results here, the nested classes have getters only,
 * so their values are set only by a reflective reader.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's platform-coin statement: what each change was, its amount and the balance after it.
 */
public class BalanceRecordResult extends BaseResult {

    private DataPageBean dataPage;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    public static class DataPageBean implements Serializable {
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

        public static class ResultBean implements Serializable {
            private String title;
            /**
             * money and balance are doubles, so sums of many rows can pick up binary rounding
             * error; for example, 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double money;
            private double balance;
            private long createTime;

            public String getTitle() {
                return title;
            }

            public double getMoney() {
                return money;
            }

            public double getBalance() {
                return balance;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
