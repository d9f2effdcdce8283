/*
 * Infinite-scroll handler for the arbitration list; onScrolled writes the last visible position
 * into the fragment's lastRequestedPage, and when the list settles on its final item a further
 * page is requested or the adapter is switched to its end state.
 */
package app.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.mvp.ui.adapter.PropTradeListArbitrationAdapter;
import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListArbitrationFragment;

public final class PropTradeArbitrationScrollListener extends RecyclerView.OnScrollListener {

  public final PropTradeListArbitrationFragment fragment;

  public PropTradeArbitrationScrollListener(PropTradeListArbitrationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // Holds a 0-based adapter position, read by the bottom check below.
    fragment.lastRequestedPage = fragment.layoutManager.findLastVisibleItemPosition();
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    // Load the next page once scrolling stops on the last item
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      // Example: 10 items with position 9 visible gives 9 + 1 == 10, which triggers loading.
      if (fragment.lastRequestedPage + 1 == fragment.adapter.getItemCount()) {
        if (fragment.page < fragment.totalPages) {
          PropTradeListArbitrationAdapter adapter = fragment.adapter;
          // 1 while the next page loads, 2 once page has reached totalPages; notifyDataSetChanged
          // makes the adapter re-bind with the new state.
          adapter.loadState = 1;
          adapter.notifyDataSetChanged();
          // page is incremented first, so the request uses the new page number.
          fragment.mPresenter.getArbitrations(++fragment.page, fragment.pageSize);
        } else {
          PropTradeListArbitrationAdapter adapter = fragment.adapter;
          adapter.loadState = 2;
          adapter.notifyDataSetChanged();
        }
      }
    }
  }
}
