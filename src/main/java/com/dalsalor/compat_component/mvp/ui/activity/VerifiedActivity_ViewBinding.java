/*
 * Binds VerifiedActivity's seven view fields to the views with matching ids and sends clicks on
 * the tip toggle and the submit button to the single onViewClicked handler, which switches on the
 * view id. Both click views get a DebouncingOnClickListener, which drops repeat clicks that arrive
 * in quick succession, so a fast double tap on submit reaches onViewClicked once. The two click
 * views are also kept in their own fields, because unbind needs them to remove the listeners after
 * the target's fields are nulled. Every lookup is required and throws if an id is missing or its
 * view has another type.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class VerifiedActivity_ViewBinding implements Unbinder {
  private VerifiedActivity target;

  private View tvTipCloseView;
  private View btnCommitView;

  @UiThread
  public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.tvModifyTip = Utils.findRequiredViewAsType(source, R.id.tv_modify_tip, "field 'tvModifyTip'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    // findRequiredView followed by castView keeps the plain View for the listener and for unbind,
    // while the field gets the typed TextView.
    view = Utils.findRequiredView(source, R.id.tv_tip_close, "field 'tvTipClose' and method 'onViewClicked'");
    target.tvTipClose = Utils.castView(view, R.id.tv_tip_close, "field 'tvTipClose'", TextView.class);
    tvTipCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifiedActivity target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.tvModifyTip = null;
    target.etName = null;
    target.etCard = null;
    target.tvTipClose = null;
    target.llTip = null;
    target.btnCommit = null;

    // Removing the listeners drops their references to the activity, and nulling the saved views
    // ends the binding's hold on them.
    tvTipCloseView.setOnClickListener(null);
    tvTipCloseView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
