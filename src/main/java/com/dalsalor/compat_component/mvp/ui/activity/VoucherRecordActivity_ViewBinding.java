package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

/**
 * Binds the voucher record activity's views and click handlers. The constructor stores three
 * required views in the activity's fields. It also gives the back icon and the right title item
 * listeners that call onViewClicked. unbind nulls the fields, detaches both listeners and clears
 * activity, so a second unbind throws IllegalStateException.
 */
public class VoucherRecordActivity_ViewBinding implements Unbinder {
  public VoucherRecordActivity activity;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  public View titleBackView;

  public View titleRightView;

  public VoucherRecordActivity_ViewBinding(final VoucherRecordActivity target, View source) {
    this.activity = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The quoted method name only appears in the error raised when this view is missing.
    titleBackView = Utils.findRequiredView(source, R.id.title_backImgV, "method 'onViewClicked'");
    titleBackView.setOnClickListener(new VoucherRecordBackClickListener(target));
    titleRightView = Utils.findRequiredView(source, R.id.ll_title_right1, "method 'onViewClicked'");
    titleRightView.setOnClickListener(new VoucherRecordRightClickListener(target));
  }

  @Override
  public final void unbind() {
    VoucherRecordActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.titleLayout = null;
    target.rvList = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the activity once it is unbound.
    titleBackView.setOnClickListener(null);
    this.titleBackView = null;
    titleRightView.setOnClickListener(null);
    this.titleRightView = null;
  }
}
