/*
 * Wires the web screen's web view, progress bar and title text into the activity's fields and
 * sends taps on the title back image to the activity's onViewClicked. Every lookup is required, so
 * a missing id fails at bind time; unbind nulls those fields, removes the tap listener, and throws
 * if called again because target is already cleared.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class VipWebActivity_ViewBinding implements Unbinder {
    private VipWebActivity target;
    /**
     * Held only so unbind can remove the back image's click listener.
     */
    private View viewTitleBack;

    @UiThread
    public VipWebActivity_ViewBinding(final VipWebActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
        target.title_titleTv = Utils.findRequiredViewAsType(source, R.id.title_titleTv, "field 'title_titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_backImgV, "method 'onViewClicked'");
        viewTitleBack = view;
        // A debouncing listener ignores a second tap that arrives in the same frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progressBar = null;
        target.title_titleTv = null;

        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
    }
}
