/*
 * Wraps one pay answer in a single DataBean that covers every pay route at once. It holds a status
 * and msg, the param and authToken strings, a payModel code, and an app id, merchant id, prepay
 * id, package value, nonce, sign and timestamp. It also holds a smallAppId, a redirectPath, a
 * payDomain and an expireTime. Fields for routes not taken are simply left null or 0.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.io.Serializable;

/**
 * The answer to paying an order: platform coin gives a status (1 paid, 2 message, 3 wrong pay password); Alipay, WeChat, mini-program and H5 give what their SDK or page needs.
 */
public class OrderPayResult extends BaseResult {

    /**
     * Null until set, so read getData() once and check it before touching any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable, and every field is a primitive or a String, so the whole bean passes through
     * Java serialization.
     */
    public static class DataBean implements Serializable {
        private String orderId;
        /**
         * id is an int kept beside the String orderId; neither is derived from the other.
         */
        private int id;
        private int status;
        private String msg;
        /**
         * param and authToken are opaque strings passed on as received; nothing here parses them.
         */
        private String param;
        /**
         * authToken has a getter but no setter, so other classes can only read it.
         */
        private String authToken;
        /**
         * payModel is an int code with no constants here; it reads 0 when absent.
         */
        private int payModel;
        private String payDomain;
        private String appId;
        private String mchId;
        private String prepayId;
        /**
         * Named packageValue because package is a Java keyword and cannot be a field name.
         */
        private String packageValue;
        private String nonceStr;
        private String sign;
        /**
         * timestamp and expireTime are longs, so they can hold counts past int range; this class
         * does not fix their unit.
         */
        private long timestamp;
        private long expireTime;
        private String smallAppId;
        private String redirectPath;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getParam() {
            return param;
        }

        public String getAuthToken() {
            return authToken;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public int getPayModel() {
            return payModel;
        }

        public void setPayModel(int payModel) {
            this.payModel = payModel;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getPayDomain() {
            return payDomain;
        }

        public void setPayDomain(String payDomain) {
            this.payDomain = payDomain;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getMchId() {
            return mchId;
        }

        public void setMchId(String mchId) {
            this.mchId = mchId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getSmallAppId() {
            return smallAppId;
        }

        public void setSmallAppId(String smallAppId) {
            this.smallAppId = smallAppId;
        }

        public String getRedirectPath() {
            return redirectPath;
        }

        public void setRedirectPath(String redirectPath) {
            this.redirectPath = redirectPath;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
