/*
 * Holds one game's display data in a single object: a trade count, the goods object taken from
 * GameInfoTabResult, an icon string, a name and a NewGameDetailRes.DataBean. Each value is set and
 * read through plain accessors, with no checks and no derived values.
 */
package com.dalsalor.buff.mvp.model.entity;

public class GameInfoBundleEntity {
    /**
     * tradeNum is a primitive int and reads 0 until set; the four reference fields read null until
     * their setters run.
     */
    private int tradeNum;
    private GameInfoTabResult.DataBean.GoodsVoBean goodsVo;
    private String gameIcon;
    private String gameName;
    private NewGameDetailRes.DataBean dataBean;
    public int getTradeNum() {
        return tradeNum;
    }

    public void setTradeNum(int tradeNum) {
        this.tradeNum = tradeNum;
    }

    public GameInfoTabResult.DataBean.GoodsVoBean getGoodsVo() {
        return goodsVo;
    }

    public void setGoodsVo(GameInfoTabResult.DataBean.GoodsVoBean goodsVo) {
        this.goodsVo = goodsVo;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public NewGameDetailRes.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(NewGameDetailRes.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
