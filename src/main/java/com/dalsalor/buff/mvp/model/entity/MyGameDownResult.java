/*
 * Result object whose list holds DataList entries, each extending DownloadTask, so one entry
 * carries both the inherited download-task state and the game and platform details added here. The
 * outer class only stores and returns the list; it neither copies it nor replaces null with an
 * empty list, so callers must check for null.
 */
package com.dalsalor.buff.mvp.model.entity;

import com.dalsalor.common.db.entity.DownloadTask;

import java.util.List;

public class MyGameDownResult extends BaseResult{

    private List<DataList> dataList;

    public List<DataList> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataList> dataList) {
        this.dataList = dataList;
    }

    /**
     * As a subclass of DownloadTask, an entry from this response can be passed to any code that
     * expects a DownloadTask without conversion.
     */
    public static class DataList extends DownloadTask{

        private String classifygamename;
        private String platformname;
        /**
         * Stored as a double so fractional values survive; no range is enforced here.
         */
        private double discount;        //折扣
        private int gainGameType;
        private String gameDownUrl;     //下载链接
        private int gameType;
        /**
         * An int flag rather than a boolean; this class gives its values no meaning and performs
         * no checks on them.
         */
        private int isPullOff;
        private String platformicon;
        private int pfgameId;
        private String gameicon;
        /**
         * handleTime and openServer are kept as raw strings, with no parsing or format check.
         */
        private String handleTime;
        private String openServer;


        public String getClassifygamename() {
            return classifygamename;
        }

        public void setClassifygamename(String classifygamename) {
            this.classifygamename = classifygamename;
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

        public int getGainGameType() {
            return gainGameType;
        }

        public void setGainGameType(int gainGameType) {
            this.gainGameType = gainGameType;
        }

        public int getIsPullOff() {
            return isPullOff;
        }

        public void setIsPullOff(int isPullOff) {
            this.isPullOff = isPullOff;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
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

        public String getGameicon() {
            return gameicon;
        }

        public void setGameicon(String gameicon) {
            this.gameicon = gameicon;
        }

        public String getOpenServer() {
            return openServer;
        }

        public void setOpenServer(String openServer) {
            this.openServer = openServer;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }
    }
}
