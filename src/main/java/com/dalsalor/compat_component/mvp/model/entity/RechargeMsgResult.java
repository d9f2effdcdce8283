/*
 * Carries two message strings in a nested DataBean reached through getData, which is null until
 * setData is called.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class RechargeMsgResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The two messages are independent: each is returned exactly as set, and either may be
         * null without the other being null.
         */
        private String lxRechargeMsg;
        private String jyRechargeMsg;

        public String getLxRechargeMsg() {
            return lxRechargeMsg;
        }

        public void setLxRechargeMsg(String lxRechargeMsg) {
            this.lxRechargeMsg = lxRechargeMsg;
        }

        public String getJyRechargeMsg() {
            return jyRechargeMsg;
        }

        public void setJyRechargeMsg(String jyRechargeMsg) {
            this.jyRechargeMsg = jyRechargeMsg;
        }
    }
}
