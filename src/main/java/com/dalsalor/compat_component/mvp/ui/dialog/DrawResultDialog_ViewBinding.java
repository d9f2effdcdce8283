/*
 * Attaches the draw result dialog's prize image, prize type and name texts, and cancel and confirm
 * texts to DrawResultDialog, and detaches them on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public final class DrawResultDialog_ViewBinding implements Unbinder {
  public DrawResultDialog target;

  public DrawResultDialog_ViewBinding(DrawResultDialog target, View source) {
    this.target = target;

    // DialogLotteryGuide also binds prize_iv. Each binding searches only its own source view, so
    // the two do not clash.
    target.prizeIv = Utils.findRequiredViewAsType(source, R.id.prize_iv, "field 'prizeIv'", ImageView.class);
    target.prizeTypeTv = Utils.findRequiredViewAsType(source, R.id.prize_type_tv, "field 'prizeTypeTv'", TextView.class);
    target.prizeNameTv = Utils.findRequiredViewAsType(source, R.id.prize_name_tv, "field 'prizeNameTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawResultDialog target = this.target;
    // Binding is one-shot: once unbind drops the target, this binding cannot be reused, and a
    // second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prizeIv = null;
    target.prizeTypeTv = null;
    target.prizeNameTv = null;
    target.cancelTv = null;
    target.confirmTv = null;
  }
}
