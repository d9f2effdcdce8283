/*
 * Pull-to-refresh listener that sets the fragment's pageNo to 1 and asks mPresenter.loadTradeList
 * for page 1 with pageSize; unlike PropTradeAllRefreshListener it cancels no adapter timers.
 */
package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListWaitReceiveFragment;

public final class PropTradeWaitReceiveRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PropTradeListWaitReceiveFragment fragment;

    public PropTradeWaitReceiveRefreshListener(PropTradeListWaitReceiveFragment propTradeListWaitReceiveFragment) {
        this.fragment = propTradeListWaitReceiveFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        PropTradeListWaitReceiveFragment propTradeListWaitReceiveFragment = this.fragment;
        // pageNo must be reset because PropTradeWaitReceiveScrollListener increments it for each
        // next page it loads.
        propTradeListWaitReceiveFragment.pageNo = 1;
        propTradeListWaitReceiveFragment.mPresenter.loadTradeList(1, propTradeListWaitReceiveFragment.pageSize);
    }
}
