/*
 * Connects LimitTimeDiscountActivity to its layout by looking up five required views and assigning
 * them to the activity's fields, then clears them again in unbind. No click listeners are
 * attached, so unbinding only nulls fields. Construction throws if any id is missing or a view has
 * the wrong type.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;

public class LimitTimeDiscountActivity_ViewBinding implements Unbinder {
  private LimitTimeDiscountActivity target;

  @UiThread
  public LimitTimeDiscountActivity_ViewBinding(LimitTimeDiscountActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.top_img = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'top_img'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Bound as a plain View, so no type check is made on it.
    target.ll_comment_empty = Utils.findRequiredView(source, R.id.ll_comment_empty, "field 'll_comment_empty'");
    target.tv_comment_empty = Utils.findRequiredViewAsType(source, R.id.tv_comment_empty, "field 'tv_comment_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitTimeDiscountActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.top_img = null;
    target.recyclerView = null;
    target.ll_comment_empty = null;
    target.tv_comment_empty = null;
  }
}
