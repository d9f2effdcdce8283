/*
 * Holds one welfare record as four strings: fan account, server, role name and id. Each is null
 * until set, and nothing here checks what is stored.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * A row the screens read and fill, in the fields they use.
 */
public class WelfareRecordBean {

    private String fanAccount;
    private String server;
    private String roleName;
    /**
     * id is a String, so two ids compare with equals, not ==.
     */
    private String id;

    public String getFanAccount() {
        return fanAccount;
    }

    public void setFanAccount(String fanAccount) {
        this.fanAccount = fanAccount;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
