/*
 * Holds one nested bean of seventeen fields describing a single item: ten Strings, five ints and
 * two String lists. Every field has a getter and setter that store and return values unchanged,
 * with no validation. The lists are returned as the same objects, not copies, so a caller's edits
 * to them show in this result. Related fields such as stock and stockName, or salesPrice and
 * costPrice, are set independently, and nothing keeps them consistent.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class GoodsDetailResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String classifygameid;
        private String classifygameName;
        private String goodsName;
        /**
         * This is text while costPrice is an int, so comparing the two needs parsing. For example,
         * "12.50" parses to a decimal, whereas costPrice can only hold a whole number such as 12.
         */
        private String salesPrice;
        private String classifygameIcon;
        private String belongPlatform;
        /**
         * Unset, it reads as 0, the same as a 0 that was sent, so a zero price and a missing price
         * look alike.
         */
        private int costPrice;
        private String changeName;
        /**
         * This int sits beside stockName, a String. The two are set separately, so a count of 5
         * may come with any text, or with none.
         */
        private int stock;
        private String stockName;
        /**
         * type, tranType and goodsDevice are plain ints with no range check, and each reads as 0
         * when unset.
         */
        private int type;
        private String goodsContent;
        private int tranType;
        /**
         * This is text, not a time type, and no format is enforced here, so any date handling must
         * parse it and cope with null.
         */
        private String deliveryTime;
        private int goodsDevice;
        /**
         * This is null until set. It and goodsImagesList are independent, so one may be filled
         * while the other is null or empty.
         */
        private List<String> serverNameList;
        private List<String> goodsImagesList;

        public String getClassifygameid() {
            return classifygameid;
        }

        public void setClassifygameid(String classifygameid) {
            this.classifygameid = classifygameid;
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

        public String getClassifygameIcon() {
            return classifygameIcon;
        }

        public void setClassifygameIcon(String classifygameIcon) {
            this.classifygameIcon = classifygameIcon;
        }

        public String getBelongPlatform() {
            return belongPlatform;
        }

        public void setBelongPlatform(String belongPlatform) {
            this.belongPlatform = belongPlatform;
        }

        public int getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(int costPrice) {
            this.costPrice = costPrice;
        }

        public String getChangeName() {
            return changeName;
        }

        public void setChangeName(String changeName) {
            this.changeName = changeName;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getGoodsContent() {
            return goodsContent;
        }

        public void setGoodsContent(String goodsContent) {
            this.goodsContent = goodsContent;
        }

        public int getTranType() {
            return tranType;
        }

        public void setTranType(int tranType) {
            this.tranType = tranType;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public int getGoodsDevice() {
            return goodsDevice;
        }

        public void setGoodsDevice(int goodsDevice) {
            this.goodsDevice = goodsDevice;
        }

        public List<String> getServerNameList() {
            return serverNameList;
        }

        public void setServerNameList(List<String> serverNameList) {
            this.serverNameList = serverNameList;
        }

        public List<String> getGoodsImagesList() {
            return goodsImagesList;
        }

        public void setGoodsImagesList(List<String> goodsImagesList) {
            this.goodsImagesList = goodsImagesList;
        }
    }
}
