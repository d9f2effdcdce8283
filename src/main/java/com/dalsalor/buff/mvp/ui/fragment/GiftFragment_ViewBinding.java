/*
 * Binds GiftFragment's three annotated views from its inflated layout and sends btn_all clicks to
 * GiftFragment.onClick through a debouncing listener. unbind clears those fields and the listener
 * and may run only once.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class GiftFragment_ViewBinding implements Unbinder {
  private GiftFragment target;

  private View btnAllView;

  @UiThread
  public GiftFragment_ViewBinding(final GiftFragment target, View source) {
    this.target = target;

    target.mGiftRcv = Utils.findRequiredViewAsType(source, R.id.rcv_game_item, "field 'mGiftRcv'", RecyclerView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    View view;
    // The description string is used in the error thrown when R.id.btn_all is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btn_all' and method 'onClick'");
    target.btn_all = Utils.castView(view, R.id.btn_all, "field 'btn_all'", TextView.class);
    // Kept so unbind can remove the click listener after the target's field has been cleared.
    btnAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftFragment target = this.target;
    // A null target marks bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftRcv = null;
    target.ll_content = null;
    target.btn_all = null;

    btnAllView.setOnClickListener(null);
    btnAllView = null;
  }
}
