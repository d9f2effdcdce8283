/*
 * Binds the three footer views of MyGameReserveAdapter.FootViewHolder from an inflated row, and
 * clears them again. The constructor looks each view up by resource id and writes it into the
 * holder's fields. unbind nulls those fields and drops the target, so each binding can be cleared
 * only once.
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

public class MyGameReserveAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private MyGameReserveAdapter.FootViewHolder target;

  @UiThread
  public MyGameReserveAdapter$FootViewHolder_ViewBinding(MyGameReserveAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from the source view or the view
    // has another type; the quoted field name is used in that error message.
    target.loadNextPageProgress = Utils.findRequiredViewAsType(source, R.id.load_next_page_progress, "field 'loadNextPageProgress'", ProgressBar.class);
    target.loadNextPageText = Utils.findRequiredViewAsType(source, R.id.load_next_page_text, "field 'loadNextPageText'", TextView.class);
    target.loadNextPageLayout = Utils.findRequiredViewAsType(source, R.id.load_next_page_layout, "field 'loadNextPageLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGameReserveAdapter.FootViewHolder target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadNextPageProgress = null;
    target.loadNextPageText = null;
    target.loadNextPageLayout = null;
  }
}
