/*
 * Pull-to-refresh handler that reloads the fragment's trade list from page 1.
 */
package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListWaitDeliveryFragment;

public final class PropTradeWaitDeliveryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  public final PropTradeListWaitDeliveryFragment fragment;

  public PropTradeWaitDeliveryRefreshListener(PropTradeListWaitDeliveryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    // currentPage is reset before the call; the scroll listener also reads it, so its next request
    // asks for page 2.
    fragment.currentPage = 1;
    fragment.mPresenter.loadTradeList(fragment.currentPage, fragment.pageSize);
  }
}
