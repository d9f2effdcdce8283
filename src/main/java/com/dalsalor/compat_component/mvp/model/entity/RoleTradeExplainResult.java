package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class RoleTradeExplainResult extends BaseResult {

    private List<TradeExplainBean> dataList;

    public List<TradeExplainBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<TradeExplainBean> dataList) {
        this.dataList = dataList;
    }
}
