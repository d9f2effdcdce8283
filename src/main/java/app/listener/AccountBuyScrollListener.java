/*
 * Infinite-scroll handler for the buy-record list: onScrolled stores the last visible position in
 * the fragment's pendingCount, and when scrolling stops on the final adapter item it either
 * requests the next page or marks the list as fully loaded.
 */
package app.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.mvp.ui.adapter.AccountBuyRecordAdapter;
import com.dalsalor.compat_component.mvp.ui.fragment.AccountBuyRecourdFragment;

public final class AccountBuyScrollListener extends RecyclerView.OnScrollListener {

  public final AccountBuyRecourdFragment fragment;

  public AccountBuyScrollListener(AccountBuyRecourdFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // This is a 0-based adapter position, hence the + 1 in the bottom check below.
    fragment.pendingCount = fragment.layoutManager.findLastVisibleItemPosition();
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    // Load the next page once scrolling stops on the last item
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      // Example: with 20 items and last visible position 19, 19 + 1 == 20, so the end of the list
      // is reached.
      if (fragment.pendingCount + 1 == fragment.adapter.getItemCount()) {
        if (fragment.pageIndex < fragment.totalPages) {
          AccountBuyRecordAdapter adapter = fragment.adapter;
          // loadState 1 is set while another page is requested and 2 once pageIndex has reached
          // totalPages; the adapter re-binds with it on the refresh below.
          adapter.loadState = 1;
          adapter.notifyDataSetChanged();
          // Pre-increment moves pageIndex to the requested page before the call, e.g. 1 becomes 2.
          fragment.mPresenter.getAccountBuyRecord(++fragment.pageIndex);
        } else {
          AccountBuyRecordAdapter adapter = fragment.adapter;
          adapter.loadState = 2;
          adapter.notifyDataSetChanged();
        }
      }
    }
  }
}
