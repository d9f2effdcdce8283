/*
 * On pull-to-refresh, resets the fragment's page to 1 and asks the presenter for rebate page 1.
 * This way the page counter matches the first page of data being reloaded.
 */
package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.compat_component.mvp.ui.fragment.RebateWaitSelectPrizeFragment;

public final class RebateWaitSelectPrizeRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    public final RebateWaitSelectPrizeFragment fragment;

    public RebateWaitSelectPrizeRefreshListener(RebateWaitSelectPrizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

        fragment.page = 1;
        fragment.mPresenter.getRebateList(1);

    }
}
