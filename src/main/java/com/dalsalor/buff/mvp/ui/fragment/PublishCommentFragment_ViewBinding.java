/*
 * Binds rv_list, refreshLayout and ll_empty of PublishCommentFragment's layout into its fields,
 * and clears them on unbind. Each view is found by id under the source view and cast to the
 * field's type. ButterKnife's findRequiredViewAsType throws if one is missing. unbind nulls the
 * target first, so it runs once and a second call throws IllegalStateException.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class PublishCommentFragment_ViewBinding implements Unbinder {
  private PublishCommentFragment target;

  @UiThread
  public PublishCommentFragment_ViewBinding(PublishCommentFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
    target.ll_empty = null;
  }
}
