/*
 * Pull-to-refresh handler that reloads the fragment's trade list from page 1, using its page size.
 */
package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListFinishFragment;

public final class PropTradeFinishRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  public final PropTradeListFinishFragment fragment;

  public PropTradeFinishRefreshListener(PropTradeListFinishFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    // Resetting pageNumber makes the scroll listener's next request ask for page 2 after this
    // refresh.
    fragment.pageNumber = 1;
    fragment.mPresenter.requestTradeList(fragment.pageNumber, fragment.pageSize);
  }
}
