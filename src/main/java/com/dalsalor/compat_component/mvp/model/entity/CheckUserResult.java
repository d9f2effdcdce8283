/*
 * Wraps a list of DataListBean entries, each a flat record of account, channel, game and platform
 * names, two int ids and a role name, under BaseIntResult. The getters and setters only move
 * references, with no copying or checks.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class CheckUserResult extends BaseIntResult {

    /**
     * dataList starts as an empty ArrayList, so a result built without setDataList can be iterated
     * with no null check. setDataList replaces that list with the caller's reference, and passing
     * null brings the null back.
     */
    private List<DataListBean> dataList = new java.util.ArrayList<>();

    public List<DataListBean> getDataList() {
        // Returns the live list, not a copy, so adding or removing through it changes this result.
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private String account;
        private String channel;
        private String channelname;
        private String otherAccount;
        /**
         * pfgameId and platformId are primitive ints, so an entry that never had them set reports
         * 0, which a caller cannot tell apart from a real id of 0.
         */
        private int pfgameId;
        /**
         * pfgamename, realGamename and suffixGamename are three separate strings with no link kept
         * between them in this class; setting one leaves the others as they were.
         */
        private String pfgamename;
        private String realGamename;
        private String suffixGamename;
        private String platformName;
        private int platformId;
        private String rolename;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getChannelname() {
            return channelname;
        }

        public void setChannelname(String channelname) {
            this.channelname = channelname;
        }

        public String getOtherAccount() {
            return otherAccount;
        }

        public void setOtherAccount(String otherAccount) {
            this.otherAccount = otherAccount;
        }

        public int getPfgameId() {
            return pfgameId;
        }

        public void setPfgameId(int pfgameId) {
            this.pfgameId = pfgameId;
        }

        public String getPfgamename() {
            return pfgamename;
        }

        public void setPfgamename(String pfgamename) {
            this.pfgamename = pfgamename;
        }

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

        public String getPlatformName() {
            return platformName;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public int getPlatformId() {
            return platformId;
        }

        public void setPlatformId(int platformId) {
            this.platformId = platformId;
        }

        public String getRolename() {
            return rolename;
        }

        public void setRolename(String rolename) {
            this.rolename = rolename;
        }
    }
}
