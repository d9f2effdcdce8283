/*
 * Holds one page of role sale records as plain mutable beans. RoleSaleListResult carries a
 * DataPageBean, which carries paging counters and a list of ResultBean records. Every getter
 * returns its field as stored and every setter overwrites it, and nothing validates, derives or
 * converts a value. Unlike RecommendListResult, this result has no timestamp field, and its
 * records extend nothing.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * Inherits whatever BaseResult defines and adds only dataPage, which stays null until setDataPage
 * runs.
 */
public class RoleSaleListResult extends BaseResult{

    private DataPageBean dataPage;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    /**
     * The paging fields are independent ints. For totalCount 23 and pageSize 10, totalPages keeps
     * whatever was set rather than becoming 3, so callers deciding whether to load another page
     * rely on the stored value.
     */
    public static class DataPageBean {

        private int firstResult;
        private int pageNo;
        private int pageSize;
        private int startIndex;
        private int totalCount;
        private int totalPages;
        /**
         * Null on a fresh page. setResult stores the caller's list itself, so later edits to that
         * list show here.
         */
        private List<ResultBean> result;

        public int getFirstResult() {
            return firstResult;
        }

        public void setFirstResult(int firstResult) {
            this.firstResult = firstResult;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public void setStartIndex(int startIndex) {
            this.startIndex = startIndex;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One sale record of 34 fields with no nested beans. Every value is an int, a double, a
         * String or, for accountimg, a list of strings.
         */
        public static class ResultBean {

            private int accountamount;
            /**
             * accountcreatetime, checktime, createtime and updatetime are ints, not longs, so no
             * value above 2147483647 fits. This class fixes no unit for them.
             */
            private int accountcreatetime;
            private String accountrole;
            private String accountzone;
            /**
             * actualmoney, poundage and salemoney are doubles with no relation enforced between
             * them. For instance, salemoney 100.0 and poundage 5.0 do not make actualmoney 95.0
             * unless a caller sets it so. As binary doubles, amounts like 0.1 are not exact, so
             * sums of them can drift.
             */
            private double actualmoney;
            private int appuserid;
            private int checktime;
            private int classifygameid;
            private int createtime;
            private String gameicon;
            private String gamename;
            /**
             * id, userid, appuserid and receiveuserid are separate ints. Since 0 is both the
             * default and a possible value, an unset id looks the same as an id of 0.
             */
            private int id;
            private int os;
            private int pfgameid;
            private String pfgamename;
            private int platformid;
            private double poundage;
            /**
             * receivestatus and status are raw ints; this class defines no constants for them and
             * accepts any value.
             */
            private int receivestatus;
            private int receiveuserid;
            private String receiveusername;
            private String recommendedreasons;
            private String refusereason;
            private String saleaccount;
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
             * Null until set, so an empty list and a missing list are different states here.
             */
            private List<String> accountimg;

            /**
             * Accessors follow a different order from the fields, with gamename first; this order
             * has no effect on behaviour.
             */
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

            public int getAccountcreatetime() {
                return accountcreatetime;
            }

            public void setAccountcreatetime(int accountcreatetime) {
                this.accountcreatetime = accountcreatetime;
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

            public List<String> getAccountimg() {
                return accountimg;
            }

            /**
             * Keeps the given list reference, so the caller and this record share one list.
             */
            public void setAccountimg(List<String> accountimg) {
                this.accountimg = accountimg;
            }
        }
    }
}
