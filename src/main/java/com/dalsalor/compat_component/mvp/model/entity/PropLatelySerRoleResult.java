/*
 * Carries a server and role name pair inside a nested DataBean reached through getData. The
 * DataBean stays null until setData runs, so callers must check it first.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class PropLatelySerRoleResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both strings are stored and returned as given, without trimming or validation, and
         * either may be null on its own.
         */
        private String inputServer;
        private String inputRolename;

        public String getInputServer() {
            return inputServer;
        }

        public void setInputServer(String inputServer) {
            this.inputServer = inputServer;
        }

        public String getInputRolename() {
            return inputRolename;
        }

        public void setInputRolename(String inputRolename) {
            this.inputRolename = inputRolename;
        }
    }
}
