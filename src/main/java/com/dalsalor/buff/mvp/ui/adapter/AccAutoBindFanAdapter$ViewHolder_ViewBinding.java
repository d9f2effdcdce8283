/*
 * Connects an AccAutoBindFanAdapter row holder to the views of its row layout, and later clears
 * them again. The constructor looks up four views in the source view by id and stores them in the
 * holder's fields; each lookup fails with an exception if the id is missing or has the wrong view
 * type. Unbind drops those references.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class AccAutoBindFanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccAutoBindFanAdapter.ViewHolder target;

  @UiThread
  public AccAutoBindFanAdapter$ViewHolder_ViewBinding(AccAutoBindFanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_acc = Utils.findRequiredViewAsType(source, R.id.tv_acc, "field 'tv_acc'", TextView.class);
    target.tv_login_time = Utils.findRequiredViewAsType(source, R.id.tv_login_time, "field 'tv_login_time'", TextView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AccAutoBindFanAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding object can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_acc = null;
    target.tv_login_time = null;
    target.tv_game_name = null;
    target.v_line = null;
  }
}
