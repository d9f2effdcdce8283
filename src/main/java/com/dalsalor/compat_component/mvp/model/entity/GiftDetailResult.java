/*
 * Result object holding one GiftDetailVoBean that describes a gift package. Three getters guard
 * against null, the outer bean getter and the two platform list getters, returning a fresh empty
 * object instead. Those fallbacks are never stored back, so each call gives a new instance and
 * changes made to it are lost. canShowCheck turns the ischeck code into a boolean.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包信息
 */

public class GiftDetailResult extends BaseResult{

    private GiftDetailVoBean giftDetailVo;

    public GiftDetailVoBean getGiftDetailVo() {
        // With no bean set, each call builds a new GiftDetailVoBean with default 0 and null
        // fields; it is not assigned to giftDetailVo, so values set on it do not persist.
        return giftDetailVo==null?new GiftDetailVoBean():giftDetailVo;
    }

    public void setGiftDetailVo(GiftDetailVoBean giftDetailVo) {
        this.giftDetailVo = giftDetailVo;
    }

    public static class GiftDetailVoBean {
        private int id;
        private String name;
        private String icon;
        private String context;
        private String expiryDate;
        private String method;
        private int status;
        private int classifygameid;
        private List<String> platformName;
        private List<String> platformIcon;
        private int isAllPlatfrom;
        private String vipRemark;
        private int isvipGift;

        private int ischeck;

        public int getIscheck() {
            return ischeck;
        }

        /**
         * True only when ischeck is exactly 1; the default 0, or 2, or any other value, gives
         * false.
         */
        public boolean canShowCheck(){
            return ischeck==1;
        }
        public void setIscheck(int ischeck) {
            this.ischeck = ischeck;
        }

        public int getIsvipGift() {
            return isvipGift;
        }

        public void setIsvipGift(int isvipGift) {
            this.isvipGift = isvipGift;
        }

        public String getVipRemark() {
            return vipRemark;
        }

        public void setVipRemark(String vipRemark) {
            this.vipRemark = vipRemark;
        }

        public int getIsAllPlatfrom() {
            return isAllPlatfrom;
        }

        public void setIsAllPlatfrom(int isAllPlatfrom) {
            this.isAllPlatfrom = isAllPlatfrom;
        }

        public List<String> getPlatformIcon() {
            // Same non-persisting fallback as the outer getter: when the field is null, adding to
            // the returned list leaves nothing stored here.
            return platformIcon==null?new ArrayList<String>():platformIcon;
        }

        public void setPlatformIcon(List<String> platformIcon) {
            this.platformIcon = platformIcon;
        }

        public int getClassifygameid() {
            return classifygameid;
        }

        public void setClassifygameid(int classifygameid) {
            this.classifygameid = classifygameid;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<String> getPlatformName() {
            return platformName==null?new ArrayList<String>():platformName;
        }

        public void setPlatformName(List<String> platformName) {
            this.platformName = platformName;
        }

        /**
         * drawAskList, giftType and chargeType have getters but no setters, so nothing in this
         * class can fill them and they can only be set by writing the fields directly; unlike the
         * platform lists, getDrawAskList can return null.
         */
        private List<String> drawAskList;
        public List<String> getDrawAskList() {
            return drawAskList;
        }
        private  int giftType;

        public int getGiftType() {
            return giftType;
        }

        private int chargeType;

        public int getChargeType() {
            return chargeType;
        }
    }
}
