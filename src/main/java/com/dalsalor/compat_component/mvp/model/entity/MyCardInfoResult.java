/*
 * Carries one bound card and its account for display as strings passed through unchanged. The card
 * has an icon, name, number and start and end colour strings. The account has an icon, name,
 * number and branch. The object also holds the daily and yearly limits and a balance. Each field
 * has a getter and setter, except balance.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class MyCardInfoResult extends BaseResult {

    private String bindCardIcon;
    /**
     * The start and end colours are kept as given, so turning them into colour values is left to
     * whoever reads this object.
     */
    private String cardStarColor;
    private String cardEndColor;
    private String bindCardName;
    private String bindCardNo;
    private String accountIcon;
    private String accountName;
    private String accountNo;
    /**
     * The limits are strings, not numbers, so comparing an amount against them means parsing
     * first; they are null when absent.
     */
    private String dailyLimit;
    private String yearlyLimit;
    private String accountBranchName;
    /**
     * Only balance has no setter. Other classes can read it but not change it, and it stays null
     * unless the field itself is written.
     */
    private String balance;

    public String getBalance() {
        return balance;
    }

    public String getBindCardIcon() {
        return bindCardIcon;
    }

    public void setBindCardIcon(String bindCardIcon) {
        this.bindCardIcon = bindCardIcon;
    }

    public String getCardStarColor() {
        return cardStarColor;
    }

    public void setCardStarColor(String cardStarColor) {
        this.cardStarColor = cardStarColor;
    }

    public String getCardEndColor() {
        return cardEndColor;
    }

    public void setCardEndColor(String cardEndColor) {
        this.cardEndColor = cardEndColor;
    }

    public String getBindCardName() {
        return bindCardName;
    }

    public void setBindCardName(String bindCardName) {
        this.bindCardName = bindCardName;
    }

    public String getBindCardNo() {
        return bindCardNo;
    }

    public void setBindCardNo(String bindCardNo) {
        this.bindCardNo = bindCardNo;
    }

    public String getAccountIcon() {
        return accountIcon;
    }

    public void setAccountIcon(String accountIcon) {
        this.accountIcon = accountIcon;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getDailyLimit() {
        return dailyLimit;
    }

    public void setDailyLimit(String dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public String getYearlyLimit() {
        return yearlyLimit;
    }

    public void setYearlyLimit(String yearlyLimit) {
        this.yearlyLimit = yearlyLimit;
    }

    public String getAccountBranchName() {
        return accountBranchName;
    }

    public void setAccountBranchName(String accountBranchName) {
        this.accountBranchName = accountBranchName;
    }
}
