/*
 * Binds the single LinearLayout ll of an InfoXjhuiTopicAdapter.ViewFootHolder from the footer row
 * and clears it in unbind.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class InfoXjhuiTopicAdapter$ViewFootHolder_ViewBinding implements Unbinder {
  private InfoXjhuiTopicAdapter.ViewFootHolder target;

  @UiThread
  public InfoXjhuiTopicAdapter$ViewFootHolder_ViewBinding(InfoXjhuiTopicAdapter.ViewFootHolder target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoXjhuiTopicAdapter.ViewFootHolder target = this.target;
    // Copying target to a local first lets the method clear this.target before nulling the field,
    // so a repeated call throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
  }
}
