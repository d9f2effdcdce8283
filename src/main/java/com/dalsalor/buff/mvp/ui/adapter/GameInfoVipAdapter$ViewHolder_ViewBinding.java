/*
 * Binds the five views of a GameInfoVipAdapter.ViewHolder. tv_level, tv_vip_money and tv_money are
 * required to be TextViews, while line and line2 are fetched as plain Views, so those two ids may
 * be any view type. unbind nulls all five fields and rejects a second call.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class GameInfoVipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameInfoVipAdapter.ViewHolder target;

  @UiThread
  public GameInfoVipAdapter$ViewHolder_ViewBinding(GameInfoVipAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvVipMoney = Utils.findRequiredViewAsType(source, R.id.tv_vip_money, "field 'tvVipMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Like the typed lookups above, findRequiredView throws if the id is missing from source, but
    // it skips the type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameInfoVipAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLevel = null;
    target.tvVipMoney = null;
    target.tvMoney = null;
    target.line = null;
    target.line2 = null;
  }
}
