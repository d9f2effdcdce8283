/*
 * Holds one page of recommendation entries as a tree of plain mutable beans. RecommendListResult
 * carries a DataPageBean and a timestamp string. The page carries paging counters and a list of
 * ResultBean entries, and each entry can carry a single game, a list of card games and a list of
 * discounted games. No method computes or checks anything: every getter returns its field as
 * stored and every setter overwrites it, so callers must fill the tree before reading it. The two
 * GameDownObjBean classes are separate nested types with identical fields, and so are the two
 * ActivityTagListBean classes.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import com.dalsalor.data_component.entity.DownloadTaskEntity;

import java.util.List;

/**
 * Extends BaseResult, so whatever that base holds sits beside dataPage and timestamp. This class
 * adds no logic of its own, and both of its fields start as null.
 */
public class RecommendListResult extends BaseResult{

    /**
     * Null until setDataPage runs, so readers must check it before walking into the page and its
     * entries.
     */
    private DataPageBean dataPage;
    /**
     * Kept as a String, not a number, so no parsing or range check happens here. Whatever text is
     * set is returned unchanged.
     */
    private String timestamp;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Paging counters and the entry list for one page. The counters are stored independently and
     * nothing here derives totalPages from totalCount and pageSize. With totalCount 45 and
     * pageSize 10, totalPages stays 0 until it is set; it does not become 5.
     */
    public static class DataPageBean {

        /**
         * firstResult and startIndex are both plain ints with no relation enforced between them or
         * to pageNo, and all six counters default to 0.
         */
        private int firstResult;
        private int pageNo;
        private int pageSize;
        private int startIndex;
        private int totalCount;
        private int totalPages;
        /**
         * Null, not empty, on a fresh page, so code that iterates the entries needs a null check
         * first.
         */
        private List<ResultBean> result;

        public int getFirstResult() {
            return firstResult;
        }

        public void setFirstResult(int firstResult) {
            this.firstResult = firstResult;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public void setStartIndex(int startIndex) {
            this.startIndex = startIndex;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Stores the caller's list reference itself. Later changes to that list, or to the list
         * returned by getResult, show up in this page.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One recommendation entry. It extends DownloadTaskEntity, so each entry is also a DownloadTask
         * and can go wherever that type is expected. Nothing here decides which of singleGameVo,
         * cardGameList and disGameList is filled, so any of them may be null.
         */
        public static class ResultBean extends DownloadTaskEntity{

            /**
             * keyId, linkType, showDown, showTitle, subjectType and type are raw ints. No
             * constants or checks in this class restrict their values, so 0 serves both as the
             * default and as a value that may have been set.
             */
            private int keyId;
            private String descbe;
            private String jumpurl;
            private int linkType;
            private String pic;
            private int showDown;
            private int showTitle;
            /**
             * singleGameVo, cardGameList and disGameList are set independently. Setting one leaves
             * the others as they were, so a single entry may carry any mix of them.
             */
            private SingleGameVoBean singleGameVo;
            private int subjectType;
            /**
             * surplusTime is the only long among this entry's fields. Copying it into an int
             * elsewhere needs a cast and would truncate values above 2147483647.
             */
            private long surplusTime;
            private String tagName;
            private String title;
            private int type;
            /**
             * Held as plain text, and nothing in this bean checks its form or content.
             */
            private String videoPath;
            private List<CardGameListBean> cardGameList;
            private List<DisGameListBean> disGameList;

            public int getKeyId() {
                return keyId;
            }

            public void setKeyId(int keyId) {
                this.keyId = keyId;
            }

            public String getDescbe() {
                return descbe;
            }

            public void setDescbe(String descbe) {
                this.descbe = descbe;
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

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public int getShowDown() {
                return showDown;
            }

            public void setShowDown(int showDown) {
                this.showDown = showDown;
            }

            public int getShowTitle() {
                return showTitle;
            }

            public void setShowTitle(int showTitle) {
                this.showTitle = showTitle;
            }

            public SingleGameVoBean getSingleGameVo() {
                return singleGameVo;
            }

            public void setSingleGameVo(SingleGameVoBean singleGameVo) {
                this.singleGameVo = singleGameVo;
            }

            public int getSubjectType() {
                return subjectType;
            }

            public void setSubjectType(int subjectType) {
                this.subjectType = subjectType;
            }

            public long getSurplusTime() {
                return surplusTime;
            }

            public void setSurplusTime(long surplusTime) {
                this.surplusTime = surplusTime;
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

            public String getVideoPath() {
                return videoPath;
            }

            public void setVideoPath(String videoPath) {
                this.videoPath = videoPath;
            }

            /**
             * Returns the stored list itself, not a copy, so adding to or removing from it changes
             * this entry.
             */
            public List<CardGameListBean> getCardGameList() {
                return cardGameList;
            }

            public void setCardGameList(List<CardGameListBean> cardGameList) {
                this.cardGameList = cardGameList;
            }

            public List<DisGameListBean> getDisGameList() {
                return disGameList;
            }

            public void setDisGameList(List<DisGameListBean> disGameList) {
                this.disGameList = disGameList;
            }

            /**
             * Detail for a single game within an entry. Unlike CardGameListBean, it does not
             * extend DownloadTaskEntity, so it cannot be passed where that type is expected. Its
             * nested GameDownObjBean and ActivityTagListBean types are distinct from the
             * same-named ones under CardGameListBean.
             */
            public static class SingleGameVoBean {

                private int classifygameId;
                /**
                 * discount is a double here and in CardGameListBean, while DisGameListBean uses
                 * float fields. Moving a value between them needs a widening or narrowing
                 * conversion, and the float side keeps only about seven significant digits.
                 */
                private double discount;
                /**
                 * Null until set, so calling gameDownObj.getGameDownUrl() on a fresh bean throws
                 * NullPointerException.
                 */
                private GameDownObjBean gameDownObj;
                private String gameicon;
                private String gamename;
                /**
                 * isBtGame, onlineStatus and openServerFirst are ints rather than booleans, and no
                 * code here limits them to 0 and 1.
                 */
                private int isBtGame;
                private int onlineStatus;
                private int openServerFirst;
                /**
                 * Held as a String, with no parsing or date formatting applied here.
                 */
                private String openServerTimeStr;
                private String shortdesc;
                /**
                 * activityTagList carries typed tags while tagList carries bare strings. The two
                 * lists are set separately and nothing keeps them in step.
                 */
                private List<ActivityTagListBean> activityTagList;
                private List<String> tagList;

                public int getClassifygameId() {
                    return classifygameId;
                }

                public void setClassifygameId(int classifygameId) {
                    this.classifygameId = classifygameId;
                }

                public double getDiscount() {
                    return discount;
                }

                public void setDiscount(double discount) {
                    this.discount = discount;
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

                public String getGamename() {
                    return gamename;
                }

                public void setGamename(String gamename) {
                    this.gamename = gamename;
                }

                public int getIsBtGame() {
                    return isBtGame;
                }

                public void setIsBtGame(int isBtGame) {
                    this.isBtGame = isBtGame;
                }

                public int getOnlineStatus() {
                    return onlineStatus;
                }

                public void setOnlineStatus(int onlineStatus) {
                    this.onlineStatus = onlineStatus;
                }

                public int getOpenServerFirst() {
                    return openServerFirst;
                }

                public void setOpenServerFirst(int openServerFirst) {
                    this.openServerFirst = openServerFirst;
                }

                public String getOpenServerTimeStr() {
                    return openServerTimeStr;
                }

                public void setOpenServerTimeStr(String openServerTimeStr) {
                    this.openServerTimeStr = openServerTimeStr;
                }

                public String getShortdesc() {
                    return shortdesc;
                }

                public void setShortdesc(String shortdesc) {
                    this.shortdesc = shortdesc;
                }

                public List<ActivityTagListBean> getActivityTagList() {
                    return activityTagList;
                }

                public void setActivityTagList(List<ActivityTagListBean> activityTagList) {
                    this.activityTagList = activityTagList;
                }

                public List<String> getTagList() {
                    return tagList;
                }

                public void setTagList(List<String> tagList) {
                    this.tagList = tagList;
                }

                /**
                 * A name and type pair for one activity tag. activityTagType is an unchecked int
                 * that defaults to 0.
                 */
                public static class ActivityTagListBean {

                    private String activityTagName;
                    private int activityTagType;

                    public String getActivityTagName() {
                        return activityTagName;
                    }

                    public void setActivityTagName(String activityTagName) {
                        this.activityTagName = activityTagName;
                    }

                    public int getActivityTagType() {
                        return activityTagType;
                    }

                    public void setActivityTagType(int activityTagType) {
                        this.activityTagType = activityTagType;
                    }
                }

                /**
                 * Download details for the single game. Its fields match
                 * CardGameListBean.GameDownObjBean exactly, but Java treats the two as unrelated
                 * types. An instance of one cannot be assigned to the other without copying each
                 * field by hand.
                 */
                public static class GameDownObjBean {

                    /**
                     * Stored exactly as given; this bean does no URL validation.
                     */
                    private String gameDownUrl;
                    private String pfgamename;
                    private String platformicon;
                    private String platformname;
                    private int gameType;
                    /**
                     * platformId and pfgameId are plain ints defaulting to 0, which a reader
                     * cannot tell apart from an explicit 0.
                     */
                    private int platformId;
                    private int pfgameId;
                    private int showState;

                    public String getGameDownUrl() {
                        return gameDownUrl;
                    }

                    public void setGameDownUrl(String gameDownUrl) {
                        this.gameDownUrl = gameDownUrl;
                    }

                    public String getPfgamename() {
                        return pfgamename;
                    }

                    public void setPfgamename(String pfgamename) {
                        this.pfgamename = pfgamename;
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

                    public int getGameType() {
                        return gameType;
                    }

                    public void setGameType(int gameType) {
                        this.gameType = gameType;
                    }

                    public int getPlatformId() {
                        return platformId;
                    }

                    public void setPlatformId(int platformId) {
                        this.platformId = platformId;
                    }

                    public int getPfgameId() {
                        return pfgameId;
                    }

                    public void setPfgameId(int pfgameId) {
                        this.pfgameId = pfgameId;
                    }

                    public int getShowState() {
                        return showState;
                    }

                    public void setShowState(int showState) {
                        this.showState = showState;
                    }
                }
            }

            /**
             * Card list element. Like ResultBean it extends DownloadTaskEntity, whereas SingleGameVoBean
             * does not. Unlike SingleGameVoBean it has no classifygameId or gamename field, so
             * code moving data between the two cannot carry those over.
             */
            public static class CardGameListBean extends DownloadTaskEntity{

                /**
                 * Fields keep the same names and order as the matching part of SingleGameVoBean,
                 * minus classifygameId and gamename, so copying between the two goes field by
                 * field.
                 */
                private double discount;
                /**
                 * Typed as CardGameListBean.GameDownObjBean, not the SingleGameVoBean one, so the
                 * two beans cannot share one download object.
                 */
                private GameDownObjBean gameDownObj;
                private String gameicon;
                private int isBtGame;
                private int onlineStatus;
                private int openServerFirst;
                private String openServerTimeStr;
                private String shortdesc;
                /**
                 * Refers to the ActivityTagListBean nested in this class, which inside this class
                 * hides the same-named type under SingleGameVoBean.
                 */
                private List<ActivityTagListBean> activityTagList;
                private List<String> tagList;

                public double getDiscount() {
                    return discount;
                }

                public void setDiscount(double discount) {
                    this.discount = discount;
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

                public int getIsBtGame() {
                    return isBtGame;
                }

                public void setIsBtGame(int isBtGame) {
                    this.isBtGame = isBtGame;
                }

                public int getOnlineStatus() {
                    return onlineStatus;
                }

                public void setOnlineStatus(int onlineStatus) {
                    this.onlineStatus = onlineStatus;
                }

                public int getOpenServerFirst() {
                    return openServerFirst;
                }

                public void setOpenServerFirst(int openServerFirst) {
                    this.openServerFirst = openServerFirst;
                }

                public String getOpenServerTimeStr() {
                    return openServerTimeStr;
                }

                public void setOpenServerTimeStr(String openServerTimeStr) {
                    this.openServerTimeStr = openServerTimeStr;
                }

                public String getShortdesc() {
                    return shortdesc;
                }

                public void setShortdesc(String shortdesc) {
                    this.shortdesc = shortdesc;
                }

                public List<ActivityTagListBean> getActivityTagList() {
                    return activityTagList;
                }

                public void setActivityTagList(List<ActivityTagListBean> activityTagList) {
                    this.activityTagList = activityTagList;
                }

                public List<String> getTagList() {
                    return tagList;
                }

                public void setTagList(List<String> tagList) {
                    this.tagList = tagList;
                }

                /**
                 * Holds the same two fields as SingleGameVoBean.ActivityTagListBean, but it is a
                 * distinct class, so instances are not interchangeable.
                 */
                public static class ActivityTagListBean {

                    private String activityTagName;
                    private int activityTagType;

                    public String getActivityTagName() {
                        return activityTagName;
                    }

                    public void setActivityTagName(String activityTagName) {
                        this.activityTagName = activityTagName;
                    }

                    public int getActivityTagType() {
                        return activityTagType;
                    }

                    public void setActivityTagType(int activityTagType) {
                        this.activityTagType = activityTagType;
                    }
                }

                /**
                 * Duplicates the fields of SingleGameVoBean.GameDownObjBean in a separate class. A
                 * change to one class is not picked up by the other, so both need editing to stay
                 * alike.
                 */
                public static class GameDownObjBean {

                    private String gameDownUrl;
                    private String pfgamename;
                    private String platformicon;
                    private String platformname;
                    private int gameType;
                    private int platformId;
                    private int pfgameId;
                    private int showState;

                    public String getGameDownUrl() {
                        return gameDownUrl;
                    }

                    public void setGameDownUrl(String gameDownUrl) {
                        this.gameDownUrl = gameDownUrl;
                    }

                    public String getPfgamename() {
                        return pfgamename;
                    }

                    public void setPfgamename(String pfgamename) {
                        this.pfgamename = pfgamename;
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

                    public int getGameType() {
                        return gameType;
                    }

                    public void setGameType(int gameType) {
                        this.gameType = gameType;
                    }

                    public int getPlatformId() {
                        return platformId;
                    }

                    public void setPlatformId(int platformId) {
                        this.platformId = platformId;
                    }

                    public int getPfgameId() {
                        return pfgameId;
                    }

                    public void setPfgameId(int pfgameId) {
                        this.pfgameId = pfgameId;
                    }

                    public int getShowState() {
                        return showState;
                    }

                    public void setShowState(int showState) {
                        this.showState = showState;
                    }
                }
            }

            /**
             * Compact game record with an old and a new discount. Unlike ResultBean and
             * CardGameListBean, it extends nothing.
             */
            public static class DisGameListBean {

                private int classifygameId;
                private String gameicon;
                private String gamename;
                /**
                 * Uses float rather than double, so a discount such as 0.1 is stored as the
                 * nearest float. That value widens to 0.10000000149011612 when assigned to a
                 * double.
                 */
                private float newDiscount;
                /**
                 * No ordering between oldDiscount and newDiscount is enforced, and both default to
                 * 0.0f.
                 */
                private float oldDiscount;

                public int getClassifygameId() {
                    return classifygameId;
                }

                public void setClassifygameId(int classifygameId) {
                    this.classifygameId = classifygameId;
                }

                public float getNewDiscount() {
                    return newDiscount;
                }

                public void setNewDiscount(float newDiscount) {
                    this.newDiscount = newDiscount;
                }

                public float getOldDiscount() {
                    return oldDiscount;
                }

                public void setOldDiscount(float oldDiscount) {
                    this.oldDiscount = oldDiscount;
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
            }
        }
    }
}
