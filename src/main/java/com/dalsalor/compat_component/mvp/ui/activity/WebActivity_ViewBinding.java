/*
 * Binds the four views of the web layout into a WebActivity and clears them again on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.common_component.widgets.web_view.BuffX5WebView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class WebActivity_ViewBinding implements Unbinder {
  public WebActivity target;

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.statusBarPlaceholder = source.findViewById(R.id.status_bar_placeholder);
    // Optional lookups return null when the id is absent, matching the nullable fields; the status
    // bar view is found without a type check.
    target.webView = Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", BuffX5WebView.class);
    target.titleLayout = Utils.findOptionalViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public final void unbind() {
    WebActivity target = this.target;
    // A second unbind throws because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarPlaceholder = null;
    target.webView = null;
    target.titleLayout = null;
    target.progressBar = null;
  }
}
