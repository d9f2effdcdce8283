/*
 * Pull-to-refresh handler that reloads this fragment's rebate list from page 1.
 */
package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.compat_component.mvp.ui.fragment.RebateHasGiveListFragment;

public final class RebateHasGiveRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RebateHasGiveListFragment fragment;

    public RebateHasGiveRefreshListener(RebateHasGiveListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Resetting currentPage before the call makes the request fetch the first page, even if
        // later pages were shown.
        fragment.currentPage = 1;
        fragment.mPresenter.getRebateList(fragment.currentPage);
    }
}
