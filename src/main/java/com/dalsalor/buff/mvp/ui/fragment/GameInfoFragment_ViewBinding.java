/*
 * Binds ten views of the game info layout to GameInfoFragment's package-visible fields, and unbind
 * clears the same ten. Each lookup is required, so a layout missing any of these ids fails in the
 * constructor instead of leaving a null field. No listeners are set here; the fragment attaches
 * the expand-row listener itself in bindGameDetail.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.ObservableScrollView;

public class GameInfoFragment_ViewBinding implements Unbinder {
    private GameInfoFragment target;

    @UiThread
    public GameInfoFragment_ViewBinding(GameInfoFragment target, View source) {
        this.target = target;

        target.ll_intro = Utils.findRequiredViewAsType(source, R.id.ll_intro, "field 'll_intro'", LinearLayout.class);
        // The scroll container is bound as the app's own ObservableScrollView type, so the layout
        // must declare exactly that class or the cast fails.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ObservableScrollView.class);
        target.mHorizontalLayout = Utils.findRequiredViewAsType(source, R.id.horizontal_layout, "field 'mHorizontalLayout'", RecyclerView.class);
        target.mTvGameDescShow = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'mTvGameDescShow'", TextView.class);
        target.tv_version_no = Utils.findRequiredViewAsType(source, R.id.tv_version_no, "field 'tv_version_no'", TextView.class);
        target.tv_version_content = Utils.findRequiredViewAsType(source, R.id.tv_version_content, "field 'tv_version_content'", TextView.class);
        target.ll_topic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'll_topic'", LinearLayout.class);
        target.ll_version = Utils.findRequiredViewAsType(source, R.id.ll_version, "field 'll_version'", LinearLayout.class);
        target.rv_topic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rv_topic'", RecyclerView.class);
        target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameInfoFragment target = this.target;
        // Calling unbind twice throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the old view hierarchy be collected while the fragment
        // instance itself lives on.
        target.ll_intro = null;
        target.scrollview = null;
        target.mHorizontalLayout = null;
        target.mTvGameDescShow = null;
        target.tv_version_no = null;
        target.tv_version_content = null;
        target.ll_topic = null;
        target.ll_version = null;
        target.rv_topic = null;
        target.ll_more = null;
    }
}
