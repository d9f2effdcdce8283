/*
 * Carries one response payload as a tree of plain beans: the result wraps one DataBean, which
 * holds three single sections plus two lists, one of content entries and one of status entries.
 * The send section in turn holds a list of gift code beans. Every method is a getter or setter, so
 * no value is computed, validated or converted here, and all meaning of the int codes and text
 * fields lies with the code that fills and reads them. Nested beans are static, so each can be
 * created on its own without an outer instance.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * getData returns the stored reference as is, so it may be null. No empty bean is substituted
 * here.
 */
public class JoinRebateInfoResult extends BaseResult {

    /**
     * Until setData is called this stays null, so a chain such as getData().getBaseData() throws
     * NullPointerException when the whole payload is absent.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference itself, so later changes made through the caller's DataBean show
     * up here too.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every getter in this bean and its nested beans returns the stored value unchanged. An absent
     * section or list reads null, never an empty default.
     */
    public static class DataBean {

        /**
         * A single bean, not a list, so one payload carries at most one set of these scalar
         * values.
         */
        private BaseDataBean baseData;

        /**
         * Section holding the send status, the two message strings and the list of gift codes.
         */
        private SendMsgDataBean sendMsgData;

        /**
         * Read independently of the other two sections; any of the three can be null while the
         * others are present.
         */
        private WelfareDataBean welfareData;
        /**
         * Both lists can be null, so check them before iterating or taking a size.
         */
        private List<ContentDataListBean> contentDataList;

        /**
         * Nothing here stops two entries from sharing the same status value, so a lookup by status
         * must decide which entry wins.
         */
        private List<StatusDataBean> statusData;

        public BaseDataBean getBaseData() {
            return baseData;
        }

        public void setBaseData(BaseDataBean baseData) {
            this.baseData = baseData;
        }

        public SendMsgDataBean getSendMsgData() {
            return sendMsgData;
        }

        public void setSendMsgData(SendMsgDataBean sendMsgData) {
            this.sendMsgData = sendMsgData;
        }

        public WelfareDataBean getWelfareData() {
            return welfareData;
        }

        public void setWelfareData(WelfareDataBean welfareData) {
            this.welfareData = welfareData;
        }

        public List<ContentDataListBean> getContentDataList() {
            return contentDataList;
        }

        /**
         * Stores the list reference as given, without a copy, so the caller and this bean share
         * one list and an add on either side changes both.
         */
        public void setContentDataList(List<ContentDataListBean> contentDataList) {
            this.contentDataList = contentDataList;
        }

        public List<StatusDataBean> getStatusData() {
            return statusData;
        }

        /**
         * Passing null puts the list back into the absent state, which getStatusData then returns
         * as null.
         */
        public void setStatusData(List<StatusDataBean> statusData) {
            this.statusData = statusData;
        }

        /**
         * The int fields read 0 when unset, and 0 cannot be told apart from a real 0. The String
         * fields, times included, are kept as text with no parsing or format check here.
         */
        public static class BaseDataBean {
            private int receiveType;

            public int getReceiveType() {
                return receiveType;
            }

            public void setReceiveType(int receiveType) {
                this.receiveType = receiveType;
            }

            /**
             * Kept apart from gameName below; nothing here joins realGamename and suffixGamename
             * into one name or relates either to gameName.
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
             * applyResultId, pfgameId, platformId and classifygameId are separate ints, and no
             * method here checks that they refer to one another.
             */
            private int applyResultId;
            /**
             * chargeMoney is an int, so it holds whole numbers only. A fractional amount cannot be
             * stored in this field.
             */
            private int chargeMoney;
            /**
             * chargeTime, commitTime, joinActivityTime and openserverTime are plain text, so
             * sorting them as strings matches time order only if every value uses the same
             * fixed-width format.
             */
            private String chargeTime;
            private int classifygameId;
            private String commitTime;
            private String fanAccount;
            private String gameIcon;
            private String gameName;
            /**
             * handleStatus and resultStatus are two separate ints; setting one leaves the other
             * unchanged, so a reader must check each on its own.
             */
            private int handleStatus;
            private String joinActivityTime;
            /**
             * orderId is a String, so an identifier keeps its exact text: "007" stays "007", where
             * an int field would read 7.
             */
            private String orderId;
            private String orderStatusMsg;
            private int pfgameId;
            private int platformId;
            private String playerMsg;
            /**
             * playerRemark is an int while playerMsg is a String, so the two are kept
             * independently and nothing links them.
             */
            private int playerRemark;
            private int resultStatus;
            private String role;
            /**
             * screenshotUrl is stored exactly as given; nothing here checks that it is well
             * formed.
             */
            private String screenshotUrl;
            private String server;
            private String openserverTime;

            public String getOpenserverTime() {
                return openserverTime;
            }

            public void setOpenserverTime(String openserverTime) {
                this.openserverTime = openserverTime;
            }

            public String getScreenshotUrl() {
                return screenshotUrl;
            }

            public void setScreenshotUrl(String screenshotUrl) {
                this.screenshotUrl = screenshotUrl;
            }

            public int getPlatformId() {
                return platformId;
            }

            public void setPlatformId(int platformId) {
                this.platformId = platformId;
            }

            public int getClassifygameId() {
                return classifygameId;
            }

            public void setClassifygameId(int classifygameId) {
                this.classifygameId = classifygameId;
            }

            public int getPfgameId() {
                return pfgameId;
            }

            public void setPfgameId(int pfgameId) {
                this.pfgameId = pfgameId;
            }

            public int getApplyResultId() {
                return applyResultId;
            }

            public void setApplyResultId(int applyResultId) {
                this.applyResultId = applyResultId;
            }

            public int getChargeMoney() {
                return chargeMoney;
            }

            public void setChargeMoney(int chargeMoney) {
                this.chargeMoney = chargeMoney;
            }

            public String getChargeTime() {
                return chargeTime;
            }

            public void setChargeTime(String chargeTime) {
                this.chargeTime = chargeTime;
            }

            public String getCommitTime() {
                return commitTime;
            }

            public void setCommitTime(String commitTime) {
                this.commitTime = commitTime;
            }

            public String getFanAccount() {
                return fanAccount;
            }

            public void setFanAccount(String fanAccount) {
                this.fanAccount = fanAccount;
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

            public int getHandleStatus() {
                return handleStatus;
            }

            public void setHandleStatus(int handleStatus) {
                this.handleStatus = handleStatus;
            }

            public String getJoinActivityTime() {
                return joinActivityTime;
            }

            public void setJoinActivityTime(String joinActivityTime) {
                this.joinActivityTime = joinActivityTime;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getOrderStatusMsg() {
                return orderStatusMsg;
            }

            public void setOrderStatusMsg(String orderStatusMsg) {
                this.orderStatusMsg = orderStatusMsg;
            }

            public String getPlayerMsg() {
                return playerMsg;
            }

            public void setPlayerMsg(String playerMsg) {
                this.playerMsg = playerMsg;
            }

            public int getPlayerRemark() {
                return playerRemark;
            }

            public void setPlayerRemark(int playerRemark) {
                this.playerRemark = playerRemark;
            }

            public int getResultStatus() {
                return resultStatus;
            }

            public void setResultStatus(int resultStatus) {
                this.resultStatus = resultStatus;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getServer() {
                return server;
            }

            public void setServer(String server) {
                this.server = server;
            }
        }

        /**
         * sendStatus and showCopy are plain ints with no constants defined here. The meaning of
         * each value lives in the code that reads them.
         */
        public static class SendMsgDataBean {
            /**
             * codeMsg and errorMsg are independent strings and both can be set at once, so a
             * reader must choose which one to show.
             */
            private String codeMsg;
            private String errorMsg;
            /**
             * money is an int like chargeMoney, so it cannot carry a fraction either.
             */
            private int money;
            private int sendStatus;
            private int showCopy;

            public String getCodeMsg() {
                return codeMsg;
            }

            public void setCodeMsg(String codeMsg) {
                this.codeMsg = codeMsg;
            }

            public String getErrorMsg() {
                return errorMsg;
            }

            public void setErrorMsg(String errorMsg) {
                this.errorMsg = errorMsg;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public int getSendStatus() {
                return sendStatus;
            }

            public void setSendStatus(int sendStatus) {
                this.sendStatus = sendStatus;
            }

            public int getShowCopy() {
                return showCopy;
            }

            public void setShowCopy(int showCopy) {
                this.showCopy = showCopy;
            }

            /**
             * Reads null when absent, like the lists in DataBean, and the setter keeps the
             * caller's list without a copy, so marks set on its elements through setNew or
             * setCopied are visible through this bean.
             */
            private List<GiftCodeDataBean> giftCodes;

            public List<GiftCodeDataBean> getGiftCodes() {
                return giftCodes;
            }

            public void setGiftCodes(List<GiftCodeDataBean> giftCodes) {
                this.giftCodes = giftCodes;
            }

            /**
             * One issued gift code; status 0 means not yet used. isNew/isCopied are local marks.
             */
            public static class GiftCodeDataBean {
                /**
                 * These five fields have no setters in this class, so they change only through
                 * something that writes the fields directly; code here can read them but not
                 * update them.
                 */
                private int receiveId;
                private int status;
                private String giftCode;
                private String giftDescription;
                /**
                 * A boxed Double, unlike the int money above, so it can hold a fraction and can
                 * also be null; unboxing it, as in double d = getApplayMoney(), throws
                 * NullPointerException when it is null.
                 */
                private Double applayMoney;
                /**
                 * Both start false and, unlike the fields above, have setters, so they are the
                 * only parts of a code bean that can be changed through its methods.
                 */
                private boolean isNew;
                private boolean isCopied;

                public int getReceiveId() {
                    return receiveId;
                }

                public int getStatus() {
                    return status;
                }

                public String getGiftCode() {
                    return giftCode;
                }

                public String getGiftDescription() {
                    return giftDescription;
                }

                public Double getApplayMoney() {
                    return applayMoney;
                }

                /**
                 * The isNew and setNew pair follows the JavaBeans form for a boolean property, so
                 * bean-based tools see a property named new rather than isNew.
                 */
                public boolean isNew() {
                    return isNew;
                }

                public void setNew(boolean isNew) {
                    this.isNew = isNew;
                }

                public boolean isCopied() {
                    return isCopied;
                }

                public void setCopied(boolean isCopied) {
                    this.isCopied = isCopied;
                }
            }
        }

        /**
         * sendType is an int while ortherSendType is a String. Each keeps its own type, and
         * nothing here converts one to the other.
         */
        public static class WelfareDataBean {
            /**
             * activityEndTime, activityTime and sendTime are raw text; comparing them or working
             * out a duration needs parsing by the caller.
             */
            private String activityEndTime;
            private int activityTemplate;
            private String activityTime;
            /**
             * activityTimeType, activityType, activityTemplate and autoSend have no constants
             * here, and each reads 0 when unset exactly as when sent as 0.
             */
            private int activityTimeType;
            private int activityType;
            private int autoSend;
            /**
             * connectActivityId reads 0 when unset, so 0 cannot tell a missing link apart from a
             * real id of 0.
             */
            private int connectActivityId;
            private String ortherSendType;
            private String sendTime;
            private int sendType;
            private String title;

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

            public int getAutoSend() {
                return autoSend;
            }

            public void setAutoSend(int autoSend) {
                this.autoSend = autoSend;
            }

            public int getConnectActivityId() {
                return connectActivityId;
            }

            public void setConnectActivityId(int connectActivityId) {
                this.connectActivityId = connectActivityId;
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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * choiceNum and choiceAward are independent fields. Nothing checks that the number matches
         * the size of the list.
         */
        public static class ContentDataListBean {
            /**
             * thresholdMsg is text only; nothing here derives it from chargeLimit or checks that
             * the two agree.
             */
            private String thresholdMsg;

            public String getThresholdMsg() {
                return thresholdMsg;
            }

            public void setThresholdMsg(String thresholdMsg) {
                this.thresholdMsg = thresholdMsg;
            }

            private String award;
            private String awardTitle;
            private int chargeLimit;
            /**
             * Example: a choiceNum of 2 with a choiceAward list of 3 strings is accepted as is, so
             * any limit on how many may be picked has to be enforced by the caller.
             */
            private int choiceNum;
            private int receiveAwardId;
            private int welfareContentId;
            /**
             * choiceAward reads null when absent, like the lists in DataBean, so taking its size
             * or iterating needs a null check first.
             */
            private List<String> choiceAward;
            /**
             * The element type is unknown, so elements read back as Object and need a cast or an
             * instanceof check. The setter accepts a list of any element type.
             */
            private List<?> receiveAward;

            public String getAward() {
                return award;
            }

            public void setAward(String award) {
                this.award = award;
            }

            public String getAwardTitle() {
                return awardTitle;
            }

            public void setAwardTitle(String awardTitle) {
                this.awardTitle = awardTitle;
            }

            public int getChargeLimit() {
                return chargeLimit;
            }

            public void setChargeLimit(int chargeLimit) {
                this.chargeLimit = chargeLimit;
            }

            public int getChoiceNum() {
                return choiceNum;
            }

            public void setChoiceNum(int choiceNum) {
                this.choiceNum = choiceNum;
            }

            public int getReceiveAwardId() {
                return receiveAwardId;
            }

            public void setReceiveAwardId(int receiveAwardId) {
                this.receiveAwardId = receiveAwardId;
            }

            public int getWelfareContentId() {
                return welfareContentId;
            }

            public void setWelfareContentId(int welfareContentId) {
                this.welfareContentId = welfareContentId;
            }

            public List<String> getChoiceAward() {
                return choiceAward;
            }

            public void setChoiceAward(List<String> choiceAward) {
                this.choiceAward = choiceAward;
            }

            public List<?> getReceiveAward() {
                return receiveAward;
            }

            /**
             * Accepts a list of any element type; since the getter returns List<?>, only null can
             * be added through it, so the list must be filled before it is passed in.
             */
            public void setReceiveAward(List<?> receiveAward) {
                this.receiveAward = receiveAward;
            }
        }

        /**
         * Pairs a numeric status with its display text. Entries keep the order in which they were
         * set in the list.
         */
        public static class StatusDataBean {
            /**
             * status and statusMsg are separate fields, and setting one never updates the other,
             * so a pair goes out of step if only one is changed.
             */
            private int status;
            private String statusMsg;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatusMsg() {
                return statusMsg;
            }

            public void setStatusMsg(String statusMsg) {
                this.statusMsg = statusMsg;
            }
        }
    }
}
