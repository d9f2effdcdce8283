/*
 * Fills the iv_bg and tv_title fields of an InfoXjhuiTopicAdapter.ViewActiveHolder with views
 * found by id under the row's root view, and unbind sets them back to null. The constructor runs
 * once per holder. unbind may run only once, because a second call finds target already null and
 * throws.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class InfoXjhuiTopicAdapter$ViewActiveHolder_ViewBinding implements Unbinder {
  private InfoXjhuiTopicAdapter.ViewActiveHolder target;

  @UiThread
  public InfoXjhuiTopicAdapter$ViewActiveHolder_ViewBinding(InfoXjhuiTopicAdapter.ViewActiveHolder target,
      View source) {
    this.target = target;

    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoXjhuiTopicAdapter.ViewActiveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.tv_title = null;
  }
}
