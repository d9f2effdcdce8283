/*
 * Binds the welfare fragment's empty layout, loading layout and list to their views, and clears
 * them on unbind. Each lookup is required and checked against the field's type, so a missing id or
 * a wrong view class makes the constructor throw.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class GameInfoWelfareFragment_ViewBinding implements Unbinder {
  private GameInfoWelfareFragment target;

  @UiThread
  public GameInfoWelfareFragment_ViewBinding(GameInfoWelfareFragment target, View source) {
    this.target = target;

    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ll_load = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'll_load'", LinearLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameInfoWelfareFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_empty = null;
    target.ll_load = null;
    target.rv_list = null;
  }
}
