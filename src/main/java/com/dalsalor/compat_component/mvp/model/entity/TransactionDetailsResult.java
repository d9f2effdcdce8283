/*
 * Carries one response that extends BaseResult and whose payload is a single
 * ActivityTradeSaleVoBean, reached through getActivityTradeSaleVo. The bean is a flat set of
 * private fields, each with a plain getter and setter that do no checking or conversion, so every
 * value read back is exactly the last one set. Fields that are never set keep the Java defaults: 0
 * for the int fields, 0.0 for the double amounts, and null for the strings and the image list.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

public class TransactionDetailsResult extends BaseResult {

    /**
     * This is null until setActivityTradeSaleVo is called, so callers need to check it before
     * reading any trade field through it.
     */
    private ActivityTradeSaleVoBean activityTradeSaleVo;

    public ActivityTradeSaleVoBean getActivityTradeSaleVo() {
        return activityTradeSaleVo;
    }

    public void setActivityTradeSaleVo(ActivityTradeSaleVoBean activityTradeSaleVo) {
        this.activityTradeSaleVo = activityTradeSaleVo;
    }

    /**
     * The type is static and nested, so it can be created without an enclosing
     * TransactionDetailsResult and kept on its own after the result object is discarded.
     */
    public static class ActivityTradeSaleVoBean {

        /**
         * accountamount is an int, so unlike actualmoney, poundage and salemoney it cannot hold a
         * fractional part.
         */
        private int accountamount;
        private String accountrole;
        private String accountzone;
        /**
         * actualmoney, poundage and salemoney are the three double fields. Each setter stores its
         * value as given, and nothing here checks that they add up to one another or stay
         * non-negative.
         */
        private double actualmoney;
        private int appuserid;
        /**
         * checktime, createtime and updatetime are plain ints with no unit or conversion applied,
         * and their setters accept any int, including negatives.
         */
        private int checktime;
        private int classifygameid;
        private int createtime;
        private String gameicon;
        private String gamename;
        private int id;
        private int os;
        private int pfgameid;
        private String pfgamename;
        private int platformid;
        private double poundage;
        /**
         * receivestatus and status are separate int codes. Their setters accept any int, so no set
         * of valid codes is enforced here.
         */
        private int receivestatus;
        private int receiveuserid;
        private String receiveusername;
        private String recommendedreasons;
        private String refusereason;
        /**
         * saleaccount, salephone, salesubaccount and salesubpassword are independent strings. None
         * is derived from another, so updating one leaves the others unchanged.
         */
        private String saleaccount;
        private double salemoney;
        private String salephone;
        private String salesubaccount;
        private String salesubpassword;
        private String saletradeno;
        private String saletradetitle;
        private int status;
        /**
         * updatenumber is an ordinary int, and no setter in the bean increments it when other
         * fields change.
         */
        private int updatenumber;
        private int updatetime;
        private int userid;
        /**
         * The list is kept by reference: setAccountimg stores the list it is handed, and
         * getAccountimg returns that same object. Adding to or clearing the returned list
         * therefore changes the bean's contents.
         */
        private List<String> accountimg;

        public String getGamename() {
            return gamename;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public int getAccountamount() {
            return accountamount;
        }

        public void setAccountamount(int accountamount) {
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

        /**
         * Returns 0.0 both when the field is unset and when it was set to zero. Values keep double
         * rounding, so 0.1 and 0.2 read back from two fields and added give 0.30000000000000004,
         * not 0.3.
         */
        public double getActualmoney() {
            return actualmoney;
        }

        public void setActualmoney(double actualmoney) {
            this.actualmoney = actualmoney;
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

        /**
         * id is the bean's own int field and is stored separately from appuserid, userid and
         * receiveuserid, so setting one never changes another.
         */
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

        /**
         * Returns 0.0 when no poundage was set, which cannot be told apart from an explicit zero.
         */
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

        /**
         * Reads 0 when the field was never set, the same value an explicit status of 0 gives.
         */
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
         * May return null if the list was never set, so callers iterating it must guard for that
         * case.
         */
        public List<String> getAccountimg() {
            return accountimg;
        }

        /**
         * Replaces the whole list reference rather than merging into it, and passing null clears
         * it.
         */
        public void setAccountimg(List<String> accountimg) {
            this.accountimg = accountimg;
        }
    }
}
