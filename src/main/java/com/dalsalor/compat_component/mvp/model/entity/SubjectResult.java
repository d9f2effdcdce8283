/*
 * Describes one subject page: SubjectResult extends BaseResult with a single DataBean, which holds
 * the page's text and media fields plus three lists typed SubjectRelGiftVoList,
 * SubjectRelGameVoListBean and SubjectRelWelfareList. Each game entry may in turn hold one
 * GameDownObjBean with platform and download fields. Beyond plain storage, the only behaviour is
 * that DataBean's getTitle, getDescbe and getContent turn a null field into an empty string, and
 * that GameDownObjBean renders its fields in toString. Callers reach nested data by chaining
 * getters from getData(), checking each level and list for null.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

public class SubjectResult extends BaseResult {
    /**
     * Null until setData runs; every deeper read starts here, so check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested directly in SubjectResult rather than in DataBean, so its qualified name is
     * SubjectResult.SubjectRelGameVoListBean; DataBean's subjectRelGameVoList holds instances of
     * it.
     */
    public static class SubjectRelGameVoListBean {

        /**
         * realGamename and suffixGamename are separate Strings, and nothing here combines them
         * with gamename, so whichever the caller needs must be read directly.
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

        private String gameicon;// 游戏图标
        private String categoryName;// 游戏类别
        private String gamename;
        /**
         * float, so fractional values carry single-precision rounding, and an unset discount reads
         * as 0.0f, which callers cannot tell apart from an explicit zero.
         */
        private float discount; //折拉
        private String shortdesc;// 游戏简介
        /**
         * gameDownurl here and gameDownUrl inside gameDownObj are independent fields that differ
         * only in letter case; setting one never updates the other.
         */
        private String gameDownurl;
        private String filesize; // 游戏大小
        private String openServer;// 游戏开服程式
        private int classifygameId;// 游戏ID
        /**
         * Null unless set, so check it before reading platform or download details through it.
         */
        private GameDownObjBean gameDownObj;
        /**
         * onlineStatus is an int code and onlineInfo a String; the two are stored independently,
         * with no check that they agree.
         */
        private int onlineStatus;
        private String onlineInfo;
        private List<String> tagList;
        /**
         * isBtGame and isFirstServer are ints rather than booleans, so any value is kept; unset
         * they read as 0.
         */
        private int isBtGame;//是否是bt的游戏
        private int isFirstServer;//是否是首发游戏
        private List<String> activityList;// 游戏活动
        /**
         * Typed list of ActivityTag objects, separate from the String list activityList; both can
         * be null when never set.
         */
        private List<ActivityTag> activityTagList; // 游戏标签
        /**
         * openServerFirst is an int and openServerTimeStr a preformatted String; nothing here
         * derives one from the other or parses the time text.
         */
        private int openServerFirst;
        private String openServerTimeStr;

        public int getOpenServerFirst() {
            return openServerFirst;
        }

        public void setOpenServerFirst(int openServerFirst) {
            this.openServerFirst = openServerFirst;
        }

        public String getOpenServerTimeStr() {
            return openServerTimeStr;
        }

        public void setOpenServerTimeStr(String openServerTimeStr) {
            this.openServerTimeStr = openServerTimeStr;
        }

        public List<ActivityTag> getActivityTagList() {
            return activityTagList;
        }

        public void setActivityTagList(List<ActivityTag> activityTagList) {
            this.activityTagList = activityTagList;
        }

        public int getIsBtGame() {
            return isBtGame;
        }

        public void setIsBtGame(int isBtGame) {
            this.isBtGame = isBtGame;
        }

        public int getIsFirstServer() {
            return isFirstServer;
        }

        public void setIsFirstServer(int isFirstServer) {
            this.isFirstServer = isFirstServer;
        }

        public List<String> getActivityList() {
            return activityList;
        }

        public void setActivityList(List<String> activityList) {
            this.activityList = activityList;
        }

        public List<String> getTagList() {
            return tagList;
        }

        public void setTagList(List<String> tagList) {
            this.tagList = tagList;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public String getOnlineInfo() {
            return onlineInfo;
        }

        public void setOnlineInfo(String onlineInfo) {
            this.onlineInfo = onlineInfo;
        }

        public String getOpenServer() {
            return openServer;
        }

        public void setOpenServer(String openServer) {
            this.openServer = openServer;
        }

        public String getGameicon() {
            return gameicon;
        }

        public void setGameicon(String gameicon) {
            this.gameicon = gameicon;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public float getDiscount() {
            return discount;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public String getGamename() {
            return gamename;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public String getShortdesc() {
            return shortdesc;
        }

        public void setShortdesc(String shortdesc) {
            this.shortdesc = shortdesc;
        }

        public String getGameDownurl() {
            return gameDownurl;
        }

        public void setGameDownurl(String gameDownurl) {
            this.gameDownurl = gameDownurl;
        }

        public String getFilesize() {
            return filesize;
        }

        public void setFilesize(String filesize) {
            this.filesize = filesize;
        }

        public int getClassifygameId() {
            return classifygameId;
        }

        public void setClassifygameId(int classifygameId) {
            this.classifygameId = classifygameId;
        }

        public GameDownObjBean getGameDownObj() {
            return gameDownObj;
        }

        public void setGameDownObj(GameDownObjBean gameDownObj) {
            this.gameDownObj = gameDownObj;
        }

        /**
         * Static nested class inside SubjectRelGameVoListBean, qualified as
         * SubjectResult.SubjectRelGameVoListBean.GameDownObjBean, so it can be created without an
         * outer game entry.
         */
        public static class GameDownObjBean {
            private int platformId;
            private int pfgameId;
            private String pfgamename;
            private String gameDownUrl;
            private int gameType;
            private String platformicon;
            private String platformname;
            private int showState;

            public String getPfgamename() {
                return pfgamename;
            }

            public void setPfgamename(String pfgamename) {
                this.pfgamename = pfgamename;
            }

            /**
             * getPlatfgameId and setPlatfgameId read and write the platformId field, and no other
             * accessor touches platformId, so code that needs that value must call this pair.
             */
            public int getPlatfgameId() {
                return platformId;
            }

            public void setPlatfgameId(int platfgameId) {
                this.platformId = platfgameId;
            }

            public int getPfgameId() {
                return pfgameId;
            }

            public void setPfgameId(int pfgameId) {
                this.pfgameId = pfgameId;
            }

            public String getGameDownUrl() {
                return gameDownUrl;
            }

            public void setGameDownUrl(String gameDownUrl) {
                this.gameDownUrl = gameDownUrl;
            }

            public int getGameType() {
                return gameType;
            }

            public void setGameType(int gameType) {
                this.gameType = gameType;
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

            public int getShowState() {
                return showState;
            }

            public void setShowState(int showState) {
                this.showState = showState;
            }

            /**
             * Builds a brace-wrapped, comma-separated key=value string with String fields in
             * single quotes; for example platformId 3, pfgameId 7 and a null gameDownUrl give text
             * starting {platformId=3, pfgameId=7, gameDownUrl='null'. pfgamename is not included.
             */
            @Override
            public String toString() {
                return "{" +
                        "platformId=" + platformId +
                        ", pfgameId=" + pfgameId +
                        ", gameDownUrl='" + gameDownUrl + '\'' +
                        ", gameType=" + gameType +
                        ", platformicon='" + platformicon + '\'' +
                        ", platformname='" + platformname + '\'' +
                        ", showState=" + showState +
                        '}';
            }
        }
    }

    /**
     * Static nested class holding the subject's own fields; its three list fields may each be
     * null, and only title, descbe and content are shielded from null by their getters.
     */
    public static class DataBean {

        private String pic;//封面图
        private String videoPath;
        private String title;
        private String descbe;
        private String content;
        /**
         * createTime is an int with no unit conversion here; likeShow, praiseType, isDelete and
         * type are int codes that accept any value and read as 0 when unset.
         */
        private int createTime;
        private int likeShow;
        private int praiseType;
        private int isDelete;
        private int type;
        private List<SubjectRelGiftVoList> subjectRelGiftVoList;
        private List<SubjectRelGameVoListBean> subjectRelGameVoList;
        private List<SubjectRelWelfareList> subjectRelWelfareList;

        /**
         * Getter and setter pass the list reference through unchanged; it stays null, not empty,
         * if never set, so iterate only after a null check.
         */
        public List<SubjectRelWelfareList> getSubjectRelWelfareList() {
            return subjectRelWelfareList;
        }

        public void setSubjectRelWelfareList(List<SubjectRelWelfareList> subjectRelWelfareList) {
            this.subjectRelWelfareList = subjectRelWelfareList;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        /**
         * Returns an empty string instead of null, so callers can call String methods on the
         * result directly; for example a missing title gives "" with length 0. setTitle still
         * stores null as given, so the field itself may be null.
         */
        public String getTitle() {
            return title == null ? "":title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescbe() {
            return descbe == null ? "":descbe;
        }

        public void setDescbe(String descbe) {
            this.descbe = descbe;
        }

        /**
         * Uses the same fallback as getTitle, so content is never null to callers; pic and
         * videoPath have no such fallback and can return null.
         */
        public String getContent() {
            return content == null ? "":content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public int getLikeShow() {
            return likeShow;
        }

        public void setLikeShow(int likeShow) {
            this.likeShow = likeShow;
        }

        public int getPraiseType() {
            return praiseType;
        }

        public void setPraiseType(int praiseType) {
            this.praiseType = praiseType;
        }

        public List<SubjectRelGiftVoList> getSubjectRelGiftVoList() {
            return subjectRelGiftVoList;
        }

        public void setSubjectRelGiftVoList(List<SubjectRelGiftVoList> subjectRelGiftVoList) {
            this.subjectRelGiftVoList = subjectRelGiftVoList;
        }

        public List<SubjectRelGameVoListBean> getSubjectRelGameVoList() {
            return subjectRelGameVoList;
        }

        public void setSubjectRelGameVoList(List<SubjectRelGameVoListBean> subjectRelGameVoList) {
            this.subjectRelGameVoList = subjectRelGameVoList;
        }

        /**
         * Nested inside DataBean, so its qualified name is
         * SubjectResult.DataBean.SubjectRelGiftVoList; instances make up DataBean's
         * subjectRelGiftVoList.
         */
        public static class SubjectRelGiftVoList {

            private String giftname;
            private String giftcontent;
            private int giftstatus;
            private String method;
            /**
             * giftid is a String while giftnum and giftstatus are ints, so an unset giftid reads
             * as null but an unset giftnum or giftstatus reads as 0.
             */
            private String giftid;
            private int giftnum;
            /**
             * drawAskList is stored and returned by reference with no copy, so changes made
             * through the setter's argument or the getter's result affect this object.
             */
            private List<String> drawAskList;

            public String getMethod() {
                return method;
            }

            public void setMethod(String method) {
                this.method = method;
            }

            public List<String> getDrawAskList() {
                return drawAskList;
            }

            public void setDrawAskList(List<String> drawAskList) {
                this.drawAskList = drawAskList;
            }

            public int getGiftstatus() {
                return giftstatus;
            }

            public void setGiftstatus(int giftstatus) {
                this.giftstatus = giftstatus;
            }

            public String getGiftid() {
                return giftid;
            }

            public void setGiftid(String giftid) {
                this.giftid = giftid;
            }

            public String getGiftname() {
                return giftname;
            }

            public void setGiftname(String giftname) {
                this.giftname = giftname;
            }

            public int getGiftnum() {
                return giftnum;
            }

            public void setGiftnum(int giftnum) {
                this.giftnum = giftnum;
            }

            public String getGiftcontent() {
                return giftcontent;
            }

            public void setGiftcontent(String giftcontent) {
                this.giftcontent = giftcontent;
            }


        }
    }

    /**
     * Nested directly in SubjectResult, not inside DataBean, yet DataBean's subjectRelWelfareList
     * holds it; welfareId and classifygameId are ints that read as 0 when unset.
     */
    public static class SubjectRelWelfareList {
        private String activityName;
        private String gameIcon;
        private String welfareContent;

        private int activityType;
        /**
         * playerRemark and activityType are int codes accepted without any range check.
         */
        private int playerRemark;
        private int classifygameId;
        private int welfareId;

        public int getClassifygameId() {
            return classifygameId;
        }

        public void setClassifygameId(int classifygameId) {
            this.classifygameId = classifygameId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public void setGameIcon(String gameIcon) {
            this.gameIcon = gameIcon;
        }

        public String getWelfareContent() {
            return welfareContent;
        }

        public void setWelfareContent(String welfareContent) {
            this.welfareContent = welfareContent;
        }

        public int getPlayerRemark() {
            return playerRemark;
        }

        public void setPlayerRemark(int playerRemark) {
            this.playerRemark = playerRemark;
        }

        public int getWelfareId() {
            return welfareId;
        }

        public void setWelfareId(int welfareId) {
            this.welfareId = welfareId;
        }
    }
}
