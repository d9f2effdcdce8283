/*
 * Assigns the seven views of the result screen (title bar, result icon and text, money labels,
 * tips and action label) from the inflated root to the activity, and nulls them in unbind. Binding
 * needs every id to be present, and unbind can be used only once.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public final class PlatformBalanceTurnoverResultActivity_ViewBinding implements Unbinder {
  public PlatformBalanceTurnoverResultActivity target;

  public PlatformBalanceTurnoverResultActivity_ViewBinding(
      PlatformBalanceTurnoverResultActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws IllegalStateException, with the quoted field name
    // in the message.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayout.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvMoneyTips = Utils.findRequiredViewAsType(source, R.id.tv_money_tips, "field 'tvMoneyTips'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
  }

  @Override
  public final void unbind() {
    PlatformBalanceTurnoverResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind finds target null and throws instead of nulling the fields
    // again.
    this.target = null;

    target.titleLayout = null;
    target.ivResult = null;
    target.tvResult = null;
    target.tvMoneyTips = null;
    target.tvMoney = null;
    target.tvTips = null;
    target.tvAction = null;
  }
}
