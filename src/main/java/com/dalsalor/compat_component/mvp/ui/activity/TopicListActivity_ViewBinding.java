/*
 * Binds the TopicListActivity title, refresh layout and list views into the activity's fields, and
 * unbind sets them back to null. Nothing here attaches click listeners, so unbinding has no
 * listeners to detach.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

import com.dalsalor.compat_component.app.view.TitleLayout;

public class TopicListActivity_ViewBinding implements Unbinder {
  public TopicListActivity activity;

  public TopicListActivity_ViewBinding(TopicListActivity activity, View source) {
    this.activity = activity;

    activity.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    activity.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    TopicListActivity activity = this.activity;
    // Calling unbind a second time throws, because the activity reference has already been
    // cleared.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.titleLayout = null;
    activity.refreshLayout = null;
    activity.rv_list = null;
  }
}
