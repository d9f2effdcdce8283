/*
 * Wires ApplyArbitrationActivity's annotated fields to views in its layout, plus its commit click
 * handler, and undoes that on unbind. The constructor looks up each id in the source view and
 * casts it to the field's type. Only the commit view also gets a listener, kept in commitView so
 * unbind can detach it. unbind is one-shot: it nulls every bound field and the listener, and a
 * second call throws.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.common.widget.RoundImageView;

public class ApplyArbitrationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; null here marks the binding as already released.
   */
  private ApplyArbitrationActivity target;

  /**
   * Held only so unbind can remove the click listener from the commit view.
   */
  private View commitView;

  @UiThread
  public ApplyArbitrationActivity_ViewBinding(final ApplyArbitrationActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field when the id is missing from the
    // source view or the view has a different type.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // The debouncing listener suppresses a tap that follows another too closely, so a quick double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tvOs = Utils.findRequiredViewAsType(source, R.id.tv_os, "field 'tvOs'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rvReason'", RecyclerView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.rl_img = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyArbitrationActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.tvCommit = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvServer = null;
    target.tvOs = null;
    target.tvName = null;
    target.rvReason = null;
    target.rvImg = null;
    target.rl_img = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
