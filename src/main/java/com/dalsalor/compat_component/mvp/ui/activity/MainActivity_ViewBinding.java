/*
 * Binds MainActivity's fragment container frame and root view from source, and unbind clears both
 * fields once, throwing on a repeat call.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.flFragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'flFragment'", FrameLayout.class);
    // The root view is bound without a type check, so any view with that id is accepted.
    target.rootView = Utils.findRequiredView(source, R.id.cl_math_root, "field 'rootView'");
  }

  @Override
  public final void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFragment = null;
    target.rootView = null;
  }
}
