/*
 * When a popup on the commit rebate screen is dismissed, restores full window opacity and then
 * shows or hides the second account tip depending on whether an account has been selected.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

public final class CommitRebateDismissListener2 implements PopupWindow.OnDismissListener {

    public final CommitRebateActivity activity;

    public CommitRebateDismissListener2(CommitRebateActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        CommitRebateActivity commitRebateActivity = this.activity;
        AppUtils.setWindowAlpha(commitRebateActivity, 1.0f);
        View textView = commitRebateActivity.mAccountTips2Tv;
        // If the tip view is absent, only the opacity is restored.
        if (textView != null) {
            // A null selectedAccount keeps the tip visible. Once CommitRebateItemClickListener
            // sets an account, the tip is hidden with GONE, which also frees its layout space;
            // each change is echoed to VdsAgent with the same value.
            if (commitRebateActivity.selectedAccount == null) {
                textView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(textView, View.GONE);
            }
        }
    }
}
