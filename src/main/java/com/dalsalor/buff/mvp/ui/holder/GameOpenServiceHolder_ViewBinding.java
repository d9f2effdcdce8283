/*
 * Binds a GameOpenServiceHolder's four view fields to views found under the source root and
 * releases them on unbind. unbind works only once: it sets target to null before clearing the
 * fields, so a second call throws.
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

public class GameOpenServiceHolder_ViewBinding implements Unbinder {
  private GameOpenServiceHolder target;

  @UiThread
  public GameOpenServiceHolder_ViewBinding(GameOpenServiceHolder target, View source) {
    this.target = target;

    // These ids must exist in the layout passed as source. A missing tv_game_item_title, for
    // example, makes construction throw before the list is bound.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_game_item_title, "field 'mTitleTv'", TextView.class);
    target.mRcvKaifu = Utils.findRequiredViewAsType(source, R.id.rcv_game_item, "field 'mRcvKaifu'", RecyclerView.class);
    target.mRemarkLayout = Utils.findRequiredViewAsType(source, R.id.ll_service_remark, "field 'mRemarkLayout'", LinearLayout.class);
    target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.tv_service_remark, "field 'mRemarkTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameOpenServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRcvKaifu = null;
    target.mRemarkLayout = null;
    target.mRemarkTv = null;
  }
}
