/*
 * Looks up the join layout and two text views of an InfoXjhuiTopicAdapter.ViewActivityHolder by id
 * and assigns them to its fields. unbind nulls those fields and the target reference. A missing or
 * wrongly typed view makes findRequiredViewAsType throw IllegalStateException, and the message
 * names the field.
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

public class InfoXjhuiTopicAdapter$ViewActivityHolder_ViewBinding implements Unbinder {
  private InfoXjhuiTopicAdapter.ViewActivityHolder target;

  @UiThread
  public InfoXjhuiTopicAdapter$ViewActivityHolder_ViewBinding(InfoXjhuiTopicAdapter.ViewActivityHolder target,
      View source) {
    this.target = target;

    target.rl_join = Utils.findRequiredViewAsType(source, R.id.rl_join, "field 'rl_join'", RelativeLayout.class);
    // The layout id tv_title feeds the field tvTitle, and the quoted name in the message is the
    // field's name, not the id's.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoXjhuiTopicAdapter.ViewActivityHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_join = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
