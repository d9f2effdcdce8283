/*
 * Holds one page of item rows. The page bean carries a totalPages count and a list of rows, each
 * with nine fields: two ints, six Strings and a String list. Accessors store and return values
 * unchanged, and the lists come back as the same objects, so a caller's edits to them show here.
 * Nothing here sorts, deduplicates or checks rows.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class MarketPropListResult extends BaseResult {

    private DataPageBean dataPage;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    public static class DataPageBean {

        /**
         * Unset, it reads as 0. A caller that uses it as the bound for loading further pages would
         * then load none, while a value of 3 admits three pages.
         */
        private int totalPages;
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
         * Because it is static nested, rows can be created and added to a page's result list
         * without an existing page bean.
         */
        public static class ResultBean {

            /**
             * This is returned as the same list and is null until set, and each row holds its own
             * separate list.
             */
            private List<String> serverNameList;
            private String classifygameIcon;
            private int goodsDevice;
            private String classifygameName;
            private String goodsName;
            /**
             * salesPrice is text while costPrice is an int, so comparing them needs parsing. For
             * example, "9.90" parses to a decimal, whereas costPrice holds whole numbers only.
             */
            private String salesPrice;
            private String changeName;
            private int costPrice;
            /**
             * This is text, so any match on it compares strings exactly, and "007" and "7" count
             * as different values.
             */
            private String goodsNo;

            public List<String> getServerNameList() {
                return serverNameList;
            }

            public void setServerNameList(List<String> serverNameList) {
                this.serverNameList = serverNameList;
            }

            public String getClassifygameIcon() {
                return classifygameIcon;
            }

            public void setClassifygameIcon(String classifygameIcon) {
                this.classifygameIcon = classifygameIcon;
            }

            public int getGoodsDevice() {
                return goodsDevice;
            }

            public void setGoodsDevice(int goodsDevice) {
                this.goodsDevice = goodsDevice;
            }

            public String getClassifygameName() {
                return classifygameName;
            }

            public void setClassifygameName(String classifygameName) {
                this.classifygameName = classifygameName;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getSalesPrice() {
                return salesPrice;
            }

            public void setSalesPrice(String salesPrice) {
                this.salesPrice = salesPrice;
            }

            public String getChangeName() {
                return changeName;
            }

            public void setChangeName(String changeName) {
                this.changeName = changeName;
            }

            public int getCostPrice() {
                return costPrice;
            }

            public void setCostPrice(int costPrice) {
                this.costPrice = costPrice;
            }

            public String getGoodsNo() {
                return goodsNo;
            }

            public void setGoodsNo(String goodsNo) {
                this.goodsNo = goodsNo;
            }
        }
    }
}
