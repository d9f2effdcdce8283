/*
 * Connects a PropTransactionHolder to its count, price, content container, empty-state text and
 * buy text, all found under the given source view, and clears those five fields on unbind. The ids
 * tv_num, ll_content, tv_empty and tv_buy also appear in the AccountTransactionHolder binding;
 * tv_price is the one id specific to this binding.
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

public class PropTransactionHolder_ViewBinding implements Unbinder {
  private PropTransactionHolder target;

  @UiThread
  public PropTransactionHolder_ViewBinding(PropTransactionHolder target, View source) {
    this.target = target;

    // The quoted strings name this class's camelCase fields (tvNum rather than tv_num), so a
    // failed lookup reports the field that was being bound here.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropTransactionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order of these assignments has no effect, but every field set in the constructor must be
    // cleared here.
    target.tvNum = null;
    target.tvPrice = null;
    target.llContent = null;
    target.tvEmpty = null;
    target.tvBuy = null;
  }
}
