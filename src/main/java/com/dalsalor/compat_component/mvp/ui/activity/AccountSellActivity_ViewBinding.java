/*
 * Fills twenty-five view fields of an AccountSellActivity from an inflated layout and routes
 * clicks from six views to the activity's onViewClicked. The constructor finds each view by id in
 * the source view, keeps the clickable ones in this binding, and gives each a debounced listener
 * holding the activity. unbind clears the fields and listeners, once only.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class AccountSellActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first by unbind, which makes a repeated unbind call throw.
   */
  public AccountSellActivity target;

  /**
   * The six fields keep the clickable views for unbind; zjsc_root and kfdc_root have no activity
   * field, so the binding reaches them only through these.
   */
  public View btnCommitView;

  public View tvTipView;

  public View tvFanAccountView;

  public View tvFanChangeView;

  public View zjscRootView;

  public View kfdcRootView;

  public AccountSellActivity_ViewBinding(AccountSellActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the text in its message, if the
    // id is missing or the view is of another class, so binding stops at the first bad id with
    // earlier fields already set.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    // A clickable view with an activity field is found uncast, cast separately for the typed
    // field, and kept uncast for the listener; all three references are the same view.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // A CommitClickListener built from an AccountSellActivity has only that field set, so its
    // doClick falls through to activity.onViewClicked.
    view.setOnClickListener(new CommitClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    tvTipView = view;
    view.setOnClickListener(new TipClickListener(target));
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", ImageView.class);
    // The cast to GameNameTextView fails at bind time if the layout declares another class for
    // tv_game_name.
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", GameNameTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fan_account, "field 'tvFanAccount' and method 'onViewClicked'");
    target.tvFanAccount = Utils.castView(view, R.id.tv_fan_account, "field 'tvFanAccount'", TextView.class);
    tvFanAccountView = view;
    view.setOnClickListener(new FanAccountClickListener(target));
    target.etGameService = Utils.findRequiredViewAsType(source, R.id.et_game_service, "field 'etGameService'", EditText.class);
    target.etGameRoleName = Utils.findRequiredViewAsType(source, R.id.et_game_role_name, "field 'etGameRoleName'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvPriceDirections = Utils.findRequiredViewAsType(source, R.id.tv_price_directions, "field 'tvPriceDirections'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etRecommend = Utils.findRequiredViewAsType(source, R.id.et_recommend, "field 'etRecommend'", EditText.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.rlPriceRefer = Utils.findRequiredViewAsType(source, R.id.rl_price_refer, "field 'rlPriceRefer'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fan_change, "field 'tvFanChange' and method 'onViewClicked'");
    target.tvFanChange = Utils.castView(view, R.id.tv_fan_change, "field 'tvFanChange'", TextView.class);
    tvFanChangeView = view;
    view.setOnClickListener(new FanChangeClickListener(target));
    target.tvHasConsume = Utils.findRequiredViewAsType(source, R.id.tv_has_consume, "field 'tvHasConsume'", TextView.class);
    target.et_two_pwd = Utils.findRequiredViewAsType(source, R.id.et_two_pwd, "field 'et_two_pwd'", EditText.class);
    target.et_beizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'et_beizhu'", EditText.class);
    target.zjsc_img = Utils.findRequiredViewAsType(source, R.id.zjsc_img, "field 'zjsc_img'", ImageView.class);
    target.kfdc_img = Utils.findRequiredViewAsType(source, R.id.kfdc_img, "field 'kfdc_img'", ImageView.class);
    target.kfdc_tv = Utils.findRequiredViewAsType(source, R.id.kfdc_tv, "field 'kfdc_tv'", TextView.class);
    target.zjsc_tv = Utils.findRequiredViewAsType(source, R.id.zjsc_tv, "field 'zjsc_tv'", TextView.class);
    target.rv_upload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'rv_upload'", RecyclerView.class);
    target.bottom_tv = Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'bottom_tv'", TextView.class);
    // zjsc_root and kfdc_root are bound only for clicks, each with its own listener class, both
    // ending in onViewClicked.
    view = Utils.findRequiredView(source, R.id.zjsc_root, "method 'onViewClicked'");
    zjscRootView = view;
    view.setOnClickListener(new AccountSellSelfUploadClickListener(target));
    view = Utils.findRequiredView(source, R.id.kfdc_root, "method 'onViewClicked'");
    kfdcRootView = view;
    view.setOnClickListener(new AccountSellServiceUploadClickListener(target));
  }

  @Override
  public final void unbind() {
    AccountSellActivity target = this.target;
    // Without this guard a second call would throw NullPointerException on the cleared references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch these twenty-five fields; they stay null until a new
    // binding is made.
    target.titleLayout = null;
    target.btnCommit = null;
    target.tvTip = null;
    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvFanAccount = null;
    target.etGameService = null;
    target.etGameRoleName = null;
    target.etPrice = null;
    target.tvPriceDirections = null;
    target.etTitle = null;
    target.etRecommend = null;
    target.rlPhone = null;
    target.rlPriceRefer = null;
    target.tvPhone = null;
    target.tvFanChange = null;
    target.tvHasConsume = null;
    target.et_two_pwd = null;
    target.et_beizhu = null;
    target.zjsc_img = null;
    target.kfdc_img = null;
    target.kfdc_tv = null;
    target.zjsc_tv = null;
    target.rv_upload = null;
    target.bottom_tv = null;

    // Listeners come off before each field is nulled, since afterwards nothing in the binding
    // leads back to the view; each removed listener held the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvTipView.setOnClickListener(null);
    tvTipView = null;
    tvFanAccountView.setOnClickListener(null);
    tvFanAccountView = null;
    tvFanChangeView.setOnClickListener(null);
    tvFanChangeView = null;
    zjscRootView.setOnClickListener(null);
    zjscRootView = null;
    kfdcRootView.setOnClickListener(null);
    kfdcRootView = null;
  }
}
