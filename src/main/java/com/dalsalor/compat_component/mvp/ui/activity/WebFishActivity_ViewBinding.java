/*
 * Binds the title bar, progress bar and WebView of the web layout into a WebFishActivity, and
 * clears them on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.common_component.widgets.web_view.BuffX5WebView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class WebFishActivity_ViewBinding implements Unbinder {
  public WebFishActivity target;

  public WebFishActivity_ViewBinding(WebFishActivity target, View source) {
    this.target = target;

    // Required lookups throw if a view is missing or of another type, so the three fields are
    // non-null after binding.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", BuffX5WebView.class);
  }

  @Override
  public final void unbind() {
    WebFishActivity target = this.target;
    // A second unbind throws because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.progressbar = null;
    target.mWebView = null;
  }
}
