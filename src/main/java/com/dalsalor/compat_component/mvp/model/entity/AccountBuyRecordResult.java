/*
 * Holds one paged answer: the fields of BaseResult plus a DataPageBean, which carries a total page
 * count and one page of ResultBean entries with money amounts, a trade number and game, zone and
 * role text. The getters hand back the stored objects themselves, so callers share the same list.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class AccountBuyRecordResult extends BaseResult {

    /**
     * Stays null until setDataPage is called, so a reader must check it before calling
     * getDataPage().getResult().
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
         * The list is stored and returned by reference with no copy; it is null unless set, and an
         * empty list is kept as it is.
         */
        private List<ResultBean> result;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Only getters are declared, so nothing shown assigns these fields; any field left unset
         * reads as 0, 0.0 or null.
         */
        public static class ResultBean {
            private int id;
            private int paystatus;
            private long time;
            /**
             * The amounts are doubles, so sums of them can carry binary rounding error; for
             * example, 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double buymoney;
            private double balance;
            private String buytradeno;
            private String gameicon;
            private String gamename;
            private String accountzone;
            private String accountrole;

            public int getId() {
                return id;
            }

            public int getPaystatus() {
                return paystatus;
            }

            public long getTime() {
                return time;
            }

            public double getBuymoney() {
                return buymoney;
            }

            public double getBalance() {
                return balance;
            }

            public String getBuytradeno() {
                return buytradeno;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getGamename() {
                return gamename;
            }

            public String getAccountzone() {
                return accountzone;
            }

            public String getAccountrole() {
                return accountrole;
            }
        }
    }
}
