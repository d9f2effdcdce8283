/*
 * Holds one page of comments. dataPage carries totalPages and a list of ResultBean rows, and each
 * row may point to the item it was written on through a nested SubjectDataBean. Reading runs from
 * the outer object through getDataPage and getResult, then getSubjectData on each row. Any link in
 * that chain can be null when its setter was never called. All beans are mutable, and their
 * getters hand back the stored objects directly.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class PublishCommentResult extends BaseResult {

    /**
     * Null until setDataPage runs.
     */
    private DataPageBean dataPage;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    /**
     * The page count and the list are set independently, so the list size is not tied to
     * totalPages.
     */
    public static class DataPageBean {

        /**
         * Reads 0 when unset.
         */
        private int totalPages;
        /**
         * Can be null, and the list object is returned as stored, not copied.
         */
        private List<ResultBean> result;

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
         * One comment row. The ints id, typeId, status, type and commentGrade all read 0 when
         * absent, so a real 0 cannot be told apart from a missing value.
         */
        public static class ResultBean {
            private int id;
            private int typeId;
            private int status;
            /**
             * content and reason are kept as separate strings, and the class does not choose
             * between them.
             */
            private String content;
            private String reason;
            private String commentNickname;
            private String replyNickname;
            /**
             * Kept as a String, so it passes through in whatever format it arrives, without
             * parsing.
             */
            private String commentTime;
            private String icon;
            private String image;
            private int type;
            private int commentGrade;
            /**
             * Null when the row has no subject set; check it before reading pic, title, type or
             * typeId.
             */
            private SubjectDataBean subjectData;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTypeId() {
                return typeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getCommentNickname() {
                return commentNickname;
            }

            public void setCommentNickname(String commentNickname) {
                this.commentNickname = commentNickname;
            }

            public String getReplyNickname() {
                return replyNickname;
            }

            public void setReplyNickname(String replyNickname) {
                this.replyNickname = replyNickname;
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

            public SubjectDataBean getSubjectData() {
                return subjectData;
            }

            public void setSubjectData(SubjectDataBean subjectData) {
                this.subjectData = subjectData;
            }

            /**
             * The item a comment refers to. Its type and typeId share names with fields on the row
             * itself but are stored separately. The two pairs can therefore differ, and this class
             * never syncs them.
             */
            public static class SubjectDataBean {
                private String pic;
                private String title;
                private int type;
                private int typeId;

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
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

                public int getTypeId() {
                    return typeId;
                }

                public void setTypeId(int typeId) {
                    this.typeId = typeId;
                }

            }
        }
    }
}
