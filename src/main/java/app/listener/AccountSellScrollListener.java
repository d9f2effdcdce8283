/*
 * Infinite-scroll handler for the sell-record list; it records the last visible position in the
 * fragment's pageSize field and, once scrolling stops on the final item, asks for the next page or
 * shows the end state.
 */
package app.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.mvp.ui.adapter.AccountSellRecordAdapter;
import com.dalsalor.compat_component.mvp.ui.fragment.AccountSellRecordFragment;

public final class AccountSellScrollListener extends RecyclerView.OnScrollListener {

  public final AccountSellRecordFragment fragment;

  public AccountSellScrollListener(AccountSellRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // A 0-based position, so it is compared plus one against the item count.
    fragment.pageSize = fragment.layoutManager.findLastVisibleItemPosition();
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    // Load the next page once scrolling stops on the last item
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      // loadingMore blocks a second request while one page is being loaded; the refresh listener
      // clears it, and this method only sets it.
      if (fragment.pageSize + 1 == fragment.adapter.getItemCount() && !fragment.loadingMore) {
        if (fragment.currentPage < fragment.totalPages) {
          AccountSellRecordAdapter adapter = fragment.adapter;
          // 1 marks a page in progress and 2 the end of the list; notifyDataSetChanged makes the
          // adapter re-bind with the new value.
          adapter.loadMoreState = 1;
          adapter.notifyDataSetChanged();
          fragment.loadingMore = true;
          // currentPage is incremented before the call, so page 3 is requested when it was 2.
          fragment.mPresenter.getSellRecords(++fragment.currentPage);
        } else {
          AccountSellRecordAdapter adapter = fragment.adapter;
          adapter.loadMoreState = 2;
          adapter.notifyDataSetChanged();
        }
      }
    }
  }
}
