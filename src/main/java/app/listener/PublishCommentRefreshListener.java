/*
 * Pull-to-refresh listener that resets the fragment's pageNo to 1 and reloads page 1 through
 * mPresenter.loadList with pageSize.
 */
package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.compat_component.mvp.ui.fragment.PublishCommentFragment;

public final class PublishCommentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PublishCommentFragment fragment;

    public PublishCommentRefreshListener(PublishCommentFragment publishCommentFragment) {
        this.fragment = publishCommentFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        PublishCommentFragment publishCommentFragment = this.fragment;
        // Without this reset, PublishCommentScrollListener would keep incrementing pageNo from the
        // old value on the next page load.
        publishCommentFragment.pageNo = 1;
        publishCommentFragment.mPresenter.loadList(1, publishCommentFragment.pageSize);
    }
}
