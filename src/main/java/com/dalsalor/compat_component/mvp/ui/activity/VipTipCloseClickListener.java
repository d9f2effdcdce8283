/*
 * Closes the VIP price tip held in the search screen's popupWindow; closing goes through dismiss,
 * so the window's dismiss listener, if set, runs too.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

/** The close button of the VIP price tip. */
public final class VipTipCloseClickListener implements View.OnClickListener {
    public final RechargeGameSearchActivity activity;

    public VipTipCloseClickListener(RechargeGameSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
