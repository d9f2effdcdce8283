package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class AccountCancelResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private long logoffTime;

        public long getLogoffTime() {
            return logoffTime;
        }

        public void setLogoffTime(long logoffTime) {
            this.logoffTime = logoffTime;
        }
    }
}
