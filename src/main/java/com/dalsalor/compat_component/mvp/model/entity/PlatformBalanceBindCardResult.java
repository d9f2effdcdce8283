package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class PlatformBalanceBindCardResult extends BaseResult {

    private boolean codeInvalid;
    private String remark;
    private String status;
    private String account;

    public boolean isCodeInvalid() {
        return codeInvalid;
    }

    public void setCodeInvalid(boolean codeInvalid) {
        this.codeInvalid = codeInvalid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
