/*
 * Carries the values for starting a recharge: RechargeInitResult holds one DataBean of game,
 * platform and account fields, two float discounts, integer type codes and text restrictions. Each
 * method stores or returns a single field with no checks or conversions. Values reach callers
 * exactly as set, and unset fields stay at null, 0 or 0.0f.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * Response for starting a recharge. The values sit in data, which is null until set.
 */
public class RechargeInitResult extends BaseResult {



    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the DataBean reference. Passing null clears it, and getData then returns null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String realGamename;
        private String suffixGamename;
        /**
         * firstPayLimit is text, so "50" and "100" compare as strings unless parsed, and "50"
         * sorts after "100".
         */
        private String firstPayLimit;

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

        public String getFirstPayLimit() {
            return firstPayLimit;
        }

        public void setFirstPayLimit(String firstPayLimit) {
            this.firstPayLimit = firstPayLimit;
        }

        /**
         * Discounts are float. A float set from 0.1 holds about 0.10000000149, so (float) 0.1 ==
         * 0.1 is false. Compare with a tolerance or at float precision.
         */
        private float fristDiscount;
        private int amountType;
        private String gameicon;
        private int classifygameId;
        private int discountType;
        private String platformname;
        /**
         * refillDiscount follows the same float rule as fristDiscount. The two are set separately,
         * and neither is derived from the other.
         */
        private float refillDiscount;
        private int pfgameId;
        private int platformId;
        private int rechargeType;
        private String platformicon;
        /**
         * gamename, realGamename and suffixGamename are independent strings, so setting one leaves
         * the others as they were.
         */
        private String gamename;
        private String account;
        private int plural;
        private String ladText;
        private int txTipType;
        /**
         * Both restrictions are text and are not interpreted by this class.
         */
        private String refillchargeRestrict;
        private String firstchargeRestrict;
        /**
         * Reads 0 when unset. This bean assigns no meaning to any particular value.
         */
        private int isFristRechargeGame;

        public String getFirstchargeRestrict() {
            return firstchargeRestrict;
        }

        public void setFirstchargeRestrict(String firstchargeRestrict) {
            this.firstchargeRestrict = firstchargeRestrict;
        }

        public String getRefillchargeRestrict() {
            return refillchargeRestrict;
        }

        public void setRefillchargeRestrict(String refillchargeRestrict) {
            this.refillchargeRestrict = refillchargeRestrict;
        }
        /**
         * The field is an int, so its getter uses get rather than is, which JavaBeans allows only
         * for boolean getters. The property name stays "isFristRechargeGame".
         */
        public int getIsFristRechargeGame() {
            return isFristRechargeGame;
        }

        public void setIsFristRechargeGame(int isFristRechargeGame) {
            this.isFristRechargeGame = isFristRechargeGame;
        }
        public String getGamename() {
            return gamename;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public String getGameicon() {
            return gameicon;
        }

        public void setGameicon(String gameicon) {
            this.gameicon = gameicon;
        }

        public int getTxTipType() {
            return txTipType;
        }

        public void setTxTipType(int txTipType) {
            this.txTipType = txTipType;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getLadText() {
            return ladText;
        }

        public void setLadText(String ladText) {
            this.ladText = ladText;
        }

        public int getAmountType() {
            return amountType;
        }

        public void setAmountType(int amountType) {
            this.amountType = amountType;
        }

        public int getClassifygameId() {
            return classifygameId;
        }

        public void setClassifygameId(int classifygameId) {
            this.classifygameId = classifygameId;
        }

        public int getDiscountType() {
            return discountType;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        /**
         * Returns the float as stored. Widening it to double keeps the error, so 0.1f becomes
         * 0.10000000149011612 as a double.
         */
        public float getFristDiscount() {
            return fristDiscount;
        }

        public void setFristDiscount(float fristDiscount) {
            this.fristDiscount = fristDiscount;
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

        public int getPlural() {
            return plural;
        }

        public void setPlural(int plural) {
            this.plural = plural;
        }

        public int getRechargeType() {
            return rechargeType;
        }

        public void setRechargeType(int rechargeType) {
            this.rechargeType = rechargeType;
        }

        public float getRefillDiscount() {
            return refillDiscount;
        }

        public void setRefillDiscount(float refillDiscount) {
            this.refillDiscount = refillDiscount;
        }
    }
}
