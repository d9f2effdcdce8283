/*
 * Binds the identity screen's views to IdentityAuthActivityActivity fields and routes clicks on
 * five of them to its onViewClicked. The constructor looks up each view by id in the given source
 * view, failing when a required view is absent. It keeps the clickable views in its own fields.
 * unbind may run once afterwards, clearing the target's fields and detaching those listeners.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class IdentityAuthActivityActivity_ViewBinding implements Unbinder {
  public IdentityAuthActivityActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners after the target's fields are
   * cleared.
   */
  public View getVerifyView;

  public View okView;

  public View payProtocolView;

  public View serverProtocolView;

  public View commitView;

  public IdentityAuthActivityActivity_ViewBinding(final IdentityAuthActivityActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The view with id R.id.id is stored in cardNoText; the quoted strings only name the field in
    // the error raised when a view is missing.
    target.cardNoText = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", EditText.class);
    // Looked up as a plain View first so the same reference serves both the cast field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'tvGetVerify' and method 'onViewClicked'");
    target.tvGetVerify = Utils.castView(view, R.id.tv_get_verify, "field 'tvGetVerify'", TextView.class);
    getVerifyView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, then forwards to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVerifyTip = Utils.findRequiredViewAsType(source, R.id.tv_verify_tip, "field 'tvVerifyTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", ImageView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvTip is bound but gets no click listener.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_protocol, "field 'tvPayProtocol' and method 'onViewClicked'");
    target.tvPayProtocol = Utils.castView(view, R.id.tv_pay_protocol, "field 'tvPayProtocol'", TextView.class);
    payProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_server_protocol, "field 'tvServerProtocol' and method 'onViewClicked'");
    target.tvServerProtocol = Utils.castView(view, R.id.tv_server_protocol, "field 'tvServerProtocol'", TextView.class);
    serverProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    IdentityAuthActivityActivity target = this.target;
    // A second unbind call throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.cardNoText = null;
    target.verifyCode = null;
    target.tvGetVerify = null;
    target.tvVerifyTip = null;
    target.ok = null;
    target.tvTip = null;
    target.tvPayProtocol = null;
    target.tvServerProtocol = null;
    target.commit = null;

    // Listeners are removed from the kept views so they no longer reference the activity.
    getVerifyView.setOnClickListener(null);
    getVerifyView = null;
    okView.setOnClickListener(null);
    okView = null;
    payProtocolView.setOnClickListener(null);
    payProtocolView = null;
    serverProtocolView.setOnClickListener(null);
    serverProtocolView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
