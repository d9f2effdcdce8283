/*
 * Looks up RechargeBalanceActivity's views by id in a source view tree, stores them in the
 * activity's fields, and sends clicks from fourteen of them to the activity's onViewClicked. The
 * constructor does all binding in one pass. unbind later clears every field that pass set and
 * detaches every listener. Each clickable view is also kept in a field of this class, because
 * unbind needs that view after the activity's own field has been cleared. The two calls must run
 * in that order, and unbind only once.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class RechargeBalanceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  public RechargeBalanceActivity target;

  /**
   * Kept apart from target.btnConfirm so unbind can still remove its click listener after the
   * activity's field has been nulled.
   */
  public View btnConfirmView;

  /**
   * Each View field below holds one clickable view for the same reason: the rl_30 to rl_10000
   * rows, then the four payment icons and the selected-bank text.
   */
  public View rl30View;

  public View rl50View;

  public View rl100View;

  public View rl300View;

  public View rl500View;

  public View rl1000View;

  public View rl5000View;

  public View rl10000View;

  public View ivRechargeByAlipayView;

  public View ivRechargeByWechatView;

  public View ivRechargeByBankView;

  public View ivRechargeByQRCodeView;

  public View tvSelectedBankView;

  /**
   * Binding runs in a fixed order and every lookup is required. If an id is missing or the view
   * has another type, the library throws and the constructor stops part-way. For example, a
   * missing rl_50 leaves titleLayout, btnConfirm and rl30 already set, with their listeners
   * attached.
   */
  public RechargeBalanceActivity_ViewBinding(final RechargeBalanceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one call. The quoted string only names the field
    // in the error message.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    // Reused for every clickable view so the plain View can be stored before it is cast to the
    // field's type.
    View view;
    // For clickable views the lookup and the cast are split. findRequiredView returns the plain
    // View, castView checks it against TextView, and the plain View is the one that gets the
    // listener and is stored in btnConfirmView.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after an earlier one, and that
    // state is shared across all such listeners, so a quick double tap reaches onViewClicked once.
    // doClick passes the clicked view, which lets one handler tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    // Each rl row comes after its iv image. The image is bound as a plain field with no listener,
    // and only the row takes clicks.
    target.iv30 = Utils.findRequiredViewAsType(source, R.id.iv30, "field 'iv30'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_30, "field 'rl30' and method 'onViewClicked'");
    target.rl30 = Utils.castView(view, R.id.rl_30, "field 'rl30'", RelativeLayout.class);
    rl30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv50 = Utils.findRequiredViewAsType(source, R.id.iv50, "field 'iv50'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_50, "field 'rl50' and method 'onViewClicked'");
    target.rl50 = Utils.castView(view, R.id.rl_50, "field 'rl50'", RelativeLayout.class);
    rl50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv100 = Utils.findRequiredViewAsType(source, R.id.iv100, "field 'iv100'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_100, "field 'rl100' and method 'onViewClicked'");
    target.rl100 = Utils.castView(view, R.id.rl_100, "field 'rl100'", RelativeLayout.class);
    rl100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv300 = Utils.findRequiredViewAsType(source, R.id.iv300, "field 'iv300'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_300, "field 'rl300' and method 'onViewClicked'");
    target.rl300 = Utils.castView(view, R.id.rl_300, "field 'rl300'", RelativeLayout.class);
    rl300View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv500 = Utils.findRequiredViewAsType(source, R.id.iv500, "field 'iv500'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_500, "field 'rl500' and method 'onViewClicked'");
    target.rl500 = Utils.castView(view, R.id.rl_500, "field 'rl500'", RelativeLayout.class);
    rl500View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv1000 = Utils.findRequiredViewAsType(source, R.id.iv1000, "field 'iv1000'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_1000, "field 'rl1000' and method 'onViewClicked'");
    target.rl1000 = Utils.castView(view, R.id.rl_1000, "field 'rl1000'", RelativeLayout.class);
    rl1000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv5000 = Utils.findRequiredViewAsType(source, R.id.iv5000, "field 'iv5000'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_5000, "field 'rl5000' and method 'onViewClicked'");
    target.rl5000 = Utils.castView(view, R.id.rl_5000, "field 'rl5000'", RelativeLayout.class);
    rl5000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern for the last row. Every row listener calls the same onViewClicked(v) with the
    // row's own view.
    target.iv10000 = Utils.findRequiredViewAsType(source, R.id.iv10000, "field 'iv10000'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_10000, "field 'rl10000' and method 'onViewClicked'");
    target.rl10000 = Utils.castView(view, R.id.rl_10000, "field 'rl10000'", RelativeLayout.class);
    rl10000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // et_num, tv_5000 and tv_10000 are bound without listeners. Their field names keep the
    // underscores used in the layout ids.
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.tv_5000 = Utils.findRequiredViewAsType(source, R.id.tv_5000, "field 'tv_5000'", TextView.class);
    target.tv_10000 = Utils.findRequiredViewAsType(source, R.id.tv_10000, "field 'tv_10000'", TextView.class);
    // clPayType is bound by type only. The four payment icons that follow are the clickable views.
    target.clPayType = Utils.findRequiredViewAsType(source, R.id.cl_pay_type, "field 'clPayType'", ConstraintLayout.class);
    // Each payment icon uses the same split lookup as btnConfirm and is cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_recharge_by_alipay, "field 'ivRechargeByAlipay' and method 'onViewClicked'");
    target.ivRechargeByAlipay = Utils.castView(view, R.id.iv_recharge_by_alipay, "field 'ivRechargeByAlipay'", ImageView.class);
    ivRechargeByAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recharge_by_wechat, "field 'ivRechargeByWechat' and method 'onViewClicked'");
    target.ivRechargeByWechat = Utils.castView(view, R.id.iv_recharge_by_wechat, "field 'ivRechargeByWechat'", ImageView.class);
    ivRechargeByWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recharge_by_bank, "field 'ivRechargeByBank' and method 'onViewClicked'");
    target.ivRechargeByBank = Utils.castView(view, R.id.iv_recharge_by_bank, "field 'ivRechargeByBank'", ImageView.class);
    ivRechargeByBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recharge_by_qrcode, "field 'ivRechargeByQRCode' and method 'onViewClicked'");
    target.ivRechargeByQRCode = Utils.castView(view, R.id.iv_recharge_by_qrcode, "field 'ivRechargeByQRCode'", ImageView.class);
    ivRechargeByQRCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // flPaySelected, llSelectBank and tvSelectedTip are plain fields. Only tv_selected_bank below
    // takes clicks.
    target.flPaySelected = Utils.findRequiredViewAsType(source, R.id.fl_pay_selected, "field 'flPaySelected'", FrameLayout.class);
    target.llSelectBank = Utils.findRequiredViewAsType(source, R.id.ll_select_bank, "field 'llSelectBank'", LinearLayout.class);
    target.tvSelectedTip = Utils.findRequiredViewAsType(source, R.id.tv_selected_tip, "field 'tvSelectedTip'", TextView.class);
    // Last binding. If it succeeds, every field that unbind clears has been set.
    view = Utils.findRequiredView(source, R.id.tv_selected_bank, "field 'tvSelectedBank' and method 'onViewClicked'");
    target.tvSelectedBank = Utils.castView(view, R.id.tv_selected_bank, "field 'tvSelectedBank'", TextView.class);
    tvSelectedBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears in two passes: first every activity field the constructor set, then the listener on
   * every stored clickable view.
   */
  @Override
  public final void unbind() {
    // The target is read into a local and the field is nulled before anything else, so a second
    // call throws IllegalStateException instead of clearing again.
    RechargeBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the views of the layout.
    target.titleLayout = null;
    target.btnConfirm = null;
    target.tvBalance = null;
    target.tvAccount = null;
    target.iv30 = null;
    target.rl30 = null;
    target.iv50 = null;
    target.rl50 = null;
    target.iv100 = null;
    target.rl100 = null;
    target.iv300 = null;
    target.rl300 = null;
    target.iv500 = null;
    target.rl500 = null;
    target.iv1000 = null;
    target.rl1000 = null;
    target.iv5000 = null;
    target.rl5000 = null;
    target.iv10000 = null;
    target.rl10000 = null;
    target.et_num = null;
    target.tv_5000 = null;
    target.tv_10000 = null;
    target.clPayType = null;
    target.ivRechargeByAlipay = null;
    target.ivRechargeByWechat = null;
    target.ivRechargeByBank = null;
    target.ivRechargeByQRCode = null;
    target.flPaySelected = null;
    target.llSelectBank = null;
    target.tvSelectedTip = null;
    target.tvSelectedBank = null;

    // Each anonymous listener captures target. Without removing the listeners, the views would
    // keep the activity reachable even after its fields are cleared.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    rl30View.setOnClickListener(null);
    rl30View = null;
    rl50View.setOnClickListener(null);
    rl50View = null;
    rl100View.setOnClickListener(null);
    rl100View = null;
    rl300View.setOnClickListener(null);
    rl300View = null;
    rl500View.setOnClickListener(null);
    rl500View = null;
    rl1000View.setOnClickListener(null);
    rl1000View = null;
    rl5000View.setOnClickListener(null);
    rl5000View = null;
    rl10000View.setOnClickListener(null);
    rl10000View = null;
    ivRechargeByAlipayView.setOnClickListener(null);
    ivRechargeByAlipayView = null;
    ivRechargeByWechatView.setOnClickListener(null);
    ivRechargeByWechatView = null;
    ivRechargeByBankView.setOnClickListener(null);
    ivRechargeByBankView = null;
    ivRechargeByQRCodeView.setOnClickListener(null);
    ivRechargeByQRCodeView = null;
    tvSelectedBankView.setOnClickListener(null);
    tvSelectedBankView = null;
  }
}
