package com.dalsalor.data_component.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One game download task, a row of DOWNLOAD_TASK (the layout DownloadTaskMigration rebuilds, schema
 * 22). Status codes: 0/4/12 download, 1 downloading, 2 install, 3 open, 5/14/15 retry, 6 waiting
 * for the sub-package URL, 7 paused, 8 play (H5), 9 reserve, 10 reserved, 13 queued.
 */
@Entity(tableName = "DOWNLOAD_TASK")
public class DownloadTaskEntity implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private long id;
    @ColumnInfo(name = "PATH")
    private String path;
    @ColumnInfo(name = "KEY")
    private String key;
    @ColumnInfo(name = "URL")
    private String url;
    @ColumnInfo(name = "EXTRA")
    private String extra;
    @ColumnInfo(name = "GAME_ID")
    private int gameId;
    @ColumnInfo(name = "ICON")
    private String icon;
    @ColumnInfo(name = "PACKAGE_NAME")
    private String packageName;
    @ColumnInfo(name = "AGENT")
    private String agent;
    @ColumnInfo(name = "CREATE_TIME")
    private long createTime;
    /** Public: its accessors are isGame()/setGame(), which Room does not pair with the field. */
    @ColumnInfo(name = "IS_GAME")
    public int isGame;
    @ColumnInfo(name = "STATUS")
    private int status;
    @ColumnInfo(name = "SUBPACK_TIMES")
    private int subpackTimes;
    @ColumnInfo(name = "PROGRESS")
    private int progress;
    @ColumnInfo(name = "GAMENAME")
    private String gamename;
    @ColumnInfo(name = "CLASSIFYGAME_ID")
    private int classifygameId;
    @ColumnInfo(name = "PFGAMENAME")
    private String pfgamename;
    @ColumnInfo(name = "SHOW_INSTALLED")
    private int showInstalled;
    @ColumnInfo(name = "OFFSET")
    private long offset;
    @ColumnInfo(name = "TIME")
    private long time;
    @ColumnInfo(name = "TOTAL")
    private long total;
    @ColumnInfo(name = "PF_GAME_ID")
    private int pfGameId;
    @ColumnInfo(name = "PLATFORM_ID")
    private int platformId;
    @ColumnInfo(name = "FORM_TYPE")
    private int formType;
    @ColumnInfo(name = "PACKAGE_TYPE")
    private int packageType;
    @ColumnInfo(name = "REAL_GAMENAME")
    private String realGamename;
    @ColumnInfo(name = "SUFFIX_GAMENAME")
    private String suffixGamename;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int isGame() {
        return isGame;
    }

    public void setGame(int isGame) {
        this.isGame = isGame;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSubpackTimes() {
        return subpackTimes;
    }

    public void setSubpackTimes(int subpackTimes) {
        this.subpackTimes = subpackTimes;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public int getClassifygameId() {
        return classifygameId;
    }

    public void setClassifygameId(int classifygameId) {
        this.classifygameId = classifygameId;
    }

    public String getPfgamename() {
        return pfgamename;
    }

    public void setPfgamename(String pfgamename) {
        this.pfgamename = pfgamename;
    }

    public int getShowInstalled() {
        return showInstalled;
    }

    public void setShowInstalled(int showInstalled) {
        this.showInstalled = showInstalled;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getPfGameId() {
        return pfGameId;
    }

    public void setPfGameId(int pfGameId) {
        this.pfGameId = pfGameId;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public int getFormType() {
        return formType;
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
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

    /** A field-by-field copy (same row id). */
    public DownloadTaskEntity copy() {
        DownloadTaskEntity copy = new DownloadTaskEntity();
        copy.id = id;
        copy.path = path;
        copy.key = key;
        copy.url = url;
        copy.extra = extra;
        copy.gameId = gameId;
        copy.icon = icon;
        copy.packageName = packageName;
        copy.agent = agent;
        copy.createTime = createTime;
        copy.isGame = isGame;
        copy.status = status;
        copy.subpackTimes = subpackTimes;
        copy.progress = progress;
        copy.gamename = gamename;
        copy.classifygameId = classifygameId;
        copy.pfgamename = pfgamename;
        copy.showInstalled = showInstalled;
        copy.offset = offset;
        copy.time = time;
        copy.total = total;
        copy.pfGameId = pfGameId;
        copy.platformId = platformId;
        copy.formType = formType;
        copy.packageType = packageType;
        copy.realGamename = realGamename;
        copy.suffixGamename = suffixGamename;
        return copy;
    }
}
