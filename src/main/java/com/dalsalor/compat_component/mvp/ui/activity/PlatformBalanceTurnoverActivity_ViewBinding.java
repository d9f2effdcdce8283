/*
 * Finds the title bar, bank labels and logo, amount input and action labels of the activity's
 * layout by id, assigns them to the activity's fields, and nulls the same nine fields on unbind.
 * The constructor must get a root that already contains every id. Unbind can succeed only once
 * because it clears target before anything else.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public final class PlatformBalanceTurnoverActivity_ViewBinding implements Unbinder {
  public PlatformBalanceTurnoverActivity target;

  public PlatformBalanceTurnoverActivity_ViewBinding(PlatformBalanceTurnoverActivity target,
      View source) {
    this.target = target;

    // Lookups run in this order, and the first missing or mistyped view throws and leaves the
    // later fields unassigned.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayout.class);
    target.tvBankTips = Utils.findRequiredViewAsType(source, R.id.tv_bank_tips, "field 'tvBankTips'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
    target.tvActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_title, "field 'tvActionTitle'", TextView.class);
    // Bound as an EditText so the activity can read typed text from it; the other views here are
    // TextView, ImageView or TitleLayout.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvWithdrawAll = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_all, "field 'tvWithdrawAll'", TextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
  }

  @Override
  public final void unbind() {
    PlatformBalanceTurnoverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled first, any repeat call hits the exception above.
    this.target = null;

    target.titleLayout = null;
    target.tvBankTips = null;
    target.tvBankName = null;
    target.ivBankLogo = null;
    target.tvActionTitle = null;
    target.etMoney = null;
    target.tvWithdrawAll = null;
    target.tvWithdrawMoney = null;
    target.tvNextStep = null;
  }
}
