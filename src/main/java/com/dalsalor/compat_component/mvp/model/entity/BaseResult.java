package com.dalsalor.compat_component.mvp.model.entity;

import java.io.Serializable;

/**
 * Envelope of every CommonService answer: code 0 is success, 1001 means the login is missing or
 * expired. Subclasses add their own typed "data" field.
 */
public class BaseResult implements Serializable {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
