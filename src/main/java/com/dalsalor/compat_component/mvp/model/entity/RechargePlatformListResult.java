/*
 * Carries a list of DataListBean entries, each a flat set of ints, floats and Strings with paired
 * getters and setters and no logic between them. The entries implement Serializable and hold only
 * primitive and String fields, so each entry can be written whole with Java serialization. The
 * outer list field is simply stored and returned by reference.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class RechargePlatformListResult extends BaseResult{


    /**
     * Null until set. The getter returns the stored reference, not a copy.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Every field is a primitive or a String, which keeps instances serializable without extra
     * handling. Unset numbers read as 0 or 0.0f.
     */
    public static class DataListBean implements Serializable {
        private int classifygameId;
        /**
         * The two float fields are stored independently, and no relation or range is enforced
         * between them.
         */
        private float fristDiscount;
        private float refillDiscount;
        private String platformicon;
        private String platformname;
        private int pfgameId;
        private int platformId;
        /**
         * Like the other int fields here, this is a plain value; nothing in this class checks
         * which numbers are allowed.
         */
        private int platformpush;
        /**
         * ladText and isLad are set separately, so a caller can set one without the other and the
         * bean will not reconcile them.
         */
        private String ladText;
        private int isLad;
        private int isVipDis;

        public int getIsVipDis() {
            return isVipDis;
        }

        public void setIsVipDis(int isVipDis) {
            this.isVipDis = isVipDis;
        }

        public String getLadText() {
            return ladText;
        }

        public void setLadText(String ladText) {
            this.ladText = ladText;
        }


        public int getIsLad() {
            return isLad;
        }

        public void setIsLad(int isLad) {
            this.isLad = isLad;
        }

        public int getPlatformId() {
            return platformId;
        }

        public void setPlatformId(int platformId) {
            this.platformId = platformId;
        }

        public int getPfgameId() {
            return pfgameId;
        }

        public void setPfgameId(int pfgameId) {
            this.pfgameId = pfgameId;
        }

        public String getPlatformname() {
            return platformname;
        }

        public void setPlatformname(String platformname) {
            this.platformname = platformname;
        }

        public String getPlatformicon() {
            return platformicon;
        }

        public void setPlatformicon(String platformicon) {
            this.platformicon = platformicon;
        }

        public int getPlatformpush() {
            return platformpush;
        }

        public void setPlatformpush(int platformpush) {
            this.platformpush = platformpush;
        }

        public int getClassifygameId() {
            return classifygameId;
        }

        public void setClassifygameId(int classifygameId) {
            this.classifygameId = classifygameId;
        }

        public float getFristDiscount() {
            return fristDiscount;
        }

        public void setFristDiscount(float fristDiscount) {
            this.fristDiscount = fristDiscount;
        }

        public float getRefillDiscount() {
            return refillDiscount;
        }

        public void setRefillDiscount(float refillDiscount) {
            this.refillDiscount = refillDiscount;
        }
    }
}
