/*
 * Carries a single download record: the result object holds a DataBean with the game's download
 * link, platform identity and state flags, reached through getData. Both levels are plain holders;
 * data stays null until setData runs, and DataBean ints read 0 and strings null until set.
 */
package com.dalsalor.compat_component.mvp.model.entity;

public class DownLoadObject extends BaseResult {

    /**
     * No default DataBean is created, so callers must null-check getData before reading its
     * fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String gameDownUrl;
        private int gameType;
        /**
         * isPullOff is an int, not a boolean; its accessors pass the number through unchanged, so
         * the meaning of its values rests with the code that reads it.
         */
        private int isPullOff;
        private int pfgameId;
        private int platformId;
        private String platformicon;
        private String platformname;
        private int showState;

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

        public int getIsPullOff() {
            return isPullOff;
        }

        public void setIsPullOff(int isPullOff) {
            this.isPullOff = isPullOff;
        }

        public int getPfgameId() {
            return pfgameId;
        }

        public void setPfgameId(int pfgameId) {
            this.pfgameId = pfgameId;
        }

        /**
         * Here the platformId accessors carry the field's own name, unlike the getPlatfgameId pair
         * in GameDownObjBean.
         */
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
