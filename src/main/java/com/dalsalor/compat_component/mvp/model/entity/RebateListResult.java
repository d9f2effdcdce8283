/*
 * Carries one page of rebate applications: RebateListResult holds a DataPageBean with the paging
 * numbers and a list of ResultBean rows. Every method either stores or returns one field, with no
 * checks, copies or derived values, so the page numbers and the row list can disagree. References
 * are kept as passed, so rows and lists are shared with whoever set them.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * Response wrapping one page of rebate applications. The page lives under dataPage, which is null
 * until set.
 */
public class RebateListResult extends BaseResult {


    private DataPageBean dataPage;

    /**
     * Returns the stored page or null. Reading getDataPage().getResult() needs two null checks,
     * since the page and its list are each null until set.
     */
    public DataPageBean getDataPage() {
        return dataPage;
    }

    /**
     * Replaces the whole page reference. The previous page and its rows are left unchanged.
     */
    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    /**
     * Paging values are stored as given and never checked against one another. With totalCount 45
     * and pageSize 10, totalPages holds whatever was set rather than a computed 5, and result may
     * hold any number of entries.
     */
    public static class DataPageBean {

        /**
         * firstResult is not computed from pageNo and pageSize. With pageNo 3 and pageSize 10 it
         * holds whatever was set, and this class does not fix whether page numbers start at 0 or
         * 1.
         */
        private int firstResult;
        private int pageNo;
        private int pageSize;
        private int totalCount;
        private int totalPages;
        /**
         * Null until set. A missing list and an empty one are different states for callers.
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

        /**
         * Returns the stored list itself, so adding rows through it changes this page without
         * touching totalCount.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Stores the caller's list without copying. Setting a list of 7 rows leaves pageSize,
         * totalCount and totalPages as they were.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One application row. Unset ints read 0 and unset booleans read false, so a missing
         * showApplyAgain or showRecharge looks the same as an explicit false.
         */
        public static class ResultBean {
            /**
             * realGamename, suffixGamename and gameName are three independent strings in each row,
             * and none is built from another.
             */
            private String realGamename;

            public String getRealGamename() {
                return realGamename;
            }

            public void setRealGamename(String realGamename) {
                this.realGamename = realGamename;
            }

            private String suffixGamename;

            public String getSuffixGamename() {
                return suffixGamename;
            }

            public void setSuffixGamename(String suffixGamename) {
                this.suffixGamename = suffixGamename;
            }


            /**
             * The int ids in a row read 0 until set, so an id of 0 and a missing id look the same.
             */
            private int welfareId;
            private int handleStatus;
            private int applyResultId;
            /**
             * appLyTime, activityTime and activityEndTime are text and are never parsed, so
             * ordering rows by them compares characters, not times.
             */
            private String appLyTime;
            private String title;
            private int classifyGameId;
            private String description;
            /**
             * pfgameid and classifyGameId are separate ints, and nothing checks one against the
             * other.
             */
            private int pfgameid;
            private String gameIcon;
            private int activityType;
            private String activityTime;
            private int activityTimeType;
            /**
             * Two accessor pairs use this one field: gethStatusText/sethStatusText and
             * getHStatusText/setHStatusText. A write through either pair is seen by both. Under
             * JavaBeans naming they expose two property names, "hStatusText" and "HStatusText", so
             * removing either pair drops one of those names.
             */
            private String hStatusText;
            private String account;
            private int activityTemplate;
            private int playerRemark;
            private String activityEndTime;
            private String gameName;
            /**
             * contactCustomerService reads false when unset, the same as an explicit false.
             */
            private boolean contactCustomerService;
            /**
             * orderId is text while the other ids here are int, so it is compared with equals
             * rather than ==.
             */
            private String orderId;
            private boolean showApplyAgain;
            private int autoSend;
            private boolean showRecharge;

            /**
             * A boolean getter with the is prefix gives the JavaBeans property name
             * "showRecharge", which matches the field.
             */
            public boolean isShowRecharge() {
                return showRecharge;
            }

            public void setShowRecharge(boolean showRecharge) {
                this.showRecharge = showRecharge;
            }

            public int getAutoSend() {
                return autoSend;
            }

            public void setAutoSend(int autoSend) {
                this.autoSend = autoSend;
            }

            public int getPfgameid() {
                return pfgameid;
            }

            public void setPfgameid(int pfgameid) {
                this.pfgameid = pfgameid;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * Reads the same field as getHStatusText. This accessor gives the property name
             * "hStatusText".
             */
            public String gethStatusText() {
                return hStatusText;
            }

            /**
             * Writes the field that both gethStatusText and getHStatusText return, so the last
             * write through either setter wins.
             */
            public void sethStatusText(String hStatusText) {
                this.hStatusText = hStatusText;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getActivityEndTime() {
                return activityEndTime;
            }

            public void setActivityEndTime(String activityEndTime) {
                this.activityEndTime = activityEndTime;
            }

            public int getActivityTemplate() {
                return activityTemplate;
            }

            public void setActivityTemplate(int activityTemplate) {
                this.activityTemplate = activityTemplate;
            }

            public String getActivityTime() {
                return activityTime;
            }

            public void setActivityTime(String activityTime) {
                this.activityTime = activityTime;
            }

            public int getActivityTimeType() {
                return activityTimeType;
            }

            public void setActivityTimeType(int activityTimeType) {
                this.activityTimeType = activityTimeType;
            }

            public int getActivityType() {
                return activityType;
            }

            public void setActivityType(int activityType) {
                this.activityType = activityType;
            }

            /**
             * Returns the text as set. The spelling appLyTime forms the JavaBeans property name
             * "appLyTime", so renaming this pair changes that name.
             */
            public String getAppLyTime() {
                return appLyTime;
            }

            public void setAppLyTime(String appLyTime) {
                this.appLyTime = appLyTime;
            }

            public int getApplyResultId() {
                return applyResultId;
            }

            public void setApplyResultId(int applyResultId) {
                this.applyResultId = applyResultId;
            }

            public int getClassifyGameId() {
                return classifyGameId;
            }

            public void setClassifyGameId(int classifyGameId) {
                this.classifyGameId = classifyGameId;
            }

            public boolean isContactCustomerService() {
                return contactCustomerService;
            }

            public void setContactCustomerService(boolean contactCustomerService) {
                this.contactCustomerService = contactCustomerService;
            }

            public String getGameIcon() {
                return gameIcon;
            }

            public void setGameIcon(String gameIcon) {
                this.gameIcon = gameIcon;
            }

            public String getGameName() {
                return gameName;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
            }

            /**
             * Reads the same field as gethStatusText. This accessor gives the property name
             * "HStatusText".
             */
            public String getHStatusText() {
                return hStatusText;
            }

            /**
             * Writes the same field as sethStatusText. Calling sethStatusText("a") and then
             * setHStatusText("b") leaves both getters returning "b".
             */
            public void setHStatusText(String hStatusText) {
                this.hStatusText = hStatusText;
            }

            public int getHandleStatus() {
                return handleStatus;
            }

            public void setHandleStatus(int handleStatus) {
                this.handleStatus = handleStatus;
            }

            /**
             * Returns null when unset, and getOrderId().equals(other) then throws
             * NullPointerException. Objects.equals(getOrderId(), other) returns false instead.
             */
            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public int getPlayerRemark() {
                return playerRemark;
            }

            public void setPlayerRemark(int playerRemark) {
                this.playerRemark = playerRemark;
            }

            public boolean isShowApplyAgain() {
                return showApplyAgain;
            }

            public void setShowApplyAgain(boolean showApplyAgain) {
                this.showApplyAgain = showApplyAgain;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * welfareId is kept as an int apart from applyResultId, and nothing in this row
             * relates the two.
             */
            public int getWelfareId() {
                return welfareId;
            }

            public void setWelfareId(int welfareId) {
                this.welfareId = welfareId;
            }
        }
    }
}
