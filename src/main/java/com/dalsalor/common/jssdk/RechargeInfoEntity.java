/*
 * A plain Serializable bean of getters and setters with no logic: nothing here checks gameType,
 * clamps the discounts or requires the input fields, so whoever fills or reads it must keep those
 * rules. It declares no serialVersionUID, so adding, removing or retyping a field changes the
 * computed one, and instances written before the change no longer deserialize.
 */
package com.dalsalor.common.jssdk;

import java.io.Serializable;

/**
 * 充值页所需的游戏信息：平台、游戏、名称与图标、折扣，以及需要玩家填写的项。
 * gameType 1 and 3 pick the recharge path; the discounts are factors (1.0 = no discount).
 */
public class RechargeInfoEntity implements Serializable {

    /**
     * Only 1 and 3 are named in the class comment; any other int passes through unchanged, and an
     * unset value is 0.
     */
    private int gameType;
    private int platformId;
    private int pfgameId;
    private String gameicon;
    /**
     * gamename, realGamename and suffixGamename are kept separately; nothing in the bean joins
     * them or derives one from another.
     */
    private String gamename;
    private String realGamename;
    private String suffixGamename;
    private String platformicon;
    private String platformname;
    /**
     * The spelling fristDiscount is used by the field and its accessors alike, so any mapping by
     * name, such as a JSON key or a serialized field, depends on that spelling.
     */
    private float fristDiscount;
    private float refillDiscount;
    /**
     * The four input fields are Strings, not booleans, so a check on whether the player must fill
     * an item has to compare text; null is their unset value.
     */
    private String inputQq;
    private String inputRemark;
    private String inputRolename;
    private String inputServer;
    private String baiduId;

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public int getPfgameId() {
        return pfgameId;
    }

    public void setPfgameId(int pfgameId) {
        this.pfgameId = pfgameId;
    }

    public String getGameicon() {
        return gameicon;
    }

    public void setGameicon(String gameicon) {
        this.gameicon = gameicon;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getRealGamename() {
        return realGamename;
    }

    public void setRealGamename(String realGamename) {
        this.realGamename = realGamename;
    }

    public String getSuffixGamename() {
        return suffixGamename;
    }

    public void setSuffixGamename(String suffixGamename) {
        this.suffixGamename = suffixGamename;
    }

    public String getPlatformicon() {
        return platformicon;
    }

    public void setPlatformicon(String platformicon) {
        this.platformicon = platformicon;
    }

    public String getPlatformname() {
        return platformname;
    }

    public void setPlatformname(String platformname) {
        this.platformname = platformname;
    }

    public float getFristDiscount() {
        return fristDiscount;
    }

    public void setFristDiscount(float fristDiscount) {
        this.fristDiscount = fristDiscount;
    }

    public float getRefillDiscount() {
        return refillDiscount;
    }

    public void setRefillDiscount(float refillDiscount) {
        this.refillDiscount = refillDiscount;
    }

    public String getInputQq() {
        return inputQq;
    }

    public void setInputQq(String inputQq) {
        this.inputQq = inputQq;
    }

    public String getInputRemark() {
        return inputRemark;
    }

    public void setInputRemark(String inputRemark) {
        this.inputRemark = inputRemark;
    }

    public String getInputRolename() {
        return inputRolename;
    }

    public void setInputRolename(String inputRolename) {
        this.inputRolename = inputRolename;
    }

    public String getInputServer() {
        return inputServer;
    }

    public void setInputServer(String inputServer) {
        this.inputServer = inputServer;
    }

    public String getBaiduId() {
        return baiduId;
    }

    public void setBaiduId(String baiduId) {
        this.baiduId = baiduId;
    }
}
