/*
 * Binds LotteryRecordActivity's prize RecyclerView and empty-state LinearLayout from source,
 * throwing if either is missing or mistyped. unbind releases the target, clears both fields, and
 * rejects a second call.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public final class LotteryRecordActivity_ViewBinding implements Unbinder {
  public LotteryRecordActivity target;

  public LotteryRecordActivity_ViewBinding(LotteryRecordActivity target, View source) {
    this.target = target;

    target.prizeRv = Utils.findRequiredViewAsType(source, R.id.prize_rv, "field 'prizeRv'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    LotteryRecordActivity target = this.target;
    // Only the first unbind passes this check, because the line after it clears the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prizeRv = null;
    target.emptyLayout = null;
  }
}
