/*
 * Holds one page of sale listings as plain mutable beans. The outer result holds a DataPageBean,
 * which holds paging counters and a list of ResultBean entries, one per listing. Data moves only
 * through getter and setter pairs: no method computes, validates or copies anything, so each
 * getter returns exactly the value or reference last passed to its setter. A reader has to walk
 * from the result to getDataPage() and then to getResult(), checking each step for null, because
 * nothing is created up front. The nested classes are static, so a DataPageBean or ResultBean can
 * be built without an outer instance.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * One page of sale records. The list sits in dataPage.result, not at the top level.
 */
public class AccountSellRecordResult extends BaseResult {

    /**
     * Null until setDataPage is called. getDataPage() then hands back that same object, so edits
     * made through it change this result.
     */
    private DataPageBean dataPage;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    /**
     * Paging counters are kept exactly as received. Nothing here checks that totalPages agrees
     * with totalCount and pageSize.
     */
    public static class DataPageBean {

        /**
         * firstResult and pageNo are separate counters, and nothing derives one from the other.
         * For example, setting pageNo 3 with pageSize 10 does not set firstResult to 20.
         */
        private int firstResult;
        private int pageNo;
        /**
         * The int counters read 0 until set, so a page that never had them set reports pageSize 0
         * and totalPages 0. Check pageSize before dividing by it.
         */
        private int pageSize;
        private int totalCount;
        private int totalPages;
        /**
         * Stays null when no result list was set, so check it before iterating.
         */
        private List<ResultBean> result;

        public int getFirstResult() {
            return firstResult;
        }

        public void setFirstResult(int firstResult) {
            this.firstResult = firstResult;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        /**
         * Returns the stored list itself, so changes made by the caller show up in this bean.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            // Keeps the caller's list by reference, so later changes to that list show up through
            // getResult(). Passing null makes getResult() return null again.
            this.result = result;
        }

        /**
         * One sale listing. It keeps ids, a status code, money amounts and account text side by
         * side, and nothing here links the ids to the name or icon fields.
         */
        public static class ResultBean {

            /**
             * classifygameid is an int here but a String in AccountTransactionResult's ResultBean,
             * so values from the two cannot be compared directly.
             */
            private int classifygameid;
            private int pfgameid;
            private int id;
            /**
             * status is a raw int with no range check. When unset it reads 0, which cannot be told
             * apart from a stored 0.
             */
            private int status;
            /**
             * Money amounts are double. Numeric fields that are never set stay 0 rather than null.
             */
            private double salemoney;

            /**
             * The String fields hold whatever text was set, including null or empty. No getter
             * substitutes a default.
             */
            private String saletradeno;
            private String gameicon;
            private String pfgamename;
            private String salesubaccount;
            private String salephone;
            private String accountrole;
            private String accountzone;
            private String recommendedreasons;
            private String saleaccount;
            private String saletradetitle;
            /**
             * getSalesubpassword() returns this value exactly as it was stored by
             * setSalesubpassword().
             */
            private String salesubpassword;
            /**
             * accountamount is a double here but an int in AccountTransactionResult, where a value
             * like 12.5 cannot be held.
             */
            private double accountamount;

            public int getClassifygameid() {
                return classifygameid;
            }

            public void setClassifygameid(int classifygameid) {
                this.classifygameid = classifygameid;
            }

            public String getSalephone() {
                return salephone;
            }

            public void setSalephone(String salephone) {
                this.salephone = salephone;
            }

            public String getSaletradetitle() {
                return saletradetitle;
            }

            public void setSaletradetitle(String saletradetitle) {
                this.saletradetitle = saletradetitle;
            }

            public String getSaleaccount() {
                return saleaccount;
            }

            public void setSaleaccount(String saleaccount) {
                this.saleaccount = saleaccount;
            }

            public String getSalesubpassword() {
                return salesubpassword;
            }

            public void setSalesubpassword(String salesubpassword) {
                this.salesubpassword = salesubpassword;
            }

            public double getAccountamount() {
                return accountamount;
            }

            public void setAccountamount(double accountamount) {
                this.accountamount = accountamount;
            }

            public String getAccountrole() {
                return accountrole;
            }

            public void setAccountrole(String accountrole) {
                this.accountrole = accountrole;
            }

            public String getAccountzone() {
                return accountzone;
            }

            public void setAccountzone(String accountzone) {
                this.accountzone = accountzone;
            }

            public String getRecommendedreasons() {
                return recommendedreasons;
            }

            public void setRecommendedreasons(String recommendedreasons) {
                this.recommendedreasons = recommendedreasons;
            }

            public int getPfgameid() {
                return pfgameid;
            }

            public void setPfgameid(int pfgameid) {
                this.pfgameid = pfgameid;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public double getSalemoney() {
                return salemoney;
            }

            public void setSalemoney(double salemoney) {
                this.salemoney = salemoney;
            }

            public String getSaletradeno() {
                return saletradeno;
            }

            public void setSaletradeno(String saletradeno) {
                this.saletradeno = saletradeno;
            }

            public String getGameicon() {
                return gameicon;
            }

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
            }

            public String getPfgamename() {
                return pfgamename;
            }

            public void setPfgamename(String pfgamename) {
                this.pfgamename = pfgamename;
            }

            public String getSalesubaccount() {
                return salesubaccount;
            }

            public void setSalesubaccount(String salesubaccount) {
                this.salesubaccount = salesubaccount;
            }

        }
    }
}
