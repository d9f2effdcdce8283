/*
 * Binds the title bar, refresh layout and tag container of ClassifyWholeActivity by ID, throwing
 * if any of them is missing or of the wrong type, and clears them again in unbind.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.R;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.app.view.OrderLayout;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class ClassifyWholeActivity_ViewBinding implements Unbinder {
  public ClassifyWholeActivity target;

  public ClassifyWholeActivity_ViewBinding(ClassifyWholeActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.olTag = Utils.findRequiredViewAsType(source, R.id.ol_tag, "field 'olTag'", OrderLayout.class);
  }

  @Override
  public void unbind() {
    ClassifyWholeActivity target = this.target;
    // A second unbind throws because the first one cleared target; after unbind the activity's
    // three view fields are null, and its null checks on refreshLayout and olTag allow for that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.refreshLayout = null;
    target.olTag = null;
  }
}
