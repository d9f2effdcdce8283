/*
 * Holds a price-check answer as a DataBean under the result, with two flags and a message, each
 * only stored and returned by its getter and setter.
 */
package com.dalsalor.compat_component.mvp.model.entity;

public class CheckPriceResult extends BaseResult {

    /**
     * Null until setData runs. Calling getData().isReach() on a result whose data was never set
     * throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * reach and activityDateApply read false when unset, and amountMsg then stays null.
     */
    public static class DataBean {

        private boolean activityDateApply;
        private String amountMsg;
        private boolean reach;

        public boolean isActivityDateApply() {
            return activityDateApply;
        }

        public void setActivityDateApply(boolean activityDateApply) {
            this.activityDateApply = activityDateApply;
        }

        public String getAmountMsg() {
            return amountMsg;
        }

        public void setAmountMsg(String amountMsg) {
            this.amountMsg = amountMsg;
        }

        public boolean isReach() {
            return reach;
        }

        public void setReach(boolean reach) {
            this.reach = reach;
        }
    }
}
