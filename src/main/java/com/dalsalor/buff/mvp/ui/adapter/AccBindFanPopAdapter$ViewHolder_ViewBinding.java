/*
 * Connects an AccBindFanPopAdapter row holder to three text views of its row layout, found by id,
 * and clears them on unbind. A lookup throws if the id is absent or is not a TextView. Unbind
 * nulls the fields, and calling it twice throws IllegalStateException since target is already
 * null.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class AccBindFanPopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccBindFanPopAdapter.ViewHolder target;

  @UiThread
  public AccBindFanPopAdapter$ViewHolder_ViewBinding(AccBindFanPopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_acc = Utils.findRequiredViewAsType(source, R.id.tv_acc, "field 'tv_acc'", TextView.class);
    target.tv_login_time = Utils.findRequiredViewAsType(source, R.id.tv_login_time, "field 'tv_login_time'", TextView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccBindFanPopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_acc = null;
    target.tv_login_time = null;
    target.tv_game_name = null;
  }
}
