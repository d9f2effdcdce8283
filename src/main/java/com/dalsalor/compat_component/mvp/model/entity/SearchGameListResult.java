/*
 * Models a paged game-search response as plain mutable data. The outer result holds one
 * DataPageBean, which holds the paging counters and a list of ResultBean hits; each hit holds an
 * optional GameDownObjBean and a list of ActivityTagListBean pairs. Data goes in only through
 * setters and comes back out through getters, and no method derives one value from another, so
 * totalPages, for instance, is never computed from totalCount and pageSize. ResultBean extends
 * DownloadTaskEntity, so a hit can be passed wherever that type is accepted. All nested types are
 * static, so each can be created without an enclosing instance.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import com.dalsalor.data_component.entity.DownloadTaskEntity;

import java.util.List;

/**
 * Paged search response with the same page layout as SearchConfirmResult, but its results extend
 * DownloadTask and carry more fields. dataPage stays null until set.
 */
public class SearchGameListResult extends BaseResult {

    /**
     * Null until set, so any read of the paging counters needs a null check on this bean first.
     */
    private DataPageBean dataPage;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    /**
     * Counters are stored as given and are never checked against one another or against the size
     * of result.
     */
    public static class DataPageBean {

        /**
         * Not derived from pageNo or pageSize. For example, calling setPageNo(3) on a fresh bean
         * leaves firstResult at 0.
         */
        private int firstResult;
        private int pageNo;
        private int pageSize;
        /**
         * Kept separately from totalPages. Setting totalCount to 25 while pageSize is 10 leaves
         * totalPages at whatever it held before, which is 0 on a fresh bean, until setTotalPages
         * is called.
         */
        private int totalCount;
        private int totalPages;
        /**
         * Null when never set. The getter returns this list itself, not a copy.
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

        /**
         * Accepts zero and negative values, so a caller that divides by pageSize must check it
         * first.
         */
        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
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
         * Stores the reference as passed, so later edits to that list by the caller show up here.
         * Passing null leaves the page with no hit list.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Extends DownloadTask, so each hit can also hold download state and can be used wherever
         * a DownloadTask is expected.
         */
        public static class ResultBean extends DownloadTaskEntity {

            /**
             * Null until set, so reaching into platform or download fields requires checking this
             * bean first.
             */
            private GameDownObjBean gameDownObj;
            private int isFirstServer;
            private String gameicon;
            /**
             * A float that reads 0.0 when unset, so a zero discount and a missing one look the
             * same.
             */
            private float discount;

            /**
             * Text rather than a number, so sorting or comparing hits by size needs the caller to
             * parse it.
             */
            private String filesize;
            /**
             * goodsNum and tradeNum are ints and read 0 when the value was not set.
             */
            private int goodsNum;
            private int tradeNum;
            private String openServer;
            /**
             * An int code that defaults to 0, so 0 cannot be told apart from a status that was
             * never set.
             */
            private int onlineStatus;
            private String onlineInfo;
            /**
             * A double, not a float like discount, so keep the types apart when comparing or
             * sorting by it.
             */
            private double searchRatio;
            private String shortdesc;
            /**
             * A String flag, while isFirstServer and openServerFirst are ints, so compare this one
             * as text.
             */
            private String isBtGame;
            private String categoryName;
            /**
             * activityList, tagList and activityTagList are independent and may each be null. An
             * empty list and a null list are different states for a caller that iterates them.
             */
            private List<String> activityList;
            private List<String> tagList;
            private List<ActivityTagListBean> activityTagList;
            /**
             * An int flag kept separate from isFirstServer; setting one never touches the other.
             */
            private int openServerFirst;
            /**
             * Held as text only; nothing here turns it into a time value or checks its form.
             */
            private String openServerTimeStr;

            public String getOpenServerTimeStr() {
                return openServerTimeStr;
            }
            public void setOpenServerTimeStr(String openServerTimeStr) {
                this.openServerTimeStr = openServerTimeStr;
            }

            public int getOpenServerFirst() {
                return openServerFirst;
            }

            public void setOpenServerFirst(int openServerFirst) {
                this.openServerFirst = openServerFirst;
            }

            public List<ActivityTagListBean> getActivityTagList() {
                return activityTagList;
            }

            public void setActivityTagList(List<ActivityTagListBean> activityTagList) {
                this.activityTagList = activityTagList;
            }

            public String getIsBtGame() {
                return isBtGame;
            }

            public void setIsBtGame(String isBtGame) {
                this.isBtGame = isBtGame;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            /**
             * Returns the stored float unchanged, with no range applied.
             */
            public float getDiscount() {
                return discount;
            }

            public void setDiscount(float discount) {
                this.discount = discount;
            }

            public String getFilesize() {
                return filesize;
            }

            public void setFilesize(String filesize) {
                this.filesize = filesize;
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

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public int getIsFirstServer() {
                return isFirstServer;
            }

            public void setIsFirstServer(int isFirstServer) {
                this.isFirstServer = isFirstServer;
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

            public String getOpenServer() {
                return openServer;
            }

            public void setOpenServer(String openServer) {
                this.openServer = openServer;
            }

            /**
             * Returns the double unchanged. When it is compared with discount, the float is
             * widened to double, so a discount of 0.1f becomes about 0.10000000149 and is not
             * equal to a searchRatio of 0.1.
             */
            public double getSearchRatio() {
                return searchRatio;
            }

            /**
             * Accepts any double, including NaN, which compares unequal to everything, itself
             * included.
             */
            public void setSearchRatio(double searchRatio) {
                this.searchRatio = searchRatio;
            }

            public String getShortdesc() {
                return shortdesc;
            }

            public void setShortdesc(String shortdesc) {
                this.shortdesc = shortdesc;
            }

            /**
             * Reads 0 when never set, just like a real count of zero.
             */
            public int getTradeNum() {
                return tradeNum;
            }

            public void setTradeNum(int tradeNum) {
                this.tradeNum = tradeNum;
            }

            public List<String> getActivityList() {
                return activityList;
            }

            public void setActivityList(List<String> activityList) {
                this.activityList = activityList;
            }

            public List<String> getTagList() {
                return tagList;
            }

            public void setTagList(List<String> tagList) {
                this.tagList = tagList;
            }

            /**
             * Unlike the SearchConfirmResult version, this one includes pfgamename; the two
             * classes are unrelated types.
             */
            public static class GameDownObjBean {

                /**
                 * Plain text with no check that it is well formed or non-empty.
                 */
                private String gameDownUrl;
                /**
                 * gameType, pfgameId, platformId and showState are ints that read 0 when unset, so
                 * 0 also marks a missing value.
                 */
                private int gameType;
                private int pfgameId;
                private int platformId;
                private String pfgamename;
                private String platformicon;
                private String platformname;
                private int showState;

                public String getPfgamename() {
                    return pfgamename;
                }

                public void setPfgamename(String pfgamename) {
                    this.pfgamename = pfgamename;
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

                public int getPfgameId() {
                    return pfgameId;
                }

                public void setPfgameId(int pfgameId) {
                    this.pfgameId = pfgameId;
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
             * Each entry pairs a tag name with an int type code, and the code reads 0 if unset.
             */
            public static class ActivityTagListBean {

                /**
                 * An entry that was never filled in has a null name and a type of 0.
                 */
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
        }
    }
}
