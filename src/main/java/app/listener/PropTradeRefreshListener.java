/*
 * On pull-to-refresh, cancels every adapter timer and resets the fragment's pageNum to 1. It then
 * asks the presenter for page 1 with the fragment's pageSize, so later scroll paging counts up
 * from 1.
 */
package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListWaitPayFragment;

public final class PropTradeRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    public final PropTradeListWaitPayFragment fragment;

    public PropTradeRefreshListener(PropTradeListWaitPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.adapter.cancelAllTimers();
        fragment.pageNum = 1;
        fragment.mPresenter.getPropTradeList(1,fragment.pageSize);
    }
}
