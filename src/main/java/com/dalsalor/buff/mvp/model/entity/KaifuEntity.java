/*
 * List item that pairs an optional title with one past open-server record from
 * GameOpenServiceResult, tagged by an int type that is fixed at construction but can be changed
 * through setType.
 */
package com.dalsalor.buff.mvp.model.entity;

/**
 * 开服活动列表实体
 */

public class KaifuEntity {
    /**
     * 标题
     */
    private String title;
    private int type = 0;

    private int line_type = 0;
    /**
     * 内容体
     */
    private GameOpenServiceResult.DataBean.PastOpenServerVoListBean data;

    /**
     * The only constructor requires the type, so each instance starts with a caller-chosen type
     * while line_type stays 0 until it is set.
     */
    public KaifuEntity(int type){
        super();
        this.type=type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public GameOpenServiceResult.DataBean.PastOpenServerVoListBean getData() {
        return data;
    }

    public void setData(GameOpenServiceResult.DataBean.PastOpenServerVoListBean data) {
        this.data = data;
    }

    public int getLine_type() {
        return line_type;
    }

    public void setLine_type(int line_type) {
        this.line_type = line_type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
