/*
 * Holds one prize row as plain mutable state: an icon, a name, a numeric type and two display
 * strings. Each value has its own getter and setter with no checks, so any value, null strings
 * included, is stored and returned exactly as given.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * A row the screens read and fill, in the fields they use.
 */
public class PrizesVo {
    private String showProbability;

    public String getShowProbability() {
        return showProbability;
    }

    public void setShowProbability(String showProbability) {
        this.showProbability = showProbability;
    }

    private String typeName;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }


    private String icon;
    private String name;
    /**
     * Reads as 0 until setType is called.
     */
    private int type;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
