package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class GetUserNumResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String alluser;
        private String todayuser;
        private String yesterdayuser;

        public String getAlluser() {
            return alluser;
        }

        public void setAlluser(String alluser) {
            this.alluser = alluser;
        }

        public String getTodayuser() {
            return todayuser;
        }

        public void setTodayuser(String todayuser) {
            this.todayuser = todayuser;
        }

        public String getYesterdayuser() {
            return yesterdayuser;
        }

        public void setYesterdayuser(String yesterdayuser) {
            this.yesterdayuser = yesterdayuser;
        }
    }
}
