/*
 * Holds the logged-in user's profile as one flat bean with a getter and setter per field.
 * AppParamsUtils.saveUserData writes it with Gson as JSON under the preference key
 * Constant.LOGIB_DATA, and getUserData parses it again on every call, so each field name is also
 * its JSON key: renaming a field makes data stored earlier leave it at its default. A key missing
 * from the stored JSON leaves numbers at 0, booleans false and strings null, which is why
 * AppParamsUtils.getPhone and getToken turn a null into an empty string. The class is also
 * Serializable with no declared serialVersionUID, so adding or removing a field changes the
 * computed one and breaks Java deserialization of instances written before the change.
 */
package com.dalsalor.common.db.entity;

import java.io.Serializable;

/**
 * 登录用户的资料，以 JSON 保存在偏好 "login_data" 中
 */
public class UserDataBean implements Serializable {

    /**
     * Returned by AppParamsUtils.getAppUserId and written as appUserid into a game APK's comment
     * by modifyFile; it is a separate value from userid, so the two must not be swapped.
     */
    private int id;
    /**
     * Returned by AppParamsUtils.getUserid and, as text, by getSubUserId for a logged-in user; 0
     * when the stored JSON lacks it.
     */
    private int userid;
    private String phone;
    private String nickname;
    private String icon;
    private int level;
    private String levelName;
    private int paypwd;
    private float taxrate;
    private float balance;
    private float income;
    private int score;
    private int realnameStatus;
    /** 1 for an adult (from the real-name ID), carried over to UserInfoBean.isAdult, which the trade screens check. */
    private int isAdult;
    private String realname;
    private String idcard;
    private int fanUserState;
    private int fanUserNumber;
    /**
     * The JSON key is the field name isBankGrayB, whatever the getIs and setIs accessor names
     * suggest.
     */
    private boolean isBankGrayB;
    private int bankCardNum;
    private String inviteCode;
    private int openSms;
    private int wechatOAuthStatus;
    private int helpType;
    /**
     * A null token reaches callers of AppParamsUtils.getToken as an empty string.
     */
    private String token;
    /**
     * Read first by AppParamsUtils.getSdkToken; when it is empty there, the copy setSdkToke kept
     * under its own preference key is used instead, and loginOut removes that copy.
     */
    private String sdkToken;
    private int fillStatus;
    private String defaultBankCardId;
    private String defaultBankName;
    private String defaultBankAccount;
    private String defaultBankIcon;
    private int inGmwhitelist;
    /**
     * Has no setter, so only Gson, which fills fields directly when reading the stored JSON, gives
     * it a value; code building the bean by hand leaves it at 0.
     */
    private int interestsCount;
    /** 1 a month card in effect, 2 only ended ones, carried over to UserInfoBean.fanBuyMonth, by which the Me tab shows 月卡. */
    private int fanBuyMonth;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getPaypwd() {
        return paypwd;
    }

    public void setPaypwd(int paypwd) {
        this.paypwd = paypwd;
    }

    public float getTaxrate() {
        return taxrate;
    }

    public void setTaxrate(float taxrate) {
        this.taxrate = taxrate;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public float getIncome() {
        return income;
    }

    public void setIncome(float income) {
        this.income = income;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getRealnameStatus() {
        return realnameStatus;
    }

    public void setRealnameStatus(int realnameStatus) {
        this.realnameStatus = realnameStatus;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getFanUserState() {
        return fanUserState;
    }

    public void setFanUserState(int fanUserState) {
        this.fanUserState = fanUserState;
    }

    public int getFanUserNumber() {
        return fanUserNumber;
    }

    public void setFanUserNumber(int fanUserNumber) {
        this.fanUserNumber = fanUserNumber;
    }

    public boolean getIsBankGrayB() {
        return isBankGrayB;
    }

    public void setIsBankGrayB(boolean isBankGrayB) {
        this.isBankGrayB = isBankGrayB;
    }

    public int getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(int bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getOpenSms() {
        return openSms;
    }

    public void setOpenSms(int openSms) {
        this.openSms = openSms;
    }

    public int getWechatOAuthStatus() {
        return wechatOAuthStatus;
    }

    public void setWechatOAuthStatus(int wechatOAuthStatus) {
        this.wechatOAuthStatus = wechatOAuthStatus;
    }

    public int getHelpType() {
        return helpType;
    }

    public void setHelpType(int helpType) {
        this.helpType = helpType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSdkToken() {
        return sdkToken;
    }

    public void setSdkToken(String sdkToken) {
        this.sdkToken = sdkToken;
    }

    public int getFillStatus() {
        return fillStatus;
    }

    public void setFillStatus(int fillStatus) {
        this.fillStatus = fillStatus;
    }

    public String getDefaultBankCardId() {
        return defaultBankCardId;
    }

    public void setDefaultBankCardId(String defaultBankCardId) {
        this.defaultBankCardId = defaultBankCardId;
    }

    public String getDefaultBankName() {
        return defaultBankName;
    }

    public void setDefaultBankName(String defaultBankName) {
        this.defaultBankName = defaultBankName;
    }

    public String getDefaultBankAccount() {
        return defaultBankAccount;
    }

    public void setDefaultBankAccount(String defaultBankAccount) {
        this.defaultBankAccount = defaultBankAccount;
    }

    public String getDefaultBankIcon() {
        return defaultBankIcon;
    }

    public void setDefaultBankIcon(String defaultBankIcon) {
        this.defaultBankIcon = defaultBankIcon;
    }

    /** 1 when the user may recharge the platform balance by bank card or QR code. */
    public int getInGmwhitelist() {
        return inGmwhitelist;
    }

    public void setInGmwhitelist(int inGmwhitelist) {
        this.inGmwhitelist = inGmwhitelist;
    }

    /** How many VIP interests the user's level gives. */
    public int getInterestsCount() {
        return interestsCount;
    }

    public int getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(int isAdult) {
        this.isAdult = isAdult;
    }

    public int getFanBuyMonth() {
        return fanBuyMonth;
    }

    public void setFanBuyMonth(int fanBuyMonth) {
        this.fanBuyMonth = fanBuyMonth;
    }
}
