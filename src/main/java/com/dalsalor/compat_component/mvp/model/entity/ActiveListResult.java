/*
 * Holds one answer whose data is a name plus a list of rows. The code and message come from
 * BaseResult, and the rest is nested in DataBean and RelationListBean. Every class here is only
 * fields with a getter and setter pair, so the values are whatever the filler sets, and any object
 * field left unset stays null.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class ActiveListResult extends BaseResult {

    /**
     * Null until set, so screens reading getData().getName() need a check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * May be null or empty, so callers iterating it should check both before reading rows.
         */
        private List<RelationListBean> relationList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<RelationListBean> getRelationList() {
            return relationList;
        }

        public void setRelationList(List<RelationListBean> relationList) {
            this.relationList = relationList;
        }
            /**
         * One row of the collection: type 1 opens a topic (subjectType picks the screen,
         * subjectId its id), type 2 opens url in the web screen.
         */
        public static class RelationListBean {

            /**
             * The int fields default to 0 when unset, so a real 0 cannot be told apart from a
             * missing value.
             */
            private int type;
            private int subjectType;
            private int subjectId;
            private String url;
            private String title;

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

            public int getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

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
        }
    }
}
