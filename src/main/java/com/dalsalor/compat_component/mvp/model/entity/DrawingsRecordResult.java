/*
 * Carries a page of records under a field named dataPage whose type is DataBean. Each ResultBean
 * holds an int type, a username, a creation time and a money string, through plain accessors.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class DrawingsRecordResult extends BaseResult {

    /**
     * The field is named dataPage but typed DataBean, and the accessor names follow the field
     * rather than the type.
     */
    private DataBean dataPage;

    public DataBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataBean dataPage) {
        this.dataPage = dataPage;
    }

    public static class DataBean {

        /**
         * result starts null. Unlike the page in CommentListResult, this one carries no total
         * count or page count, so a caller cannot tell the last page from this object alone.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private int type;
            private String alipayUsername;
            private String createtime;
            /**
             * money is a String and must be parsed before any arithmetic.
             */
            private String money;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getAlipayUsername() {
                return alipayUsername;
            }

            public void setAlipayUsername(String alipayUsername) {
                this.alipayUsername = alipayUsername;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
