/*
 * A response extending BaseResult whose payload is a list of DataListBean entries, each a flat set
 * of int and String fields with plain getters and setters. No accessor validates or converts, so
 * each read returns the last value set, and unset fields stay 0 for ints and null for strings.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

public class VoucherListResult extends BaseResult {

    /**
     * This is null until setDataList is called. An empty list and a null one are distinct, so
     * callers looping over it need to handle both.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        /**
         * aboutExpire and isThreshold are int fields rather than booleans, so their setters accept
         * any int, not just two states.
         */
        private int aboutExpire;
        private int appSourceType;
        private int classifygameId;
        private int pfgameId;
        private int platformId;
        private String couponDetails;
        /**
         * couponType and type are two independent int fields, and setting one never updates the
         * other.
         */
        private int couponType;
        /**
         * fullAmount and reduceAmout are whole ints with no check that relates them, so a
         * reduceAmout larger than fullAmount is stored as given.
         */
        private int fullAmount;
        private int id;
        private int isThreshold;
        private String pfgamename;
        private String rechargeExplain;
        private String useRange;
        /**
         * The field and its accessors keep the spelling reduceAmout, so code that binds by
         * property name must use that exact spelling.
         */
        private int reduceAmout;
        private int status;
        /**
         * period is free text like couponDetails, rechargeExplain and useRange, and no format is
         * parsed or checked for it.
         */
        private String period;
        private int type;

        public int getAppSourceType() {
            return appSourceType;
        }

        public void setAppSourceType(int appSourceType) {
            this.appSourceType = appSourceType;
        }

        public String getUseRange() {
            return useRange;
        }

        public void setUseRange(String useRange) {
            this.useRange = useRange;
        }

        public String getPfgamename() {
            return pfgamename;
        }

        public void setPfgamename(String pfgamename) {
            this.pfgamename = pfgamename;
        }

        public String getRechargeExplain() {
            return rechargeExplain;
        }

        public void setRechargeExplain(String rechargeExplain) {
            this.rechargeExplain = rechargeExplain;
        }

        public int getAboutExpire() {
            return aboutExpire;
        }

        public void setAboutExpire(int aboutExpire) {
            this.aboutExpire = aboutExpire;
        }

        public int getIsThreshold() {
            return isThreshold;
        }

        public void setIsThreshold(int isThreshold) {
            this.isThreshold = isThreshold;
        }

        public int getPfgameId() {
            return pfgameId;
        }

        public void setPfgameId(int pfgameId) {
            this.pfgameId = pfgameId;
        }

        public int getPlatformId() {
            return platformId;
        }

        public void setPlatformId(int platformId) {
            this.platformId = platformId;
        }

        public String getCouponDetails() {
            return couponDetails;
        }

        public void setCouponDetails(String couponDetails) {
            this.couponDetails = couponDetails;
        }

        public int getFullAmount() {
            return fullAmount;
        }

        public void setFullAmount(int fullAmount) {
            this.fullAmount = fullAmount;
        }

        /**
         * Returns 0 when the entry carries no id, the same value an explicit id of 0 would give.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public int getReduceAmout() {
            return reduceAmout;
        }

        public void setReduceAmout(int reduceAmout) {
            this.reduceAmout = reduceAmout;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getClassifygameId() {
            return classifygameId;
        }

        public void setClassifygameId(int classifygameId) {
            this.classifygameId = classifygameId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }
    }
}
