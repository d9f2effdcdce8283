/*
 * Binds ApplyArbitrationActivity's view fields to views found by id in the given root, and wires
 * the commit view's click to onViewClicked through ViewClickListener. unbind reverses this: it
 * nulls every bound field, detaches the click listener and drops its own references. A second
 * unbind call throws.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class ApplyArbitrationActivity_ViewBinding implements Unbinder {
  public ApplyArbitrationActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the commit view.
   */
  public View commitView;

  public ApplyArbitrationActivity_ViewBinding(ApplyArbitrationActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    View view;
    // Looked up once as a plain View, so the same object serves as the tvCommit field, the click
    // target and commitView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new ViewClickListener(target));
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
  public final void unbind() {
    ApplyArbitrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above and throws instead of running
    // twice.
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

    // Detaching the listener releases the ViewClickListener, which holds a reference to the
    // activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
