package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class ApproveIDCardImageResult extends BaseResult {

    private String trueName;
    private String idNo;
    private String remark;
    private int status;

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** Status 1: the ID card was approved. */
    public boolean isSuccess() {
        return status == 1;
    }

    /** Status 2: the ID card was refused; remark says why. */
    public boolean isFail() {
        return status == 2;
    }
}
