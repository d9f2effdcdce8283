/*
 * Nests a page bean holding a list of entries, each an int id and a String serverName. Only
 * serverName has a setter; dataPage, result and id have getters alone. A new instance therefore
 * holds null for the page and its list and 0 for each id, and the methods shown here cannot change
 * that.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class GetServerListResult extends BaseResult {

    private DataPageBean dataPage;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public static class DataPageBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private int id;
            private String serverName;

            public int getId() {
                return id;
            }

            public String getServerName() {
                return serverName;
            }

            public void setServerName(String serverName) {
                this.serverName = serverName;
            }
        }
    }
}
