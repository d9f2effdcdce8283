/*
 * Connects an AccountTransactionHolder to its inflated views and later detaches them. The
 * constructor looks up all five view ids under source and stores them in the holder's
 * package-private fields. unbind nulls those fields and the stored target, so it may run only once
 * after construction.
 */
package com.dalsalor.buff.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class AccountTransactionHolder_ViewBinding implements Unbinder {
  private AccountTransactionHolder target;

  @UiThread
  public AccountTransactionHolder_ViewBinding(AccountTransactionHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not the named type, and the
    // quoted field name goes into that error message.
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_game_account = Utils.findRequiredViewAsType(source, R.id.tv_game_account, "field 'tv_game_account'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountTransactionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_empty = null;
    target.ll_content = null;
    target.tv_game_account = null;
    target.tv_buy = null;
    target.tv_num = null;
  }
}
