/*
 * Scroll listener that pages PropTradeListAllFragment: onScrolled stores the last visible position
 * in retryCount, and onScrollStateChanged reads it once scrolling stops.
 */
package app.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListAllFragment;

public final class PropTradeAllScrollListener extends RecyclerView.OnScrollListener {
    public final PropTradeListAllFragment fragment;

    public PropTradeAllScrollListener(PropTradeListAllFragment propTradeListAllFragment) {
        this.fragment = propTradeListAllFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // When scrolling stops on the last item, load the next page or mark the end of the list
        if (newState == 0) {
            // newState 0 is RecyclerView.SCROLL_STATE_IDLE, so this block runs only once a scroll
            // has come to rest.
            PropTradeListAllFragment propTradeListAllFragment = this.fragment;
            // retryCount holds a position, not a count: with 10 adapter items the last index is 9,
            // and 9 + 1 == 10 passes the test.
            if (propTradeListAllFragment.retryCount + 1 == propTradeListAllFragment.adapter.getItemCount()) {
                if (propTradeListAllFragment.pageNum < propTradeListAllFragment.totalPages) {
                    propTradeListAllFragment.adapter.setLoadState(1);
                    propTradeListAllFragment.adapter.cancelAllTimers();
                    // pageNum is incremented before the call, so the field already names the
                    // requested page; for pageNum 2 and totalPages 5 it becomes 3 and page 3 is
                    // loaded, while at pageNum 5 load state 2 is set instead.
                    int page = ++propTradeListAllFragment.pageNum;
                    propTradeListAllFragment.mPresenter.getPropTradeList(page, propTradeListAllFragment.pageSize);
                } else {
                    propTradeListAllFragment.adapter.setLoadState(2);
                }
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        PropTradeListAllFragment propTradeListAllFragment = this.fragment;
        propTradeListAllFragment.retryCount = propTradeListAllFragment.layoutManager.findLastVisibleItemPosition();
    }
}
