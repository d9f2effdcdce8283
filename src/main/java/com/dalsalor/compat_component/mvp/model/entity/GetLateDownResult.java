/*
 * Models a list of game entries with saved input values: the result extends BaseResult and holds a
 * list of DataListBean. Each entry carries game and platform identifiers, several input strings, a
 * discount and a nested UserTypeVo. Fields are declared in several places between accessors; none
 * has an initializer, so their position has no effect on behavior.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

public class GetLateDownResult extends BaseResult {


    /**
     * dataList is null until setDataList runs, so callers must check it before iterating.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * realGamename and suffixGamename are separate strings alongside gamename; nothing here joins
     * them or keeps them consistent.
     */
    public static class DataListBean {

        private String realGamename;
        private String suffixGamename;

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

        /**
         * The input accessors use fields declared further down; Java resolves fields anywhere in
         * the class body, so this order compiles and behaves the same as declaring them first.
         */
        public String getInputAccount() {
            return inputAccount;
        }

        public void setInputAccount(String inputAccount) {
            this.inputAccount = inputAccount;
        }

        public String getInputQq() {
            return inputQq;
        }

        public void setInputQq(String inputQq) {
            this.inputQq = inputQq;
        }

        public String getInputRemark() {
            return inputRemark;
        }

        public void setInputRemark(String inputRemark) {
            this.inputRemark = inputRemark;
        }

        public String getInputRolename() {
            return inputRolename;
        }

        public void setInputRolename(String inputRolename) {
            this.inputRolename = inputRolename;
        }

        public String getInputServer() {
            return inputServer;
        }

        public void setInputServer(String inputServer) {
            this.inputServer = inputServer;
        }

        /**
         * gainGameType is an int that reads 0 when unset; this class gives no meaning to its
         * values.
         */
        private int gainGameType;

        public int getGainGameType() {
            return gainGameType;
        }

        public void setGainGameType(int gainGameType) {
            this.gainGameType = gainGameType;
        }

        /**
         * isVipDis, pfgameId, platformId, classifygameId and handleTime are primitive ints that
         * default to 0, so an unset id and an id of 0 look the same.
         */
        private int isVipDis;
        private int pfgameId;
        private int platformId;
        private int classifygameId;
        private String platformicon;
        private String platformname;
        private String gameicon;
        private String gamename;
        private String inputAccount;
        private String inputQq;
        private String inputRemark;
        private String inputRolename;
        private String inputServer;
        private int handleTime;
        /**
         * discount is a float stored as given; nothing here checks its range or rounds it.
         */
        private float discount;
        /**
         * userTypeVo is null until set, so chained calls such as getUserTypeVo().getId() need a
         * null check first.
         */
        private UserTypeVo userTypeVo;
        private String recAccount;

        public String getRecAccount() {
            return recAccount;
        }

        public void setRecAccount(String recAccount) {
            this.recAccount = recAccount;
        }


        public float getDiscount() {
            return discount;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public int getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(int handleTime) {
            this.handleTime = handleTime;
        }

        public int getIsVipDis() {
            return isVipDis;
        }

        public void setIsVipDis(int isVipDis) {
            this.isVipDis = isVipDis;
        }

        public UserTypeVo getUserTypeVo() {
            return userTypeVo;
        }

        public void setUserTypeVo(UserTypeVo userTypeVo) {
            this.userTypeVo = userTypeVo;
        }

        public int getClassifygameId() {
            return classifygameId;
        }

        public void setClassifygameId(int classifygameId) {
            this.classifygameId = classifygameId;
        }

        public int getPfgameId() {
            return pfgameId;
        }

        public void setPfgameId(int pfgameId) {
            this.pfgameId = pfgameId;
        }

        public int getPlatformId() {
            return platformId;
        }

        public void setPlatformId(int platformId) {
            this.platformId = platformId;
        }

        public String getPlatformicon() {
            return platformicon;
        }

        public void setPlatformicon(String platformicon) {
            this.platformicon = platformicon;
        }

        public String getPlatformname() {
            return platformname;
        }

        public void setPlatformname(String platformname) {
            this.platformname = platformname;
        }

        public String getGameicon() {
            return gameicon;
        }

        public void setGameicon(String gameicon) {
            this.gameicon = gameicon;
        }

        public String getGamename() {
            return gamename;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }


        /**
         * UserTypeVo's fields have no access modifier, so code in the same package can read or
         * write them directly without going through the setters. id is an Integer rather than an
         * int, so it can be null; assigning getId() to an int unboxes it and throws
         * NullPointerException when it is null.
         */
        public static class UserTypeVo{
            String code;
            String name;
            Integer id;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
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
