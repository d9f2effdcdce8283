/*
 * ButterKnife binding that fills SelectRoleGameActivity's view fields from an inflated view tree
 * and clears them again on unbind.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.OrderLayout;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.ui.view.SideBar;

public class SelectRoleGameActivity_ViewBinding implements Unbinder {
  private SelectRoleGameActivity target;

  @UiThread
  public SelectRoleGameActivity_ViewBinding(SelectRoleGameActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type. A layout mismatch therefore fails at bind time rather than as a later
    // null.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.lvGame = Utils.findRequiredViewAsType(source, R.id.lv_game, "field 'lvGame'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.iv_select_icon = Utils.findRequiredViewAsType(source, R.id.iv_select_icon, "field 'iv_select_icon'", ImageView.class);
    // These two views are kept as plain View, so no type cast is checked.
    target.ll_select_top_toort = Utils.findRequiredView(source, R.id.ll_select_top_toort, "field 'll_select_top_toort'");
    target.olTag = Utils.findRequiredViewAsType(source, R.id.ol_tag, "field 'olTag'", OrderLayout.class);
    target.ll_select_layout = Utils.findRequiredView(source, R.id.ll_select_layout, "field 'll_select_layout'");
    target.new_top_title = Utils.findRequiredViewAsType(source, R.id.new_top_title, "field 'new_top_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRoleGameActivity target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Nothing else needs
    // releasing, because this binding sets no listeners.
    target.titleLayout = null;
    target.lvGame = null;
    target.dialog = null;
    target.sidrbar = null;
    target.iv_select_icon = null;
    target.ll_select_top_toort = null;
    target.olTag = null;
    target.ll_select_layout = null;
    target.new_top_title = null;
  }
}
