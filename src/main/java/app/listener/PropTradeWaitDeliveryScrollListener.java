/*
 * Infinite-scroll handler that stores the last visible position in retainedCount and, when
 * scrolling ends on the final item, loads the next trade-list page or marks the end of the list.
 */
package app.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListWaitDeliveryFragment;

public final class PropTradeWaitDeliveryScrollListener extends RecyclerView.OnScrollListener {

  public final PropTradeListWaitDeliveryFragment fragment;

  public PropTradeWaitDeliveryScrollListener(PropTradeListWaitDeliveryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // A 0-based adapter position, compared plus one against the item count.
    fragment.retainedCount = fragment.layoutManager.findLastVisibleItemPosition();
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    // Load the next page once scrolling stops on the last item
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      // Example: 8 items with position 7 visible gives 7 + 1 == 8, so the bottom is reached.
      if (fragment.retainedCount + 1 == fragment.adapter.getItemCount()) {
        if (fragment.currentPage < fragment.totalPages) {
          fragment.adapter.setLoadState(1);
          // Pre-increment moves currentPage to the requested page, e.g. 2 becomes 3.
          fragment.mPresenter.loadTradeList(++fragment.currentPage, fragment.pageSize);
        } else {
          fragment.adapter.setLoadState(2);
        }
      }
    }
  }
}
