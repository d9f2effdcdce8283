/*
 * Binds LimitTimeDiscountActivity's five view fields. The constructor looks each view up by id
 * inside source and assigns it, and ButterKnife's findRequired helpers throw if a view is missing
 * or has the wrong type. unbind nulls the fields once and throws on a second call.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class LimitTimeDiscountActivity_ViewBinding implements Unbinder {
  public LimitTimeDiscountActivity target;

  public LimitTimeDiscountActivity_ViewBinding(LimitTimeDiscountActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.top_img = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'top_img'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Looked up without a type cast because the field is declared as a plain View.
    target.ll_comment_empty = Utils.findRequiredView(source, R.id.ll_comment_empty, "field 'll_comment_empty'");
    target.tv_comment_empty = Utils.findRequiredViewAsType(source, R.id.tv_comment_empty, "field 'tv_comment_empty'", TextView.class);
  }

  @Override
  public final void unbind() {
    LimitTimeDiscountActivity target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind hits this check
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.top_img = null;
    target.recyclerView = null;
    target.ll_comment_empty = null;
    target.tv_comment_empty = null;
  }
}
