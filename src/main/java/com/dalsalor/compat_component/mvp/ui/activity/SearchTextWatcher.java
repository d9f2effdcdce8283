package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Search box of the role market. A changed, trimmed keyword is searched 500 ms after the last
 * change (a one-character keyword is not searched); clearing the box shows the search history.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final RoleMarketActivity activity;

    public SearchTextWatcher(RoleMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        final String keyword = s.toString().trim();
        if (TextUtils.equals(activity.lastInput, keyword)) {
            return;
        }
        activity.lastInput = keyword;
        activity.handler.removeCallbacksAndMessages(null);
        if (!TextUtils.isEmpty(keyword)) {
            activity.iv_del.setVisibility(View.VISIBLE);
            if (keyword.length() > 1) {
                activity.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.applySearch(keyword);
                    }
                }, 500);
            }
        } else {
            activity.layout_serach_top.setVisibility(View.VISIBLE);
            activity.showSearchHistory();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
