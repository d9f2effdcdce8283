/*
 * Result wrapper carrying one int payload, which reads 0 if never set.
 */
package com.dalsalor.compat_component.mvp.model.entity;

public class IntegerDataResult extends BaseResult {

    int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
