/*
 * Holds one page of entries: a page number, a total count and a list of entries, each a String
 * phone and a long createTime. The outer field is named dataPage although its type is DataBean.
 * The inner beans have getters only, so their values must be filled by something other than the
 * methods shown.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the users the user has brought in: each one's phone and when it joined.
 */
public class GetUserResult extends BaseResult {

    private DataBean dataPage;

    public DataBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataBean dataPage) {
        this.dataPage = dataPage;
    }

    public static class DataBean implements Serializable {
        private int pageNo;
        private int totalCount;
        private List<ResultBean> result;

        public int getPageNo() {
            return pageNo;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * This is Serializable too, which DataBean needs so that the entries in its list can be
         * serialized along with it.
         */
        public static class ResultBean implements Serializable {
            private String phone;
            /**
             * Held as a long, so large values fit without overflow. Unset, it reads as 0, and its
             * unit is not fixed by this code.
             */
            private long createTime;

            public String getPhone() {
                return phone;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
