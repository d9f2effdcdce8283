/*
 * Holds the details of one arbitration record as nested mutable beans. The outer result holds a
 * DataBean with the record's number, reason, images, status, payment type and refund figures, and
 * that bean holds a GoodsDataBean describing the goods involved. Each method only stores or
 * returns a field; nothing is computed, validated or copied, so lists come back as the same
 * objects that were set. A reader goes from getData() to getGoodsData() and must null-check each,
 * because neither is created by default.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The details sit in data, and getData() returns null when that was never set.
 */
public class ArbitrationDetailResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * appuserImage is declared as ArrayList, so the setter needs that concrete type, not any
         * List.
         */
        private String appuserReason;
        private String arbitrateno;
        /**
         * createTime is an int, so it holds at most 2,147,483,647, and it reads 0 when unset.
         */
        private int createTime;
        /**
         * Null until setGoodsData runs, so check it before reading any goods field.
         */
        private GoodsDataBean goodsData;
        private int payType;
        /**
         * refundMoney is a float, while the buy-record money fields are double.
         */
        private float refundMoney;
        /**
         * refundRemark and appuserReason are free text, stored as set and null when unset.
         */
        private String refundRemark;
        /**
         * status and payType are raw ints, and nothing here limits their range. Unset values stay
         * 0.
         */
        private int status;
        private ArrayList<String> appuserImage;

        public String getAppuserReason() {
            return appuserReason;
        }

        public void setAppuserReason(String appuserReason) {
            this.appuserReason = appuserReason;
        }

        public String getArbitrateno() {
            return arbitrateno;
        }

        public void setArbitrateno(String arbitrateno) {
            this.arbitrateno = arbitrateno;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public GoodsDataBean getGoodsData() {
            return goodsData;
        }

        public void setGoodsData(GoodsDataBean goodsData) {
            this.goodsData = goodsData;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public float getRefundMoney() {
            return refundMoney;
        }

        /**
         * A float keeps about seven significant digits, so 12345.67f widened to double reads back
         * as 12345.669921875.
         */
        public void setRefundMoney(float refundMoney) {
            this.refundMoney = refundMoney;
        }

        public String getRefundRemark() {
            return refundRemark;
        }

        public void setRefundRemark(String refundRemark) {
            this.refundRemark = refundRemark;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public ArrayList<String> getAppuserImage() {
            return appuserImage;
        }

        /**
         * Keeps the caller's list by reference, so later changes to it show through
         * getAppuserImage().
         */
        public void setAppuserImage(ArrayList<String> appuserImage) {
            this.appuserImage = appuserImage;
        }

        /**
         * Keeps inputServer and serverNameList independently. Nothing here chooses between them or
         * requires either one.
         */
        public static class GoodsDataBean {

            private String classifygameIcon;
            private String classifygameName;
            /**
             * goodsDevice is a raw int that reads 0 when unset, and nothing here limits its
             * values.
             */
            private int goodsDevice;
            private String goodsName;
            private String inputServer;
            /**
             * serverNameList is null when unset and is returned without copying.
             */
            private List<String> serverNameList;
            /**
             * realGamename and suffixGamename are kept as two separate strings, and nothing here
             * joins them.
             */
            private String realGamename;
            private String suffixGamename;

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

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getInputServer() {
                return inputServer;
            }

            public void setInputServer(String inputServer) {
                this.inputServer = inputServer;
            }
        }
    }
}
