/*
 * Holds a list of game entries on top of BaseResult. Each DataListBean keeps an id, name, icon,
 * letter and sale count as plain fields, read and written through matching getters and setters,
 * with nothing checked or computed.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

public class SelectRoleGameListResult extends BaseResult {

    /**
     * Null until it is set, and it is stored and returned by reference, so changes made through
     * the returned list affect this object.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private int classifygameid;
        private String classifygamename;
        private String gameicon;
        private String letter;
        /**
         * An int, so values are limited to int's range of up to 2147483647, which is narrower than
         * the long saleTotal in SelectGameListResult.
         */
        private int saleCount;

        public int getClassifygameid() {
            return classifygameid;
        }

        public void setClassifygameid(int classifygameid) {
            this.classifygameid = classifygameid;
        }

        public String getClassifygamename() {
            return classifygamename;
        }

        public void setClassifygamename(String classifygamename) {
            this.classifygamename = classifygamename;
        }

        public String getGameicon() {
            return gameicon;
        }

        public void setGameicon(String gameicon) {
            this.gameicon = gameicon;
        }

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public int getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(int saleCount) {
            this.saleCount = saleCount;
        }

    }
}
