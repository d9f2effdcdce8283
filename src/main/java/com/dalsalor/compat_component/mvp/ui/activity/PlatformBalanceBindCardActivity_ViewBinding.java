/*
 * Binds seven PlatformBalanceBindCardActivity fields from required lookups in the source view and
 * nulls them again in unbind. Six lookups check the view class and throw on a mismatch or a
 * missing id. No listeners are attached, so unbind only clears references.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public final class PlatformBalanceBindCardActivity_ViewBinding implements Unbinder {
  public PlatformBalanceBindCardActivity target;

  public PlatformBalanceBindCardActivity_ViewBinding(PlatformBalanceBindCardActivity target,
      View source) {
    this.target = target;

    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    target.etCardPhone = Utils.findRequiredViewAsType(source, R.id.et_card_phone, "field 'etCardPhone'", EditText.class);
    target.ivProtocol = Utils.findRequiredViewAsType(source, R.id.iv_protocol, "field 'ivProtocol'", ImageView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvCardBank = Utils.findRequiredViewAsType(source, R.id.tv_card_bank, "field 'tvCardBank'", TextView.class);
    // Untyped lookup, so groupBindCardTips can be any View, including a group container.
    target.groupBindCardTips = Utils.findRequiredView(source, R.id.group_bind_card_tips, "field 'groupBindCardTips'");
  }

  @Override
  public final void unbind() {
    PlatformBalanceBindCardActivity target = this.target;
    // The null check makes unbind one-shot; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardNumber = null;
    target.etCardPhone = null;
    target.ivProtocol = null;
    target.tvProtocol = null;
    target.tvSubmit = null;
    target.tvCardBank = null;
    target.groupBindCardTips = null;
  }
}
