/*
 * Holds one nested bean of three int counts that are exposed through getters only, and any count
 * not filled reads as 0.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.io.Serializable;

/**
 * How many users the user has brought in: all, today and yesterday.
 */
public class GetUserNumResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable on its own, and since its fields are primitive ints, nothing else has to be
     * serializable for it to work.
     */
    public static class DataBean implements Serializable {
        private int alluser;
        private int todayuser;
        private int yesterdayuser;

        public int getAlluser() {
            return alluser;
        }

        public int getTodayuser() {
            return todayuser;
        }

        public int getYesterdayuser() {
            return yesterdayuser;
        }
    }
}
