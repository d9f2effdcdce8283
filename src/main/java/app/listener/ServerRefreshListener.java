package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.compat_component.mvp.ui.fragment.GameOpenServerFragment;

/**
 * Pull-to-refresh of an open-server page reloads its first page for the same day.
 */
public final class ServerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GameOpenServerFragment fragment;

    public ServerRefreshListener(GameOpenServerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.reloadByTimeType(fragment.timeType);
    }
}
