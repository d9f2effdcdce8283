/*
 * On every text change in the recharge game search field, this reports the trimmed search word to
 * GrowingIO. It then resets paging to the first page and asks the presenter both to search games
 * and to load late-down games for the new keyword and the device IMEI.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import tracking.TrackingHelper;
import org.json.JSONException;
import org.json.JSONObject;

public final class GameSearchTextWatcher implements TextWatcher {
  public final RechargeGameSearchActivity activity;
  
  public GameSearchTextWatcher(RechargeGameSearchActivity activity) {
    this.activity = activity;
  }
  
  public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {}
  
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    RechargeGameSearchActivity activity = this.activity;
    AbstractGrowingIO growio = AbstractGrowingIO.getInstance();
    JSONObject jsonObject = new JSONObject();
    try {
      TrackingHelper.addCommonProperties(activity, jsonObject);
      // The tracked word is read from etSearch and trimmed, while the keyword sent to the
      // presenter is the untrimmed s.
      String searchString = activity.etSearch.getText().toString().trim();
      jsonObject.put("Buff_recharge_search_word", searchString);
      growio.track("recharge_select_game_page_search_counts", jsonObject);
      LogUtils.d("GrowIO", "充值选择游戏页-搜索-搜索次数");
    } catch (JSONException e) {
      e.printStackTrace();
    } 
    this.activity.lastKeyword = s.toString();
    // currentPage is set to 1 to match the page passed to searchGames, so each new keyword starts
    // from its first page.
    this.activity.currentPage = 1;
    this.activity.mPresenter.searchGames(1, this.activity.lastKeyword);
    this.activity.mPresenter.loadLateDownGames(AppParamsUtils.getIMEI(), this.activity.lastKeyword);
  }
  
  public void afterTextChanged(Editable p1) {}
}
