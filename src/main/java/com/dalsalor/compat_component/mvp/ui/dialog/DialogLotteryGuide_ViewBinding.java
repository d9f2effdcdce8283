/*
 * Looks up the prize image, title text and content layout of the lottery guide dialog in source,
 * stores them on the target, then releases them on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public final class DialogLotteryGuide_ViewBinding implements Unbinder {
  public DialogLotteryGuide target;

  public DialogLotteryGuide_ViewBinding(DialogLotteryGuide target, View source) {
    this.target = target;

    target.prizeIv = Utils.findRequiredViewAsType(source, R.id.prize_iv, "field 'prizeIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DialogLotteryGuide target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binding's own reference first makes any later unbind hit the guard above. The
    // local copy keeps the target reachable for the field resets below.
    this.target = null;

    target.prizeIv = null;
    target.titleTv = null;
    target.contentLayout = null;
  }
}
