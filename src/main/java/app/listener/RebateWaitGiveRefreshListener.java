/*
 * On pull-to-refresh, resets the fragment's page to 1 and asks the presenter for rebate page 1.
 * This keeps the page counter in step with the data being reloaded.
 */
package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.compat_component.mvp.ui.fragment.RebateWaitGiveListFragment;

public final class RebateWaitGiveRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    public final RebateWaitGiveListFragment fragment;

    public RebateWaitGiveRefreshListener(RebateWaitGiveListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onRefresh() {

        fragment.page = 1;
        fragment.mPresenter.getRebateList(1);

    }
}
