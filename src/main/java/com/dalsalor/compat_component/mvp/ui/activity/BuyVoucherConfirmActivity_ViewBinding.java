/*
 * Binds the views of the voucher confirmation layout into fields of BuyVoucherConfirmActivity and
 * wires eight clickable views to its single onViewClicked handler. The constructor looks up each
 * view by ID inside source and assigns it to the activity. For clickable views it also keeps the
 * raw View in a field here, so unbind can later detach its listener. unbind reverses the work: it
 * nulls every activity field it set, removes the listeners, and refuses further calls. The
 * constructor must run before unbind, and unbind can run only once.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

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

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.ExpandableTextViewXjhui;

public class BuyVoucherConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  public BuyVoucherConfirmActivity target;

  /**
   * Raw clickable views, kept only so unbind can clear their listeners; four of them (title back,
   * title right, bt_right, tv_service) are never stored on the activity.
   */
  public View viewRlTail;

  public View viewIvCut;

  public View viewIvAdd;

  public View viewTvCommit;

  public View viewTitleBack;

  public View viewTitleRight1;

  public View viewBtRight;

  public View viewTvService;

  public BuyVoucherConfirmActivity_ViewBinding(final BuyVoucherConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is absent from source or the view is not of the requested
    // class, and the quoted string names the field in that error, so a layout that drops one of
    // these IDs fails at bind time instead of leaving a null field.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.title_titleTv = Utils.findRequiredViewAsType(source, R.id.title_titleTv, "field 'title_titleTv'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", ImageButton.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandTextView'", ExpandableTextViewXjhui.class);
    target.tvLeft2 = Utils.findRequiredViewAsType(source, R.id.tv_left2, "field 'tvLeft2'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    // Views that are both fields and click targets go through findRequiredView and then castView,
    // so the typed field and the listener share the same View instance.
    view = Utils.findRequiredView(source, R.id.rl_tail, "field 'rlTail' and method 'onViewClicked'");
    target.rlTail = Utils.castView(view, R.id.rl_tail, "field 'rlTail'", RelativeLayout.class);
    viewRlTail = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind removes the listener; the debouncing base ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every click target funnels into the same onViewClicked, so the activity must tell the
        // sources apart by the view it receives, for example by its ID.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cut, "field 'ivCut' and method 'onViewClicked'");
    target.ivCut = Utils.castView(view, R.id.iv_cut, "field 'ivCut'", ImageView.class);
    viewIvCut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    // These four views are looked up only to attach click handling; no activity field is assigned,
    // so the error description mentions just the method.
    view = Utils.findRequiredView(source, R.id.title_backImgV, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_right1, "method 'onViewClicked'");
    viewTitleRight1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right, "method 'onViewClicked'");
    viewBtRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BuyVoucherConfirmActivity target = this.target;
    // Because target is cleared just below, a repeated unbind throws here instead of touching
    // state that has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, activity code that runs after unbind must expect every one of these
    // view fields to be null.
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

    // Listeners are removed before the references are dropped, which breaks the link from each
    // view back to the activity; these stored views are non-null here because the constructor set
    // all eight.
    viewRlTail.setOnClickListener(null);
    viewRlTail = null;
    viewIvCut.setOnClickListener(null);
    viewIvCut = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight1.setOnClickListener(null);
    viewTitleRight1 = null;
    viewBtRight.setOnClickListener(null);
    viewBtRight = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
  }
}
