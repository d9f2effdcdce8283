/*
 * Looks up the user-count fragment's six views by id in the given root view, stores them in its
 * fields, and clears them on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class MyUserFragment_ViewBinding implements Unbinder {
  public MyUserFragment target;

  public MyUserFragment_ViewBinding(MyUserFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source lacks that id, so the layout must
    // contain every view bound here.
    target.mUserNumTv = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'mUserNumTv'", TextView.class);
    target.mTodayTv = Utils.findRequiredViewAsType(source, R.id.tv_user_today, "field 'mTodayTv'", TextView.class);
    target.mYesterdayTv = Utils.findRequiredViewAsType(source, R.id.tv_user_yesterday, "field 'mYesterdayTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mEmptyLayout'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    MyUserFragment target = this.target;
    // Calling unbind twice throws. target is cleared first so that the check holds, and each field
    // is then nulled so the fragment no longer refers to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNumTv = null;
    target.mTodayTv = null;
    target.mYesterdayTv = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.mEmptyLayout = null;
  }
}
