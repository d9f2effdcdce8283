/*
 * Carries one page of rebate rows. The result holds a DataPageBean, which holds the row list and a
 * total page count. Each ResultBean describes one game on one platform, with its names, icons,
 * account details and two discount strings. Callers walk getDataPage(), then getResult(), then the
 * rows, and any of these may be null when that field was never filled.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class UserRebateResult extends BaseResult {

    /**
     * Null until set, so a caller reading rows checks it before calling getResult().
     */
    private DataPageBean dataPage;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    public static class DataPageBean {

        private List<ResultBean> result;
        /**
         * This field has a getter but no setter. Inside this code it stays 0 unless something
         * outside the class writes the field directly.
         */
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it change this page.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Every field is a String except platformId, which is an int and reads 0 when absent.
         */
        public static class ResultBean {

            private String gameicon;
            private String platformicon;
            private String realGamename;
            private String suffixGamename;
            private String platformname;
            private String account;
            private String password;
            private String channelid;
            private int platformId;
            /**
             * pfgameid is a String here, while VoucherRecordListResult keeps pfgameId as an int,
             * so moving the id between them needs a conversion.
             */
            private String pfgameid;
            /**
             * realGamename, suffixGamename and gamename are three separate fields, so setting one
             * leaves the other two as they were.
             */
            private String gamename;
            /**
             * Both discounts are kept as text. Any arithmetic on them needs a parse first, and
             * parsing a null or non-numeric value throws.
             */
            private String fristDiscount;
            private String refillDiscount;

            public String getGameicon() {
                return gameicon;
            }

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
            }

            public String getPlatformicon() {
                return platformicon;
            }

            public void setPlatformicon(String platformicon) {
                this.platformicon = platformicon;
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

            public String getPlatformname() {
                return platformname;
            }

            public void setPlatformname(String platformname) {
                this.platformname = platformname;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getChannelid() {
                return channelid;
            }

            public void setChannelid(String channelid) {
                this.channelid = channelid;
            }

            public int getPlatformId() {
                return platformId;
            }

            public void setPlatformId(int platformId) {
                this.platformId = platformId;
            }

            public String getPfgameid() {
                return pfgameid;
            }

            public void setPfgameid(String pfgameid) {
                this.pfgameid = pfgameid;
            }

            public String getGamename() {
                return gamename;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public String getFristDiscount() {
                return fristDiscount;
            }

            public void setFristDiscount(String fristDiscount) {
                this.fristDiscount = fristDiscount;
            }

            public String getRefillDiscount() {
                return refillDiscount;
            }

            public void setRefillDiscount(String refillDiscount) {
                this.refillDiscount = refillDiscount;
            }
        }
    }
}
