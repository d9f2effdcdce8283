/*
 * Holds a list of accounts, each with a game id, an account name, a phone and an empty flag. The
 * list is null until set, and its getter returns the stored list itself.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class WelfareAccountResult extends BaseResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * gameid reads 0 when unset.
         */
        private int gameid;

        public int getGameid() {
            return gameid;
        }

        public void setGameid(int gameid) {
            this.gameid = gameid;
        }


        private String account;
        private String phone;
        /**
         * empty is a plain stored flag with its own setter. isEmpty() returns only this field and
         * does not look at account or phone.
         */
        private boolean empty;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public boolean isEmpty() {
            return empty;
        }

        public void setEmpty(boolean empty) {
            this.empty = empty;
        }
    }
}
