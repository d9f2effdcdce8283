/*
 * Holds a list of fan users, each with a name, the game they logged into, a login time and an
 * account string, on top of BaseResult. Only getters and setters are present; no sorting or
 * filtering happens here.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

public class FanUserListResult extends BaseResult {

    /**
     * Null until setDataList is called; getDataList returns this same list reference.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private String fanUserName;
        private String loginGameName;
        /**
         * Stored and returned unchanged as a 32-bit int; nothing here converts or validates it,
         * and it reads 0 when unset.
         */
        private int loginTime;
        private String pfaccount;

        public String getFanUserName() {
            return fanUserName;
        }

        public void setFanUserName(String fanUserName) {
            this.fanUserName = fanUserName;
        }

        public String getLoginGameName() {
            return loginGameName;
        }

        public void setLoginGameName(String loginGameName) {
            this.loginGameName = loginGameName;
        }

        public int getLoginTime() {
            return loginTime;
        }

        public void setLoginTime(int loginTime) {
            this.loginTime = loginTime;
        }

        public String getPfaccount() {
            return pfaccount;
        }

        public void setPfaccount(String pfaccount) {
            this.pfaccount = pfaccount;
        }
    }
}
