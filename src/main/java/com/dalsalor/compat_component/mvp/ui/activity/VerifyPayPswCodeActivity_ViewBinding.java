/*
 * Connects VerifyPayPswCodeActivity's layout to its fields and sends clicks from six views to the
 * activity's single onClick, then undoes all of that in unbind. The constructor looks up each view
 * by id inside the given source view and casts it wherever the activity keeps a typed field. It
 * also keeps its own reference to every clickable view, because unbind needs each one to remove
 * its listener. unbind must run at most once: it clears target before anything else.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class VerifyPayPswCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  public VerifyPayPswCodeActivity target;

  /**
   * Clickable views are held here apart from the activity's fields, because iv_del, tv_service and
   * tv_policy have no field on the activity and unbind still needs them.
   */
  public View btnVoiceCodeView;

  public View btSummitView;

  public View btVetifyView;

  public View ivDelView;

  public View tvServiceView;

  public View tvPolicyView;

  public VerifyPayPswCodeActivity_ViewBinding(final VerifyPayPswCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description in its message if the id is missing from
    // source. The same View then fills the typed field and takes the click listener.
    view = Utils.findRequiredView(source, R.id.bt_vetify, "field 'bt_vetify' and method 'onClick'");
    target.bt_vetify = Utils.castView(view, R.id.bt_vetify, "field 'bt_vetify'", Button.class);
    btVetifyView = view;
    // DebouncingOnClickListener filters out repeated clicks in quick succession. Every view
    // forwards to the same onClick, so the activity must tell them apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_vetify = Utils.findRequiredViewAsType(source, R.id.et_vetify, "field 'et_vetify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_summit, "field 'bt_summit' and method 'onClick'");
    target.bt_summit = Utils.castView(view, R.id.bt_summit, "field 'bt_summit'", Button.class);
    btSummitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.verify_pay_psw_code_tv_tip = Utils.findRequiredViewAsType(source, R.id.verify_pay_psw_code_tv_tip, "field 'verify_pay_psw_code_tv_tip'", TextView.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TitleLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_voice_code, "field 'btn_voice_code' and method 'onClick'");
    target.btn_voice_code = Utils.castView(view, R.id.btn_voice_code, "field 'btn_voice_code'", TextView.class);
    btnVoiceCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_del is bound only for its click, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "method 'onClick'");
    tvPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public final void unbind() {
    VerifyPayPswCodeActivity target = this.target;
    // Reading and clearing target first makes unbind one-shot: a second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_vetify = null;
    target.et_vetify = null;
    target.bt_summit = null;
    target.verify_pay_psw_code_tv_tip = null;
    target.title_layout = null;
    target.btn_voice_code = null;

    // Listeners are removed so the views no longer hold anonymous listeners that capture the
    // activity.
    btVetifyView.setOnClickListener(null);
    btVetifyView = null;
    btSummitView.setOnClickListener(null);
    btSummitView = null;
    btnVoiceCodeView.setOnClickListener(null);
    btnVoiceCodeView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvPolicyView.setOnClickListener(null);
    tvPolicyView = null;
  }
}
