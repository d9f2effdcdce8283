/*
 * Maps one download task to a row of a Room table. Each field is bound to its named column, and
 * Room reaches the private fields through the getters and setters. Gson ignores the column names:
 * a field without @SerializedName goes by its Java name, m prefix included. Serializable lets a
 * whole task go through Java serialization. copy() builds a separate instance that can be changed
 * without touching this one.
 */
package com.dalsalor.data_component.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One game download task, a row of DOWNLOAD_TASK (the layout DownloadTaskMigration rebuilds, schema
 * 22). Fields carry an "m"; only the game's names, ids and icon take their plain JSON names, so
 * a game entity extending this one fills them from an answer while its own JSON fields (status,
 * id, url …) stay its own. Status codes: 0/4/12 download, 1 downloading, 2 install, 3 open,
 * 5/14/15 retry, 6 waiting for the sub-package URL, 7 paused, 8 play (H5), 9 reserve,
 * 10 reserved, 13 queued.
 */
@Entity(tableName = "DOWNLOAD_TASK")
public class DownloadTaskEntity implements Serializable {

    /**
     * While this is 0, Room assigns the next row id on insert. It is stored under the column name
     * _id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private long mId;
    @ColumnInfo(name = "PATH")
    private String mPath;
    @ColumnInfo(name = "KEY")
    private String mKey;
    @ColumnInfo(name = "URL")
    private String mUrl;
    @ColumnInfo(name = "EXTRA")
    private String mExtra;
    @ColumnInfo(name = "GAME_ID")
    private int mGameId;
    /**
     * The JSON key and the column name are independent: Gson maps "icon" here, while Room stores
     * it in ICON.
     */
    @ColumnInfo(name = "ICON")
    @SerializedName("icon")
    private String mIcon;
    @ColumnInfo(name = "PACKAGE_NAME")
    @SerializedName("packageName")
    private String mPackageName;
    @ColumnInfo(name = "AGENT")
    private String mAgent;
    @ColumnInfo(name = "CREATE_TIME")
    private long mCreateTime;
    /** Public: its accessors are isGame()/setGame(), which Room does not pair with the field. */
    @ColumnInfo(name = "IS_GAME")
    public int mIsGame;
    /**
     * Holds one of the status codes listed above. Nothing here checks the range, so any int is
     * stored.
     */
    @ColumnInfo(name = "STATUS")
    private int mStatus;
    @ColumnInfo(name = "SUBPACK_TIMES")
    private int mSubpackTimes;
    @ColumnInfo(name = "PROGRESS")
    private int mProgress;
    @ColumnInfo(name = "GAMENAME")
    @SerializedName("gamename")
    private String mGamename;
    @ColumnInfo(name = "CLASSIFYGAME_ID")
    @SerializedName("classifygameId")
    private int mClassifygameId;
    @ColumnInfo(name = "PFGAMENAME")
    @SerializedName("pfgamename")
    private String mPfgamename;
    @ColumnInfo(name = "SHOW_INSTALLED")
    private int mShowInstalled;
    /**
     * OFFSET, TIME and TOTAL are longs, so values past Integer.MAX_VALUE (2,147,483,647) fit.
     * PROGRESS is an int.
     */
    @ColumnInfo(name = "OFFSET")
    private long mOffset;
    @ColumnInfo(name = "TIME")
    private long mTime;
    @ColumnInfo(name = "TOTAL")
    private long mTotal;
    /**
     * Gson maps the key pfGameId here. Room stores it in PF_GAME_ID.
     */
    @ColumnInfo(name = "PF_GAME_ID")
    @SerializedName("pfGameId")
    private int mPfGameId;
    @ColumnInfo(name = "PLATFORM_ID")
    @SerializedName("platformId")
    private int mPlatformId;
    @ColumnInfo(name = "FORM_TYPE")
    private int mFormType;
    @ColumnInfo(name = "PACKAGE_TYPE")
    private int mPackageType;
    @ColumnInfo(name = "REAL_GAMENAME")
    @SerializedName("realGamename")
    private String mRealGamename;
    @ColumnInfo(name = "SUFFIX_GAMENAME")
    @SerializedName("suffixGamename")
    private String mSuffixGamename;

    public long getId() {
        return mId;
    }

    /**
     * If a non-zero id is set before insert, Room uses it instead of generating one.
     */
    public void setId(long id) {
        this.mId = id;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getExtra() {
        return mExtra;
    }

    public void setExtra(String extra) {
        this.mExtra = extra;
    }

    public int getGameId() {
        return mGameId;
    }

    public void setGameId(int gameId) {
        this.mGameId = gameId;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        this.mIcon = icon;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    public String getAgent() {
        return mAgent;
    }

    public void setAgent(String agent) {
        this.mAgent = agent;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(long createTime) {
        this.mCreateTime = createTime;
    }

    /**
     * Returns the raw int column value, not a boolean.
     */
    public int isGame() {
        return mIsGame;
    }

    public void setGame(int isGame) {
        this.mIsGame = isGame;
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * Stored as given, with no check against the known codes.
     */
    public void setStatus(int status) {
        this.mStatus = status;
    }

    public int getSubpackTimes() {
        return mSubpackTimes;
    }

    public void setSubpackTimes(int subpackTimes) {
        this.mSubpackTimes = subpackTimes;
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * Stored as given; nothing clamps it.
     */
    public void setProgress(int progress) {
        this.mProgress = progress;
    }

    public String getGamename() {
        return mGamename;
    }

    public void setGamename(String gamename) {
        this.mGamename = gamename;
    }

    public int getClassifygameId() {
        return mClassifygameId;
    }

    public void setClassifygameId(int classifygameId) {
        this.mClassifygameId = classifygameId;
    }

    public String getPfgamename() {
        return mPfgamename;
    }

    public void setPfgamename(String pfgamename) {
        this.mPfgamename = pfgamename;
    }

    public int getShowInstalled() {
        return mShowInstalled;
    }

    public void setShowInstalled(int showInstalled) {
        this.mShowInstalled = showInstalled;
    }

    public long getOffset() {
        return mOffset;
    }

    public void setOffset(long offset) {
        this.mOffset = offset;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long time) {
        this.mTime = time;
    }

    public long getTotal() {
        return mTotal;
    }

    public void setTotal(long total) {
        this.mTotal = total;
    }

    public int getPfGameId() {
        return mPfGameId;
    }

    public void setPfGameId(int pfGameId) {
        this.mPfGameId = pfGameId;
    }

    public int getPlatformId() {
        return mPlatformId;
    }

    public void setPlatformId(int platformId) {
        this.mPlatformId = platformId;
    }

    public int getFormType() {
        return mFormType;
    }

    public void setFormType(int formType) {
        this.mFormType = formType;
    }

    public int getPackageType() {
        return mPackageType;
    }

    public void setPackageType(int packageType) {
        this.mPackageType = packageType;
    }

    public String getRealGamename() {
        return mRealGamename;
    }

    public void setRealGamename(String realGamename) {
        this.mRealGamename = realGamename;
    }

    public String getSuffixGamename() {
        return mSuffixGamename;
    }

    public void setSuffixGamename(String suffixGamename) {
        this.mSuffixGamename = suffixGamename;
    }

    /** A field-by-field copy (same row id). */
    public DownloadTaskEntity copy() {
        // Strings are shared by reference. Being immutable, they cannot change under either
        // object.
        DownloadTaskEntity copy = new DownloadTaskEntity();
        // Because the id is kept, a Room update of the copy matches the original's row by primary
        // key.
        copy.mId = mId;
        copy.mPath = mPath;
        copy.mKey = mKey;
        copy.mUrl = mUrl;
        copy.mExtra = mExtra;
        copy.mGameId = mGameId;
        copy.mIcon = mIcon;
        copy.mPackageName = mPackageName;
        copy.mAgent = mAgent;
        copy.mCreateTime = mCreateTime;
        // The public mIsGame is copied directly, like the private fields.
        copy.mIsGame = mIsGame;
        copy.mStatus = mStatus;
        copy.mSubpackTimes = mSubpackTimes;
        copy.mProgress = mProgress;
        copy.mGamename = mGamename;
        copy.mClassifygameId = mClassifygameId;
        copy.mPfgamename = mPfgamename;
        copy.mShowInstalled = mShowInstalled;
        copy.mOffset = mOffset;
        copy.mTime = mTime;
        copy.mTotal = mTotal;
        copy.mPfGameId = mPfGameId;
        copy.mPlatformId = mPlatformId;
        copy.mFormType = mFormType;
        copy.mPackageType = mPackageType;
        copy.mRealGamename = mRealGamename;
        copy.mSuffixGamename = mSuffixGamename;
        // The result is always a plain DownloadTaskEntity. When this is called on a subclass, the
        // subclass's own fields are not carried over.
        return copy;
    }
}
