/*
 * Binds the adapter's footer holder views: the constructor finds the progress bar, text and layout
 * by id in the inflated view and stores them on the holder, and unbind() clears them and may run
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

public class MyGameAdapter$FootViewHolder_ViewBinding implements Unbinder
{
  private MyGameAdapter.FootViewHolder target;
  
  @UiThread
  public MyGameAdapter$FootViewHolder_ViewBinding(MyGameAdapter.FootViewHolder target, View source)
  {
    this.target = target;
    // Each lookup throws if the id is missing or its view has another type, and the quoted text
    // names the field in that message.
    target.loadNextPageProgress = ((ProgressBar)Utils.findRequiredViewAsType(source, R.id.load_next_page_progress, "field 'loadNextPageProgress'", ProgressBar.class));
    target.loadNextPageText = ((TextView)Utils.findRequiredViewAsType(source, R.id.load_next_page_text, "field 'loadNextPageText'", TextView.class));
    target.loadNextPageLayout = ((LinearLayout)Utils.findRequiredViewAsType(source, R.id.load_next_page_layout, "field 'loadNextPageLayout'", LinearLayout.class));
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    MyGameAdapter.FootViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any second unbind() fail with the exception above.
    this.target = null;
    target.loadNextPageProgress = null;
    target.loadNextPageText = null;
    target.loadNextPageLayout = null;
  }
}
