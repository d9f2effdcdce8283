/*
 * Handles editor actions from the game search field. It reacts to the search action, or to an
 * unspecified action that carries a key event. It may start a search, always hides the keyboard
 * and consumes the action. Every other action returns false so the editor handles it as usual.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * The keyboard's search key: a keyword of 2 or more characters searches page 1, and the keyboard
 * closes.
 */
public final class RechargeGameSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final RechargeGameSearchActivity activity;

    public RechargeGameSearchEditorActionListener(RechargeGameSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
            String text = activity.etSearch.getText().toString().trim();
            // Only the trimmed length is checked, and it must be above 1: " a " trims to "a" and
            // does not search. lastKeyword keeps the untrimmed text, which the refresh and paging
            // listeners reuse.
            if (text.length() > 1) {
                activity.lastKeyword = activity.etSearch.getText().toString();
                // Resetting to page 1 starts a new result set; the scroll listener pages on from
                // here.
                activity.currentPage = 1;
                activity.mPresenter.searchGames(activity.currentPage, activity.lastKeyword);
            }
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.etSearch.getWindowToken(), 0);
            // True consumes the action even when the keyword was too short to search.
            return true;
        }
        return false;
    }
}
