package com.dalsalor.compat_component.mvp.model.entity;

import java.io.Serializable;

/**
 * A verification code sent for a transfer: the phone it went to and the order it confirms.
 */
public class GetBankCodeResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String phone;
        private String orderid;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }
    }
}
