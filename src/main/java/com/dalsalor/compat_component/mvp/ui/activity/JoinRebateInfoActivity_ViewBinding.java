/*
 * Wires a JoinRebateInfoActivity to the views under a given root. The constructor looks up each
 * required view by its resource id, stores it in the matching activity field, and attaches a click
 * listener to nine of them. All nine listeners call the same activity method, onClick(View). The
 * nine clickable views are also kept in this object's own fields so that unbind() can detach their
 * listeners later. Construction must finish before unbind() is called, and unbind() may run only
 * once: a second call throws because target has already been cleared.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

/**
 * Implements Unbinder, so the owner releases every view reference through a single unbind() call.
 * The target field also serves as the flag that records whether the views are still bound.
 */
public class JoinRebateInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() sets it to null and throws if it is
   * already null.
   */
  public JoinRebateInfoActivity target;

  /**
   * The nine View fields hold the clickable views so their listeners can be removed in unbind().
   * viewRecharge and viewHelp are the only references to those two views, because the activity has
   * no field for them.
   */
  public View viewReselect;

  public View viewClose;

  public View viewCommit;

  public View viewDetail;

  public View viewCopy;

  public View viewAttention;

  public View viewUploadImg;

  public View viewRecharge;

  public View viewHelp;

  /**
   * The Utils lookups throw if an id is missing from source or if the view found has a different
   * class. The description string, such as "field 'ivImg'", appears in that error. Fields assigned
   * before the failing lookup stay set on the activity.
   */
  public JoinRebateInfoActivity_ViewBinding(final JoinRebateInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found untyped first so the same reference can be
    // cast into the activity field, saved for unbind(), and given its listener.
    View view;
    // Each plain view is found and cast in one step. None of the views bound this way gets a
    // listener.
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
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    // Clickable pattern, repeated for seven views: find the view, cast it into the activity field,
    // keep it in a view* field, then attach a listener that forwards to target.onClick.
    view = Utils.findRequiredView(source, R.id.btn_reselect, "field 'mReselectBtn' and method 'onClick'");
    target.mReselectBtn = Utils.castView(view, R.id.btn_reselect, "field 'mReselectBtn'", TextView.class);
    viewReselect = view;
    // Every listener class calls the same onClick(View), so the activity must tell these clicks
    // apart by the view argument.
    view.setOnClickListener(new JoinRebateInfoActivity_ViewBinding$ReselectClickListener(target));
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", GameNameTextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.ll_blank_content = Utils.findRequiredViewAsType(source, R.id.ll_blank_content, "field 'll_blank_content'", LinearLayout.class);
    target.tv_rebate_content = Utils.findRequiredViewAsType(source, R.id.tv_rebate_content, "field 'tv_rebate_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new JoinRebateInfoActivity_ViewBinding$CloseClickListener(target));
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
    // The whole ll_commit container receives clicks. tvCommit, tvCommitNum and tvCommitEnd above
    // get no listener of their own.
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onClick'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    viewCommit = view;
    view.setOnClickListener(new JoinRebateInfoActivity_ViewBinding$CommitClickListener(target));
    target.llSelectAward = Utils.findRequiredViewAsType(source, R.id.ll_select_award, "field 'llSelectAward'", LinearLayout.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'onClick'");
    target.btnDetail = Utils.castView(view, R.id.btn_detail, "field 'btnDetail'", TextView.class);
    viewDetail = view;
    view.setOnClickListener(new JoinRebateInfoActivity_ViewBinding$DetailClickListener(target));
    target.rlRecharge = Utils.findRequiredViewAsType(source, R.id.rl_recharge, "field 'rlRecharge'", RelativeLayout.class);
    target.giveType = Utils.findRequiredViewAsType(source, R.id.give_type, "field 'giveType'", TextView.class);
    target.giveTime = Utils.findRequiredViewAsType(source, R.id.give_time, "field 'giveTime'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewCopy = view;
    view.setOnClickListener(new JoinRebateInfoActivity_ViewBinding$CopyClickListener(target));
    target.commitTime = Utils.findRequiredViewAsType(source, R.id.commit_time, "field 'commitTime'", TextView.class);
    target.Account = Utils.findRequiredViewAsType(source, R.id.account, "field 'Account'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.joinTime = Utils.findRequiredViewAsType(source, R.id.join_time, "field 'joinTime'", TextView.class);
    target.tvFast = Utils.findRequiredViewAsType(source, R.id.tv_fast, "field 'tvFast'", TextView.class);
    target.ll_attention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'll_attention'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onClick'");
    target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    viewAttention = view;
    view.setOnClickListener(new JoinRebateInfoActivity_ViewBinding$AttentionClickListener(target));
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_img, "field 'iv_upload_img' and method 'onClick'");
    target.iv_upload_img = Utils.castView(view, R.id.iv_upload_img, "field 'iv_upload_img'", ImageView.class);
    viewUploadImg = view;
    view.setOnClickListener(new JoinRebateInfoActivity_ViewBinding$UploadImgClickListener(target));
    target.ll_open_server = Utils.findRequiredViewAsType(source, R.id.ll_open_server, "field 'll_open_server'", LinearLayout.class);
    target.tv_open_server_time = Utils.findRequiredViewAsType(source, R.id.tv_open_server_time, "field 'tv_open_server_time'", TextView.class);
    target.rvGiftCode = Utils.findRequiredViewAsType(source, R.id.rv_gift_code, "field 'rvGiftCode'", RecyclerView.class);
    // Recharge and help are bound for clicks only. No activity field receives them, so the view
    // local is stored straight into viewRecharge and viewHelp.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    viewRecharge = view;
    view.setOnClickListener(new JoinRebateInfoActivity_ViewBinding$RechargeClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_help, "method 'onClick'");
    viewHelp = view;
    view.setOnClickListener(new JoinRebateInfoActivity_ViewBinding$HelpClickListener(target));
  }

  @Override
  public final void unbind() {
    JoinRebateInfoActivity target = this.target;
    // Guards against a second unbind. Because this.target is cleared on the next line before
    // anything else runs, any repeat call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same fields the constructor assigns. A field added there needs a matching null
    // here, or the activity keeps that view after unbinding.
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
    target.rvGiftCode = null;

    // Setting the listener to null drops the listener object, whose target field would otherwise
    // keep the activity reachable from a view that outlives it.
    viewReselect.setOnClickListener(null);
    viewReselect = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewDetail.setOnClickListener(null);
    viewDetail = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewUploadImg.setOnClickListener(null);
    viewUploadImg = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
  }
}
