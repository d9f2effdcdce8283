/*
 * Holds a list of DataListBean entries. Each entry carries display fields and two string lists,
 * plus everything it inherits from DownloadTask and an optional nested GameDownObjBean. Every
 * member is a plain field reached through a getter and setter, with no validation, copying or
 * derived values, so what a setter stores is exactly what the getter returns. No state is shared
 * between instances and no call order is required. Fields that are never set stay null, 0 or 0.0f.
 */
package com.dalsalor.buff.mvp.model.entity;

import com.dalsalor.common.db.entity.DownloadTask;

import java.util.List;

public class RecomNewResult extends BaseResult {


    /**
     * Null until setDataList is called. The getter hands back this same reference, so changing the
     * list through it changes this result's list too.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Each entry extends DownloadTask, so a DataListBean can be passed wherever a DownloadTask is
     * expected, and it keeps that type's state alongside the fields declared here.
     */
    public static class DataListBean extends DownloadTask {


        /**
         * Stored as a float with no range check. It defaults to 0.0f when never set, so a reader
         * cannot tell an unset discount from an explicit zero.
         */
        private float discount;
        /**
         * Kept as text rather than a number, so any formatting is whatever the setter received.
         */
        private String filesize;
        /**
         * May be null if never set, so readers must check it before calling getters on the nested
         * bean.
         */
        private GameDownObjBean gameDownObj;
        private String gameicon;
        private String onlineInfo;
        private int onlineStatus;
        private String openServer;
        private String shortdesc;
        private String title;
        /**
         * Both string lists are stored by reference, and the getters pass null and empty lists
         * through unchanged as two distinct states.
         */
        private List<String> activityList;
        /**
         * Held as a String while isFirstServer and onlineStatus are ints, so callers compare it as
         * text rather than numerically.
         */
        private String isBtGame;
        private List<String> tagList;
        /**
         * Defaults to 0 when not set, the same as onlineStatus.
         */
        private int isFirstServer;

        public String getIsBtGame() {
            return isBtGame;
        }

        public void setIsBtGame(String isBtGame) {
            this.isBtGame = isBtGame;
        }

        public int getIsFirstServer() {
            return isFirstServer;
        }

        public void setIsFirstServer(int isFirstServer) {
            this.isFirstServer = isFirstServer;
        }

        public float getDiscount() {
            return discount;
        }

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

        /**
         * A static nested bean with no superclass beyond Object and no reference back to the
         * enclosing entry; an entry reaches it only through gameDownObj.
         */
        public static class GameDownObjBean {

            private String gameDownUrl;
            /**
             * The four int fields default to 0 when never set, so a stored 0 cannot be told apart
             * from an absent value.
             */
            private int gameType;
            private int pfgameId;
            private int platformId;
            private String platformicon;
            private String platformname;
            private int showState;
            private String pfgamename;

            public String getPfgamename() {
                return pfgamename;
            }

            public void setPfgamename(String pfgamename) {
                this.pfgamename = pfgamename;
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

            public int getShowState() {
                return showState;
            }

            public void setShowState(int showState) {
                this.showState = showState;
            }
        }
    }
}
