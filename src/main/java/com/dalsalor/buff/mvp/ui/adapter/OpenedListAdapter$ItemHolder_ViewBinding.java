/*
 * Fills an opened-coupon item holder's amount, condition, date and button fields from its item
 * view. Lookups happen once, in the constructor; unbind drops the target reference first and then
 * nulls every field, so the holder no longer points at the views.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class OpenedListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private OpenedListAdapter.ItemHolder target;

  @UiThread
  public OpenedListAdapter$ItemHolder_ViewBinding(OpenedListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the quoted field if the id is missing
    // from the layout or the view has another type.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.bt_right = Utils.findRequiredViewAsType(source, R.id.bt_right, "field 'bt_right'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenedListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.tv_condition = null;
    target.tv_date = null;
    target.bt_right = null;
  }
}
