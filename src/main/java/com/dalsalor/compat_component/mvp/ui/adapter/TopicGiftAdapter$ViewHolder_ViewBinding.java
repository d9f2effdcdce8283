/*
 * Binds the five TextView fields of a TopicGiftAdapter.ViewHolder to views found by id in the item
 * view, and clears them on unbind. The constructor does every lookup at once, and unbind succeeds
 * only once.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class TopicGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TopicGiftAdapter.ViewHolder target;

  public TopicGiftAdapter$ViewHolder_ViewBinding(TopicGiftAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", TextView.class);
    target.btnGet = Utils.findRequiredViewAsType(source, R.id.btn_get, "field 'btnGet'", TextView.class);
  }

  @Override
  public final void unbind() {
    TopicGiftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind hit the null check above
    // and throw.
    this.target = null;

    target.tvName = null;
    target.tv_content = null;
    target.tv_condition = null;
    target.condition = null;
    target.btnGet = null;
  }
}
