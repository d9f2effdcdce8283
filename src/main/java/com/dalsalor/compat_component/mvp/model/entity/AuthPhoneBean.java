package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class AuthPhoneBean extends BaseResult {

    private DataListBean data;

    public DataListBean getData() {
        return data;
    }

    public void setData(DataListBean data) {
        this.data = data;
    }

    /** The check of the SMS code: status 1 is a bound card, otherwise failmsg says why not. */
    public static class DataListBean {
        private int status;
        private String failmsg;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getFailmsg() {
            return failmsg;
        }

        public void setFailmsg(String failmsg) {
            this.failmsg = failmsg;
        }
    }
}
