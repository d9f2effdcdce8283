/*
 * Carries one page of comments. DataPageBean pairs the list of ResultBean rows with a total count
 * and a page count. Each row holds the comment text, the author's nickname, a time, icon and image
 * strings, an int type and grade, a reply nickname and two string ids. Nothing here computes or
 * checks values; the counts and the list length are separate fields, and whether they agree is up
 * to whoever fills them.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class CommentListResult extends BaseResult {

    /**
     * Null until set, so a reader must check dataPage before asking for its totals or rows.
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
         * totalCount and totalPages are stored as given and read 0 when unset; nothing here
         * derives either from the other or from the size of result.
         */
        private int totalCount;
        private int totalPages;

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

        public static class ResultBean {

            private String content;
            private String commentNickname;
            private String commentTime;
            private String icon;
            private String image;
            /**
             * type and commentGrade are ints that read 0 if never set, and this class gives no
             * meaning to their values.
             */
            private int type;
            private int commentGrade;
            private String replyNickname;
            /**
             * id is a String here, unlike the int ids of most other results in this package, so
             * comparisons must use equals rather than ==.
             */
            private String id;
            private String commentAppuserid;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCommentNickname() {
                return commentNickname;
            }

            public void setCommentNickname(String commentNickname) {
                this.commentNickname = commentNickname;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public void setCommentTime(String commentTime) {
                this.commentTime = commentTime;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getCommentGrade() {
                return commentGrade;
            }

            public void setCommentGrade(int commentGrade) {
                this.commentGrade = commentGrade;
            }

            public String getReplyNickname() {
                return replyNickname;
            }

            public void setReplyNickname(String replyNickname) {
                this.replyNickname = replyNickname;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCommentAppuserid() {
                return commentAppuserid;
            }

            public void setCommentAppuserid(String commentAppuserid) {
                this.commentAppuserid = commentAppuserid;
            }
        }
    }
}
