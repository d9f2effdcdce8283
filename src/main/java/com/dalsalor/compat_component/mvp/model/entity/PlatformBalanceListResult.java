/*
 * Holds one balance record: an int type, a creation time as a long, and the name, money and
 * balance as strings, all through plain getters and setters.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class PlatformBalanceListResult extends BaseResult {

    /**
     * type is an int code with no constants here.
     */
    private int type;
    /**
     * A long whose unit this class does not fix. It is 0 when absent, which reads as the epoch
     * start if treated as a time.
     */
    private long createTime;
    private String name;
    private String money;
    private String balance;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
