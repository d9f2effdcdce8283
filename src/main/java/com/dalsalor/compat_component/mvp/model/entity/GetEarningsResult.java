/*
 * Models a paged list of earnings records: the result declares its own code and message plus a
 * dataPage field of type DataBean, which holds paging counters and a list. Each ResultBean row is
 * a flat record of account, game, money and order strings. Values pass through setters and getters
 * unchanged, and no totals or derived figures are computed.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

public class GetEarningsResult {


    private int code;
    private String message;
    /**
     * The field is named dataPage but typed DataBean; getDataPage and setDataPage are its only
     * accessors, and it reads null until set.
     */
    private DataBean dataPage;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataBean dataPage) {
        this.dataPage = dataPage;
    }

    /**
     * The paging ints are independent: firstResult, pageNo, totalCount and totalPages are not
     * recomputed from one another. A page built with pageNo 2 and pageSize 20 keeps whatever
     * firstResult was set rather than 20.
     */
    public static class DataBean {

        private int firstResult;
        private int pageNo;
        private int pageSize;
        private int totalCount;
        private int totalPages;
        /**
         * result is null until setResult runs, which callers must tell apart from an empty list.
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

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Each row stores the money values paymoney and profit as Strings, so summing them needs a
         * parse that can fail; creattime is a long and type an int that defaults to 0.
         */
        public static class ResultBean {

            private String copywriting;
            private long creattime;
            private String buyaccount;
            private String buffaccount;
            /**
             * type and typeName are set separately, so nothing here keeps the int and its text in
             * agreement.
             */
            private int type;
            private String typeName;
            private String rolename;
            private String saleaccount;
            private String gamename;
            private String paymoney;
            private String profit;
            private String platform;
            /**
             * orderid is a String, so leading zeros or non-digit characters survive unchanged.
             */
            private String orderid;

            public String getCopywriting() {
                return copywriting;
            }

            public void setCopywriting(String copywriting) {
                this.copywriting = copywriting;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getBuyaccount() {
                return buyaccount;
            }

            public void setBuyaccount(String buyaccount) {
                this.buyaccount = buyaccount;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getSaleaccount() {
                return saleaccount;
            }

            public void setSaleaccount(String saleaccount) {
                this.saleaccount = saleaccount;
            }

            public String getRolename() {
                return rolename;
            }

            public void setRolename(String rolename) {
                this.rolename = rolename;
            }



            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getBuffaccount() {
                return buffaccount;
            }

            public void setBuffaccount(String buffaccount) {
                this.buffaccount = buffaccount;
            }

            public long getCreattime() {
                return creattime;
            }

            public void setCreattime(long creattime) {
                this.creattime = creattime;
            }

            /**
             * These accessors use gameaccount before its declaration below; Java allows a field to
             * be declared anywhere in the class body, and with no initializer its position changes
             * nothing.
             */
            public String getGameaccount() {
                return gameaccount;
            }

            public void setGameaccount(String gameaccount) {
                this.gameaccount = gameaccount;
            }

            private String gameaccount;

            public String getGamename() {
                return gamename;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public String getPaymoney() {
                return paymoney;
            }

            public void setPaymoney(String paymoney) {
                this.paymoney = paymoney;
            }

            public String getProfit() {
                return profit;
            }

            public void setProfit(String profit) {
                this.profit = profit;
            }

            public String getPlatform() {
                return platform;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }
        }
    }
}
