/*
 * A response extending BaseResult whose payload is a list of Integer values held in the datalist
 * field.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

public class UploadResult extends BaseResult {

    private List<Integer> datalist;

    public List<Integer> getDataList() {
        return datalist;
    }

    public void setDataList(List<Integer> datalist) {
        this.datalist = datalist;
    }
}
