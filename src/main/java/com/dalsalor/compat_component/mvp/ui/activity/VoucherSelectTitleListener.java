/*
 * Handles the title bar of the voucher selection list: back finishes the activity and both right
 * buttons do nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

public final class VoucherSelectTitleListener implements TitleLayout.TitleListener {
    public final VoucherSelectListActivity activity;

    public VoucherSelectTitleListener(VoucherSelectListActivity voucherSelectListActivity) {
        this.activity = voucherSelectListActivity;
    }

    @Override // com.dalsalor.compat_component.app.view.TitleLayout.TitleListener
    public final void onClickBack() {
        // Back only finishes the activity. Any result for the calling screen has to be set
        // elsewhere before this runs.
        this.activity.finish();
    }

    @Override // com.dalsalor.compat_component.app.view.TitleLayout.TitleListener
    public final void onClickRight1() {
    }

    @Override // com.dalsalor.compat_component.app.view.TitleLayout.TitleListener
    public final void onClickRight2() {
    }
}
