/*
 * Holds one page of arbitration rows. The envelope fields come from BaseResult, and dataPage
 * carries the page count and the rows. Each ResultBean describes one case with its game, goods,
 * servers, status and refund. All types are plain fields with getter and setter pairs.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class ArbitrationListResult extends BaseResult {

    private DataPageBean dataPage;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    public static class DataPageBean {

        /**
         * Page count of the whole result; being an int, it reads 0 both when the answer says so
         * and when the field was never set.
         */
        private int totalPages;
        /**
         * The rows of this page only; may be null or empty.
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

        public static class ResultBean {

            private String arbitrateno;
            /**
             * status and payType are numbers whose codes this class does not interpret; each
             * defaults to 0 when unset.
             */
            private int status;
            private int payType;
            /**
             * The refund is kept as a String, as given, so any sum or comparison needs a parse
             * first and must handle null or non-numeric text.
             */
            private String refundMoney;
            private String gameicon;
            private String goodsName;
            /**
             * Several server names per case; may be null when the answer leaves it out.
             */
            private List<String> serverList;
            private int goodsDevice;
            private String gamename;

            public String getArbitrateno() {
                return arbitrateno;
            }

            public void setArbitrateno(String arbitrateno) {
                this.arbitrateno = arbitrateno;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public String getRefundMoney() {
                return refundMoney;
            }

            public void setRefundMoney(String refundMoney) {
                this.refundMoney = refundMoney;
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

            public String getGamename() {
                return gamename;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }
        }
    }
}
