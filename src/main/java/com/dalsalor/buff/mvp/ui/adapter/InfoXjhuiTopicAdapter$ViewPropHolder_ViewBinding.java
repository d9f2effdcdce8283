/*
 * Resolves eleven views of an InfoXjhuiTopicAdapter.ViewPropHolder by id within the market prop
 * row and stores each one in the matching holder field. unbind nulls all eleven and drops the
 * target. Each lookup throws IllegalStateException when the id is absent from the layout or the
 * view is not of the requested class. The layout and the holder's field types must therefore stay
 * in step.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.common.widget.RoundImageView;

public class InfoXjhuiTopicAdapter$ViewPropHolder_ViewBinding implements Unbinder {
  private InfoXjhuiTopicAdapter.ViewPropHolder target;

  @UiThread
  public InfoXjhuiTopicAdapter$ViewPropHolder_ViewBinding(InfoXjhuiTopicAdapter.ViewPropHolder target, View source) {
    this.target = target;

    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.rl_father = Utils.findRequiredViewAsType(source, R.id.rl_father, "field 'rl_father'", RelativeLayout.class);
    // iv_img must be a RoundImageView, not just an ImageView, or the typed lookup fails.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", RoundImageView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_server = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tv_server'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_scale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tv_scale'", TextView.class);
    target.rl_original = Utils.findRequiredViewAsType(source, R.id.rl_original, "field 'rl_original'", RelativeLayout.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoXjhuiTopicAdapter.ViewPropHolder target = this.target;
    // A second unbind finds target null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added there needs a matching
    // line here.
    target.tv_game_name = null;
    target.rl_father = null;
    target.iv_img = null;
    target.tv_buy = null;
    target.tv_title = null;
    target.tv_server = null;
    target.price = null;
    target.tv_price = null;
    target.tv_scale = null;
    target.rl_original = null;
    target.tv_original_price = null;
  }
}
