/*
 * Holds the detail of one sell record: SellRecordDetailResult extends BaseResult and adds a single
 * ActivityTradeSaleVoBean carrying the record's account, game, amount, status and receiver values.
 * The outer getter and setter only pass that bean reference through, so a caller first reads
 * getActivityTradeSaleVo() and then the bean's own getters. No method here validates, converts or
 * copies anything, so every value comes back exactly as stored. Fields never set keep Java
 * defaults: 0 for int and double, null for String and for the image list.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.ArrayList;

public class SellRecordDetailResult extends BaseResult {
    /**
     * Null until setActivityTradeSaleVo is called, so callers must check it before calling any
     * bean getter, or a NullPointerException follows.
     */
    private ActivityTradeSaleVoBean activityTradeSaleVo;

    public ActivityTradeSaleVoBean getActivityTradeSaleVo() {
        return activityTradeSaleVo;
    }

    public void setActivityTradeSaleVo(ActivityTradeSaleVoBean activityTradeSaleVo) {
        this.activityTradeSaleVo = activityTradeSaleVo;
    }

    /**
     * Static nested class, so it can be built without an outer SellRecordDetailResult instance; it
     * is a plain mutable holder with one private field per value and a matching getter and setter
     * for each field.
     */
    public static class ActivityTradeSaleVoBean {

        /**
         * The four double fields (accountamount, poundage, actualmoney, salemoney) carry binary
         * floating-point rounding; for example 0.1 + 0.2 gives 0.30000000000000004, so compare or
         * format them with a tolerance or explicit rounding rather than ==.
         */
        private double accountamount;
        private String accountrole;
        private String accountzone;
        private int appuserid;
        /**
         * checktime, createtime and updatetime are int, so any value outside -2147483648 to
         * 2147483647 cannot be held, and the code applies no unit or conversion to them.
         */
        private int checktime;
        private int classifygameid;
        private int createtime;
        private String gameicon;
        private int id;
        /**
         * imgType, os, status and receivestatus are plain int codes with no constants or range
         * checks here, so any int is accepted and an unset field reads as 0.
         */
        private int imgType;
        private int os;
        private int pfgameid;
        private String pfgamename;
        private int platformid;
        private double poundage;
        private int receivestatus;
        private int receiveuserid;
        private String receiveusername;
        private String recommendedreasons;
        private String refusereason;
        private String saleaccount;
        private double actualmoney;
        private double salemoney;
        private String salephone;
        private String salesubaccount;
        private String salesubpassword;
        private String saletradeno;
        private String saletradetitle;
        private int status;
        private int updatenumber;
        private int updatetime;
        private int userid;
        /**
         * Declared as the concrete ArrayList rather than List, so setAccountimg must be given an
         * ArrayList; the field stays null until set.
         */
        private ArrayList<String> accountimg;

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }

        public double getAccountamount() {
            return accountamount;
        }

        public void setAccountamount(double accountamount) {
            this.accountamount = accountamount;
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

        public int getAppuserid() {
            return appuserid;
        }

        public void setAppuserid(int appuserid) {
            this.appuserid = appuserid;
        }

        public int getChecktime() {
            return checktime;
        }

        public void setChecktime(int checktime) {
            this.checktime = checktime;
        }

        public int getClassifygameid() {
            return classifygameid;
        }

        public void setClassifygameid(int classifygameid) {
            this.classifygameid = classifygameid;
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

        public int getOs() {
            return os;
        }

        public void setOs(int os) {
            this.os = os;
        }

        public int getPfgameid() {
            return pfgameid;
        }

        public void setPfgameid(int pfgameid) {
            this.pfgameid = pfgameid;
        }

        public String getPfgamename() {
            return pfgamename;
        }

        public void setPfgamename(String pfgamename) {
            this.pfgamename = pfgamename;
        }

        public int getPlatformid() {
            return platformid;
        }

        public void setPlatformid(int platformid) {
            this.platformid = platformid;
        }

        public double getPoundage() {
            return poundage;
        }

        public void setPoundage(double poundage) {
            this.poundage = poundage;
        }

        public int getReceivestatus() {
            return receivestatus;
        }

        public void setReceivestatus(int receivestatus) {
            this.receivestatus = receivestatus;
        }

        public int getReceiveuserid() {
            return receiveuserid;
        }

        public void setReceiveuserid(int receiveuserid) {
            this.receiveuserid = receiveuserid;
        }

        public String getReceiveusername() {
            return receiveusername;
        }

        public void setReceiveusername(String receiveusername) {
            this.receiveusername = receiveusername;
        }

        public String getRecommendedreasons() {
            return recommendedreasons;
        }

        public void setRecommendedreasons(String recommendedreasons) {
            this.recommendedreasons = recommendedreasons;
        }

        public String getRefusereason() {
            return refusereason;
        }

        public void setRefusereason(String refusereason) {
            this.refusereason = refusereason;
        }

        public String getSaleaccount() {
            return saleaccount;
        }

        public void setSaleaccount(String saleaccount) {
            this.saleaccount = saleaccount;
        }

        /**
         * No method derives actualmoney from salemoney and poundage; each of the three is stored
         * and returned on its own, so keeping them consistent is up to whoever sets them.
         */
        public double getActualmoney() {
            return actualmoney;
        }

        public void setActualmoney(double actualmoney) {
            this.actualmoney = actualmoney;
        }

        public double getSalemoney() {
            return salemoney;
        }

        public void setSalemoney(double salemoney) {
            this.salemoney = salemoney;
        }

        public String getSalephone() {
            return salephone;
        }

        public void setSalephone(String salephone) {
            this.salephone = salephone;
        }

        public String getSalesubaccount() {
            return salesubaccount;
        }

        public void setSalesubaccount(String salesubaccount) {
            this.salesubaccount = salesubaccount;
        }

        public String getSalesubpassword() {
            return salesubpassword;
        }

        public void setSalesubpassword(String salesubpassword) {
            this.salesubpassword = salesubpassword;
        }

        public String getSaletradeno() {
            return saletradeno;
        }

        public void setSaletradeno(String saletradeno) {
            this.saletradeno = saletradeno;
        }

        public String getSaletradetitle() {
            return saletradetitle;
        }

        public void setSaletradetitle(String saletradetitle) {
            this.saletradetitle = saletradetitle;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUpdatenumber() {
            return updatenumber;
        }

        public void setUpdatenumber(int updatenumber) {
            this.updatenumber = updatenumber;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes this bean's contents; it may be null if never set.
         */
        public ArrayList<String> getAccountimg() {
            return accountimg;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here too; passing null is accepted and makes getAccountimg return null.
         */
        public void setAccountimg(ArrayList<String> accountimg) {
            this.accountimg = accountimg;
        }

    }
}
