/*
 * Binds NewCouponActActivity's title bar, list, empty-state container and empty-state text by view
 * id, and clears those fields on unbind. Utils.findRequiredView throws when an id is missing from
 * the layout, and the message names the field. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class NewCouponActActivity_ViewBinding implements Unbinder {
  public NewCouponActActivity target;

  public NewCouponActActivity_ViewBinding(NewCouponActActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    NewCouponActActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.recyclerView = null;
    target.ll_empty = null;
    target.tv_empty = null;
  }
}
