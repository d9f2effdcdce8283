package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class JobTypeResult extends BottomSelectItem {

    private String occupationName;
    private String occupationCode;

    public String getOccupationName() {
        return occupationName;
    }

    public void setOccupationName(String occupationName) {
        this.occupationName = occupationName;
    }

    public String getOccupationCode() {
        return occupationCode;
    }

    public void setOccupationCode(String occupationCode) {
        this.occupationCode = occupationCode;
    }

    /** The row text in the bottom select dialog. */
    @Override
    public String getDisplay() {
        return occupationName;
    }
}
