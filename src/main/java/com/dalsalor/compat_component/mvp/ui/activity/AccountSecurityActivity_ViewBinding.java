/*
 * Fills twelve view fields of an AccountSecurityActivity from an inflated layout and routes clicks
 * from ten views to the activity's onViewClicked. The constructor finds each view by id in the
 * source view, stores it, and attaches a debounced listener that holds the activity. unbind clears
 * the activity fields and detaches every listener, and it may run only once per binding.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  public AccountSecurityActivity target;

  /**
   * These ten fields keep the clickable views so unbind can detach their listeners; for
   * rl_acc_bind and the later views the activity has no field, so the binding reaches them only
   * through these fields.
   */
  public View bindPublicAccountView;

  public View rlWechatView;

  public View rlAccBindView;

  public View rlVerifiedView;

  public View rlPayPswView;

  public View llSmsView;

  public View tvCancelAccountView;

  public View rlPrivacyAgreementView;

  public View rlPermissionSettingsView;

  public View rlThirdPartySdkView;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent or the view has another type, so a layout missing an id stops binding here with
    // earlier fields already set.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvBindNum = Utils.findRequiredViewAsType(source, R.id.tv_bind_num, "field 'tvBindNum'", TextView.class);
    target.tvWeChatStatus = Utils.findRequiredViewAsType(source, R.id.tv_wechat_status, "field 'tvWeChatStatus'", TextView.class);
    target.tvVerifiedStatus = Utils.findRequiredViewAsType(source, R.id.tv_verified_status, "field 'tvVerifiedStatus'", TextView.class);
    target.tvPayPswState = Utils.findRequiredViewAsType(source, R.id.tv_pay_psw_state, "field 'tvPayPswState'", TextView.class);
    target.swSMS = Utils.findRequiredViewAsType(source, R.id.sw_sms, "field 'swSMS'", Switch.class);
    target.ivArrow5 = Utils.findRequiredViewAsType(source, R.id.iv_arrow5, "field 'ivArrow5'", ImageView.class);
    target.divider_bind_publicaccount = Utils.findRequiredView(source, R.id.divider_bind_publicaccount, "field 'divider_bind_publicaccount'");
    // The view is kept both on the activity and in this binding; unbind nulls the activity field
    // first and then still needs the binding's copy to remove the listener.
    view = Utils.findRequiredView(source, R.id.bind_publicaccount, "field 'bindPublicAccount' and method 'onViewClicked'");
    target.bindPublicAccount = view;
    bindPublicAccountView = view;
    view.setOnClickListener(new PublicAccountClickListener(target));
    target.divider_wechat = Utils.findRequiredView(source, R.id.divider_wechat, "field 'divider_wechat'");
    // Found uncast, then cast to RelativeLayout only for the activity field; the uncast reference
    // carries the listener.
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rl_wechat' and method 'onViewClicked'");
    target.rl_wechat = Utils.castView(view, R.id.rl_wechat, "field 'rl_wechat'", RelativeLayout.class);
    rlWechatView = view;
    view.setOnClickListener(new WeChatClickListener(target));
    // From here the views are bound only for clicks; every listener calls the same onViewClicked,
    // so the view argument is what distinguishes them.
    view = Utils.findRequiredView(source, R.id.rl_acc_bind, "method 'onViewClicked'");
    rlAccBindView = view;
    view.setOnClickListener(new AccountBindClickListener(target));
    view = Utils.findRequiredView(source, R.id.rl_verified, "method 'onViewClicked'");
    rlVerifiedView = view;
    view.setOnClickListener(new VerifiedClickListener(target));
    view = Utils.findRequiredView(source, R.id.rl_pay_psw, "method 'onViewClicked'");
    rlPayPswView = view;
    view.setOnClickListener(new PayPswClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_sms, "method 'onViewClicked'");
    llSmsView = view;
    view.setOnClickListener(new SmsClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_cancel_account, "method 'onViewClicked'");
    tvCancelAccountView = view;
    view.setOnClickListener(new CancelAccountClickListener(target));
    view = Utils.findRequiredView(source, R.id.rl_privacy_agreement, "method 'onViewClicked'");
    rlPrivacyAgreementView = view;
    view.setOnClickListener(new PrivacyAgreementClickListener(target));
    view = Utils.findRequiredView(source, R.id.rl_permission_settings, "method 'onViewClicked'");
    rlPermissionSettingsView = view;
    view.setOnClickListener(new PermissionSettingsClickListener(target));
    view = Utils.findRequiredView(source, R.id.rl_third_party_sdk, "method 'onViewClicked'");
    rlThirdPartySdkView = view;
    view.setOnClickListener(new ThirdPartySdkClickListener(target));
  }

  @Override
  public final void unbind() {
    AccountSecurityActivity target = this.target;
    // target is read before being nulled, so a second unbind throws here rather than failing on
    // the already-null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.tvAccount = null;
    target.tvBindNum = null;
    target.tvWeChatStatus = null;
    target.tvVerifiedStatus = null;
    target.tvPayPswState = null;
    target.swSMS = null;
    target.ivArrow5 = null;
    target.divider_bind_publicaccount = null;
    target.bindPublicAccount = null;
    target.divider_wechat = null;
    target.rl_wechat = null;

    // Removing each listener drops the view's reference to a listener that holds the activity;
    // nulling the field drops the binding's reference to the view.
    bindPublicAccountView.setOnClickListener(null);
    bindPublicAccountView = null;
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    rlAccBindView.setOnClickListener(null);
    rlAccBindView = null;
    rlVerifiedView.setOnClickListener(null);
    rlVerifiedView = null;
    rlPayPswView.setOnClickListener(null);
    rlPayPswView = null;
    llSmsView.setOnClickListener(null);
    llSmsView = null;
    tvCancelAccountView.setOnClickListener(null);
    tvCancelAccountView = null;
    rlPrivacyAgreementView.setOnClickListener(null);
    rlPrivacyAgreementView = null;
    rlPermissionSettingsView.setOnClickListener(null);
    rlPermissionSettingsView = null;
    rlThirdPartySdkView.setOnClickListener(null);
    rlThirdPartySdkView = null;
  }
}
