/*
 * On pull-to-refresh, resets the fragment's page to 1 and requests the first page of replies with
 * the fragment's pageSize. This keeps the page counter in step with the reloaded data.
 */
package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.compat_component.mvp.ui.fragment.ReplyCommentFragment;

public final class ReplyCommentRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    public final ReplyCommentFragment fragment;

    public ReplyCommentRefreshListener(ReplyCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.mPresenter.loadReplies(1,fragment.pageSize);
    }
}
