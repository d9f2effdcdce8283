package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class StringListResult extends BaseResult {

    private String data;
    private List<String> dataList;
    private String arbitrateno;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public List<String> getDataList() {
        return dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    public String getArbitrateno() {
        return arbitrateno;
    }

    public void setArbitrateno(String arbitrateno) {
        this.arbitrateno = arbitrateno;
    }
}
