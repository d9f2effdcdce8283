/*
 * Links NewVipfragment's four views, including the RelativeLayout with id refreshLayout and the
 * ObservableScrollView, to its fields and clears them in unbind. ButterKnife.bind in initView
 * creates this binder, and onDestroyView calls unbind. A missing view or a wrong type fails in the
 * constructor, and a second unbind throws IllegalStateException.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.ObservableScrollView;

public class NewVipfragment_ViewBinding implements Unbinder {
  private NewVipfragment target;

  @UiThread
  public NewVipfragment_ViewBinding(NewVipfragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RelativeLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ObservableScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVipfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.svContent = null;
  }
}
