/*
 * Connects an ArbitrationDetailActivityActivity's view fields to views found by id under a source
 * view, and sends clicks on the cancel and copy text views to the activity's onViewClicked. The
 * constructor does every lookup and sets both listeners in one pass. unbind reverses this by
 * nulling each field and detaching both listeners, and it may run only once per instance.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.common.widget.RoundImageView;

public class ArbitrationDetailActivityActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards means the bindings are gone.
   */
  private ArbitrationDetailActivityActivity target;

  /**
   * The clickable views are kept apart from the target's fields so unbind can still reach them to
   * remove their listeners.
   */
  private View viewTvCopy;

  private View viewTvCancel;

  @UiThread
  public ArbitrationDetailActivityActivity_ViewBinding(final ArbitrationDetailActivityActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    view = Utils.findRequiredView(source, com.dalsalor.buff.yingyongbao.R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, com.dalsalor.buff.yingyongbao.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // DebouncingOnClickListener ignores taps that come right after one it has just handled, so a
    // fast double tap fires once. Both clickable views pass the clicked view to the same handler.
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
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.tv_return_road = Utils.findRequiredViewAsType(source, R.id.tv_return_road, "field 'tv_return_road'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArbitrationDetailActivityActivity target = this.target;
    // A second call fails here, so each instance must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the state check above.
    this.target = null;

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

    // Removing the listeners drops the anonymous classes, which capture target, so the views no
    // longer keep the activity reachable through them.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
