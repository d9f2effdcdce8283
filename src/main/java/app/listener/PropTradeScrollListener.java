/*
 * Pages the prop trade list. onScrolled stores the last visible position in fragment.pendingCount.
 * Once scrolling goes idle with that position on the adapter's final item, the listener requests
 * the next page or sets the no-more-data state.
 */
package app.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListWaitPayFragment;

public final class PropTradeScrollListener extends RecyclerView.OnScrollListener {

    public final PropTradeListWaitPayFragment fragment;

    public PropTradeScrollListener(PropTradeListWaitPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // For example, with 20 adapter items, a last visible position of 19 gives 19 + 1 == 20,
        // which triggers paging.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && fragment.pendingCount + 1 == fragment.adapter.getItemCount()) {

            if (fragment.pageNum < fragment.totalPages) {
                fragment.adapter.setLoadState(1);//上拉加载
                fragment.adapter.cancelAllTimers();
                // Timers are cancelled before pageNum rises. At page 2 of 4, the presenter is then
                // asked for page 3.
                fragment.pageNum ++;
                fragment.mPresenter.getPropTradeList(fragment.pageNum,fragment.pageSize);
            } else {
                fragment.adapter.setLoadState(2);//没有数据
            }

        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.pendingCount = fragment.layoutManager.findLastVisibleItemPosition();
    }
}
