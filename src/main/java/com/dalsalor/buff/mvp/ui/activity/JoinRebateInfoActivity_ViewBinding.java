/*
 * Connects JoinRebateInfoActivity to its inflated layout. The constructor looks up each required
 * view by id, stores it in the matching activity field, and gives ten of the views a debounced
 * click listener that forwards to the activity's single onClick(View). unbind reverses this by
 * nulling every field and detaching those ten listeners, and it may run only once per binding. The
 * binding must be built after the layout exists, because each lookup throws if its id is absent or
 * the view has another type.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;

/**
 * Unbinder whose own state is the target activity plus the ten clickable views it must later
 * detach.
 */
public class JoinRebateInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, where a null value marks the binding as already
   * released.
   */
  private JoinRebateInfoActivity target;

  /**
   * Each of these View fields keeps a clickable view only so unbind can remove its listener. The
   * listener's anonymous class captures the activity, so leaving it attached would keep the
   * activity reachable from the view.
   */
  private View reselectView;

  private View closeView;

  private View commitView;

  private View codeCopyView;

  private View detailView;

  private View copyView;

  private View attentionView;

  private View uploadImgView;

  /**
   * This field and helpView belong to views the activity keeps no field for; they are bound only
   * for their clicks.
   */
  private View rechargeView;

  private View helpView;

  /**
   * Lookups run in the order written. The first missing or mistyped id aborts with an exception
   * naming the field, and the fields assigned before it stay assigned.
   */
  @UiThread
  public JoinRebateInfoActivity_ViewBinding(final JoinRebateInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable lookup: the view is found untyped, cast into its
    // field, remembered for unbind, and then given its listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException carrying the quoted description when
    // the id is not found or the view cannot be cast to the given class.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvGiveType = Utils.findRequiredViewAsType(source, R.id.tv_give_type, "field 'tvGiveType'", TextView.class);
    target.tvGiveTime = Utils.findRequiredViewAsType(source, R.id.tv_give_time, "field 'tvGiveTime'", TextView.class);
    target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvJoinTime = Utils.findRequiredViewAsType(source, R.id.tv_join_time, "field 'tvJoinTime'", TextView.class);
    target.rl_code = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rl_code'", RelativeLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    // Clickable views are fetched untyped first so the same View can be cast into its field and
    // also kept for unbind. The description names both the field and onClick, so an error points
    // at either binding.
    view = Utils.findRequiredView(source, R.id.btn_reselect, "field 'mReselectBtn' and method 'onClick'");
    target.mReselectBtn = Utils.castView(view, R.id.btn_reselect, "field 'mReselectBtn'", TextView.class);
    reselectView = view;
    // DebouncingOnClickListener lets one click through and then drops further clicks on debounced
    // views until a re-enable posted to the main thread runs, so a quick double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick, so the activity must tell the buttons
        // apart by v.getId(). The listener captures the constructor parameter rather than
        // this.target, which is why unbind has to detach it.
        target.onClick(v);
      }
    });
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.ll_blank_content = Utils.findRequiredViewAsType(source, R.id.ll_blank_content, "field 'll_blank_content'", LinearLayout.class);
    target.tv_rebate_content = Utils.findRequiredViewAsType(source, R.id.tv_rebate_content, "field 'tv_rebate_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_low_price = Utils.findRequiredViewAsType(source, R.id.tv_low_price, "field 'tv_low_price'", TextView.class);
    target.rv_status = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rv_status'", RecyclerView.class);
    target.tvStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_status_tip, "field 'tvStatusTip'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tvStatus2'", TextView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.rvAward = Utils.findRequiredViewAsType(source, R.id.rv_award, "field 'rvAward'", RecyclerView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvCommitNum = Utils.findRequiredViewAsType(source, R.id.tv_commit_num, "field 'tvCommitNum'", TextView.class);
    target.tvCommitEnd = Utils.findRequiredViewAsType(source, R.id.tv_commit_end, "field 'tvCommitEnd'", TextView.class);
    // The whole ll_commit LinearLayout row receives the click, not a child text view inside it.
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onClick'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSelectAward = Utils.findRequiredViewAsType(source, R.id.ll_select_award, "field 'llSelectAward'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_code_copy, "field 'tvCodeCopy' and method 'onClick'");
    target.tvCodeCopy = Utils.castView(view, R.id.tv_code_copy, "field 'tvCodeCopy'", TextView.class);
    codeCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'onClick'");
    target.btnDetail = Utils.castView(view, R.id.btn_detail, "field 'btnDetail'", TextView.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlRecharge = Utils.findRequiredViewAsType(source, R.id.rl_recharge, "field 'rlRecharge'", RelativeLayout.class);
    target.giveType = Utils.findRequiredViewAsType(source, R.id.give_type, "field 'giveType'", TextView.class);
    target.giveTime = Utils.findRequiredViewAsType(source, R.id.give_time, "field 'giveTime'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commitTime = Utils.findRequiredViewAsType(source, R.id.commit_time, "field 'commitTime'", TextView.class);
    target.Account = Utils.findRequiredViewAsType(source, R.id.account, "field 'Account'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.joinTime = Utils.findRequiredViewAsType(source, R.id.join_time, "field 'joinTime'", TextView.class);
    target.tvFast = Utils.findRequiredViewAsType(source, R.id.tv_fast, "field 'tvFast'", TextView.class);
    target.ll_attention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'll_attention'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onClick'");
    target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_img, "field 'iv_upload_img' and method 'onClick'");
    target.iv_upload_img = Utils.castView(view, R.id.iv_upload_img, "field 'iv_upload_img'", ImageView.class);
    uploadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_open_server = Utils.findRequiredViewAsType(source, R.id.ll_open_server, "field 'll_open_server'", LinearLayout.class);
    target.tv_open_server_time = Utils.findRequiredViewAsType(source, R.id.tv_open_server_time, "field 'tv_open_server_time'", TextView.class);
    // tv_recharge and btn_help are looked up without a cast because only the click handler needs
    // them; a missing id still throws.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help, "method 'onClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before it is cleared, so the rest of unbind can work on the
    // activity while a second call sees null and throws.
    JoinRebateInfoActivity target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the view tree be released while the activity object lives on.
    // Activity code that touches these fields afterwards will hit a NullPointerException.
    target.titleLayout = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvPrice = null;
    target.rvList = null;
    target.tvGiveType = null;
    target.tvGiveTime = null;
    target.tvCommitTime = null;
    target.tvAccount = null;
    target.tvArea = null;
    target.tvRole = null;
    target.tvJoinTime = null;
    target.rl_code = null;
    target.ll_bottom = null;
    target.ll_list = null;
    target.tv_msg = null;
    target.mReselectBtn = null;
    target.tv_remark = null;
    target.remark = null;
    target.tv_name = null;
    target.tv_order = null;
    target.ll_close = null;
    target.ll_blank_content = null;
    target.tv_rebate_content = null;
    target.iv_close = null;
    target.tv_low_price = null;
    target.rv_status = null;
    target.tvStatusTip = null;
    target.ivStatus = null;
    target.tvStatus2 = null;
    target.tvSelectNum = null;
    target.rvAward = null;
    target.tvCommit = null;
    target.tvCommitNum = null;
    target.tvCommitEnd = null;
    target.llCommit = null;
    target.llSelectAward = null;
    target.tvCodeCopy = null;
    target.tvCode = null;
    target.rlMsg = null;
    target.tvTime = null;
    target.time = null;
    target.btnDetail = null;
    target.rlRecharge = null;
    target.giveType = null;
    target.giveTime = null;
    target.order = null;
    target.tvCopy = null;
    target.commitTime = null;
    target.Account = null;
    target.area = null;
    target.role = null;
    target.joinTime = null;
    target.tvFast = null;
    target.ll_attention = null;
    target.tv_attention = null;
    target.ll_img = null;
    target.iv_upload_img = null;
    target.ll_open_server = null;
    target.tv_open_server_time = null;

    // The listeners are removed before the references are dropped. None of these views can be null
    // here, because the constructor would have thrown before completing.
    reselectView.setOnClickListener(null);
    reselectView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    codeCopyView.setOnClickListener(null);
    codeCopyView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    uploadImgView.setOnClickListener(null);
    uploadImgView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
