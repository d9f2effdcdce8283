/*
 * Scroll listener that pages PropTradeListWaitReceiveFragment: onScrolled writes the last visible
 * position into unusedCount, and onScrollStateChanged reads it when scrolling stops.
 */
package app.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListWaitReceiveFragment;

public final class PropTradeWaitReceiveScrollListener extends RecyclerView.OnScrollListener {
    public final PropTradeListWaitReceiveFragment fragment;

    public PropTradeWaitReceiveScrollListener(PropTradeListWaitReceiveFragment propTradeListWaitReceiveFragment) {
        this.fragment = propTradeListWaitReceiveFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // When scrolling stops on the last item, load the next page or mark the end of the list
        if (newState == 0) {
            // newState 0 is RecyclerView.SCROLL_STATE_IDLE, so this runs only after the scroll
            // settles.
            PropTradeListWaitReceiveFragment propTradeListWaitReceiveFragment = this.fragment;
            // unusedCount is a zero-based position: with 8 items, a last visible index of 7 gives
            // 7 + 1 == 8, so the branch runs only when the final item is on screen.
            if (propTradeListWaitReceiveFragment.unusedCount + 1 == propTradeListWaitReceiveFragment.adapter.getItemCount()) {
                if (propTradeListWaitReceiveFragment.pageNo < propTradeListWaitReceiveFragment.totalPages) {
                    propTradeListWaitReceiveFragment.adapter.setLoadState(1);
                    // The pre-increment stores the new page before the request; with pageNo 1 and
                    // totalPages 3, pageNo becomes 2 and page 2 is requested, while at pageNo 3
                    // load state 2 is set instead.
                    int page = ++propTradeListWaitReceiveFragment.pageNo;
                    propTradeListWaitReceiveFragment.mPresenter.loadTradeList(page, propTradeListWaitReceiveFragment.pageSize);
                } else {
                    propTradeListWaitReceiveFragment.adapter.setLoadState(2);
                }
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        PropTradeListWaitReceiveFragment propTradeListWaitReceiveFragment = this.fragment;
        propTradeListWaitReceiveFragment.unusedCount = propTradeListWaitReceiveFragment.layoutManager.findLastVisibleItemPosition();
    }
}
