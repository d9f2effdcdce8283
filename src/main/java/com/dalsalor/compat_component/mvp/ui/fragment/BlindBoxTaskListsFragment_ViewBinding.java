/*
 * Butter Knife binding that writes rvTask into BlindBoxTaskListsFragment from the inflated view
 * and nulls it on unbind; unbinding twice throws IllegalStateException.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class BlindBoxTaskListsFragment_ViewBinding implements Unbinder {
  public BlindBoxTaskListsFragment target;

  public BlindBoxTaskListsFragment_ViewBinding(BlindBoxTaskListsFragment target, View source) {
    this.target = target;

    // This throws when rv_task is missing or is not a RecyclerView.
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    BlindBoxTaskListsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTask = null;
  }
}
