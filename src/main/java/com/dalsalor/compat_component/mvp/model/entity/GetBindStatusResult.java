/*
 * Wraps one nested bean holding an int status and a String rechargeScore, reached through getData,
 * which returns null until setData has been called.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class GetBindStatusResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int status;
        /**
         * This is kept as text, so any numeric use must be parsed by the caller, which must also
         * handle null or non-numeric values itself.
         */
        private String rechargeScore;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRechargeScore() {
            return rechargeScore;
        }

        public void setRechargeScore(String rechargeScore) {
            this.rechargeScore = rechargeScore;
        }
    }
}
