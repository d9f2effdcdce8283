/*
 * Connects GetCodeDialog's annotated fields to views in the dialog's content and routes cancel
 * clicks to onCLick. ButterKnife.bind(dialog) creates this object and unbind reverses it. Every
 * lookup is required, so a layout missing tv_phone, phone_code or tv_cancel fails during binding.
 */
package com.dalsalor.buff.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.mvp.ui.view.SixPhoneCode;

public class GetCodeDialog_ViewBinding implements Unbinder {
  private GetCodeDialog target;

  /**
   * Kept so that unbind can remove the click listener set here.
   */
  private View cancelView;

  @UiThread
  public GetCodeDialog_ViewBinding(final GetCodeDialog target, View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", SixPhoneCode.class);
    // The cancel id comes from the com.dalsalor.buff.yingyongbao R class, the same one the dialog's
    // @BindView and @OnClick use.
    view = Utils.findRequiredView(source, com.dalsalor.buff.yingyongbao.R.id.tv_cancel, "field 'mTvCancel' and method 'onCLick'");
    target.mTvCancel = Utils.castView(view, com.dalsalor.buff.yingyongbao.R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a double tap calls onCLick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onCLick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCodeDialog target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;
    target.phoneCode = null;
    target.mTvCancel = null;

    // The listener captures target, so removing it keeps the view from holding on to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
