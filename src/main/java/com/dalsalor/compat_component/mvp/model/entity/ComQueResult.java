package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class ComQueResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<String> commonList;
        private List<String> rechangeList;
        private List<String> dicountList;

        public List<String> getCommonList() {
            return commonList;
        }

        public void setCommonList(List<String> commonList) {
            this.commonList = commonList;
        }

        public List<String> getRechangeList() {
            return rechangeList;
        }

        public void setRechangeList(List<String> rechangeList) {
            this.rechangeList = rechangeList;
        }

        public List<String> getDicountList() {
            return dicountList;
        }

        public void setDicountList(List<String> dicountList) {
            this.dicountList = dicountList;
        }
    }
}
