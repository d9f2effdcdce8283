/*
 * Nests three levels deep: the result holds one data bean, which holds an int status and a list of
 * entries of two Strings each. Reading one entry takes getData().getFanAccountList().get(i), and
 * any link in that chain can be null, so each step needs its own check before the next.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class GetCouponReturnResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<FanAccountListBean> fanAccountList;
        /**
         * There is no range check. Unset, it reads as 0, the same as a 0 that was sent.
         */
        private int status;

        public List<FanAccountListBean> getFanAccountList() {
            return fanAccountList;
        }

        public void setFanAccountList(List<FanAccountListBean> fanAccountList) {
            this.fanAccountList = fanAccountList;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static class FanAccountListBean {

            private String username;
            private String rolename;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getRolename() {
                return rolename;
            }

            public void setRolename(String rolename) {
                this.rolename = rolename;
            }
        }
    }
}
