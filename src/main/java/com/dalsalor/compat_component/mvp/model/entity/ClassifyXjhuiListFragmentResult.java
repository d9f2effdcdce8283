/*
 * Models a paged list response as plain mutable beans: the outer result holds one DataPageBean,
 * which holds paging counters and a list of ResultBean rows. Each row subclasses
 * DownloadTaskEntity, so a row can be passed wherever that entity is taken. Each row adds listing
 * fields, a nested GameDownObjBean with download and platform details, and a list of ACTag
 * activity tags. Apart from two String getters that prefix an empty string, every accessor only
 * reads or writes its field, so no call order is required and nothing is checked or copied.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import com.dalsalor.data_component.entity.DownloadTaskEntity;

import java.util.List;

/**
 * Response wrapper for a paged list whose rows extend DownloadTask, so each row can also be
 * treated as a download task.
 */
public class ClassifyXjhuiListFragmentResult extends BaseResult {

    /**
     * Null until setDataPage is called, so a chained getDataPage().getResult() throws
     * NullPointerException on a result that never got a page block.
     */
    private DataPageBean dataPage;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    /**
     * Replaces the whole page block; rows from an earlier page are not kept or merged here.
     */
    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }


    /**
     * Paging block that also carries startIndex next to firstResult. Both read 0 when absent, and
     * result stays null rather than empty.
     */
    public static class DataPageBean {
        /**
         * The paging counters are stored exactly as set, and no method derives one from another,
         * so totalPages, startIndex and firstResult are only as consistent as whatever fills them.
         */
        private int startIndex;
        private int firstResult;
        private int pageNo;
        private int pageSize;
        private int totalCount;
        private int totalPages;

        /**
         * The setter keeps the caller's list reference and the getter hands back that same object,
         * so adding or removing rows through either side changes what this page holds.
         */
        private List<ResultBean> result;

        public int getStartIndex() {
            return startIndex;
        }

        public void setStartIndex(int startIndex) {
            this.startIndex = startIndex;
        }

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

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Extends DownloadTask, so each row carries that type's state as well as the list fields
         * declared here. A row can be handed to code expecting a DownloadTask.
         */
        public static class ResultBean extends DownloadTaskEntity{
            /**
             * The three open-server fields are independent of each other; an int left unset reads
             * 0, which cannot be told apart from an explicit 0.
             */
            private int openServerFirst;
            private String openServerTimeStr;
            private int openServerRecommend;

            /**
             * jumpurl and linkType are stored side by side with no link between them here, so code
             * that branches on linkType has to read jumpurl itself.
             */
            private String jumpurl;
            private int linkType;

            /**
             * May return null when no activity tags were supplied.
             */
            public List<ACTag> getActivityTagList() {
                return activityTagList;
            }

            public void setActivityTagList(List<ACTag> activityTagList) {
                this.activityTagList = activityTagList;
            }

            /**
             * Declared below its accessors; field order in Java has no effect on access, so moving
             * it changes nothing.
             */
            private List<ACTag> activityTagList;

            public int getIsBtGame() {
                return isBtGame;
            }

            public void setIsBtGame(int isBtGame) {
                this.isBtGame = isBtGame;
            }

            /**
             * An int rather than a boolean, so any value can be stored, and it reads 0 when never
             * set.
             */
            private int isBtGame;

            //游戏预约相关
            private String reserveNum;
            /**
             * reserveNum above and reserveStartMsg here are both held as text, so numeric use of
             * reserveNum needs parsing first, and Integer.parseInt on an unset field throws
             * NumberFormatException.
             */
            private String reserveStartMsg;

            public int getOnlineStatus() {
                return onlineStatus;
            }

            public void setOnlineStatus(int onlineStatus) {
                this.onlineStatus = onlineStatus;
            }

            public String getOnlineInfo() {
                return onlineInfo;
            }

            public void setOnlineInfo(String onlineInfo) {
                this.onlineInfo = onlineInfo;
            }

            /**
             * onlineStatus reads 0 and onlineInfo reads null until set, and neither setter touches
             * the other field.
             */
            private int onlineStatus;
            private String onlineInfo;

            public int getOpenServerFirst() {
                return openServerFirst;
            }

            public void setOpenServerFirst(int openServerFirst) {
                this.openServerFirst = openServerFirst;
            }

            /**
             * Never returns null. A null field becomes the four-character text null, so a check
             * such as isEmpty() does not catch a missing value.
             */
            public String getOpenServerTimeStr() {
                // A set value passes through unchanged, so 10:00 comes back as 10:00; only the
                // unset case is altered.
                return "" + openServerTimeStr;
            }

            public void setOpenServerTimeStr(String openServerTimeStr) {
                this.openServerTimeStr = openServerTimeStr;
            }

            public int getOpenServerRecommend() {
                return openServerRecommend;
            }

            public void setOpenServerRecommend(int openServerRecommend) {
                this.openServerRecommend = openServerRecommend;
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

            public String getReserveNum() {
                return reserveNum;
            }

            public void setReserveNum(String reserveNum) {
                this.reserveNum = reserveNum;
            }

            public String getReserveStartMsg() {
                return reserveStartMsg;
            }

            public void setReserveStartMsg(String reserveStartMsg) {
                this.reserveStartMsg = reserveStartMsg;
            }

            /**
             * Returns null when no image list was supplied. Callers must check it before indexing.
             */
            public List<String> getImgList() {
                return imgList;
            }

            public void setImgList(List<String> imgList) {
                this.imgList = imgList;
            }

            /**
             * Kept as the caller's list with no copy, like result, so changes made through the
             * returned list reach this row.
             */
            private List<String> imgList;

            public float getDiscount() {
                return discount;
            }

            public void setDiscount(float discount) {
                this.discount = discount;
            }

            /**
             * Held as a float that reads 0.0 when unset, so an absent discount and a discount of
             * zero look the same, and values such as 0.1 are not stored exactly.
             */
            private float discount;

            /**
             * File size is kept as text as received; nothing here parses or formats it.
             */
            private String filesize;

            public String getFilesize() {
                return filesize;
            }

            public void setFilesize(String filesize) {
                this.filesize = filesize;
            }

            /**
             * Null when the row has no download object, so getGameDownObj().getGameDownUrl() needs
             * a null check first.
             */
            private GameDownObjBean gameDownObj;

            public GameDownObjBean getGameDownObj() {
                return gameDownObj;
            }

            public void setGameDownObj(GameDownObjBean gameDownObj) {
                this.gameDownObj = gameDownObj;
            }

            private String gameicon;

            public String getGameicon() {
                return gameicon;
            }

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
            }


            private String shortdesc;
            /**
             * tagList holds plain strings, separate from the ACTag objects in activityTagList; the
             * two lists are filled and read independently.
             */
            private List<String> tagList;

            public String getShortdesc() {
                // Same concatenation as getOpenServerTimeStr. A null description comes back as the
                // text null instead of null.
                return "" + shortdesc;
            }

            public void setShortdesc(String shortdesc) {
                this.shortdesc = shortdesc;
            }

            /**
             * Returns null when no tags were supplied, not an empty list.
             */
            public List<String> getTagList() {
                return tagList;
            }

            public void setTagList(List<String> tagList) {
                this.tagList = tagList;
            }

            /**
             * Differs from the other GameDownObjBean types: it adds pfgamename, names the
             * platformId accessors getPlatformId, and has no toString.
             */
            public static class GameDownObjBean {
                /**
                 * Ints read 0 and Strings read null until set; gameDownUrl is a plain String, so
                 * nothing here checks that it parses as a URL.
                 */
                private int platformId;
                private int pfgameId;
                private String gameDownUrl;
                private int gameType;
                private String platformicon;
                private String platformname;
                /**
                 * showState is an int, so it reads 0 when the response carries no value for it.
                 */
                private int showState;
                private String pfgamename;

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
             * Activity tag shown with a row. activityTagType reads 0 when not supplied.
             */
            public static class ACTag {
                /**
                 * activityTagName reads null until set; ACTag does not override equals or
                 * hashCode, so two tags with the same name and type are still different objects in
                 * a list or set.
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
