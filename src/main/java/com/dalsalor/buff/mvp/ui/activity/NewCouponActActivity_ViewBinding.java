/*
 * Connects a NewCouponActActivity to the views in its layout: the constructor looks up four views
 * by id in the given root and stores them in the activity's fields, and unbind clears them again.
 * Each lookup is required, so a missing id or a view of the wrong class fails binding at once
 * instead of leaving a null field.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;

public class NewCouponActActivity_ViewBinding implements Unbinder {
  private NewCouponActActivity target;

  @UiThread
  public NewCouponActActivity_ViewBinding(NewCouponActActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCouponActActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind hit the check above and throw.
    this.target = null;

    target.titleLayout = null;
    target.recyclerView = null;
    target.ll_empty = null;
    target.tv_empty = null;
  }
}
