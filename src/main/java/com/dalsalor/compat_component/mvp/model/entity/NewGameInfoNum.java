/*
 * Holds per-game counts and an optional coupon summary as a plain mutable bean chain,
 * NewGameInfoNum to DataBean to CouponDetailVoBean, where every accessor reads or writes one field
 * with no check or copy.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * Per-game counter response. Everything sits under data, which is null when absent.
 */
public class NewGameInfoNum extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as passed, with no null check, so null makes getData return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the response has no coupon entry. The five counts below still default to 0 in
         * that case.
         */
        private CouponDetailVoBean couponDetailVo;
        private int giftNum;
        private int goodsNum;
        private int tradeNum;
        private int vipNum;
        /**
         * The five counts are independent ints, and no total is kept. None is checked against the
         * others or for being negative.
         */
        private int welfareNum;

        public CouponDetailVoBean getCouponDetailVo() {
            return couponDetailVo;
        }

        public void setCouponDetailVo(CouponDetailVoBean couponDetailVo) {
            this.couponDetailVo = couponDetailVo;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public int getTradeNum() {
            return tradeNum;
        }

        public void setTradeNum(int tradeNum) {
            this.tradeNum = tradeNum;
        }

        public int getVipNum() {
            return vipNum;
        }

        public void setVipNum(int vipNum) {
            this.vipNum = vipNum;
        }

        public int getWelfareNum() {
            return welfareNum;
        }

        public void setWelfareNum(int welfareNum) {
            this.welfareNum = welfareNum;
        }

        public static class CouponDetailVoBean {

            private String detail;
            /**
             * Held as an int, so it cannot carry a fractional amount.
             */
            private int minMoney;
            /**
             * An int count kept as received, with no range check.
             */
            private int num;

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public int getMinMoney() {
                return minMoney;
            }

            /**
             * Takes an int, so a fractional amount must be converted before the call. A cast such
             * as (int) 9.9 gives 9, dropping the fraction.
             */
            public void setMinMoney(int minMoney) {
                this.minMoney = minMoney;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
