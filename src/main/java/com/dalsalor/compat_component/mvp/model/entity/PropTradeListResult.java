/*
 * Describes one page of trade orders together with the user's balance. The outer object holds
 * dataPage and appUserBalance. DataPageBean holds the page's list of ResultBean rows and the page
 * count, and each ResultBean is one order with goods, game, price and status fields. Every level
 * is a plain mutable bean whose getters return the stored field itself. A list taken from
 * getResult or getServerList is therefore the same object the bean keeps, and changes made to it
 * show up on later reads.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class PropTradeListResult extends BaseResult {

    /**
     * Null until setDataPage is called, so check it before asking for the result list or page
     * count.
     */
    private DataPageBean dataPage;
    /**
     * Held as an int, so it carries whole numbers only; an unset balance reads as 0.
     */
    private int appUserBalance;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    public int getAppUserBalance() {
        return appUserBalance;
    }

    public void setAppUserBalance(int appUserBalance) {
        this.appUserBalance = appUserBalance;
    }

    public static class DataPageBean {

        /**
         * May be null or empty, and a caller iterating rows meets these as two different cases.
         */
        private List<ResultBean> result;
        /**
         * Defaults to 0 when unset, the same value a real page count of zero would give.
         */
        private int totalPages;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        /**
         * One order row. Every field is independent, and none is derived from another inside this
         * class.
         */
        public static class ResultBean {

            private int status;
            private String gameicon;
            private String goodsName;
            private String gamename;
            /**
             * Kept as given; the bean neither copies nor sorts the list.
             */
            private List<String> serverList;
            private int goodsDevice;
            private String orderId;
            /**
             * Stored as a double, so a value like 0.1 is kept as its nearest binary fraction and
             * may print with extra digits unless it is formatted.
             */
            private double money;
            private String goodsno;
            /**
             * A long, so it can hold values beyond the int range; unset, it reads as 0.
             */
            private long countPayTime;
            private int arbitrate;
            /**
             * Kept as a String, so leading zeros or non-digit characters survive unchanged.
             */
            private String number;
            /**
             * realGamename and suffixGamename are separate fields from gamename; the class neither
             * joins them nor derives one from another.
             */
            private String realGamename;
            private String suffixGamename;
            private String arbitrateno;
            private int type;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getGameicon() {
                return gameicon;
            }

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGamename() {
                return gamename;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public List<String> getServerList() {
                return serverList;
            }

            public void setServerList(List<String> serverList) {
                this.serverList = serverList;
            }

            public int getGoodsDevice() {
                return goodsDevice;
            }

            public void setGoodsDevice(int goodsDevice) {
                this.goodsDevice = goodsDevice;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public String getGoodsno() {
                return goodsno;
            }

            public void setGoodsno(String goodsno) {
                this.goodsno = goodsno;
            }

            public long getCountPayTime() {
                return countPayTime;
            }

            public void setCountPayTime(long countPayTime) {
                this.countPayTime = countPayTime;
            }

            public int getArbitrate() {
                return arbitrate;
            }

            public void setArbitrate(int arbitrate) {
                this.arbitrate = arbitrate;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getRealGamename() {
                return realGamename;
            }

            public void setRealGamename(String realGamename) {
                this.realGamename = realGamename;
            }

            public String getSuffixGamename() {
                return suffixGamename;
            }

            public void setSuffixGamename(String suffixGamename) {
                this.suffixGamename = suffixGamename;
            }

            public String getArbitrateno() {
                return arbitrateno;
            }

            public void setArbitrateno(String arbitrateno) {
                this.arbitrateno = arbitrateno;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
