/*
 * Looks up the three views of a question row (the text, the divider and the clickable outer
 * layout) in the given item view and stores them on the holder; unbind nulls them. A second unbind
 * call throws, because the first one clears the stored target.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class ComQueAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ComQueAdapter.ItemHolder target;

  @UiThread
  public ComQueAdapter$ItemHolder_ViewBinding(ComQueAdapter.ItemHolder target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The divider is kept as a plain View, so no type check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rl_out = Utils.findRequiredViewAsType(source, R.id.rl_out, "field 'rl_out'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComQueAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.line = null;
    target.rl_out = null;
  }
}
