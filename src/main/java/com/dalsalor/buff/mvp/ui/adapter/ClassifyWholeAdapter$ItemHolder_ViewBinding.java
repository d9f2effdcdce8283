/*
 * Binds the item holder's tag container to the view with id ol_tag when constructed, and clears
 * that reference again on unbind. Only the first unbind succeeds: it nulls the stored target, so a
 * repeated call throws IllegalStateException.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.OrderLayout;

public class ClassifyWholeAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ClassifyWholeAdapter.ItemHolder target;

  @UiThread
  public ClassifyWholeAdapter$ItemHolder_ViewBinding(ClassifyWholeAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Fails with an exception if source has no ol_tag view or that view is not an OrderLayout.
    target.olTag = Utils.findRequiredViewAsType(source, R.id.ol_tag, "field 'olTag'", OrderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyWholeAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.olTag = null;
  }
}
