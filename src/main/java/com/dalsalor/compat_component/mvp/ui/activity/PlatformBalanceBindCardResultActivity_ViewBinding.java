/*
 * Binds twelve PlatformBalanceBindCardResultActivity fields from required, type-checked lookups in
 * the source view, and clears them in unbind. A missing id or a view of the wrong class throws
 * while the constructor runs. No click listeners are set here, so unbind only has to null the
 * target and its fields.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public final class PlatformBalanceBindCardResultActivity_ViewBinding implements Unbinder {
  public PlatformBalanceBindCardResultActivity target;

  public PlatformBalanceBindCardResultActivity_ViewBinding(
      PlatformBalanceBindCardResultActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Typed as ViewGroup, so any container layout at layout_card_info passes the type check.
    target.layoutCardInfo = Utils.findRequiredViewAsType(source, R.id.layout_card_info, "field 'layoutCardInfo'", ViewGroup.class);
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvOpeningBank = Utils.findRequiredViewAsType(source, R.id.tv_opening_bank, "field 'tvOpeningBank'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips_1, "field 'tvTips1'", TextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips_2, "field 'tvTips2'", TextView.class);
    // tvAction is only bound here; any click handling for it is not attached in this class.
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
  }

  @Override
  public final void unbind() {
    PlatformBalanceBindCardResultActivity target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound, so the activity keeps no view
    // references afterwards.
    target.titleLayout = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvRemark = null;
    target.layoutCardInfo = null;
    target.ivBankLogo = null;
    target.tvBankName = null;
    target.tvOpeningBank = null;
    target.tvCardNumber = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
    target.tvAction = null;
  }
}
