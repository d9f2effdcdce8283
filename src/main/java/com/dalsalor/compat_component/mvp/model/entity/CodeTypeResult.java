/*
 * Extends BaseResult with one login-type int that has only a getter.
 */
package com.dalsalor.compat_component.mvp.model.entity;

public class CodeTypeResult extends BaseResult {
    private int getCodeLoginType;

    public int getGetCodeLoginType() {
        return getCodeLoginType;
    }
}
