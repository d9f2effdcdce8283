package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class GetEarningsNumResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String allprofit;
        private String todayprofit;
        private String yesterdayprofit;

        public String getAllprofit() {
            return allprofit;
        }

        public void setAllprofit(String allprofit) {
            this.allprofit = allprofit;
        }

        public String getTodayprofit() {
            return todayprofit;
        }

        public void setTodayprofit(String todayprofit) {
            this.todayprofit = todayprofit;
        }

        public String getYesterdayprofit() {
            return yesterdayprofit;
        }

        public void setYesterdayprofit(String yesterdayprofit) {
            this.yesterdayprofit = yesterdayprofit;
        }
    }
}
