/*
 * Holds a prize's icon, top icon, type name and name, plus an id, beside the code and message from
 * BaseResult.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class BoxOpenResult extends BaseResult {

    private String prizeIcon;
    private String prizeTypeName;
    private String prizeName;
    private String prizeTopIcon;
    /**
     * id has a getter but no setter, so only a reflective reader fills it; otherwise it stays
     * null. It is text, not a number.
     */
    private String id;

    public String getId() {
        return id;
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

    public String getPrizeTopIcon() {
        return prizeTopIcon;
    }

    public void setPrizeTopIcon(String prizeTopIcon) {
        this.prizeTopIcon = prizeTopIcon;
    }
}
