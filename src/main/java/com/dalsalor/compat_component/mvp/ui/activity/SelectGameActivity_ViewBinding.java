/*
 * Binds SelectGameActivity's views by resource id. Each lookup fails with an error naming the
 * field if the view is missing or has the wrong type. The top login link is routed to
 * SelectGameLoginClickListener. unbind nulls those fields, detaches that listener, and may run
 * only once per binding.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.ui.view.SideBar;

public class SelectGameActivity_ViewBinding implements Unbinder {
  public SelectGameActivity target;

  /**
   * Kept only so unbind can remove the login link's click listener.
   */
  public View topLoginView;

  public SelectGameActivity_ViewBinding(final SelectGameActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.lvGame = Utils.findRequiredViewAsType(source, R.id.lv_game, "field 'lvGame'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.ll_top_bg = Utils.findRequiredViewAsType(source, R.id.ll_top_bg, "field 'll_top_bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_top_login, "method 'onViewClicked'");
    topLoginView = view;
    view.setOnClickListener(new SelectGameLoginClickListener(target));
  }

  @Override
  public final void unbind() {
    SelectGameActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.lvGame = null;
    target.dialog = null;
    target.sidrbar = null;
    target.ll_top_bg = null;

    topLoginView.setOnClickListener(null);
    topLoginView = null;
  }
}
