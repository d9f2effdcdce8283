/*
 * Fills the three row views of a ComQueAdapter.ItemHolder from its item view and sets them back to
 * null on unbind, so the holder stops referencing them.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class ComQueAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check there relies on this.
   */
  public ComQueAdapter.ItemHolder target;

  @UiThread
  public ComQueAdapter$ItemHolder_ViewBinding(ComQueAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has the wrong type, so a
    // layout mismatch fails as soon as a holder is built.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rl_out = Utils.findRequiredViewAsType(source, R.id.rl_out, "field 'rl_out'", RelativeLayout.class);
  }

  @Override
  public final void unbind() {
    ComQueAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind reaches the throw above instead of clearing
    // twice.
    this.target = null;

    target.tv_content = null;
    target.line = null;
    target.rl_out = null;
  }
}
