/*
 * Binds NewOpenSerActActivity.titleLayout from R.id.titleLayout and throws, naming the field, if
 * the view is missing. unbind clears the field and throws IllegalStateException if it is called a
 * second time.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class NewOpenSerActActivity_ViewBinding implements Unbinder {
  public NewOpenSerActActivity target;

  public NewOpenSerActActivity_ViewBinding(NewOpenSerActActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
  }

  @Override
  public void unbind() {
    NewOpenSerActActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
  }
}
