/*
 * Connects the views of a voucher purchase confirmation layout to fields of
 * BuyVoucherConfirmActivity and sends clicks on eight views to the activity's single onViewClicked
 * method. The constructor finds each view under its resource id inside source, casts it and
 * assigns it to the activity. It keeps every clickable view in this object, because four of them
 * never get an activity field. unbind reverses all of this once: it nulls the activity fields,
 * detaches the eight listeners and throws if called again.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.ExpandableTextViewXjhui;

public class BuyVoucherConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity holding the bound fields. It is non-null only between construction and the first
   * unbind.
   */
  private BuyVoucherConfirmActivity target;

  /**
   * These references exist only so unbind can clear the listeners. title_backImgV,
   * ll_title_right1, bt_right and tv_service have no activity field, so this object is the only
   * holder of them.
   */
  private View rlTailView;
  private View ivCutView;
  private View ivAddView;
  private View tvCommitView;
  private View titleBackImgVView;
  private View llTitleRight1View;
  private View btRightView;
  private View tvServiceView;

  @UiThread
  public BuyVoucherConfirmActivity_ViewBinding(BuyVoucherConfirmActivity target, View source) {
    this.target = target;

    // titleLayout is bound as a RelativeLayout. If the view with this id is any other class, the
    // cast check throws an IllegalStateException naming 'titleLayout'. A missing id throws the
    // same way, so every field here is guaranteed non-null after the constructor.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.title_titleTv = Utils.findRequiredViewAsType(source, R.id.title_titleTv, "field 'title_titleTv'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
    // et_num is bound as an EditText, so the activity can read the number typed into it, not just
    // display text.
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // These three ids belong to the views of the expandable text block. Each is bound to its own
    // field, so the activity can reach the expand button and the inner text as well as the
    // ExpandableTextViewXjhui container.
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", ImageButton.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandTextView'", ExpandableTextViewXjhui.class);
    target.tvLeft2 = Utils.findRequiredViewAsType(source, R.id.tv_left2, "field 'tvLeft2'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    View view;
    // rl_tail is a whole RelativeLayout made clickable. Taps anywhere inside it that no child
    // consumes reach onViewClicked with this layout as v.
    view = Utils.findRequiredView(source, R.id.rl_tail, "field 'rlTail' and method 'onViewClicked'");
    target.rlTail = Utils.castView(view, R.id.rl_tail, "field 'rlTail'", RelativeLayout.class);
    rlTailView = view;
    // Each DebouncingOnClickListener ignores a click that arrives too soon after another, so a
    // fast double tap calls onViewClicked once. The listener captures target, which ties the view
    // to the activity until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_cut and iv_add are separate views that share the same handler. onViewClicked gets the
    // pressed view as v and can tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.iv_cut, "field 'ivCut' and method 'onViewClicked'");
    target.ivCut = Utils.castView(view, R.id.iv_cut, "field 'ivCut'", ImageView.class);
    ivCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    // tv_commit is bound both as a field and as a click source. The activity can change the view,
    // for example its text or enabled state, through the field while clicks still arrive through
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.ll_pay_result = Utils.findRequiredViewAsType(source, R.id.ll_pay_result, "field 'll_pay_result'", LinearLayout.class);
    target.iv_pay_status = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'iv_pay_status'", ImageView.class);
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.rl_pay_result = Utils.findRequiredViewAsType(source, R.id.rl_pay_result, "field 'rl_pay_result'", RelativeLayout.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
    target.tv_title_right1 = Utils.findRequiredViewAsType(source, R.id.tv_title_right1, "field 'tv_title_right1'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    // From here on, views are wired only for clicks, with no activity field, so the quoted text
    // names only the method. A missing id still throws at bind time.
    view = Utils.findRequiredView(source, R.id.title_backImgV, "method 'onViewClicked'");
    titleBackImgVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_right1, "method 'onViewClicked'");
    llTitleRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right, "method 'onViewClicked'");
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and the field is cleared before anything else. A second unbind
    // then finds null and throws instead of clearing the listeners twice.
    BuyVoucherConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views and the activity can outlive each other, so every assigned field is set back to
    // null. After this, any access to these fields from the activity sees null.
    target.titleLayout = null;
    target.tvAccount = null;
    target.title_titleTv = null;
    target.tvSymbol = null;
    target.et_num = null;
    target.tv_coupon_price = null;
    target.tvCondition = null;
    target.tvDate = null;
    target.llHead = null;
    target.tvLeft = null;
    target.expandCollapse = null;
    target.expandableText = null;
    target.expandTextView = null;
    target.tvLeft2 = null;
    target.llLeft = null;
    target.rlTail = null;
    target.ivCut = null;
    target.ivAdd = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.tvOldPrice = null;
    target.tvCommit = null;
    target.tv_num = null;
    target.ll_pay_result = null;
    target.iv_pay_status = null;
    target.tv_pay_status = null;
    target.tv_pay_price = null;
    target.rl_pay_result = null;
    target.tv_order = null;
    target.tv_apply_time = null;
    target.tv_title_right1 = null;
    target.rl_bottom = null;
    target.rl_right = null;

    // Each setOnClickListener(null) removes the listener that captured the activity, so the view
    // no longer keeps it reachable. The references are then nulled so this object holds none of
    // the views.
    rlTailView.setOnClickListener(null);
    rlTailView = null;
    ivCutView.setOnClickListener(null);
    ivCutView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    titleBackImgVView.setOnClickListener(null);
    titleBackImgVView = null;
    llTitleRight1View.setOnClickListener(null);
    llTitleRight1View = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
  }
}
