package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class GetServerListResult extends BaseResult {

    public static class DataPageBean {

        public static class ResultBean {

            private String serverName;

            public String getServerName() {
                return serverName;
            }

            public void setServerName(String serverName) {
                this.serverName = serverName;
            }
        }
    }
}
