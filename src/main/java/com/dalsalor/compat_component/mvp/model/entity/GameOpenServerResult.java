/*
 * Models a paged list of game entries: the result wraps a DataPageBean, which holds paging
 * counters and a list of ResultBean rows. Each row extends DownloadTaskEntity and nests a DataBean
 * of platform and download details. Data flows only downward through getters, and nothing here
 * computes, validates or links the paging numbers to the list. A row's DataBean is reachable
 * through two getters that return the same field.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import com.dalsalor.data_component.entity.DownloadTaskEntity;

import java.util.List;

public class GameOpenServerResult extends BaseResult {

    /**
     * dataPage stays null until setDataPage runs, so callers reading getDataPage().getResult()
     * must check both levels for null.
     */
    private DataPageBean dataPage;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    /**
     * The five paging ints are stored exactly as set; totalPages is not derived from totalCount
     * and pageSize here. A page with totalCount 25 and pageSize 10 reports whatever totalPages was
     * given, which is 3 only if 3 was set.
     */
    public static class DataPageBean {
        private int firstResult;
        private int pageNo;
        private int pageSize;
        private int totalCount;
        private int totalPages;
        /**
         * result is null, not empty, when never set, so callers must tell a null list from an
         * empty one before iterating.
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
         * Each row inherits whatever DownloadTaskEntity declares and adds listing fields: strings
         * for names and descriptions, ints for status and counters, a float discount and a nested
         * DataBean.
         */
        public static class ResultBean extends DownloadTaskEntity {

            private String openServer;
            private List<String> tagList;
            /**
             * onlineStatus, openTime, hot and first are ints that default to 0 when unset; this
             * class gives no meaning to particular values, so any test against them is left to
             * callers.
             */
            private int onlineStatus;
            private String categoryTypeName;
            private String classifyGameName;

            private String serverName;
            private int openTime;
            private int hot;
            private int first;
            private DataBean data;
            /**
             * discount is a float with no range check, and fileSize is held as a String, so it is
             * never parsed into a number here.
             */
            private float discount;
            private String shortdesc;
            private String fileSize;
            private List<String> activityList;

            /**
             * openServer is a String while openTime is an int; the two are set independently and
             * nothing here keeps them in step.
             */
            public String getOpenServer() {
                return openServer;
            }

            public void setOpenServer(String openServer) {
                this.openServer = openServer;
            }

            public List<String> getTagList() {
                return tagList;
            }

            public void setTagList(List<String> tagList) {
                this.tagList = tagList;
            }

            public int getOnlineStatus() {
                return onlineStatus;
            }

            public void setOnlineStatus(int onlineStatus) {
                this.onlineStatus = onlineStatus;
            }

            public String getCategoryTypeName() {
                return categoryTypeName;
            }

            public void setCategoryTypeName(String categoryTypeName) {
                this.categoryTypeName = categoryTypeName;
            }

            public String getClassifyGameName() {
                return classifyGameName;
            }

            public void setClassifyGameName(String classifyGameName) {
                this.classifyGameName = classifyGameName;
            }

            public DataBean getData() {
                return data;
            }

            /**
             * getGameDownObj returns the same data field as getData, so a call to setData changes
             * what both getters see. Under JavaBeans introspection it shows up as a separate
             * read-only property named gameDownObj.
             */
            public DataBean getGameDownObj(){
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public float getDiscount() {
                return discount;
            }

            public void setDiscount(float discount) {
                this.discount = discount;
            }

            public String getFileSize() {
                return fileSize;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            public int getFirst() {
                return first;
            }

            public void setFirst(int first) {
                this.first = first;
            }

            public int getHot() {
                return hot;
            }

            public void setHot(int hot) {
                this.hot = hot;
            }


            /**
             * openTime is an int, so the class fixes no unit, and any value must fit in 32 bits.
             */
            public int getOpenTime() {
                return openTime;
            }

            public void setOpenTime(int openTime) {
                this.openTime = openTime;
            }

            public String getServerName() {
                return serverName;
            }

            public void setServerName(String serverName) {
                this.serverName = serverName;
            }


            public String getShortdesc() {
                return shortdesc;
            }

            public void setShortdesc(String shortdesc) {
                this.shortdesc = shortdesc;
            }

            public List<String> getActivityList() {
                return activityList;
            }

            public void setActivityList(List<String> activityList) {
                this.activityList = activityList;
            }

            /**
             * Groups the platform and download details of one row; pfgameId, platformId, showState
             * and gameType are ints that default to 0, and gameDownUrl is kept as a plain String
             * with no URL parsing.
             */
            public static class DataBean {
                private String pfgamename;
                private String gameDownUrl;
                private int pfgameId;
                private int platformId;
                private String platformicon;
                private String platformname;
                private int showState;
                private int gameType;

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
        }
    }
}
