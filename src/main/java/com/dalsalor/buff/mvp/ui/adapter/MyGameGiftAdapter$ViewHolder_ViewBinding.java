/*
 * Sets MyGameGiftAdapter.ViewHolder's two TextView fields from the row layout by id and nulls them
 * in unbind. A missing id or a wrong widget type throws during construction, and a second unbind
 * throws IllegalStateException.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class MyGameGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyGameGiftAdapter.ViewHolder target;

  @UiThread
  public MyGameGiftAdapter$ViewHolder_ViewBinding(MyGameGiftAdapter.ViewHolder target, View source) {
    this.target = target;

    target.btnGift = Utils.findRequiredViewAsType(source, R.id.btn_gift, "field 'btnGift'", TextView.class);
    target.tvGiftTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_title, "field 'tvGiftTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGameGiftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGift = null;
    target.tvGiftTitle = null;
  }
}
