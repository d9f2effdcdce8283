/*
 * Holds the answer to an apply-status check: a DataBean under the result carries two applied
 * flags, a result id and a message, each stored and returned by its own getter and setter.
 */
package com.dalsalor.compat_component.mvp.model.entity;

public class CheckApplyInfoResult extends BaseResult {

    /**
     * Null until setData runs, so check getData() before reading the flags.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * haveApplied and todayApplied are separate flags. Both read false when unset, and nothing
     * ties one to the other.
     */
    public static class DataBean {

        /**
         * applyMsg is free text that stays null when unset.
         */
        private String applyMsg;
        /**
         * Stays 0 when unset.
         */
        private int applyResultId;
        private boolean haveApplied;
        private boolean todayApplied;

        public String getApplyMsg() {
            return applyMsg;
        }

        public void setApplyMsg(String applyMsg) {
            this.applyMsg = applyMsg;
        }

        public int getApplyResultId() {
            return applyResultId;
        }

        public void setApplyResultId(int applyResultId) {
            this.applyResultId = applyResultId;
        }

        public boolean isHaveApplied() {
            return haveApplied;
        }

        public void setHaveApplied(boolean haveApplied) {
            this.haveApplied = haveApplied;
        }

        public boolean isTodayApplied() {
            return todayApplied;
        }

        public void setTodayApplied(boolean todayApplied) {
            this.todayApplied = todayApplied;
        }
    }

}
