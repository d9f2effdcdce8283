/*
 * Looks up refreshLayout and rv_list in the given view by id and assigns them to the fragment,
 * failing if either is missing or of the wrong type; unbind nulls both fields.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.LoadRecyclerView;

public class GameOpenServerFragment_ViewBinding implements Unbinder {

  public GameOpenServerFragment target;

  public GameOpenServerFragment_ViewBinding(GameOpenServerFragment target, View source) {
    this.target = target;

    target.refreshLayout =
        Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv_list =
        Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", LoadRecyclerView.class);
  }

  @Override
  public void unbind() {
    GameOpenServerFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_list = null;
  }
}
