/*
 * Acts on one sell record when clicked. It reports the click to the GrowingIO agent, closes the
 * off-shelf popup, and then asks the presenter to operate on that record's id with the fixed code
 * 4.
 */
package app.listener;

import android.view.View;

import com.dalsalor.compat_component.mvp.ui.fragment.AccountSellRecordFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class AccountSellRecordPayTypeFourClickListener implements View.OnClickListener{

    public final int position;

    public final int payType = 4;

    public final AccountSellRecordFragment fragment;

    public AccountSellRecordPayTypeFourClickListener(AccountSellRecordFragment fragment, int position) {
        this.fragment=fragment;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);

        fragment.offShelfPopup.dismiss();
        // The id is looked up at click time, so position must still index the fragment's current
        // result list.
        fragment.mPresenter.operateAccount(fragment.sellRecordResult.getDataPage().getResult().get(position).getId(),payType);

    }
}
