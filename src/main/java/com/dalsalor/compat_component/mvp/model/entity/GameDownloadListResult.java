/*
 * Models a game download list response with its own code and message fields next to a list of
 * DataListBean entries. Each entry subclasses DownloadTaskEntity and adds platform, discount, sort
 * and label fields, all with plain getters and setters. The only method with logic is toString,
 * which joins a subset of the fields into one line of text.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import com.dalsalor.data_component.entity.DownloadTaskEntity;

import java.util.List;

/**
 * Does not extend BaseResult. It declares its own code and message, so code written against
 * BaseResult does not accept it.
 */
public class GameDownloadListResult {

    /**
     * code reads 0 and message reads null until set; no method here treats any code value as
     * success or failure.
     */
    private int code;
    private String message;
    /**
     * Null when no list was set; the getter returns the stored list itself, not a copy.
     */
    private List<DataListBean> dataList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Extends DownloadTask, so every entry also carries download task state alongside the platform
     * fields below.
     */
    public static class DataListBean extends DownloadTaskEntity{
        /**
         * pfgameId reads 0 when unset, which toString prints as pfgameId=0.
         */
        private int pfgameId;
        private String gameDownUrl;
        private String platformicon;
        private String platformname;
        /**
         * platformpush, sort, gameType and the is-prefixed fields are ints that read 0 when unset;
         * nothing here orders entries by sort.
         */
        private int platformpush;
        /**
         * Both discounts are Strings here, unlike the float discount in the list results, so parse
         * them before doing arithmetic.
         */
        private String fristDiscount;
        /**
         * refillDiscont is stored as text; Float.parseFloat throws on a null or non-numeric value,
         * so guard before parsing.
         */
        private String refillDiscont;
        private int sort;
        private int gameType;
        private int isVipDis;
        private int isVirtualDis;
        /**
         * Returns null when no explanations were supplied.
         */
        private List<String> explains;
        private int isLad;
        /**
         * ladText is kept apart from isLad, and setting one does not change the other, so a
         * nonzero isLad can come with a null ladText.
         */
        private String ladText;

        public int getIsVirtualDis() {
            return isVirtualDis;
        }

        public void setIsVirtualDis(int isVirtualDis) {
            this.isVirtualDis = isVirtualDis;
        }

        public int getIsVipDis() {
            return isVipDis;
        }

        public void setIsVipDis(int isVipDis) {
            this.isVipDis = isVipDis;
        }

        public int getIsLad() {
            return isLad;
        }

        public void setIsLad(int isLad) {
            this.isLad = isLad;
        }

        public String getLadText() {
            return ladText;
        }

        public void setLadText(String ladText) {
            this.ladText = ladText;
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

        public int getPlatformpush() {
            return platformpush;
        }

        public void setPlatformpush(int platformpush) {
            this.platformpush = platformpush;
        }

        public String getFristDiscount() {
            return fristDiscount;
        }

        public void setFristDiscount(String fristDiscount) {
            this.fristDiscount = fristDiscount;
        }

        public String getRefillDiscont() {
            return refillDiscont;
        }

        public void setRefillDiscont(String refillDiscont) {
            this.refillDiscont = refillDiscont;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Returns the stored list itself, so edits made through it also show in toString output.
         */
        public List<String> getExplains() {
            return explains;
        }

        public void setExplains(List<String> explains) {
            this.explains = explains;
        }

        public int getGameType() {
            return gameType;
        }

        public void setGameType(int gameType) {
            this.gameType = gameType;
        }

        /**
         * Leaves out isVipDis, isVirtualDis, isLad, ladText and everything inherited from
         * DownloadTask, so log lines built from it omit those values.
         */
        @Override
        public String toString() {
            // The text starts with an opening brace followed directly by a comma. For example,
            // pfgameId 7 and a null gameDownUrl give {, pfgameId=7, gameDownUrl='null', and so on.
            // Null strings print inside quotes, and explains prints through the list's own
            // toString, such as [a, b] or null.
            return "{" +
                    ", pfgameId=" + pfgameId +
                    ", gameDownUrl='" + gameDownUrl + '\'' +
                    ", platformicon='" + platformicon + '\'' +
                    ", platformname='" + platformname + '\'' +
                    ", platformpush=" + platformpush +
                    ", fristDiscount='" + fristDiscount + '\'' +
                    ", refillDiscont='" + refillDiscont + '\'' +
                    ", explains=" + explains +
                    ", sort=" + sort +
                    ", gameType=" + gameType +
                    '}';
        }
    }
}
