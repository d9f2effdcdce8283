package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class DiscountResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** Price of one Q币 of the platform. */
        private double discount;

        public double getDiscount() {
            return discount;
        }
    }
}
