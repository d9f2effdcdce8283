/*
 * Finds the two GameWelfareHolder views, ll_game_activity and btn_all, under source and stores
 * them on the holder; unbind clears both and forgets the holder. Each lookup throws if its id is
 * missing or has another widget type, so construction succeeds only when both views exist.
 */
package com.dalsalor.buff.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class GameWelfareHolder_ViewBinding implements Unbinder {
  private GameWelfareHolder target;

  @UiThread
  public GameWelfareHolder_ViewBinding(GameWelfareHolder target, View source) {
    this.target = target;

    target.ll_game_activity = Utils.findRequiredViewAsType(source, R.id.ll_game_activity, "field 'll_game_activity'", LinearLayout.class);
    target.btn_all = Utils.findRequiredViewAsType(source, R.id.btn_all, "field 'btn_all'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameWelfareHolder target = this.target;
    // The null check turns a second unbind into an IllegalStateException instead of a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_game_activity = null;
    target.btn_all = null;
  }
}
