/*
 * Holds one page of transaction entries in the same three-level shape as the sale-record page: the
 * result holds a DataPageBean with paging counters, which holds a list of ResultBean items. Every
 * member is a plain getter or setter that stores or returns a field, with no checks, copies or
 * derived values. The two page classes are separate types despite their matching names, so a
 * DataPageBean from one cannot be passed where the other is expected.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * Has the same page layout as AccountSellRecordResult, but its ResultBean declares several fields
 * with different types.
 */
public class AccountTransactionResult extends BaseResult {

    /**
     * Null until setDataPage runs, so callers must check it before reaching the list.
     */
    private DataPageBean dataPage;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    /**
     * Counters are stored as received, with no cross-checking between them.
     */
    public static class DataPageBean {

        /**
         * The counters are only stored. For totalCount 25 and pageSize 10, a caller working out
         * the page count by rounding up gets 3, but totalPages holds only what was set, and it is
         * 0 when unset.
         */
        private int firstResult;
        private int pageNo;
        private int pageSize;
        private int totalCount;
        private int totalPages;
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
         * Returns the stored list itself, not a copy. It is null when never set.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Keeps the given list by reference, so later edits to it show through getResult().
         * Passing null makes getResult() return null again.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One transaction entry. It carries gamename and accountimg, which the sale-record bean
         * lacks, and it has none of that bean's phone, role, reason or sub-account credential
         * fields.
         */
        public static class ResultBean {

            /**
             * accountamount is an int here, so a value like 12.5 cannot be represented. The
             * sell-record bean uses double.
             */
            private int accountamount;
            /**
             * accountcreatetime and checktime are int, so they hold at most 2,147,483,647.
             * CheckOpenServerTimeResult uses long for its times.
             */
            private int accountcreatetime;
            private String gamename;
            /**
             * This is a String, unlike the int classifygameid in AccountSellRecordResult, so
             * convert it before comparing.
             */
            private String classifygameid;
            /**
             * checktime reads 0 when unset, which looks the same as a stored 0.
             */
            private int checktime;
            private String pfgamename;
            /**
             * May be null or empty, and callers showing images need to handle both.
             */
            private List<String> accountimg;
            private String accountzone;
            private String gameicon;
            /**
             * id, like the other int fields, reads 0 until it is set.
             */
            private int id;
            /**
             * salemoney is a double while accountamount is an int, so arithmetic mixing them
             * promotes the int to double. For example, 12 + 0.5 gives 12.5.
             */
            private double salemoney;
            private String saletradeno;
            private String saletradetitle;

            public String getGamename() {
                return gamename;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public String getClassifygameid() {
                return classifygameid;
            }

            public void setClassifygameid(String classifygameid) {
                this.classifygameid = classifygameid;
            }

            public String getPfgamename() {
                return pfgamename;
            }

            public void setPfgamename(String pfgamename) {
                this.pfgamename = pfgamename;
            }

            public int getChecktime() {
                return checktime;
            }

            public void setChecktime(int checktime) {
                this.checktime = checktime;
            }

            public String getAccountzone() {
                return accountzone;
            }

            public void setAccountzone(String accountzone) {
                this.accountzone = accountzone;
            }

            /**
             * Returns the stored list itself, not a copy.
             */
            public List<String> getAccountimg() {
                return accountimg;
            }

            /**
             * Keeps the caller's list by reference, so later edits to it show through
             * getAccountimg().
             */
            public void setAccountimg(List<String> accountimg) {
                this.accountimg = accountimg;
            }

            public int getAccountamount() {
                return accountamount;
            }

            public void setAccountamount(int accountamount) {
                this.accountamount = accountamount;
            }

            public int getAccountcreatetime() {
                return accountcreatetime;
            }

            public void setAccountcreatetime(int accountcreatetime) {
                this.accountcreatetime = accountcreatetime;
            }

            public String getGameicon() {
                return gameicon;
            }

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getSaletradetitle() {
                return saletradetitle;
            }

            public void setSaletradetitle(String saletradetitle) {
                this.saletradetitle = saletradetitle;
            }
        }
    }
}
