/*
 * Connects CommitRebateActivity's view fields to views found by id in the given root, and routes
 * taps on six views to the activity's single onViewClicked method. Clickable views go through
 * findRequiredView and then castView, so the same view both fills a field and gets a listener.
 * Plain fields use findRequiredViewAsType. Each clickable view is also kept in a private field of
 * this binding, so unbind can detach its listener after clearing the activity's fields.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;

public class CommitRebateActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; unbind checks it to reject a second call.
   */
  private CommitRebateActivity target;

  /**
   * These fields hold the clickable views independently of the activity's fields. That lets
   * listeners be removed even from the two views that have no field in the activity.
   */
  private View viewEditTime;

  private View viewRebateCommit;

  private View viewUpload;

  private View viewDelete;

  private View viewOpenServerTip;

  private View viewOpenServerTime;

  @UiThread
  public CommitRebateActivity_ViewBinding(final CommitRebateActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value is copied into the matching view field of
    // this binding before being overwritten.
    View view;
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'mTitleLayout'", TitleLayout.class);
    target.mGameIconImg = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'mGameIconImg'", ImageView.class);
    target.mGameNameTv = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mGameNameTv'", TextView.class);
    target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.et_game_account, "field 'mAccountEt'", EditText.class);
    target.mAccountTips2Tv = Utils.findRequiredViewAsType(source, R.id.tv_game_account_tips2, "field 'mAccountTips2Tv'", TextView.class);
    target.mAccountTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_game_account_tips, "field 'mAccountTipsTv'", TextView.class);
    target.mRoleNameEt = Utils.findRequiredViewAsType(source, R.id.et_game_role_name, "field 'mRoleNameEt'", EditText.class);
    target.mServiceEt = Utils.findRequiredViewAsType(source, R.id.et_game_service, "field 'mServiceEt'", EditText.class);
    target.mRebateTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_rebate_time, "field 'mRebateTimeTv'", TextView.class);
    // The description names both the field and the method because this id serves both. It appears
    // in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_edit_time, "field 'mEditTimeImg' and method 'onViewClicked'");
    // castView checks the type of the view already found and throws with the quoted field name if
    // the type does not match.
    target.mEditTimeImg = Utils.castView(view, R.id.iv_edit_time, "field 'mEditTimeImg'", ImageView.class);
    viewEditTime = view;
    // DebouncingOnClickListener drops taps that follow another tap too closely, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method with the tapped view, so onViewClicked must tell
        // the views apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rebate_commit, "field 'mRebateCommitTv' and method 'onViewClicked'");
    target.mRebateCommitTv = Utils.castView(view, R.id.btn_rebate_commit, "field 'mRebateCommitTv'", TextView.class);
    viewRebateCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rl_remark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rl_remark'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_fast = Utils.findRequiredViewAsType(source, R.id.tv_fast, "field 'tv_fast'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'iv_upload' and method 'onViewClicked'");
    target.iv_upload = Utils.castView(view, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_img = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
    // ll_check_error is bound as a TextView, so the layout must hold a TextView or a subclass
    // under that id.
    target.ll_check_error = Utils.findRequiredViewAsType(source, R.id.ll_check_error, "field 'll_check_error'", TextView.class);
    target.ll_open_server = Utils.findRequiredViewAsType(source, R.id.ll_open_server, "field 'll_open_server'", LinearLayout.class);
    target.tv_open_server = Utils.findRequiredViewAsType(source, R.id.tv_open_server, "field 'tv_open_server'", TextView.class);
    target.tv_open_server_tip = Utils.findRequiredViewAsType(source, R.id.tv_open_server_tip, "field 'tv_open_server_tip'", TextView.class);
    // This view only gets the click route. The activity has no field for it, so the description
    // mentions the method alone.
    view = Utils.findRequiredView(source, R.id.iv_open_server_tip, "method 'onViewClicked'");
    viewOpenServerTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_server_time, "method 'onViewClicked'");
    viewOpenServerTime = view;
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
    CommitRebateActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first so it no longer keeps these views alive after
    // unbind.
    target.mTitleLayout = null;
    target.mGameIconImg = null;
    target.mGameNameTv = null;
    target.mAccountEt = null;
    target.mAccountTips2Tv = null;
    target.mAccountTipsTv = null;
    target.mRoleNameEt = null;
    target.mServiceEt = null;
    target.mRebateTimeTv = null;
    target.mEditTimeImg = null;
    target.mRebateCommitTv = null;
    target.iv_loading = null;
    target.scrollview = null;
    target.ll_content = null;
    target.etRemark = null;
    target.rl_remark = null;
    target.tv_name = null;
    target.tv_fast = null;
    target.iv_upload = null;
    target.iv_delete = null;
    target.rl_img = null;
    target.ll_check_error = null;
    target.ll_open_server = null;
    target.tv_open_server = null;
    target.tv_open_server_tip = null;

    // Listeners are removed through the binding's own references, which are the only path to the
    // two views without activity fields.
    viewEditTime.setOnClickListener(null);
    viewEditTime = null;
    viewRebateCommit.setOnClickListener(null);
    viewRebateCommit = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewOpenServerTip.setOnClickListener(null);
    viewOpenServerTip = null;
    viewOpenServerTime.setOnClickListener(null);
    viewOpenServerTime = null;
  }
}
