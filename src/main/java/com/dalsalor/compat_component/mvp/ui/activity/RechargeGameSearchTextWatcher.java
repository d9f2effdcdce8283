package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import org.json.JSONException;
import org.json.JSONObject;

import tracking.TrackingHelper;

/** Each change of the search text is tracked and searches again from page 1. */
public final class RechargeGameSearchTextWatcher implements TextWatcher {
    public final RechargeGameSearchActivity activity;

    public RechargeGameSearchTextWatcher(RechargeGameSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject properties = new JSONObject();
        try {
            TrackingHelper.addCommonProperties(activity, properties);
            properties.put("Buff_recharge_search_word", activity.etSearch.getText().toString().trim());
            growingIO.track("recharge_select_game_page_search_counts", properties);
            LogUtils.d("GrowIO", "充值选择游戏页-搜索-搜索次数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.lastKeyword = s.toString();
        activity.currentPage = 1;
        activity.mPresenter.searchGames(activity.currentPage, activity.lastKeyword);
        activity.mPresenter.loadLateDownGames(AppParamsUtils.getIMEI(), activity.lastKeyword);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
