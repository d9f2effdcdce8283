/*
 * Connects VoucherSelectListActivity's annotated views. The constructor looks up the title, the
 * "no use" button, the refresh layout, both lists, the divider and the empty view, and sends
 * button clicks to onClick. unbind nulls those fields, detaches the button listener and may run
 * only once.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;

public class VoucherSelectListActivity_ViewBinding implements Unbinder {
  private VoucherSelectListActivity target;

  /**
   * Kept so unbind can detach the button's click listener.
   */
  private View viewNoUse;

  @UiThread
  public VoucherSelectListActivity_ViewBinding(final VoucherSelectListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has a different
    // type.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    // The button is looked up once and serves as the field, the click source and viewNoUse.
    view = Utils.findRequiredView(source, R.id.bt_no_use, "field 'bt_no_use' and method 'onClick'");
    target.bt_no_use = Utils.castView(view, R.id.bt_no_use, "field 'bt_no_use'", Button.class);
    viewNoUse = view;
    // Further clicks are ignored until the main thread runs the reset the listener posts, so a
    // quick double tap calls onClick once and finishes the activity a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv_list1 = Utils.findRequiredViewAsType(source, R.id.rv_list1, "field 'rv_list1'", RecyclerView.class);
    target.ll_line = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'll_line'", LinearLayout.class);
    target.rv_list2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'rv_list2'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherSelectListActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.bt_no_use = null;
    target.refreshLayout = null;
    target.rv_list1 = null;
    target.ll_line = null;
    target.rv_list2 = null;
    target.ll_empty = null;

    viewNoUse.setOnClickListener(null);
    viewNoUse = null;
  }
}
