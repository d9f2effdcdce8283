/*
 * Holds one recommendation response as plain mutable data. The outer result owns a list of
 * DataListBean entries, and each entry in turn owns an optional GameDownObjBean and a list of
 * ActivityTagListBean pairs. No method computes, validates or copies anything: every accessor
 * reads or writes exactly one field, so a populated object is only as complete as whatever set its
 * fields. Because DataListBean extends DownloadTaskEntity, an entry can be passed to code that
 * takes that type, while the nested beans are ordinary objects with no link back to their parent.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import com.dalsalor.data_component.entity.DownloadTaskEntity;

import java.util.List;

/**
 * Recommendation response. dataList is null until set, and the getter returns the stored list
 * itself.
 */
public class SearchForYouRecResult extends BaseResult {

    /**
     * Nothing here rejects null elements inside the list, so code that walks the entries should
     * not assume each one is present.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * Stores the reference exactly as passed and replaces any earlier list. Passing null is
     * accepted and leaves the result with no list at all.
     */
    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Extends DownloadTask, so each recommended game also carries that type's download state
     * alongside the fields below.
     */
    public static class DataListBean extends DownloadTaskEntity{

        /**
         * Null unless set, so code that reads its download fields must check the bean itself
         * first.
         */
        private GameDownObjBean gameDownObj;
        private String gameicon;
        private String onlineInfo;
        /**
         * An int code that reads 0 when unset, so an absent status cannot be told apart from a
         * status of 0.
         */
        private int onlineStatus;
        private String openServer;
        private String shortdesc;
        private String categoryName;
        /**
         * Stored as text rather than a number, so any size comparison or arithmetic needs the
         * caller to parse it first.
         */
        private String filesize;
        private String title;
        /**
         * activityList and tagList hold plain strings, while activityTagList pairs a name with a
         * type code per entry. Any of the three may be null when not set.
         */
        private List<String> activityList;
        private List<String> tagList;
        private List<ActivityTagListBean> activityTagList;
        /**
         * Kept as a String, unlike the int flags isFirstServer and openServerFirst, so it must be
         * compared as text, not numerically.
         */
        private String isBtGame;
        /**
         * These are two separate int fields with no rule linking them. Setting one leaves the
         * other unchanged, and both read 0 on a fresh entry.
         */
        private int isFirstServer;
        private int openServerFirst;
        /**
         * Held as text; nothing here parses it into a time value.
         */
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

        public String getIsBtGame() {
            return isBtGame;
        }

        public void setIsBtGame(String isBtGame) {
            this.isBtGame = isBtGame;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getIsFirstServer() {
            return isFirstServer;
        }

        public void setIsFirstServer(int isFirstServer) {
            this.isFirstServer = isFirstServer;
        }

        /**
         * Declared among the accessors, where its placement has no effect. Like the other numeric
         * fields it reads 0.0 when unset.
         */
        private float discount;


        /**
         * Returns the raw float as stored. No range is enforced, so a negative or very large value
         * passes through unchanged.
         */
        public float getDiscount() {
            return discount;
        }

        /**
         * Accepts any float, including NaN, and overwrites the previous value without a check.
         */
        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public String getFilesize() {
            return filesize;
        }

        public void setFilesize(String filesize) {
            this.filesize = filesize;
        }

        public GameDownObjBean getGameDownObj() {
            return gameDownObj;
        }

        public void setGameDownObj(GameDownObjBean gameDownObj) {
            this.gameDownObj = gameDownObj;
        }

        public String getGameicon() {
            return gameicon;
        }

        public void setGameicon(String gameicon) {
            this.gameicon = gameicon;
        }

        public String getOnlineInfo() {
            return onlineInfo;
        }

        public void setOnlineInfo(String onlineInfo) {
            this.onlineInfo = onlineInfo;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public String getOpenServer() {
            return openServer;
        }

        public void setOpenServer(String openServer) {
            this.openServer = openServer;
        }

        public String getShortdesc() {
            return shortdesc;
        }

        public void setShortdesc(String shortdesc) {
            this.shortdesc = shortdesc;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the field itself or null. A caller that adds to the returned list changes this
         * entry's data directly.
         */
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

        public List<ActivityTagListBean> getActivityTagList() {
            return activityTagList;
        }

        public void setActivityTagList(List<ActivityTagListBean> activityTagList) {
            this.activityTagList = activityTagList;
        }

        /**
         * Its own type, separate from the GameDownObjBean classes of the other results even where
         * the fields match.
         */
        public static class GameDownObjBean {

            /**
             * Held as a plain String. Nothing here checks that it is well formed or non-empty
             * before a caller uses it.
             */
            private String gameDownUrl;
            /**
             * gameType, pfgameId, platformId and showState are ints that read 0 when unset, so 0
             * also stands for a missing value.
             */
            private int gameType;
            private int pfgameId;
            private int platformId;
            private String platformicon;
            private String platformname;
            private String pfgamename;
            private int showState;

            public String getPfgamename() {
                return pfgamename;
            }

            public void setPfgamename(String pfgamename) {
                this.pfgamename = pfgamename;
            }

            public int getShowState() {
                return showState;
            }

            public void setShowState(int showState) {
                this.showState = showState;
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
        }

        /**
         * Distinct from SearchGameListResult's ActivityTagListBean; the two cannot be assigned to
         * each other despite identical fields.
         */
        public static class ActivityTagListBean {
            /**
             * An entry that was never filled in has a null name and a type of 0, so callers
             * showing the name should guard against null.
             */
            private String activityTagName;
            private int activityTagType;

            public String getActivityTagName() {
                return activityTagName;
            }

            public void setActivityTagName(String activityTagName) {
                this.activityTagName = activityTagName;
            }

            public int getActivityTagType() {
                return activityTagType;
            }

            public void setActivityTagType(int activityTagType) {
                this.activityTagType = activityTagType;
            }
        }
    }
}
