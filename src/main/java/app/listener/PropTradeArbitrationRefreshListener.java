/*
 * Pull-to-refresh handler that reloads the arbitration trade list from page 1.
 */
package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListArbitrationFragment;

public final class PropTradeArbitrationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  public final PropTradeListArbitrationFragment fragment;

  public PropTradeArbitrationRefreshListener(PropTradeListArbitrationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    // page is reset before the request and pageSize is passed unchanged, so later scroll loads
    // continue from page 2.
    fragment.page = 1;
    fragment.mPresenter.getArbitrations(fragment.page, fragment.pageSize);
  }
}
