/*
 * Extends BaseResult with one DataBean of discount, flag and message fields, all stored and
 * returned unchanged. Fields are declared between accessors, which has no effect because none has
 * an initializer.
 */
package com.dalsalor.compat_component.mvp.model.entity;

public class GetRebateResult extends BaseResult {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * firstSurplusMoney is a Double, so it can be null while the other numbers default to 0;
         * unboxing a null value into a double throws NullPointerException.
         */
        private Double firstSurplusMoney;

        public Double getFirstSurplusMoney() {
            return firstSurplusMoney;
        }

        public void setFirstSurplusMoney(Double firstSurplusMoney) {
            this.firstSurplusMoney = firstSurplusMoney;
        }

        /**
         * refillDiscount, fristDiscount and tipMoney are floats, so a value such as 0.1 is held
         * only approximately, and rounding is left to callers.
         */
        private float refillDiscount;
        /**
         * isFirst, isVip, isSpecialGame and isWhitelist are ints that read 0 when unset; nothing
         * here limits them to 0 or 1.
         */
        private int isFirst;
        private float fristDiscount;

        private int isVip;

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        private float tipMoney;

        public float getTipMoney() {
            return tipMoney;
        }

        public void setTipMoney(float tipMoney) {
            this.tipMoney = tipMoney;
        }

        public int getIsSpecialGame() {
            return isSpecialGame;
        }

        public void setIsSpecialGame(int isSpecialGame) {
            this.isSpecialGame = isSpecialGame;
        }

        public String getSpecialGameMsg() {
            return specialGameMsg;
        }

        public void setSpecialGameMsg(String specialGameMsg) {
            this.specialGameMsg = specialGameMsg;
        }

        private int  isSpecialGame;

        /**
         * specialGameMsg and vipMsg are strings kept apart from their int flags, so a message can
         * be set while its flag stays 0.
         */
        private String specialGameMsg;

        public String getVipMsg() {
            return vipMsg;
        }

        public void setVipMsg(String vipMsg) {
            this.vipMsg = vipMsg;
        }

        private String vipMsg;

        private int isWhitelist;

        public int getIsWhitelist() {
            return isWhitelist;
        }

        public void setIsWhitelist(int isWhitelist) {
            this.isWhitelist = isWhitelist;
        }

        public int getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(int isFirst) {
            this.isFirst = isFirst;
        }

        public float getFristDiscount() {
            return fristDiscount;
        }

        public void setFristDiscount(float fristDiscount) {
            this.fristDiscount = fristDiscount;
        }

        public float getRefillDiscount() {
            return refillDiscount;
        }

        public void setRefillDiscount(float refillDiscount) {
            this.refillDiscount = refillDiscount;
        }
    }
}
