/*
 * A response extending BaseResult whose payload is a list of String values held in the datalist
 * field.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

public class UserUploadResult extends BaseResult {

    private List<String> datalist;

    public List<String> getDataList() {
        return datalist;
    }

    public void setDataList(List<String> datalist) {
        this.datalist = datalist;
    }
}
