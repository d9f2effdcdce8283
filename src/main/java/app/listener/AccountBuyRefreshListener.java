/*
 * Pull-to-refresh handler that reloads the buy records from the first page.
 */
package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.compat_component.mvp.ui.fragment.AccountBuyRecourdFragment;

public final class AccountBuyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  public final AccountBuyRecourdFragment fragment;

  public AccountBuyRefreshListener(AccountBuyRecourdFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    // Resetting pageIndex to 1 makes the scroll listener's later requests continue from page 2
    // after a refresh.
    fragment.pageIndex = 1;
    fragment.mPresenter.getAccountBuyRecord(1);
  }
}
