/*
 * Binds the welfare fragment's three view fields and clears them again. Each lookup throws if its
 * id is missing from the layout or the view has the wrong type. unbind can succeed only once per
 * binding.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class GameInfoWelfareFragment_ViewBinding implements Unbinder {
  public GameInfoWelfareFragment target;

  public GameInfoWelfareFragment_ViewBinding(GameInfoWelfareFragment target, View source) {
    this.target = target;

    // The three lookups are independent of each other, so their order does not matter.
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ll_load = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'll_load'", LinearLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GameInfoWelfareFragment target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_empty = null;
    target.ll_load = null;
    target.rv_list = null;
  }
}
