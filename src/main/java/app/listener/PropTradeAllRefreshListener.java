/*
 * Pull-to-refresh listener that cancels the adapter's timers, resets pageNum to 1 and requests
 * page 1 of size pageSize from mPresenter.
 */
package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListAllFragment;

public final class PropTradeAllRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PropTradeListAllFragment fragment;

    public PropTradeAllRefreshListener(PropTradeListAllFragment propTradeListAllFragment) {
        this.fragment = propTradeListAllFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        PropTradeListAllFragment propTradeListAllFragment = this.fragment;
        propTradeListAllFragment.adapter.cancelAllTimers();
        // PropTradeAllScrollListener increments pageNum for each next page, so without this reset
        // a later scroll would continue from the old page.
        propTradeListAllFragment.pageNum = 1;
        propTradeListAllFragment.mPresenter.getPropTradeList(1, propTradeListAllFragment.pageSize);
    }
}
