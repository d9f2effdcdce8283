/*
 * Wraps a list of entries, each a nested bean of seven Strings and four ints with plain accessors.
 * getDataList returns the held list itself, not a copy, so changes a caller makes to that list
 * show in this object. Nothing here filters, sorts or validates the entries.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class GameWelfareResult extends BaseResult {

    /**
     * This is null until set. A null list and an empty list are different states, so code that
     * iterates must check for null first.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Because it is static nested, an entry can be built and filled without an outer instance and
     * then added to the list.
     */
    public static class DataListBean {

        private String welfareId;
        private String gamename;
        private String pfgameId;
        private String pfgamename;
        private String platformId;
        private String welfareContent;
        private String activityName;
        /**
         * The four ints have no range checks. Any one left unset reads as 0, which cannot be told
         * apart from a 0 that was sent.
         */
        private int autoSend;
        private int join;
        private int canJoin;
        private int activityType;

        public String getWelfareId() {
            return welfareId;
        }

        public void setWelfareId(String welfareId) {
            this.welfareId = welfareId;
        }

        public String getGamename() {
            return gamename;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public String getPfgameId() {
            return pfgameId;
        }

        public void setPfgameId(String pfgameId) {
            this.pfgameId = pfgameId;
        }

        public String getPfgamename() {
            return pfgamename;
        }

        public void setPfgamename(String pfgamename) {
            this.pfgamename = pfgamename;
        }

        public String getPlatformId() {
            return platformId;
        }

        public void setPlatformId(String platformId) {
            this.platformId = platformId;
        }

        public String getWelfareContent() {
            return welfareContent;
        }

        public void setWelfareContent(String welfareContent) {
            this.welfareContent = welfareContent;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public int getAutoSend() {
            return autoSend;
        }

        public void setAutoSend(int autoSend) {
            this.autoSend = autoSend;
        }

        public int getJoin() {
            return join;
        }

        public void setJoin(int join) {
            this.join = join;
        }

        public int getCanJoin() {
            return canJoin;
        }

        public void setCanJoin(int canJoin) {
            this.canJoin = canJoin;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }
    }
}
