/*
 * Pages the fragment's prop list from scroll events. When the nested scroll view reaches its exact
 * bottom, the listener either requests the next page or shows the no-more-data state. The page
 * counter, page total, loading flag and adapter state all live on the fragment and are changed
 * here.
 */
package app.listener;

import android.annotation.SuppressLint;

import androidx.core.widget.NestedScrollView;

import com.dalsalor.compat_component.app.view.ObservableScrollView;
import com.dalsalor.compat_component.mvp.ui.fragment.GameInfoPropFragment;

public final class GameInfoPropScrollListener implements ObservableScrollView.ScrollViewListener {

    public final GameInfoPropFragment fragment;

    public GameInfoPropScrollListener(GameInfoPropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {

        if (scrollView == null) {
            return;
        }
        int height =scrollView.getHeight();
        int scrollYTop = scrollView.getScrollY();
        // This is the bottom edge of the visible area in content coordinates. For example, height
        // 800 and scrollY 1200 give 2000, and the branch below runs only when the scroll range is
        // also exactly 2000.
        int scrollYBottom = scrollYTop + height;
        //判断List是否滑到最底部
        if (scrollYBottom == scrollView.computeVerticalScrollRange()) {

            if(fragment.page < fragment.totalPages){
                fragment.adapter.state = 1;//上拉加载
                fragment.adapter.notifyDataSetChanged();
                // page is raised before the request. For example, page 2 of 5 becomes 3, and page
                // 3 is what the presenter loads.
                fragment.page++;
                fragment.loadingMore = true;
                fragment.mPresenter.loadPropList(fragment.page, fragment.gameId);
            } else {
                fragment.adapter.state = 2;//没有数据
                fragment.adapter.notifyDataSetChanged();
            }

        }

    }

    public void onScrollStop(boolean b) {

    }

}
