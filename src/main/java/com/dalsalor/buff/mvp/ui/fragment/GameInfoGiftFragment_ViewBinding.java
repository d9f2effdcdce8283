/*
 * Binds the gift fragment's list, empty-state layout and tab layout to their views in the layout,
 * and releases them again. The constructor fills the fragment's fields from the source view, and
 * unbind must then be called once to clear them.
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
import com.dalsalor.buff.app.view.tablayout.TabLayout;

public class GameInfoGiftFragment_ViewBinding implements Unbinder {
  private GameInfoGiftFragment target;

  @UiThread
  public GameInfoGiftFragment_ViewBinding(GameInfoGiftFragment target, View source) {
    this.target = target;

    target.mGiftRcv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mGiftRcv'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameInfoGiftFragment target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftRcv = null;
    target.llEmpty = null;
    target.tabLayout = null;
  }
}
