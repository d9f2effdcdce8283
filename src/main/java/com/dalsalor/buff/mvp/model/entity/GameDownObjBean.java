/*
 * Stand-alone holder of one game's platform and download details: seven private fields, each with
 * a getter and setter, plus a toString that lists them all on one line. No logic links the fields
 * to one another; ints read 0 and strings read null until their setters run.
 */
package com.dalsalor.buff.mvp.model.entity;

public class GameDownObjBean {
    private int platformId;
    private int pfgameId;
    private String gameDownUrl;
    private int gameType;
    private String platformicon;
    private String platformname;
    private int showState;

    /**
     * The getPlatfgameId and setPlatfgameId pair stores and returns the platformId field.
     */
    public int getPlatfgameId() {
        return platformId;
    }

    public void setPlatfgameId(int platformId) {
        this.platformId = platformId;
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
     * Concatenates every field in declaration order; null strings print as null inside their
     * quotes.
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
