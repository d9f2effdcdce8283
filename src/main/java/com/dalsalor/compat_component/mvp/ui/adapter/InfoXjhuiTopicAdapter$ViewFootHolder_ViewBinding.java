/*
 * Looks up the footer's LinearLayout by id for a ViewFootHolder and nulls the field again in
 * unbind(), which may be called once.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class InfoXjhuiTopicAdapter$ViewFootHolder_ViewBinding implements Unbinder {
  public InfoXjhuiTopicAdapter.ViewFootHolder target;

  @UiThread
  public InfoXjhuiTopicAdapter$ViewFootHolder_ViewBinding(InfoXjhuiTopicAdapter.ViewFootHolder target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the layout lacks R.id.ll or the view there is not a
    // LinearLayout; the quoted text names the field in that error.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoXjhuiTopicAdapter.ViewFootHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
  }
}
