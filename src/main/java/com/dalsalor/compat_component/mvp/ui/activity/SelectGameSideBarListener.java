package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.mvp.ui.view.SideBar;

/**
 * The A–Z side bar of the game picker: a touched letter scrolls the list to the first game of that
 * letter (the list's header row comes first); before the list has arrived a touch does nothing.
 */
public final class SelectGameSideBarListener implements SideBar.OnTouchingLetterChangedListener {

    public final SelectGameActivity activity;

    public SelectGameSideBarListener(SelectGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        if (activity.adapter == null) {
            return;
        }
        int position = activity.adapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            activity.lvGame.setSelection(position + 1);
        }
    }
}
