/*
 * Holds one record as flat fields on the result itself: four ints, five Strings and three
 * booleans. The accessors store and return values unchanged and check nothing. Unset ints read as
 * 0 and unset booleans as false, so missing data and a sent 0 or false look the same.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class LotteryRecordResult extends BaseResult {

    private int id;
    private int gameId;
    private String prizeIcon;
    /**
     * prizeTypeName and prizeType are set separately, and nothing keeps the text matching the int.
     */
    private String prizeTypeName;
    private String prizeName;
    /**
     * This is held as a String, not a number or date type, so any ordering or date arithmetic
     * needs parsing first.
     */
    private String createTime;
    private int status;
    /**
     * voucher, props and exchangeCode are independent flags. Nothing stops more than one, or none,
     * from being true, so a caller that branches on them must choose an order in which to test
     * them.
     */
    private boolean voucher;
    private boolean props;
    private boolean exchangeCode;
    /**
     * This is null until set, and its presence is not tied to exchangeCode by anything in this
     * class.
     */
    private String realCode;
    private int prizeType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getPrizeIcon() {
        return prizeIcon;
    }

    public void setPrizeIcon(String prizeIcon) {
        this.prizeIcon = prizeIcon;
    }

    public String getPrizeTypeName() {
        return prizeTypeName;
    }

    public void setPrizeTypeName(String prizeTypeName) {
        this.prizeTypeName = prizeTypeName;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isVoucher() {
        return voucher;
    }

    public void setVoucher(boolean voucher) {
        this.voucher = voucher;
    }

    public boolean isProps() {
        return props;
    }

    public void setProps(boolean props) {
        this.props = props;
    }

    public boolean isExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(boolean exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public String getRealCode() {
        return realCode;
    }

    public void setRealCode(String realCode) {
        this.realCode = realCode;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }
}
