/*
 * Holds a list of game entries on top of BaseResult, which sits in the same package and so needs
 * no import. Each DataListBean stores a name, icon, id, sales total and letter exactly as set,
 * with no validation or derived values.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

public class SelectGameListResult extends BaseResult {

    /**
     * Null until it is set, and the getter returns the stored list itself, not a copy.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private String classifygameName;
        private String classifygameIcon;
        private int classifygameid;
        /**
         * Held as a long, so totals above int's limit of 2147483647 still fit here, unlike
         * saleCount in SelectRoleGameListResult's entries.
         */
        private long saleTotal;
        private String letter;

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public String getClassifygameName() {
            return classifygameName;
        }

        public void setClassifygameName(String classifygameName) {
            this.classifygameName = classifygameName;
        }

        public String getClassifygameIcon() {
            return classifygameIcon;
        }

        public void setClassifygameIcon(String classifygameIcon) {
            this.classifygameIcon = classifygameIcon;
        }

        public int getClassifygameid() {
            return classifygameid;
        }

        public void setClassifygameid(int classifygameid) {
            this.classifygameid = classifygameid;
        }

        public long getSaleTotal() {
            return saleTotal;
        }

        public void setSaleTotal(long saleTotal) {
            this.saleTotal = saleTotal;
        }
    }
}
