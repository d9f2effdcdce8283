/*
 * Carries one rebate activity as a tree of plain beans. RebateInfoResult holds a DataBean, which
 * holds an EmptyActivityContentBean, an ApplayListBean and a list of WelfareContentListBean, and
 * each of those holds a list of String. Values enter only through setters and leave only through
 * getters, and no method reads any field but its own, so setters may be called in any order and
 * any subset may be left unset. Object and list references are stored as passed, so nested beans
 * are shared with whoever supplied them.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * Response holding one rebate activity. Nothing here validates or derives a value. Each field
 * keeps exactly what was set, and an unset field stays at its Java default.
 */
public class RebateInfoResult extends BaseResult {


    /**
     * Null until set. Callers reach every nested field through getData() and must handle null
     * first.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean itself, so a setter called on the result changes the DataBean
     * this response holds.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean reference. Passing null clears it, and the previous DataBean is
     * left as it was.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields of one activity. An int reads 0 when never set, so an absent value and an explicit 0
     * cannot be told apart.
     */
    public static class DataBean {
        /**
         * realGamename, suffixGamename and gameName are three separate strings. None is built from
         * the others, so setting one leaves the other two as they were.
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
         * Both nested beans are null until set and are returned by reference, so
         * getEmptyActivityContent().setMoney(...) changes the bean this DataBean holds rather than
         * a copy.
         */
        private EmptyActivityContentBean emptyActivityContent;
        private ApplayListBean applayList;
        private String gameName;
        private int canJoin;
        private String title;
        /**
         * sendType is an int and ortherSendType is text. They are separate fields, and setting one
         * does not change the other.
         */
        private int sendType;
        private String ortherSendType;
        private int activityType;
        private int activityTemplate;
        /**
         * Both times are kept as text and are never parsed or compared here, so nothing ensures
         * the end comes after the start.
         */
        private String activityTime;
        private String activityEndTime;
        private int overDate;
        private String gameIcon;
        /**
         * pfgameId and platformid are unrelated int fields here. Neither is checked against the
         * other or against any id in ApplayListBean.
         */
        private int pfgameId;
        private int playerRemark;
        private String sendTime;
        private String specialRemark;
        private int platformid;
        private int autoSend;
        /**
         * The getter returns this same list object, not a copy, so a change made through it is
         * seen by every holder. It stays null until set.
         */
        private List<WelfareContentListBean> welfareContentList;
        /**
         * activityTimeType is stored apart from activityTime and activityEndTime, so its value is
         * never checked against whether those strings are set.
         */
        private int activityTimeType;
        private int screenshot;
        private String openserverMsg;
        /**
         * openserverType and openserverMsg are set separately, so a non-zero type with a null
         * message is a state this class allows.
         */
        private int openserverType;


        /**
         * Accessors are not in field order, but each pair reads and writes only its own field. The
         * name after get or set, with its first letter lower-cased, is the JavaBeans property
         * name, so renaming an accessor changes that name.
         */
        public int getOpenserverType() {
            return openserverType;
        }

        public void setOpenserverType(int openserverType) {
            this.openserverType = openserverType;
        }

        public String getOpenserverMsg() {
            return openserverMsg;
        }

        public void setOpenserverMsg(String openserverMsg) {
            this.openserverMsg = openserverMsg;
        }

        public int getScreenshot() {
            return screenshot;
        }

        public void setScreenshot(int screenshot) {
            this.screenshot = screenshot;
        }
        public int getPfgameId() {
            return pfgameId;
        }

        public void setPfgameId(int pfgameId) {
            this.pfgameId = pfgameId;
        }

        public int getPlatformid() {
            return platformid;
        }

        public void setPlatformid(int platformid) {
            this.platformid = platformid;
        }

        public int getAutoSend() {
            return autoSend;
        }

        public void setAutoSend(int autoSend) {
            this.autoSend = autoSend;
        }

        public EmptyActivityContentBean getEmptyActivityContent() {
            return emptyActivityContent;
        }

        public void setEmptyActivityContent(EmptyActivityContentBean emptyActivityContent) {
            this.emptyActivityContent = emptyActivityContent;
        }

        public int getActivityTemplate() {
            return activityTemplate;
        }

        public void setActivityTemplate(int activityTemplate) {
            this.activityTemplate = activityTemplate;
        }

        public int getActivityTimeType() {
            return activityTimeType;
        }

        public void setActivityTimeType(int activityTimeType) {
            this.activityTimeType = activityTimeType;
        }

        public int getOverDate() {
            return overDate;
        }

        public void setOverDate(int overDate) {
            this.overDate = overDate;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public int getPlayerRemark() {
            return playerRemark;
        }

        public void setPlayerRemark(int playerRemark) {
            this.playerRemark = playerRemark;
        }


        public String getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public ApplayListBean getApplayList() {
            return applayList;
        }

        public void setApplayList(ApplayListBean applayList) {
            this.applayList = applayList;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public void setGameIcon(String gameIcon) {
            this.gameIcon = gameIcon;
        }

        public String getOrtherSendType() {
            return ortherSendType;
        }

        public void setOrtherSendType(String ortherSendType) {
            this.ortherSendType = ortherSendType;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public int getSendType() {
            return sendType;
        }

        public void setSendType(int sendType) {
            this.sendType = sendType;
        }

        public String getSpecialRemark() {
            return specialRemark;
        }

        public void setSpecialRemark(String specialRemark) {
            this.specialRemark = specialRemark;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * canJoin is returned as the raw int. This class gives no value a meaning, so callers
         * compare the number themselves.
         */
        public int getCanJoin() {
            return canJoin;
        }

        public void setCanJoin(int canJoin) {
            this.canJoin = canJoin;
        }

        public List<WelfareContentListBean> getWelfareContentList() {
            return welfareContentList;
        }

        /**
         * Stores the caller's list without copying, so later changes the caller makes to that list
         * show up through getWelfareContentList. Passing null clears it.
         */
        public void setWelfareContentList(List<WelfareContentListBean> welfareContentList) {
            this.welfareContentList = welfareContentList;
        }

        /**
         * money is text, not a number, so any sum or comparison needs a parse first.
         */
        public static class EmptyActivityContentBean {

            private String money;
            /**
             * content is stored apart from money and is not built from it, so editing one leaves
             * the other unchanged.
             */
            private String content;
            /**
             * activityContentId reads 0 until set, which cannot be told apart from an id of 0.
             */
            private int activityContentId;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getActivityContentId() {
                return activityContentId;
            }

            public void setActivityContentId(int activityContentId) {
                this.activityContentId = activityContentId;
            }
        }

        /**
         * listSize and waitChoiceAwardSize are counts stored as given. No list in this class is
         * measured to produce them, so they may disagree with any list elsewhere.
         */
        public static class ApplayListBean {

            /**
             * The three ids are plain ints kept as given. Nothing ties classifygameId to the
             * pfgameId held in DataBean.
             */
            private int classifygameId;
            private int appUserId;
            private int applyResultId;
            private int listSize;
            /**
             * waitChoiceAwardSize is not compared with listSize, so a value of 5 with a listSize
             * of 2 is stored as is.
             */
            private int waitChoiceAwardSize;

            public int getWaitChoiceAwardSize() {
                return waitChoiceAwardSize;
            }

            public void setWaitChoiceAwardSize(int waitChoiceAwardSize) {
                this.waitChoiceAwardSize = waitChoiceAwardSize;
            }

            public int getClassifygameId() {
                return classifygameId;
            }

            public void setClassifygameId(int classifygameId) {
                this.classifygameId = classifygameId;
            }

            public int getAppUserId() {
                return appUserId;
            }

            public void setAppUserId(int appUserId) {
                this.appUserId = appUserId;
            }

            public int getApplyResultId() {
                return applyResultId;
            }

            public void setApplyResultId(int applyResultId) {
                this.applyResultId = applyResultId;
            }

            public int getListSize() {
                return listSize;
            }

            public void setListSize(int listSize) {
                this.listSize = listSize;
            }
        }

        /**
         * choiceNum and the size of choiceAward are independent. Nothing stops choiceNum from
         * exceeding the list length or the list from being null.
         */
        public static class WelfareContentListBean {


            /**
             * awardTitle and award are separate strings, and the title is not derived from the
             * award text.
             */
            private String awardTitle;
            private String award;
            /**
             * chargeLimit and award are strings, so they compare as text unless parsed. For
             * example, "9" sorts after "10".
             */
            private String chargeLimit;
            /**
             * choiceAward is stored and returned by reference, like welfareContentList, so edits
             * made through the getter change this bean's list.
             */
            private List<String> choiceAward;
            /**
             * choiceNum reads 0 when unset. A negative value is also accepted, because the setter
             * stores any int.
             */
            private int choiceNum;

            public String getAwardTitle() {
                return awardTitle;
            }

            public void setAwardTitle(String awardTitle) {
                this.awardTitle = awardTitle;
            }

            public int getChoiceNum() {
                return choiceNum;
            }

            public void setChoiceNum(int choiceNum) {
                this.choiceNum = choiceNum;
            }

            public String getAward() {
                return award;
            }

            public void setAward(String award) {
                this.award = award;
            }

            public String getChargeLimit() {
                return chargeLimit;
            }

            public void setChargeLimit(String chargeLimit) {
                this.chargeLimit = chargeLimit;
            }

            public List<String> getChoiceAward() {
                return choiceAward;
            }

            public void setChoiceAward(List<String> choiceAward) {
                this.choiceAward = choiceAward;
            }
        }
    }
}
