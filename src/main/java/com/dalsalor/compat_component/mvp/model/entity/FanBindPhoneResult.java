/*
 * Wraps one DataBean of an int binding flag and an old phone string, with plain accessors.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class FanBindPhoneResult extends BaseResult {

    /**
     * Null until set, so check it before reading either field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * isBindingFlag is an int that reads 0 when unset, and this class attaches no meaning to
         * its values.
         */
        private int isBindingFlag;
        private String oldPhone;

        public int getIsBindingFlag() {
            return isBindingFlag;
        }

        public void setIsBindingFlag(int isBindingFlag) {
            this.isBindingFlag = isBindingFlag;
        }

        public String getOldPhone() {
            return oldPhone;
        }

        public void setOldPhone(String oldPhone) {
            this.oldPhone = oldPhone;
        }
    }
}
