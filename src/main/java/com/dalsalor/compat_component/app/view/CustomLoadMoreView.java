/*
 * Supplies the adapter library with the layout and view ids for the loading, load-failed and
 * no-more footer states.
 */
package com.dalsalor.compat_component.app.view;

import com.dalsalor.compat_component.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_no_more;
    }

    /**
     * Returning false keeps the no-more view shown when loading ends, instead of hiding it.
     */
    @Override
    public boolean isLoadEndGone() {
        return false;
    }
}
