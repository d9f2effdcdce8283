/*
 * Scroll listener that pages PublishCommentFragment: onScrolled keeps the last visible position in
 * unusedCount, and onScrollStateChanged, once scrolling is idle, sets the adapter's footState and
 * may request the next page.
 */
package app.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.mvp.ui.adapter.PublishCommentAdapter;
import com.dalsalor.compat_component.mvp.ui.fragment.PublishCommentFragment;

public final class PublishCommentScrollListener extends RecyclerView.OnScrollListener {
    public final PublishCommentFragment fragment;

    public PublishCommentScrollListener(PublishCommentFragment publishCommentFragment) {
        this.fragment = publishCommentFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // When scrolling stops on the last item, load the next page or mark the end of the list
        if (newState == 0) {
            // newState 0 is RecyclerView.SCROLL_STATE_IDLE, so nothing here runs while the list is
            // still moving.
            PublishCommentFragment publishCommentFragment = this.fragment;
            // unusedCount is a zero-based index, so with 20 items a last visible position of 19
            // matches 19 + 1 == 20.
            if (publishCommentFragment.unusedCount + 1 == publishCommentFragment.adapter.getItemCount()) {
                if (publishCommentFragment.pageNo < publishCommentFragment.totalPages) {
                    PublishCommentAdapter publishCommentAdapter = publishCommentFragment.adapter;
                    publishCommentAdapter.footState = 1;
                    // footState is a plain field assignment, so notifyDataSetChanged is needed to
                    // rebind the rows with the new value; without it they keep showing the old
                    // state.
                    publishCommentAdapter.notifyDataSetChanged();
                    // pageNo is advanced before the request, so 1 becomes 2 and page 2 is loaded.
                    int page = ++publishCommentFragment.pageNo;
                    publishCommentFragment.mPresenter.loadList(page, publishCommentFragment.pageSize);
                } else {
                    PublishCommentAdapter publishCommentAdapter = publishCommentFragment.adapter;
                    publishCommentAdapter.footState = 2;
                    publishCommentAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        PublishCommentFragment publishCommentFragment = this.fragment;
        publishCommentFragment.unusedCount = publishCommentFragment.layoutManager.findLastVisibleItemPosition();
    }
}
