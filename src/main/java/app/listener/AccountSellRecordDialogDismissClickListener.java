/*
 * Closes the fragment's off-shelf popup when a bound view is clicked, after the click is reported
 * to the GrowingIO agent. The popup is read from the fragment field at click time.
 */
package app.listener;

import android.view.View;

import com.dalsalor.compat_component.mvp.ui.fragment.AccountSellRecordFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class AccountSellRecordDialogDismissClickListener implements View.OnClickListener{

    public final AccountSellRecordFragment fragment;

    public AccountSellRecordDialogDismissClickListener(AccountSellRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);

        fragment.offShelfPopup.dismiss();

    }
}
