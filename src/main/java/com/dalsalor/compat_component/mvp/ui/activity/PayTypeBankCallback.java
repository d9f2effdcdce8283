/*
 * Kotlin lambda run when the user picks an entry for a given recharge pay type. The type is fixed
 * at construction and decides which activity field receives the pick.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBankResult;

public final class PayTypeBankCallback implements kotlin.jvm.functions.Function1<Object, Object> {
    public final RechargeBalanceActivity activity;
    /**
     * Fixed per instance, so a separate callback is needed for each pay type.
     */
    public final RechargeBalanceActivity.PayType payType;
    public PayTypeBankCallback(RechargeBalanceActivity a, RechargeBalanceActivity.PayType t) { activity = a; payType = t; }
    @Override public final Object invoke(Object o) {
        PlatformBalanceBankResult bank = (PlatformBalanceBankResult) o;
        // BANK stores the pick in selectedBank and QRCODE in selectedQrCodeOption. Any other type
        // stores nothing.
        if (payType == RechargeBalanceActivity.PayType.BANK) {
            activity.selectedBank = bank;
        } else if (payType == RechargeBalanceActivity.PayType.QRCODE) {
            activity.selectedQrCodeOption = bank;
        }
        // The label is set for every pay type, including types that stored nothing.
        activity.tvSelectedBank.setText(bank.getName());
        // Returns null as the function result.
        return null;
    }
}
