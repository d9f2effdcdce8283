/*
 * Shows the seller what they will receive as the price is typed into the account-sell price field,
 * and asks the activity to refresh its commit button. The watcher holds no state of its own: it
 * reads the text and writes to the activity's tvPriceDirections view. Below 6 the view turns red
 * with a minimum-price warning. At 6 or more it turns green and shows the price minus a 5% service
 * fee, with the fee never less than 6. An empty field hides the view.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.math.BigDecimal;

public final class AccountSellPriceWatcher implements TextWatcher {
    public final AccountSellActivity activity;

    public AccountSellPriceWatcher(AccountSellActivity accountSellActivity) {
        this.activity = accountSellActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        AccountSellActivity accountSellActivity = this.activity;
        // A lone "." would make the parseDouble calls below throw, so the method returns early and
        // the commit button is not refreshed for that text.
        if (editable.toString().equals(".")) {
            return;
        }
        if (StringUtil.isEmpty(editable.toString())) {
            View view = accountSellActivity.tvPriceDirections;
            view.setVisibility(View.GONE);
            // Each visibility change is also reported to the GrowingIO SDK through VdsAgent, right
            // after the view is changed.
            VdsAgent.onSetViewVisibility(view, View.GONE);
        } else if (Double.parseDouble(editable.toString()) >= 6.0d) {
            BigDecimal feeRate = new BigDecimal("0.05");
            // BigDecimal keeps the shown amount exact. For 100 the 5% fee is 5, which is below 6,
            // so 6 is charged and 94 is shown. For 200 the fee is 10.00 and 190.00 is shown. The
            // switch to the 5% fee happens at 120, where 120 * 0.05 = 6.
            BigDecimal price = new BigDecimal(editable.toString());
            View view = accountSellActivity.tvPriceDirections;
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            accountSellActivity.tvPriceDirections.setTextColor(accountSellActivity.getResources().getColor(R.color.bt_green1));
            // the fee is 5% of the price, but at least 6
            accountSellActivity.tvPriceDirections.setText("到账" + price.subtract(Double.parseDouble(editable.toString()) * 0.05d >= 6.0d ? price.multiply(feeRate) : new BigDecimal("6")) + "个平台币，服务费5%(最低6个平台币)");
        } else {
            accountSellActivity.tvPriceDirections.setTextColor(accountSellActivity.getResources().getColor(R.color.red3));
            View view = accountSellActivity.tvPriceDirections;
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            accountSellActivity.tvPriceDirections.setText("定价不能低于6个平台币");
        }
        // The commit button is re-evaluated after every branch except the early return for ".".
        accountSellActivity.updateCommitButton();
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
