/*
 * Binds the nine views of a ViewTradeHolder, the account trade row, by id when ButterKnife.bind
 * runs in the holder's constructor, and clears them all in unbind(). A missing id, or a view of
 * another class, makes the constructor throw, so the layout must keep all nine ids.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class InfoXjhuiTopicAdapter$ViewTradeHolder_ViewBinding implements Unbinder {
  public InfoXjhuiTopicAdapter.ViewTradeHolder target;

  @UiThread
  public InfoXjhuiTopicAdapter$ViewTradeHolder_ViewBinding(InfoXjhuiTopicAdapter.ViewTradeHolder target, View source) {
    this.target = target;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The field v is typed as a plain View, so findRequiredView only checks that the id exists and
    // does no cast.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    // The fields ivImg, tvTitle, tvAmount and tvPrice use camel case while their ids use
    // underscores; the quoted text carries the field name only for error messages.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_server = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tv_server'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoXjhuiTopicAdapter.ViewTradeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
    target.v = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvAmount = null;
    target.tvPrice = null;
    target.tv_server = null;
    target.tv_buy = null;
  }
}
