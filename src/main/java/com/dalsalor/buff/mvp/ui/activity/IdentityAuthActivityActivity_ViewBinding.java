/*
 * Binds the identity-auth activity's views by id into its fields and routes taps on five of them
 * to onViewClicked. The constructor looks up each view and casts it to the field's type. For each
 * clickable view it keeps the view in a private field and sets a debouncing listener. unbind later
 * uses those kept views to remove the listeners, and it nulls every bound field.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

/**
 * Holds the target only between construction and unbind. A null target marks the binding as
 * cleared.
 */
public class IdentityAuthActivityActivity_ViewBinding implements Unbinder {
  private IdentityAuthActivityActivity target;

  /**
   * Kept so unbind can detach the listener even after the target's field has been nulled.
   */
  private View viewTvGetVerify;

  private View viewOk;

  private View viewTvPayProtocol;

  private View viewTvServerProtocol;

  private View viewCommit;

  @UiThread
  public IdentityAuthActivityActivity_ViewBinding(final IdentityAuthActivityActivity target,
      View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", EditText.class);
    // A required lookup fails with the quoted field and method text when the layout lacks the id.
    // castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'tvGetVerify' and method 'onViewClicked'");
    target.tvGetVerify = Utils.castView(view, R.id.tv_get_verify, "field 'tvGetVerify'", TextView.class);
    viewTvGetVerify = view;
    // All five clickable views forward to the one onViewClicked, which tells them apart by view
    // id. The debouncing listener ignores a repeat click that comes before the previous click has
    // been re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVerifyTip = Utils.findRequiredViewAsType(source, R.id.tv_verify_tip, "field 'tvVerifyTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", ImageView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_protocol, "field 'tvPayProtocol' and method 'onViewClicked'");
    target.tvPayProtocol = Utils.castView(view, R.id.tv_pay_protocol, "field 'tvPayProtocol'", TextView.class);
    viewTvPayProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_server_protocol, "field 'tvServerProtocol' and method 'onViewClicked'");
    target.tvServerProtocol = Utils.castView(view, R.id.tv_server_protocol, "field 'tvServerProtocol'", TextView.class);
    viewTvServerProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    viewCommit = view;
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
    IdentityAuthActivityActivity target = this.target;
    // A second unbind throws instead of touching the views twice. target is cleared first, so that
    // still holds if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.id = null;
    target.verifyCode = null;
    target.tvGetVerify = null;
    target.tvVerifyTip = null;
    target.ok = null;
    target.tvTip = null;
    target.tvPayProtocol = null;
    target.tvServerProtocol = null;
    target.commit = null;

    // Listeners are removed through the kept views, because the target fields were nulled just
    // above.
    viewTvGetVerify.setOnClickListener(null);
    viewTvGetVerify = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewTvPayProtocol.setOnClickListener(null);
    viewTvPayProtocol = null;
    viewTvServerProtocol.setOnClickListener(null);
    viewTvServerProtocol = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
