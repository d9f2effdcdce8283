/*
 * Carries a list of hot search keyword strings on top of BaseResult, and the list stays null until
 * it is set.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

public class SearchNewHotResult extends BaseResult {

    private List<String> hotkeyList;

    public List<String> getHotkeyList() {
        return hotkeyList;
    }

    public void setHotkeyList(List<String> hotkeyList) {
        this.hotkeyList = hotkeyList;
    }
}
