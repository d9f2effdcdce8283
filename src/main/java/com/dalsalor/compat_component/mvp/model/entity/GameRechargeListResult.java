/*
 * Models a list of recharge entries per game and platform: the result carries a list of
 * DataListBean entries, and each entry holds a list of coupon beans. The result declares its own
 * code and message rather than extending BaseResult. Every class is a plain holder whose accessors
 * store and return values without checks, so status handling, discount parsing and coupon
 * filtering all happen in callers.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

public class GameRechargeListResult {


    /**
     * code and message are declared here rather than inherited; code defaults to 0 and message to
     * null when never set.
     */
    private int code;
    private String message;
    /**
     * dataList is null until setDataList runs, so a missing list and an empty list differ.
     */
    private List<DataListBean> dataList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        /**
         * platformId and pfgameId are ints; nothing here checks that they are positive or unique
         * across the entries of dataList.
         */
        private int platformId;
        private int pfgameId;
        private String pfgamename;
        private String platformicon;
        private String platformname;
        /**
         * fristDiscount and refillDiscont are Strings, so any arithmetic needs a parse that can
         * fail on non-numeric text; GetRebateResult holds a fristDiscount of the same name as a
         * float.
         */
        private String fristDiscount;
        private String refillDiscont;
        /**
         * isLad, isVipDis, platformpush and isVirtualDis are ints that read 0 when unset; this
         * class attaches no meaning to other values.
         */
        private int isLad;
        private int isVipDis;
        private int platformpush;
        private String ladText;
        /**
         * recCouponVoList and explains stay null when never set, so callers iterating them must
         * guard against null.
         */
        private List<RecCouponVoListBean> recCouponVoList;
        private List<String> explains;
        private int isVirtualDis;

        public int getIsVirtualDis() {
            return isVirtualDis;
        }

        public void setIsVirtualDis(int isVirtualDis) {
            this.isVirtualDis = isVirtualDis;
        }

        public List<String> getExplains() {
            return explains;
        }

        public void setExplains(List<String> explains) {
            this.explains = explains;
        }

        public List<RecCouponVoListBean> getRecCouponVoList() {
            return recCouponVoList;
        }

        public void setRecCouponVoList(List<RecCouponVoListBean> recCouponVoList) {
            this.recCouponVoList = recCouponVoList;
        }

        public int getIsVipDis() {
            return isVipDis;
        }

        public void setIsVipDis(int isVipDis) {
            this.isVipDis = isVipDis;
        }

        public String getLadText() {
            return ladText;
        }

        public void setLadText(String ladText) {
            this.ladText = ladText;
        }

        public int getPlatformId() {
            return platformId;
        }

        public void setPlatformId(int platformId) {
            this.platformId = platformId;
        }

        public int getPfgameId() {
            return pfgameId;
        }

        public void setPfgameId(int pfgameId) {
            this.pfgameId = pfgameId;
        }

        public String getPfgamename() {
            return pfgamename;
        }

        public void setPfgamename(String pfgamename) {
            this.pfgamename = pfgamename;
        }

        public String getPlatformicon() {
            return platformicon;
        }

        public void setPlatformicon(String platformicon) {
            this.platformicon = platformicon;
        }

        public String getPlatformname() {
            return platformname;
        }

        public void setPlatformname(String platformname) {
            this.platformname = platformname;
        }

        public String getFristDiscount() {
            return fristDiscount;
        }

        public void setFristDiscount(String fristDiscount) {
            this.fristDiscount = fristDiscount;
        }

        public String getRefillDiscont() {
            return refillDiscont;
        }

        public void setRefillDiscont(String refillDiscont) {
            this.refillDiscont = refillDiscont;
        }

        public int getIsLad() {
            return isLad;
        }

        public void setIsLad(int isLad) {
            this.isLad = isLad;
        }

        public int getPlatformpush() {
            return platformpush;
        }

        public void setPlatformpush(int platformpush) {
            this.platformpush = platformpush;
        }


        /**
         * Each coupon holds its amounts as ints and endTime as a long. Nothing here compares
         * fullAmount with reduceAmount or checks endTime against a clock, so a coupon with
         * fullAmount 100 and reduceAmount 150 is stored unchanged.
         */
        public static class RecCouponVoListBean {

            private int couponId;
            private int couponType;
            private String rechargeExplain;
            /**
             * isThreshold and status are ints that default to 0, and their values pass through
             * unchanged.
             */
            private int isThreshold;
            private int fullAmount;
            private int reduceAmount;
            private int status;
            /**
             * endTime is a long rather than an int, so values above 2147483647 fit without
             * overflow.
             */
            private long endTime;

            public int getCouponType() {
                return couponType;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public String getRechargeExplain() {
                return rechargeExplain;
            }

            public void setRechargeExplain(String rechargeExplain) {
                this.rechargeExplain = rechargeExplain;
            }

            public int getIsThreshold() {
                return isThreshold;
            }

            public void setIsThreshold(int isThreshold) {
                this.isThreshold = isThreshold;
            }

            public int getCouponId() {
                return couponId;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public int getFullAmount() {
                return fullAmount;
            }

            public void setFullAmount(int fullAmount) {
                this.fullAmount = fullAmount;
            }

            public int getReduceAmount() {
                return reduceAmount;
            }

            public void setReduceAmount(int reduceAmount) {
                this.reduceAmount = reduceAmount;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }
        }
    }
}
