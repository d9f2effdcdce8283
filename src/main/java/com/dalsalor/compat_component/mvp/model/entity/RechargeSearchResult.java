/*
 * Returns one page of game search hits. dataPage holds totalPages and a list of ResultBean games,
 * each with an icon, names, a discount, tag names and a VIP flag. Of the classes declared here,
 * only ResultBean declares Serializable. A single game row can therefore be written to a stream or
 * passed where Serializable is required, while DataPageBean does not declare it.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class RechargeSearchResult extends BaseResult {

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

        /**
         * No serialVersionUID is declared, so Java derives one from the class shape. Adding,
         * removing or retyping a field changes that value and makes rows written earlier fail to
         * read back.
         */
        public static class ResultBean implements java.io.Serializable {

            private String gameicon;
            private int classifygameId;
            private String gamename;
            /**
             * A float kept exactly as set; the class neither scales it nor checks its range.
             */
            private float discount;
            /**
             * Serialising a row also writes this list, so the list object stored here must itself
             * be serializable or writing the row fails.
             */
            private java.util.List<String> tagnamelist;
            private int isVipDis;
            private String realGamename;
            private String suffixGamename;

            public String getGameicon() {
                return gameicon;
            }

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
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

            public float getDiscount() {
                return discount;
            }

            public void setDiscount(float discount) {
                this.discount = discount;
            }

            public String getRealGamename() {
                return realGamename;
            }

            public void setRealGamename(String realGamename) {
                this.realGamename = realGamename;
            }

            public String getSuffixGamename() {
                return suffixGamename;
            }

            public void setSuffixGamename(String suffixGamename) {
                this.suffixGamename = suffixGamename;
            }

            public java.util.List<String> getTagnamelist() {
                return tagnamelist;
            }

            public void setTagnamelist(java.util.List<String> tagnamelist) {
                this.tagnamelist = tagnamelist;
            }

            /** 1: a VIP price is offered on this game; 2: none. */
            public int getIsVipDis() {
                return isVipDis;
            }

            public void setIsVipDis(int isVipDis) {
                this.isVipDis = isVipDis;
            }
        }
    }
}
