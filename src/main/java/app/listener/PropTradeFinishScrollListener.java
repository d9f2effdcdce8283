/*
 * Infinite-scroll handler that tracks the last visible position in lastState and, when scrolling
 * stops on the final item, requests the next trade-list page or sets the adapter's end state.
 */
package app.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListFinishFragment;

public final class PropTradeFinishScrollListener extends RecyclerView.OnScrollListener {

  public final PropTradeListFinishFragment fragment;

  public PropTradeFinishScrollListener(PropTradeListFinishFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // A 0-based position, hence the + 1 in the check below.
    fragment.lastState = fragment.layoutManager.findLastVisibleItemPosition();
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    // Load the next page once scrolling stops on the last item
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      if (fragment.lastState + 1 == fragment.adapter.getItemCount()) {
        if (fragment.pageNumber < fragment.totalPages) {
          // The state goes through setLoadState rather than a field write, so any redraw is left
          // to the adapter.
          fragment.adapter.setLoadState(1);
          // pageNumber is incremented before the request, e.g. 1 becomes 2.
          fragment.mPresenter.requestTradeList(++fragment.pageNumber, fragment.pageSize);
        } else {
          fragment.adapter.setLoadState(2);
        }
      }
    }
  }
}
