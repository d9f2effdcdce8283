/*
 * Binds the titleLayout field of a NewInfoGifActActivity to the view with id titleLayout in the
 * given root, failing if that view is absent or is not a TitleLayout; unbind clears the field
 * again. A second unbind throws, because target is nulled on the first call.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;

public class NewInfoGifActActivity_ViewBinding implements Unbinder {
  private NewInfoGifActActivity target;

  @UiThread
  public NewInfoGifActActivity_ViewBinding(NewInfoGifActActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewInfoGifActActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
  }
}
