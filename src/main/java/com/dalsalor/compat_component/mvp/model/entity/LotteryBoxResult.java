package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class LotteryBoxResult extends BaseResult {
    private String id;
    private String name;
    private String price;

    private String icon;
    /** The prizes the box holds. */
    private java.util.List<PrizesVo> prizes;

    public java.util.List<PrizesVo> getPrizes() {
        return prizes;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
