/*
 * Binds LotteryDescribeActivity's text view and two layouts by id from source, failing with an
 * exception if any is missing or has the wrong type. unbind releases the activity reference first,
 * then nulls each field, so only the first call succeeds.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public final class LotteryDescribeActivity_ViewBinding implements Unbinder {
  public LotteryDescribeActivity target;

  public LotteryDescribeActivity_ViewBinding(LotteryDescribeActivity target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.fullReductionLl = Utils.findRequiredViewAsType(source, R.id.full_reduction_ll, "field 'fullReductionLl'", LinearLayout.class);
    target.allReductionLl = Utils.findRequiredViewAsType(source, R.id.all_reduction_ll, "field 'allReductionLl'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    LotteryDescribeActivity target = this.target;
    // A second unbind finds the reference already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.fullReductionLl = null;
    target.allReductionLl = null;
  }
}
