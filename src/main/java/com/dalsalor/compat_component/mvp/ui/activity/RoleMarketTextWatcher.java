/*
 * Watches RoleMarketActivity's two custom price fields. On each edit it calls
 * resetPriceFilter(false) unless both fields are empty or priceRangeSwapped is set. It turns the
 * OK button yellow once both bounds hold text.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dalsalor.compat_component.R;

public final class RoleMarketTextWatcher implements TextWatcher {
    public final RoleMarketActivity activity;

    public RoleMarketTextWatcher(RoleMarketActivity roleMarketActivity) {
        this.activity = roleMarketActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        RoleMarketActivity roleMarketActivity = this.activity;
        String lowPrice = roleMarketActivity.et_price_custom_low.getText().toString();
        String highPrice = roleMarketActivity.et_price_custom_hight.getText().toString();
        // For example, with low "10" and high empty the fields are not both empty, so
        // resetPriceFilter(false) runs unless priceRangeSwapped is true.
        if (!(TextUtils.isEmpty(lowPrice) && TextUtils.isEmpty(highPrice)) && !roleMarketActivity.priceRangeSwapped) {
            roleMarketActivity.resetPriceFilter(false);
        }
        if (!TextUtils.isEmpty(lowPrice) && !TextUtils.isEmpty(highPrice)) {
            // Nothing here sets the colour back when a field is cleared again.
            roleMarketActivity.tv_ok.setBackgroundColor(roleMarketActivity.getResources().getColor(R.color.bt_yellow2));
        }
    }
}
