/*
 * Binds CommitRebateActivity's view fields to the inflated layout and attaches debounced click
 * listeners, all of which forward to the activity's onViewClicked. Each clickable view is also
 * kept in a field of this binding so that unbind can detach its listener after setting the
 * activity's fields to null. The binding holds the activity until unbind, and a second call to
 * unbind throws.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class CommitRebateActivity_ViewBinding implements Unbinder {
  public CommitRebateActivity activity;

  public View editTimeView;

  public View commitView;

  public View uploadView;

  public View deleteView;

  public View recordView;

  public View openServerTipView;

  public View openServerTimeView;

  public CommitRebateActivity_ViewBinding(final CommitRebateActivity target, View source) {
    this.activity = target;

    // The one local view is reused for each clickable view: it is found as a plain View, cast into
    // the field, saved in a binding field and given its listener.
    View view;
    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'mTitleLayout'", TitleLayout.class);
    target.mGameIconImg = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'mGameIconImg'", ImageView.class);
    target.mGameNameTv = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mGameNameTv'", TextView.class);
    target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.et_game_account, "field 'mAccountEt'", EditText.class);
    target.mAccountTips2Tv = Utils.findRequiredViewAsType(source, R.id.tv_game_account_tips2, "field 'mAccountTips2Tv'", TextView.class);
    target.mAccountTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_game_account_tips, "field 'mAccountTipsTv'", TextView.class);
    target.mRoleNameEt = Utils.findRequiredViewAsType(source, R.id.et_game_role_name, "field 'mRoleNameEt'", EditText.class);
    target.mServiceEt = Utils.findRequiredViewAsType(source, R.id.et_game_service, "field 'mServiceEt'", EditText.class);
    target.mRebateTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_rebate_time, "field 'mRebateTimeTv'", TextView.class);
    // The description names both the field and the click method, and it appears in the error
    // thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_edit_time, "field 'mEditTimeImg' and method 'onViewClicked'");
    target.mEditTimeImg = Utils.castView(view, R.id.iv_edit_time, "field 'mEditTimeImg'", ImageView.class);
    editTimeView = view;
    // Every listener here passes on the clicked view, so a single handler, onViewClicked, receives
    // all seven kinds of click.
    view.setOnClickListener(new EditTimeClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_rebate_commit, "field 'mRebateCommitTv' and method 'onViewClicked'");
    target.mRebateCommitTv = Utils.castView(view, R.id.btn_rebate_commit, "field 'mRebateCommitTv'", TextView.class);
    commitView = view;
    view.setOnClickListener(new CommitClickListener(target));
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rl_remark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rl_remark'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", GameNameTextView.class);
    target.tv_fast = Utils.findRequiredViewAsType(source, R.id.tv_fast, "field 'tv_fast'", TextView.class);
    // UploadClickListener and DeleteClickListener also serve other activities; their
    // CommitRebateActivity constructors set only the activity field, so doClick falls through to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'iv_upload' and method 'onViewClicked'");
    target.iv_upload = Utils.castView(view, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    uploadView = view;
    view.setOnClickListener(new UploadClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DeleteClickListener(target));
    target.rl_img = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
    target.ll_check_error = Utils.findRequiredViewAsType(source, R.id.ll_check_error, "field 'll_check_error'", TextView.class);
    target.ll_open_server = Utils.findRequiredViewAsType(source, R.id.ll_open_server, "field 'll_open_server'", LinearLayout.class);
    target.tv_open_server = Utils.findRequiredViewAsType(source, R.id.tv_open_server, "field 'tv_open_server'", TextView.class);
    target.tv_open_server_tip = Utils.findRequiredViewAsType(source, R.id.tv_open_server_tip, "field 'tv_open_server_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClicked'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    recordView = view;
    view.setOnClickListener(new RecordClickListener(target));
    // These two views are stored as plain View, with no cast to a narrower type.
    target.rlyAccount = Utils.findRequiredView(source, R.id.rly_account, "field 'rlyAccount'");
    target.llyRoot = Utils.findRequiredView(source, R.id.lly_root, "field 'llyRoot'");
    // The open-server tip and time icons are bound for clicks only; no activity field receives
    // them, so only the binding fields refer to them.
    view = Utils.findRequiredView(source, R.id.iv_open_server_tip, "method 'onViewClicked'");
    openServerTipView = view;
    view.setOnClickListener(new OpenServerTipClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_open_server_time, "method 'onViewClicked'");
    openServerTimeView = view;
    view.setOnClickListener(new OpenServerTimeClickListener(target));
  }

  @Override
  public void unbind() {
    CommitRebateActivity target = this.activity;
    // A second unbind throws here, because the first one cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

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
    target.ivRecord = null;
    target.rlyAccount = null;
    target.llyRoot = null;

    // Each saved view drops its listener, and with it the reference to the activity, so the views
    // no longer reach the activity after unbind.
    editTimeView.setOnClickListener(null);
    editTimeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    openServerTipView.setOnClickListener(null);
    openServerTipView = null;
    openServerTimeView.setOnClickListener(null);
    openServerTimeView = null;
  }
}
