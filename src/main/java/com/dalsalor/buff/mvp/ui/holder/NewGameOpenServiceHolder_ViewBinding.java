/*
 * Binds a NewGameOpenServiceHolder's four fields to views under source and clears them in unbind.
 * It uses the same ids as GameOpenServiceHolder_ViewBinding except that tv_game_item_title is
 * absent and btn_all is added. Like the other bindings, it throws on a missing view and on a
 * second unbind.
 */
package com.dalsalor.buff.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class NewGameOpenServiceHolder_ViewBinding implements Unbinder {
  private NewGameOpenServiceHolder target;

  @UiThread
  public NewGameOpenServiceHolder_ViewBinding(NewGameOpenServiceHolder target, View source) {
    this.target = target;

    // Because these ids also serve GameOpenServiceHolder, each lookup searches only the subtree of
    // source, so the views found are the ones inside this row.
    target.mRcvKaifu = Utils.findRequiredViewAsType(source, R.id.rcv_game_item, "field 'mRcvKaifu'", RecyclerView.class);
    target.tv_service_remark = Utils.findRequiredViewAsType(source, R.id.tv_service_remark, "field 'tv_service_remark'", TextView.class);
    target.btn_all = Utils.findRequiredViewAsType(source, R.id.btn_all, "field 'btn_all'", TextView.class);
    target.ll_service_remark = Utils.findRequiredViewAsType(source, R.id.ll_service_remark, "field 'll_service_remark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGameOpenServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvKaifu = null;
    target.tv_service_remark = null;
    target.btn_all = null;
    target.ll_service_remark = null;
  }
}
