/*
 * Extends BaseResult with one string field, arbitrateno, read and written through plain accessors.
 */
package com.dalsalor.compat_component.mvp.model.entity;

public class ApplyArbitrationResult extends BaseResult {


    private String arbitrateno;

    public String getArbitrateno() {
        return arbitrateno;
    }

    public void setArbitrateno(String arbitrateno) {
        this.arbitrateno = arbitrateno;
    }
}
