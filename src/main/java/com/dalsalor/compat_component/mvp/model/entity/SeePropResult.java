/*
 * Carries the details of one goods item inside a nested DataBean reached through getData. The
 * details are its trade type, goods number, game id, icon and name, sale and cost prices, content
 * text, delivery time, device type, server names and a changeName string. getData returns null
 * until setData runs. Each DataBean field is stored and returned as set, with no checks or
 * conversion.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class SeePropResult extends BaseResult {

    /**
     * Null until setData is called; check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Unset ints, including goodsDevice, read as 0.
         */
        private int tranType;
        private String goodsNo;
        /**
         * Kept as a String here, while RechargeRecordResult and RechargeSearchResult hold
         * classifygameId as an int. Code passing the id between these beans must convert it.
         */
        private String classifygameid;
        private String classifygameIcon;
        private String goodsName;
        /**
         * salesPrice and costPrice are independent doubles; the class computes no margin between
         * them and checks neither against the other.
         */
        private double salesPrice;
        private double costPrice;
        private String goodsContent;
        /**
         * A string passed through as given, without parsing into a time.
         */
        private String deliveryTime;
        private String classifygameName;
        private int goodsDevice;
        /**
         * Returned as stored, not copied, and may be null or empty.
         */
        private List<String> serverNameList;
        /**
         * Stored and returned as given, with no link to goodsName or classifygameName.
         */
        private String changeName;

        public int getTranType() {
            return tranType;
        }

        public void setTranType(int tranType) {
            this.tranType = tranType;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public String getClassifygameid() {
            return classifygameid;
        }

        public void setClassifygameid(String classifygameid) {
            this.classifygameid = classifygameid;
        }

        public String getClassifygameIcon() {
            return classifygameIcon;
        }

        public void setClassifygameIcon(String classifygameIcon) {
            this.classifygameIcon = classifygameIcon;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public double getSalesPrice() {
            return salesPrice;
        }

        public void setSalesPrice(double salesPrice) {
            this.salesPrice = salesPrice;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public String getGoodsContent() {
            return goodsContent;
        }

        public void setGoodsContent(String goodsContent) {
            this.goodsContent = goodsContent;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getClassifygameName() {
            return classifygameName;
        }

        public void setClassifygameName(String classifygameName) {
            this.classifygameName = classifygameName;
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

        public String getChangeName() {
            return changeName;
        }

        public void setChangeName(String changeName) {
            this.changeName = changeName;
        }
    }
}
