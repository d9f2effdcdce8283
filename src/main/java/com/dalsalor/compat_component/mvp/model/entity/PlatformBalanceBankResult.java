package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read: a bank (or a QR-code pay
 * option) by its shown name and its code.
 */
public class PlatformBalanceBankResult implements java.io.Serializable {

    private String name;
    private String code;

    public PlatformBalanceBankResult() {
    }

    public PlatformBalanceBankResult(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
