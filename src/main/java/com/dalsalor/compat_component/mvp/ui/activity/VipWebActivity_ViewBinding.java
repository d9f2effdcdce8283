/*
 * Binds VipWebActivity's web view, progress bar and title text view by id, and sends clicks on the
 * title back image to onViewClicked through a debouncing listener. unbind clears target first, so
 * a second call throws, then nulls those fields and removes the back image's listener.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.common_component.widgets.web_view.BuffX5WebView;
import com.dalsalor.compat_component.R;

public class VipWebActivity_ViewBinding implements Unbinder {
  public VipWebActivity target;

  /**
   * Held only so unbind can remove the listener; the activity keeps no field for this view.
   */
  public View titleBackImgVView;

  public VipWebActivity_ViewBinding(final VipWebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BuffX5WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.title_titleTv = Utils.findRequiredViewAsType(source, R.id.title_titleTv, "field 'title_titleTv'", TextView.class);
    // Bound only for its click; findRequiredView fails if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.title_backImgV, "method 'onViewClicked'");
    titleBackImgVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    VipWebActivity target = this.target;
    // Reading and then clearing target makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.title_titleTv = null;

    titleBackImgVView.setOnClickListener(null);
    titleBackImgVView = null;
  }
}
