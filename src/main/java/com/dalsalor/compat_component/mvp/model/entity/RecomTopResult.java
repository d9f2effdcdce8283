/*
 * Models one result made of a single featured game entry, a list of banner entries and a list of
 * subject entries. Every type here is plain getters and setters with no logic, so values go in
 * only through setters and come out unchanged through getters, and each getter returns what was
 * last set or the Java default (null, 0 or 0.0). The featured game type inherits from
 * DownloadTaskEntity, so one object carries both its display fields and that parent's state. The
 * banner and featured game types each declare their own nested tag class with identical fields,
 * and the banner type reaches one field through two accessor pairs. Nothing here is synchronized,
 * and no call order is required.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import com.dalsalor.data_component.entity.DownloadTaskEntity;

import java.util.List;

/**
 * Holds one featured game and two lists; the remaining response fields come from BaseResult. Each
 * of the three is null until set, so callers check before use.
 */
public class RecomTopResult extends BaseResult {

    /**
     * Unlike the two lists, this holds one entry; a later setKeygameVo call drops this result's
     * reference to the previous object, including its inherited DownloadTaskEntity state.
     */
    private KeygameVoBean keygameVo;
    /**
     * An empty list and a null one are different states here, and readers of this result have to
     * handle both.
     */
    private List<BannerListBean> bannerList;
    /**
     * Entries stay in whatever order the caller's list has; nothing here sorts or removes
     * duplicates, so two entries with the same id both remain.
     */
    private List<SubjectListBean> subjectList;

    /**
     * Returns the stored object itself, so calling its setters changes the featured game seen by
     * every holder of this result.
     */
    public KeygameVoBean getKeygameVo() {
        return keygameVo;
    }

    /**
     * A null argument is stored as is and puts the featured game back in its unset state.
     */
    public void setKeygameVo(KeygameVoBean keygameVo) {
        this.keygameVo = keygameVo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by everyone
     * holding this result.
     */
    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * Returns the stored reference, like getBannerList, so adding or removing entries through it
     * changes this result.
     */
    public List<SubjectListBean> getSubjectList() {
        return subjectList;
    }

    /**
     * Passing null returns the list to its unset state, while passing an empty list leaves a
     * non-null list with zero entries; readers must handle both.
     */
    public void setSubjectList(List<SubjectListBean> subjectList) {
        this.subjectList = subjectList;
    }

    /**
     * Extends DownloadTask, so the featured game can be passed wherever a DownloadTask is
     * expected. It carries that class's state in addition to the display fields declared here.
     */
    public static class KeygameVoBean extends DownloadTaskEntity{

        /**
         * Primitive fields start at 0, or 0.0 for the doubles, when never set. A 0 cannot be told
         * apart from a value that was never provided.
         */
        private int openServerFirst;
        /**
         * Any double is kept as given, including negative values or NaN, since setDiscount does no
         * range check or rounding.
         */
        private double discount;
        private String gameicon;
        private String images;
        private int isBtGame;
        private String jumpurl;
        /**
         * Held as a bare int code with no mapping in this class; BannerListBean and
         * SubjectListBean each have their own linkType, set independently of this one.
         */
        private int linkType;
        private String onlineInfo;
        private int onlineStatus;
        private String shortdesc;
        private String title;
        private String openServerTimeStr;
        /**
         * Typed to this class's own nested ActivityTagListBean, so a banner's tag list cannot be
         * assigned here without building new tag objects.
         */
        private List<ActivityTagListBean> activityTagList;
        /**
         * This stays null until set, so reading any of its values needs a null check first.
         */
        private GameDownObjBean gameDownObj;
        /**
         * Separate from activityTagList; the two lists are set through different setters and
         * nothing keeps them in step.
         */
        private List<String> tagList;

        /**
         * subjectType and tagName are also declared on BannerListBean and SubjectListBean; each
         * copy is independent, so setting one does not change the others.
         */
        private int subjectType;
        private String tagName;

        /**
         * The time stays a String exactly as set; nothing parses it, so its format is whatever the
         * setter received.
         */
        public String getOpenServerTimeStr() {
            return openServerTimeStr;
        }

        public void setOpenServerTimeStr(String openServerTimeStr) {
            this.openServerTimeStr = openServerTimeStr;
        }

        public int getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(int subjectType) {
            this.subjectType = subjectType;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public int getOpenServerFirst() {
            return openServerFirst;
        }

        public void setOpenServerFirst(int openServerFirst) {
            this.openServerFirst = openServerFirst;
        }

        /**
         * Returns the stored list or null; nothing here fills in an empty list.
         */
        public List<ActivityTagListBean> getActivityTagList() {
            return activityTagList;
        }

        public void setActivityTagList(List<ActivityTagListBean> activityTagList) {
            this.activityTagList = activityTagList;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        /**
         * Returns the nested object itself, so changes made through its setters apply to this
         * featured game.
         */
        public GameDownObjBean getGameDownObj() {
            return gameDownObj;
        }

        /**
         * Accepts null, which puts gameDownObj back in the state the field comment above warns
         * about.
         */
        public void setGameDownObj(GameDownObjBean gameDownObj) {
            this.gameDownObj = gameDownObj;
        }

        public String getGameicon() {
            return gameicon;
        }

        public void setGameicon(String gameicon) {
            this.gameicon = gameicon;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        /**
         * Returned as an int rather than a boolean, so values other than 0 and 1 pass through
         * unchanged.
         */
        public int getIsBtGame() {
            return isBtGame;
        }

        public void setIsBtGame(int isBtGame) {
            this.isBtGame = isBtGame;
        }

        public String getJumpurl() {
            return jumpurl;
        }

        public void setJumpurl(String jumpurl) {
            this.jumpurl = jumpurl;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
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

        public List<String> getTagList() {
            return tagList;
        }

        public void setTagList(List<String> tagList) {
            this.tagList = tagList;
        }

        /**
         * Holds no reference back to its KeygameVoBean, so one instance set on several featured
         * games is shared, and a change through one is seen by all of them.
         */
        public static class GameDownObjBean {

            /**
             * Stored as a plain String with no URL check; null and empty strings are kept as
             * given.
             */
            private String gameDownUrl;
            private int gameType;
            /**
             * pfgameId and platformId are set separately, and nothing here checks that they match
             * each other.
             */
            private int pfgameId;
            private String pfgamename;
            private int platformId;
            private String platformicon;
            private String platformname;
            /**
             * As an int, this reads 0 when never set, so an unset state looks the same as a state
             * of 0.
             */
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

        /**
         * This has the same fields as BannerListBean.ActivityTagListBean but is a distinct class.
         * A change made to one is not picked up by the other.
         */
        public static class ActivityTagListBean {

            /**
             * A tag whose type was never set reads 0, the same as a tag set to type 0.
             */
            private int activityTagType;
            private String activityTagName;

            public int getActivityTagType() {
                return activityTagType;
            }

            public void setActivityTagType(int activityTagType) {
                this.activityTagType = activityTagType;
            }

            public String getActivityTagName() {
                return activityTagName;
            }

            public void setActivityTagName(String activityTagName) {
                this.activityTagName = activityTagName;
            }
        }
    }

    /**
     * Shares many field names with KeygameVoBean but does not extend DownloadTaskEntity, so a
     * banner cannot be passed where that type is expected.
     */
    public static class BannerListBean {

        /**
         * Typed to BannerListBean.ActivityTagListBean, the nested class further down, not the
         * featured game's version.
         */
        private List<ActivityTagListBean> activityTagList;
        /**
         * As with the featured game, these int flags read as 0 when never set.
         */
        private int openServerFirst;
        private int classifygameId;
        private String desc;
        private double discount;
        private String gameicon;
        private String gamename;
        private int id;
        private String images;
        private int isBtGame;
        /**
         * isFirstServer and openServerFirst are two separate fields with separate setters; nothing
         * keeps them consistent with each other.
         */
        private int isFirstServer;
        /**
         * The only field behind both getJumpurl/setJumpurl and getJumpUrl/setJumpUrl.
         */
        private String jumpurl;
        private int linkType;
        private String onlineInfo;
        private int onlineStatus;
        private String shortdesc;
        /**
         * An int, not a boolean, so any int value given to setShowTitle is kept.
         */
        private int showTitle;
        private int subjectType;
        private String tagName;
        private String title;
        private int type;
        private List<String> tagList;
        private String openServerTimeStr;

        public List<ActivityTagListBean> getActivityTagList() {
            return activityTagList;
        }

        public void setActivityTagList(List<ActivityTagListBean> activityTagList) {
            this.activityTagList = activityTagList;
        }

        public String getOpenServerTimeStr() {
            return openServerTimeStr;
        }

        public void setOpenServerTimeStr(String openServerTimeStr) {
            this.openServerTimeStr = openServerTimeStr;
        }

        public String getJumpurl() {
            return jumpurl;
        }

        /**
         * Storing null here makes getJumpUrl return null too, since both getters read this same
         * field.
         */
        public void setJumpurl(String jumpurl) {
            this.jumpurl = jumpurl;
        }

        public int getOpenServerFirst() {
            return openServerFirst;
        }

        public void setOpenServerFirst(int openServerFirst) {
            this.openServerFirst = openServerFirst;
        }

        public int getClassifygameId() {
            return classifygameId;
        }

        public void setClassifygameId(int classifygameId) {
            this.classifygameId = classifygameId;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public String getGameicon() {
            return gameicon;
        }

        public void setGameicon(String gameicon) {
            this.gameicon = gameicon;
        }

        public String getGamename() {
            return gamename;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public int getIsBtGame() {
            return isBtGame;
        }

        public void setIsBtGame(int isBtGame) {
            this.isBtGame = isBtGame;
        }

        public int getIsFirstServer() {
            return isFirstServer;
        }

        public void setIsFirstServer(int isFirstServer) {
            this.isFirstServer = isFirstServer;
        }

        /**
         * This pair and getJumpurl/setJumpurl above read and write the same jumpurl field. A value
         * set through either name is returned by both, and whichever setter runs last wins. There
         * is no separate jumpUrl field.
         */
        public String getJumpUrl() {
            return jumpurl;
        }

        /**
         * Writes jumpurl exactly as setJumpurl does, so the two setters are interchangeable.
         */
        public void setJumpUrl(String jumpUrl) {
            this.jumpurl = jumpUrl;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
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

        public String getShortdesc() {
            return shortdesc;
        }

        public void setShortdesc(String shortdesc) {
            this.shortdesc = shortdesc;
        }

        public int getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(int showTitle) {
            this.showTitle = showTitle;
        }

        public int getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(int subjectType) {
            this.subjectType = subjectType;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<String> getTagList() {
            return tagList;
        }

        public void setTagList(List<String> tagList) {
            this.tagList = tagList;
        }

        /**
         * This is a separate type from KeygameVoBean.ActivityTagListBean, even though the fields
         * match. A List of one cannot be passed to a setter that expects the other. Copying tags
         * between a banner and the featured game means building new instances.
         */
        public static class ActivityTagListBean {

            /**
             * A banner tag whose type was never set reads 0, the same as one set to type 0.
             */
            private int activityTagType;
            private String activityTagName;

            public int getActivityTagType() {
                return activityTagType;
            }

            public void setActivityTagType(int activityTagType) {
                this.activityTagType = activityTagType;
            }

            public String getActivityTagName() {
                return activityTagName;
            }

            public void setActivityTagName(String activityTagName) {
                this.activityTagName = activityTagName;
            }
        }

    }

    /**
     * Unlike the other two entry types, this has no discount, icon or tag lists, only a single
     * tagName string.
     */
    public static class SubjectListBean {

        /**
         * BannerListBean uses desc for its text; this class uses describe, and the two are
         * unrelated fields on different classes.
         */
        private String describe;
        /**
         * Nothing here rejects two entries in subjectList that share an id.
         */
        private int id;
        private String images;
        private String jumpurl;
        private int linkType;
        /**
         * Stored and returned as given, with no check on its value.
         */
        private int os;
        private int subjectType;
        private String tagName;
        private String title;
        /**
         * Nothing in this class orders subjectList by weight. Any ordering by this value is up to
         * the code that reads the list.
         */
        private int weight;

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getJumpurl() {
            return jumpurl;
        }

        public void setJumpurl(String jumpurl) {
            this.jumpurl = jumpurl;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public int getOs() {
            return os;
        }

        public void setOs(int os) {
            this.os = os;
        }

        public int getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(int subjectType) {
            this.subjectType = subjectType;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getWeight() {
            return weight;
        }

        /**
         * Changing a weight after the list is set does not move the entry; it stays where it is in
         * subjectList until the reader reorders it.
         */
        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
