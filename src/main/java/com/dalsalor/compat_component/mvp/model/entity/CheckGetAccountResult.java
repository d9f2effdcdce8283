/*
 * Carries one answer as a nested DataBean of three strings and an int status, moved in and out by
 * plain getters and setters with no logic, so each getter returns what its setter last stored.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class CheckGetAccountResult extends BaseResult {

    /**
     * data stays null until setData is called, so readers must check it before reaching into
     * DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String gamedownloadUrl;
        private String account;
        private String password;
        /**
         * An omitted status reads as 0, the int default, not null.
         */
        private int status;

        public String getGamedownloadUrl() {
            return gamedownloadUrl;
        }

        public void setGamedownloadUrl(String gamedownloadUrl) {
            this.gamedownloadUrl = gamedownloadUrl;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
