/*
 * Binds UserRebateActivity's three view fields to the views with matching ids inside the source
 * view, and nulls them again on unbind. findRequiredViewAsType throws when an id is missing or its
 * view has another type, so the layout must contain all three. The binding holds the activity only
 * until unbind.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class UserRebateActivity_ViewBinding implements Unbinder {
  private UserRebateActivity target;

  @UiThread
  public UserRebateActivity_ViewBinding(UserRebateActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRebateActivity target = this.target;
    // Unbinding works once; the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.rvList = null;
    target.refreshLayout = null;
  }
}
