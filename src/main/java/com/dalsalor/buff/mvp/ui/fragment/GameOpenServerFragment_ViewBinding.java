/*
 * Assigns the fragment's refreshLayout and rv_list fields from an inflated view and clears them
 * again on unbind.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.LoadRecyclerView;

public class GameOpenServerFragment_ViewBinding implements Unbinder {
  private GameOpenServerFragment target;

  /**
   * findRequiredViewAsType throws if either id is missing or has another view type, so such a
   * layout fails here.
   */
  @UiThread
  public GameOpenServerFragment_ViewBinding(GameOpenServerFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", LoadRecyclerView.class);
  }

  /**
   * A second call throws because target is nulled first; the nulled fields let the fragment's null
   * checks detect a torn-down view.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameOpenServerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_list = null;
  }
}
