package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class PropTradeListResult extends BaseResult {

    private DataPageBean dataPage;
    private String appUserBalance;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    public String getAppUserBalance() {
        return appUserBalance;
    }

    public void setAppUserBalance(String appUserBalance) {
        this.appUserBalance = appUserBalance;
    }

    public static class DataPageBean {

        private List<ResultBean> result;
        private String totalPages;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public String getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(String totalPages) {
            this.totalPages = totalPages;
        }

        public static class ResultBean {

            private String status;
            private String gameicon;
            private String goodsName;
            private String gamename;
            private List<String> serverList;
            private String goodsDevice;
            private String orderId;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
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

            public String getGoodsDevice() {
                return goodsDevice;
            }

            public void setGoodsDevice(String goodsDevice) {
                this.goodsDevice = goodsDevice;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }
        }
    }
}
