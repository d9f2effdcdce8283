/*
 * Pull-to-refresh handler that reloads the sell records from page 1.
 */
package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.compat_component.mvp.ui.fragment.AccountSellRecordFragment;

public final class AccountSellRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  public final AccountSellRecordFragment fragment;

  public AccountSellRefreshListener(AccountSellRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    // Clearing loadingMore lets the scroll listener start page loads again; with currentPage
    // reset, its next request asks for page 2.
    fragment.loadingMore = false;
    fragment.currentPage = 1;
    fragment.mPresenter.getSellRecords(fragment.currentPage);
  }
}
