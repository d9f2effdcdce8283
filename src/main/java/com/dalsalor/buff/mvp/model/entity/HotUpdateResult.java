/*
 * Result object extending BaseResult that adds a CDN URL string and an int status, both stored as
 * given with no checks.
 */
package com.dalsalor.buff.mvp.model.entity;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

/**
 * 热更新数据
 */

public class HotUpdateResult extends BaseResult {

    private String cdnUrl;
    /**
     * Primitive int, so an unset status reads as 0, not null.
     */
    private int status;

    public String getCdnUrl() {
        return cdnUrl;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
