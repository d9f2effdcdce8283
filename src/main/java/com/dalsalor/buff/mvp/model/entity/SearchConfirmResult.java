/*
 * Holds one paged search response in three nested levels. The outer object inherits from
 * BaseResult and owns a DataPageBean, which carries paging counters and a list of ResultBean
 * entries. Each entry owns one GameDownObjBean. Values go in only through setters and come out
 * only through getters, and nothing is validated, copied or derived. Every reference field stays
 * null until its setter runs, so callers must null-check each level as they read down.
 */
package com.dalsalor.buff.mvp.model.entity;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import java.util.List;

public class SearchConfirmResult extends BaseResult {

    /**
     * Null until setDataPage is called, and getDataPage returns this same reference, so calling
     * getDataPage().getResult() on an unset bean throws NullPointerException.
     */
    private DataPageBean dataPage;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    /**
     * Paging envelope whose five int counters default to 0 and keep exactly the values they are
     * given. Nothing here keeps totalPages consistent with totalCount and pageSize. For example,
     * totalCount 45 with pageSize 20 reads back totalPages 3 only if 3 was set.
     */
    public static class DataPageBean {

        private int firstResult;
        private int pageNo;
        private int pageSize;
        private int totalCount;
        private int totalPages;
        /**
         * Stored by reference: setResult keeps the caller's list and getResult returns that same
         * list, so a change made through either side shows in both. The list may be null or empty,
         * and callers must handle both cases.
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
         * One search hit. Its int fields default to 0, discount defaults to 0.0f, and string and
         * nested fields default to null. For the numeric fields, an unset value therefore reads
         * the same as a real zero.
         */
        public static class ResultBean {

            /**
             * Null unless setGameDownObj is called, so readers must check it before calling any of
             * its getters.
             */
            private GameDownObjBean gameDownObj;
            private String gamename;
            private String shortdesc;
            private String gameicon;
            private float discount;
            private String filesize;
            private int classifygameId;
            private int onlineStatus;
            private String onlineInfo;
            private String openServer;
            private String categoryName;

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

            public String getOpenServer() {
                return openServer;
            }

            public void setOpenServer(String openServer) {
                this.openServer = openServer;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public int getClassifygameId() {
                return classifygameId;
            }

            public void setClassifygameId(int classifygameId) {
                this.classifygameId = classifygameId;
            }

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

            public String getGamename() {
                return gamename;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public String getShortdesc() {
                return shortdesc;
            }

            public void setShortdesc(String shortdesc) {
                this.shortdesc = shortdesc;
            }

            /**
             * Download and platform details for one hit. It is the only class in this file that
             * overrides toString, so logging it shows its fields, while the enclosing beans print
             * Object's default class-and-hash form.
             */
            public static class GameDownObjBean {

                private String gameDownUrl;
                private int gameType;
                private int pfgameId;
                private int platformId;
                private String platformicon;
                private String platformname;
                private int showState;

                public int getShowState() {
                    return showState;
                }

                public void setShowState(int showState) {
                    this.showState = showState;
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

                @Override
                public String toString() {
                    // Joins all seven fields inside braces and wraps the string fields in single
                    // quotes, so a null string prints as 'null'. For example, a fresh instance
                    // prints {gameDownUrl='null', gameType=0, ...}.
                    return "{" +
                            "gameDownUrl='" + gameDownUrl + '\'' +
                            ", gameType=" + gameType +
                            ", pfgameId=" + pfgameId +
                            ", platformId=" + platformId +
                            ", platformicon='" + platformicon + '\'' +
                            ", platformname='" + platformname + '\'' +
                            ", showState=" + showState +
                            '}';
                }
            }
        }
    }
}
