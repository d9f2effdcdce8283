/*
 * Holds one account entry in eight fields, read and set through plain accessors with no checks and
 * no derived values. The two booleans start as false and the six Strings as null until they are
 * set. A reader therefore sees false for a flag the data never carried, and must check each String
 * for null before using it.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class GameFanAccountResult extends BaseResult {

    /**
     * This flag belongs to one instance only. Setting it never changes another entry's select or
     * this entry's recentlyLogin, so any rule of one selected entry per list has to be kept by the
     * caller.
     */
    private boolean select;
    private boolean recentlyLogin;
    private String fanAccount;
    private String numberId;
    private String belongId;
    private String clanId;
    private String roleName;
    private String serverName;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getFanAccount() {
        return fanAccount;
    }

    public void setFanAccount(String fanAccount) {
        this.fanAccount = fanAccount;
    }

    public String getNumberId() {
        return numberId;
    }

    public void setNumberId(String numberId) {
        this.numberId = numberId;
    }

    public String getBelongId() {
        return belongId;
    }

    public void setBelongId(String belongId) {
        this.belongId = belongId;
    }

    public String getClanId() {
        return clanId;
    }

    public void setClanId(String clanId) {
        this.clanId = clanId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public boolean isRecentlyLogin() {
        return recentlyLogin;
    }

    public void setRecentlyLogin(boolean recentlyLogin) {
        this.recentlyLogin = recentlyLogin;
    }
}
