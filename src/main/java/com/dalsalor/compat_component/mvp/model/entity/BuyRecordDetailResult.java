/*
 * Holds one purchase record's details in a DataBean nested under the result. That bean covers game
 * names and icon, account zone and role, the bought account's credentials, money figures, status
 * codes, times and ids. Each method only stores or returns its field, with no checks, conversions
 * or derived values, so every getter gives back exactly what its setter last received. Callers
 * must null-check getData() before reading any field.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * 购买记录详情
 */

public class BuyRecordDetailResult extends BaseResult {

    /**
     * The detail fields sit in data, which is null when never set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The getter and setter pairs do not follow field order, so look members up by name. Numeric
     * fields default to 0 and String fields to null.
     */
    public static class DataBean {

        /**
         * realGamename and suffixGamename are two separate strings, and nothing here joins them.
         * gameName below is a third field, independent of both.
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

        /**
         * actualmoney, buymoney, poundage and balance are doubles stored independently. Nothing
         * here derives one from another.
         */
        private String accountrole;
        private String accountzone;
        /**
         * Money values are double, so sums can carry binary rounding error. For example, 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double actualmoney;
        private String buyaccount;
        /**
         * buyaccountpwd and twoPassword are returned exactly as stored.
         */
        private String buyaccountpwd;
        private double buymoney;
        /**
         * buystatus, paystatus and paytype are raw ints with no range check. Unset values stay 0.
         */
        private int buystatus;
        /**
         * buytradeno is held as text, so leading zeros and letters survive exactly as set.
         */
        private String buytradeno;
        /**
         * createtime and time are int, so they hold at most 2,147,483,647.
         */
        private int createtime;
        private String gameicon;
        private int id;
        private int paystatus;
        private int paytype;
        /**
         * time is separate from createtime, and nothing here relates the two.
         */
        private int time;
        private double poundage;
        /**
         * salesubaccount reads null when unset, and getSalesubaccount() returns it unchanged.
         */
        private String salesubaccount;
        private double balance;
        private String gameName;
        /**
         * pfgameid and platformid are separate ids, and both stay 0 when unset.
         */
        private int pfgameid;
        private String twoPassword;
        private int platformid;

        public String getTwoPassword() {
            return twoPassword;
        }

        public void setTwoPassword(String twoPassword) {
            this.twoPassword = twoPassword;
        }

        public int getPlatformid() {
            return platformid;
        }

        public void setPlatformid(int platformid) {
            this.platformid = platformid;
        }

        public int getPfgameid() {
            return pfgameid;
        }

        public void setPfgameid(int pfgameid) {
            this.pfgameid = pfgameid;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public String getAccountrole() {
            return accountrole;
        }

        public void setAccountrole(String accountrole) {
            this.accountrole = accountrole;
        }

        public String getAccountzone() {
            return accountzone;
        }

        public void setAccountzone(String accountzone) {
            this.accountzone = accountzone;
        }

        public double getActualmoney() {
            return actualmoney;
        }

        public void setActualmoney(double actualmoney) {
            this.actualmoney = actualmoney;
        }

        public String getBuyaccount() {
            return buyaccount;
        }

        public void setBuyaccount(String buyaccount) {
            this.buyaccount = buyaccount;
        }

        public String getBuyaccountpwd() {
            return buyaccountpwd;
        }

        public void setBuyaccountpwd(String buyaccountpwd) {
            this.buyaccountpwd = buyaccountpwd;
        }

        public double getBuymoney() {
            return buymoney;
        }

        public void setBuymoney(double buymoney) {
            this.buymoney = buymoney;
        }

        public int getBuystatus() {
            return buystatus;
        }

        public void setBuystatus(int buystatus) {
            this.buystatus = buystatus;
        }

        public String getBuytradeno() {
            return buytradeno;
        }

        public void setBuytradeno(String buytradeno) {
            this.buytradeno = buytradeno;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public String getGameicon() {
            return gameicon;
        }

        public void setGameicon(String gameicon) {
            this.gameicon = gameicon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPaystatus() {
            return paystatus;
        }

        public void setPaystatus(int paystatus) {
            this.paystatus = paystatus;
        }

        public int getPaytype() {
            return paytype;
        }

        public void setPaytype(int paytype) {
            this.paytype = paytype;
        }

        public double getPoundage() {
            return poundage;
        }

        public void setPoundage(double poundage) {
            this.poundage = poundage;
        }

        public String getSalesubaccount() {
            return salesubaccount;
        }

        public void setSalesubaccount(String salesubaccount) {
            this.salesubaccount = salesubaccount;
        }
    }
}
