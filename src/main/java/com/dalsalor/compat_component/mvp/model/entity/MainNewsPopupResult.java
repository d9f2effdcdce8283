/*
 * Holds one nested bean, reached through getData, made of four ints (id, type, linkType and
 * subjectType) and three Strings (image, title and jumpurl). Accessors store and return values
 * unchanged. Nothing here checks that linkType and jumpurl agree, so a caller acting on a tap must
 * handle a null jumpurl whatever linkType says.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * The splash/home news popup: its picture and where a tap leads (linkType, jumpurl, subjectType).
 */
public class MainNewsPopupResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One popup: id, picture, title and its link.
     */
    public static class DataBean {

        private int id;
        private String image;
        private String title;
        /**
         * type, linkType and subjectType are separate ints with no range check, and each reads as
         * 0 when unset.
         */
        private int type;
        private int linkType;
        private String jumpurl;
        private int subjectType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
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

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public String getJumpurl() {
            return jumpurl;
        }

        public void setJumpurl(String jumpurl) {
            this.jumpurl = jumpurl;
        }

        public int getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(int subjectType) {
            this.subjectType = subjectType;
        }
    }
}
