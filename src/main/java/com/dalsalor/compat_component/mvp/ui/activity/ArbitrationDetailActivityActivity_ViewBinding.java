/*
 * Binds the detail activity's annotated fields to views found in a given root view and routes
 * cancel and copy taps to its onViewClicked. Each lookup checks that the view is present and of
 * the right type, so a layout missing an id fails at bind time instead of later. unbind clears
 * every bound field and removes both click listeners, and a second call throws.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class ArbitrationDetailActivityActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and a null value means the bindings were already cleared.
   */
  public ArbitrationDetailActivityActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  public View viewTvCancel;

  public View viewTvCopy;

  @UiThread
  public ArbitrationDetailActivityActivity_ViewBinding(final ArbitrationDetailActivityActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is not of
    // the given class.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    // Views that need both a field and a click handler are looked up once with findRequiredView
    // and then cast, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // The debouncing listener drops extra clicks that come in right after one is handled. Cancel
    // and copy both call the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    // Same handler as the cancel view, so onViewClicked must keep telling the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.server = Utils.findRequiredViewAsType(source, R.id.server, "field 'server'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tvOs = Utils.findRequiredViewAsType(source, R.id.tv_os, "field 'tvOs'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", GameNameTextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    // Every lookup stands on its own, so the order of these assignments does not matter.
    target.tv_return_road = Utils.findRequiredViewAsType(source, R.id.tv_return_road, "field 'tv_return_road'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArbitrationDetailActivityActivity target = this.target;
    // Makes unbind one-shot, so a repeated call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer points at the activity.
    this.target = null;

    // Nulling every field stops the activity from holding views after unbind. Any use of them
    // afterwards sees null.
    target.titleLayout = null;
    target.tvCancel = null;
    target.rlBottom = null;
    target.tvPrice = null;
    target.llReturn = null;
    target.tvNo = null;
    target.tvCopy = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvMsg = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.server = null;
    target.tvServer = null;
    target.tvOs = null;
    target.tvName = null;
    target.tvReason = null;
    target.rvImg = null;
    target.llImg = null;
    target.tv_return_road = null;

    // Removing the listeners drops the anonymous objects that captured the activity, so the views
    // no longer keep it reachable.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
