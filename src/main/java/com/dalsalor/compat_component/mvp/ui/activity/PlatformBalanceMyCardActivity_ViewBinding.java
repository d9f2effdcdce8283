/*
 * Binds the title bar and two plain container views from the given root view into the activity,
 * and nulls them on unbind. Unbind works once; a second call throws.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public final class PlatformBalanceMyCardActivity_ViewBinding implements Unbinder {
  public PlatformBalanceMyCardActivity target;

  public PlatformBalanceMyCardActivity_ViewBinding(PlatformBalanceMyCardActivity target,
      View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayout.class);
    // There is no class check here, so the result is a plain View, but the lookup still throws if
    // the id is missing.
    target.layoutMayCard = Utils.findRequiredView(source, R.id.layout_my_card, "field 'layoutMayCard'");
    target.layoutPinganCard = Utils.findRequiredView(source, R.id.layout_pingan_card, "field 'layoutPinganCard'");
  }

  @Override
  public final void unbind() {
    PlatformBalanceMyCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.layoutMayCard = null;
    target.layoutPinganCard = null;
  }
}
