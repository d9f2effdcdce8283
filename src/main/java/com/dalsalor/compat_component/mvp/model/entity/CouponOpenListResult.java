package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class CouponOpenListResult extends BaseResult {

    private DataPageBean dataPage;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    public static class DataPageBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }
    }

    /**
     * One opened coupon: the game it is for, on its platform.
     */
    public static class ResultBean {

        private int platformId;
        private int pfgameId;
        private int classifygameid;

        public int getPlatformId() {
            return platformId;
        }

        public int getPfgameId() {
            return pfgameId;
        }

        public int getClassifygameid() {
            return classifygameid;
        }
    }
}
