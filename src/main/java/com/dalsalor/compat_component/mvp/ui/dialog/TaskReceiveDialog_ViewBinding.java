/*
 * Binds eight TaskReceiveDialog fields to required views and clears all eight on unbind. They are
 * text views for the title, task name, award and description, an award image, cancel and confirm
 * text views, and a ConstraintLayout Group.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public final class TaskReceiveDialog_ViewBinding implements Unbinder {
  public TaskReceiveDialog target;

  public TaskReceiveDialog_ViewBinding(TaskReceiveDialog target, View source) {
    this.target = target;

    // The lookups run in order and each throws on a missing id or a wrong view type, so binding
    // stops at the first mismatch.
    target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvTaskAward = Utils.findRequiredViewAsType(source, R.id.tv_task_award, "field 'tvTaskAward'", TextView.class);
    target.ivTaskAward = Utils.findRequiredViewAsType(source, R.id.iv_task_award, "field 'ivTaskAward'", ImageView.class);
    target.tvTaskDescribe = Utils.findRequiredViewAsType(source, R.id.tv_task_describe, "field 'tvTaskDescribe'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    // A ConstraintLayout Group sets the visibility of the views it references, so
    // groupDoubleButton can show or hide several views at once.
    target.groupDoubleButton = Utils.findRequiredViewAsType(source, R.id.group_double_button, "field 'groupDoubleButton'", Group.class);
  }

  @Override
  public final void unbind() {
    TaskReceiveDialog target = this.target;
    // Calling unbind again after target has been cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitleTv = null;
    target.tvTaskName = null;
    target.tvTaskAward = null;
    target.ivTaskAward = null;
    target.tvTaskDescribe = null;
    target.cancelTv = null;
    target.confirmTv = null;
    target.groupDoubleButton = null;
  }
}
