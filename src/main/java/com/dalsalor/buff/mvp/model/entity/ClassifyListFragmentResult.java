/*
 * Holds one page of a classified game list: the result object wraps a DataPageBean with paging
 * counters and a list of ResultBean entries, and each entry may carry a nested GameDownObjBean
 * with platform and download details. The nested classes are plain mutable holders, so data moves
 * in through setters and out through getters with no checks in between. Every getter returns the
 * stored value or reference as is, so unset ints read 0, the float reads 0.0, and unset strings,
 * lists and nested objects read null.
 */
package com.dalsalor.buff.mvp.model.entity;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import java.util.List;

/**
 * Adds only the page holder to what BaseResult declares; dataPage stays null until setDataPage is
 * called, so callers must null-check getDataPage before reaching into it.
 */
public class ClassifyListFragmentResult extends BaseResult {
    private DataPageBean dataPage;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    /**
     * Paging counters and the page's entries, each stored independently: nothing here recomputes
     * totalPages from totalCount and pageSize, or firstResult from pageNo, so the values read back
     * are exactly those last set.
     */
    public static class DataPageBean {
        private int pageNo;
        private int pageSize;
        private int totalCount;
        private int totalPages;
        private int firstResult;

        /**
         * getResult hands out this same list reference, so changes a caller makes to it are seen
         * by every other holder of this page; it is null, not empty, until setResult runs.
         */
        private List<ResultBean> result;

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

        public int getFirstResult() {
            return firstResult;
        }

        public void setFirstResult(int firstResult) {
            this.firstResult = firstResult;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One game entry; classifygameId, discount and onlineStatus are primitives that read 0
         * when never set, so a stored 0 cannot be told apart from a missing value, while the
         * string fields and gameDownObj read null instead.
         */
        public static class ResultBean {
            private int classifygameId;
            private String gamename;
            private String gameicon;
            private String filesize;
            private float discount;
            private String shortdesc;
            private GameDownObjBean gameDownObj;
            private String onlineInfo;
            private String openServer;

            /**
             * onlineStatus is declared further down, after these accessors; Java resolves fields
             * by class, not by position, so that order has no effect.
             */
            public int getOnlineStatus() {
                return onlineStatus;
            }

            public void setOnlineStatus(int onlineStatus) {
                this.onlineStatus = onlineStatus;
            }

            private int onlineStatus;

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

            public int getClassifygameId() {
                return classifygameId;
            }

            public void setClassifygameId(int classifygameId) {
                this.classifygameId = classifygameId;
            }

            public String getGamename() {
                return gamename;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public String getGameicon() {
                return gameicon;
            }

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
            }

            public String getFilesize() {
                return filesize;
            }

            public void setFilesize(String filesize) {
                this.filesize = filesize;
            }

            public float getDiscount() {
                return discount;
            }

            public void setDiscount(float discount) {
                this.discount = discount;
            }

            public String getShortdesc() {
                return shortdesc;
            }

            public void setShortdesc(String shortdesc) {
                this.shortdesc = shortdesc;
            }

            public GameDownObjBean getGameDownObj() {
                return gameDownObj;
            }

            public void setGameDownObj(GameDownObjBean gameDownObj) {
                this.gameDownObj = gameDownObj;
            }

            /**
             * Has the same fields and toString layout as the top-level GameDownObjBean class but
             * is a distinct type, so an instance of one cannot be assigned to a variable of the
             * other.
             */
            public static class GameDownObjBean {
                private int platformId;
                private int pfgameId;
                private String gameDownUrl;
                private int gameType;
                private String platformicon;
                private String platformname;
                private int showState;

                /**
                 * This accessor pair reads and writes platformId, the field that toString prints
                 * first.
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
                 * Builds one brace-wrapped line of all seven fields in declaration order; string
                 * fields are quoted, so a null one prints as the word null inside quotes, for
                 * example gameDownUrl='null'.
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
        }
    }
}
