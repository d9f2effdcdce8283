/*
 * Binds the three views of the load-more footer row into a
 * PropTradeListArbitrationAdapter.FootViewHolder, then releases them again. The constructor looks
 * up each view by id under the inflated footer layout and stores it in the holder. unbind() clears
 * those fields and drops the holder reference, so it can run only once per binding.
 * ButterKnife.bind, called in the holder's constructor, reaches this class through its name.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class PropTradeListArbitrationAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private PropTradeListArbitrationAdapter.FootViewHolder target;

  @UiThread
  public PropTradeListArbitrationAdapter$FootViewHolder_ViewBinding(
      PropTradeListArbitrationAdapter.FootViewHolder target, View source) {
    this.target = target;

    target.loadNextPageProgress = Utils.findRequiredViewAsType(source, R.id.load_next_page_progress, "field 'loadNextPageProgress'", ProgressBar.class);
    target.loadNextPageText = Utils.findRequiredViewAsType(source, R.id.load_next_page_text, "field 'loadNextPageText'", TextView.class);
    target.loadNextPageLayout = Utils.findRequiredViewAsType(source, R.id.load_next_page_layout, "field 'loadNextPageLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropTradeListArbitrationAdapter.FootViewHolder target = this.target;
    // A second unbind() finds target already null and throws, rather than quietly clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadNextPageProgress = null;
    target.loadNextPageText = null;
    target.loadNextPageLayout = null;
  }
}
