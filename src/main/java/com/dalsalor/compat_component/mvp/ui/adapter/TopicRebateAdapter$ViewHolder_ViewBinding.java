/*
 * Binds a TopicRebateAdapter.ViewHolder's join, title and content TextViews to views found by id
 * in the row, and nulls them on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class TopicRebateAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TopicRebateAdapter.ViewHolder target;

  public TopicRebateAdapter$ViewHolder_ViewBinding(TopicRebateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes the lookup throw, naming the quoted
    // field.
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public final void unbind() {
    TopicRebateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail the check above.
    this.target = null;

    target.tvJoin = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
