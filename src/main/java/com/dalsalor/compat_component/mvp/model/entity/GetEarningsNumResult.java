/*
 * Holds one nested bean of three String totals that has getters only. No method here can fill
 * them, and once filled they read back exactly as stored, with no parsing to numbers.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.io.Serializable;

/**
 * The user's income totals: all, today's and yesterday's.
 */
public class GetEarningsNumResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being Serializable, this bean can be passed on its own wherever a Serializable is required,
     * and all of its fields are Strings.
     */
    public static class DataBean implements Serializable {
        private String allprofit;
        private String todayprofit;
        private String yesterdayprofit;

        public String getAllprofit() {
            return allprofit;
        }

        public String getTodayprofit() {
            return todayprofit;
        }

        public String getYesterdayprofit() {
            return yesterdayprofit;
        }
    }
}
