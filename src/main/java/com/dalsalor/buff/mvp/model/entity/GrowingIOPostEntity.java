/*
 * Mutable holder for a set of optional values, most as boxed Integer and three as String, each
 * reached through a matching getter and setter pair. Nothing is checked or derived: each setter
 * stores its argument as given and each getter hands it back, so a field that was never set reads
 * as null rather than zero or an empty string.
 */
package com.dalsalor.buff.mvp.model.entity;

public class GrowingIOPostEntity {

    /**
     * Boxed Integer rather than int keeps null distinct from 0; a caller that unboxes an unset
     * getter result into an int gets a NullPointerException.
     */
    private Integer Buff_tradeId;
    private Integer Buff_welfareId;
    private Integer Buff_subjectType;
    private Integer Buff_subjectId;
    private Integer Buff_platfromId;
    private Integer TestProduct_price;
    private String Buff_checkPosition;
    /**
     * Held as text and never parsed, so whatever format the caller supplies is kept unchanged.
     */
    private String Buff_jobTime;
    private Integer Buff_pfgameId;
    private String MyGameTab;

    public Integer getBuff_tradeId() {
        return Buff_tradeId;
    }

    /**
     * The parameter's lowercase first letter differs from the capitalised field name, which is
     * what lets the bare assignment reach the field without this.
     */
    public void setBuff_tradeId(Integer buff_tradeId) {
        Buff_tradeId = buff_tradeId;
    }

    public Integer getBuff_welfareId() {
        return Buff_welfareId;
    }

    public void setBuff_welfareId(Integer buff_welfareId) {
        Buff_welfareId = buff_welfareId;
    }

    public Integer getBuff_subjectType() {
        return Buff_subjectType;
    }

    public void setBuff_subjectType(Integer buff_subjectType) {
        Buff_subjectType = buff_subjectType;
    }

    public Integer getBuff_subjectId() {
        return Buff_subjectId;
    }

    public void setBuff_subjectId(Integer buff_subjectId) {
        Buff_subjectId = buff_subjectId;
    }

    public Integer getBuff_platfromId() {
        return Buff_platfromId;
    }

    public void setBuff_platfromId(Integer buff_platfromId) {
        Buff_platfromId = buff_platfromId;
    }

    public Integer getTestProduct_price() {
        return TestProduct_price;
    }

    public void setTestProduct_price(Integer testProduct_price) {
        TestProduct_price = testProduct_price;
    }

    public String getBuff_checkPosition() {
        return Buff_checkPosition;
    }

    public void setBuff_checkPosition(String buff_checkPosition) {
        Buff_checkPosition = buff_checkPosition;
    }

    public String getBuff_jobTime() {
        return Buff_jobTime;
    }

    public void setBuff_jobTime(String buff_jobTime) {
        Buff_jobTime = buff_jobTime;
    }

    public Integer getBuff_pfgameId() {
        return Buff_pfgameId;
    }

    public void setBuff_pfgameId(Integer buff_pfgameId) {
        Buff_pfgameId = buff_pfgameId;
    }

    public String getMyGameTab() {
        return MyGameTab;
    }

    public void setMyGameTab(String myGameTab) {
        MyGameTab = myGameTab;
    }
}
