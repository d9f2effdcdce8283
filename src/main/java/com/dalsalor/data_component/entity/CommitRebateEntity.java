package com.dalsalor.data_component.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The account, server and role name last used to apply for a rebate of one game (id is the
 * classify game id), offered again on the next application.
 */
@Entity(tableName = "welfare_record")
public class CommitRebateEntity {

    @PrimaryKey
    private int id;
    private String account;
    private String server;
    private String roleName;
    private long time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
