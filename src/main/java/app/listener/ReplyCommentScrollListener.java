/*
 * Pages the reply list. onScrolled stores the last visible position in fragment.lastVisibleItem.
 * Once scrolling goes idle with that position on the adapter's final item, the adapter's loadState
 * is set and redrawn, and then either the next page is requested or the end state is shown.
 */
package app.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.mvp.ui.fragment.ReplyCommentFragment;

public final class ReplyCommentScrollListener extends RecyclerView.OnScrollListener {

    public final ReplyCommentFragment fragment;

    public ReplyCommentScrollListener(ReplyCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // For example, with 15 adapter items, a last visible position of 14 gives 14 + 1 == 15,
        // which triggers paging.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && fragment.lastVisibleItem + 1 == fragment.adapter.getItemCount()) {

            if (fragment.page < fragment.totalPages) {
                fragment.adapter.loadState = 1;//上拉加载
                fragment.adapter.notifyDataSetChanged();
                // page is incremented before the call. At page 2 of 3, the presenter is asked for
                // page 3.
                fragment.page ++;
                fragment.mPresenter.loadReplies(fragment.page,fragment.pageSize);
            } else {
                fragment.adapter.loadState = 2;//没有数据
                fragment.adapter.notifyDataSetChanged();
            }

        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.lastVisibleItem = fragment.layoutManager.findLastVisibleItemPosition();
    }
}
