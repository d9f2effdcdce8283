/*
 * Holds one page of topics. dataPage carries totalPages and a list of ResultBean rows, each with a
 * url, a title, display counts, two numeric types and two id strings. Every class is a mutable
 * bean. getDataPage and getResult return null until their setters run, and the getters hand back
 * the stored objects.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class TopicListResult extends BaseResult {

    /**
     * Null until setDataPage is called.
     */
    private DataPageBean dataPage;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    public static class DataPageBean {

        private List<ResultBean> result;
        /**
         * Reads 0 when unset.
         */
        private int totalPages;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public static class ResultBean {

            private String url;
            private String title;
            /**
             * likeShow and commentNum are Strings, so they are shown as given and need parsing
             * before any arithmetic.
             */
            private String likeShow;
            private String commentNum;
            /**
             * type and subjectType are separate ints, both 0 when unset, and the class does not
             * relate one to the other.
             */
            private int type;
            private int subjectType;
            /**
             * gameId and thematicId are Strings, unlike the int ids in some other beans of this
             * package, so a caller passing them on as numbers must parse them first.
             */
            private String gameId;
            private String thematicId;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLikeShow() {
                return likeShow;
            }

            public void setLikeShow(String likeShow) {
                this.likeShow = likeShow;
            }

            public String getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(String commentNum) {
                this.commentNum = commentNum;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getSubjectType() {
                return subjectType;
            }

            public void setSubjectType(int subjectType) {
                this.subjectType = subjectType;
            }

            public String getGameId() {
                return gameId;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
            }

            public String getThematicId() {
                return thematicId;
            }

            public void setThematicId(String thematicId) {
                this.thematicId = thematicId;
            }
        }
    }
}
