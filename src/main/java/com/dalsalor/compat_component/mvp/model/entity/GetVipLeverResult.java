/*
 * Holds one nested bean of four Strings, an int type and a list of entries, each with an image
 * String and a name String. Every field has a getter and setter that store and return values
 * unchanged. The list is handed back as the same object, so edits made through it change this
 * result.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class GetVipLeverResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String levelTitle;
        private String levelName;
        private String interestsTitle;
        /**
         * This is null until set, and callers should handle null separately from an empty list
         * before building rows from it.
         */
        private List<InterestsListBean> interestsList;
        /**
         * There is no range check, and left unset it reads as 0.
         */
        private int type;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLevelTitle() {
            return levelTitle;
        }

        public void setLevelTitle(String levelTitle) {
            this.levelTitle = levelTitle;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getInterestsTitle() {
            return interestsTitle;
        }

        public void setInterestsTitle(String interestsTitle) {
            this.interestsTitle = interestsTitle;
        }

        public List<InterestsListBean> getInterestsList() {
            return interestsList;
        }

        public void setInterestsList(List<InterestsListBean> interestsList) {
            this.interestsList = interestsList;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Because it is static nested, entries can be created without a DataBean and then added to
         * interestsList.
         */
        public static class InterestsListBean {

            private String image;
            private String name;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
