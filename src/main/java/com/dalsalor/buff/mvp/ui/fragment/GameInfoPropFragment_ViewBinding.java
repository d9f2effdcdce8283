/*
 * Binds the prop fragment's login prompt, list, content and empty layouts and scroll view, and
 * routes clicks on the login prompt to onViewClicked. The login view is kept in tvLoginView, so
 * unbind can detach its click listener after clearing the fragment's fields.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.ObservableScrollView;

public class GameInfoPropFragment_ViewBinding implements Unbinder {
  private GameInfoPropFragment target;

  /**
   * Held only so that unbind can remove the click listener from this view.
   */
  private View tvLoginView;

  @UiThread
  public GameInfoPropFragment_ViewBinding(final GameInfoPropFragment target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View, so the same instance can be cast for the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one that is already
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", ObservableScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameInfoPropFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_login = null;
    target.rv_list = null;
    target.llContent = null;
    target.llEmpty = null;
    target.sv_content = null;

    // Removing the listener stops it from calling into a fragment whose fields are now null.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
