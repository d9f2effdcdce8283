/*
 * Binds AccountSellActivity's form views and its click handler to the views under a layout root.
 * The constructor assigns twenty-five typed view fields on the target and attaches debouncing
 * click listeners to six views, each forwarding to the single onViewClicked method, which has to
 * tell them apart by view id. Each clicked view is also stored in a private field here, because
 * zjsc_root and kfdc_root have no field on the target and unbind needs all six to remove
 * listeners. unbind clears the target's fields before detaching listeners and may run only once.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;

public class AccountSellActivity_ViewBinding implements Unbinder {
  private AccountSellActivity target;

  /**
   * Holds the commit button only for unbind, where its listener is removed.
   */
  private View viewBtnCommit;

  private View viewTvTip;

  private View viewTvFanAccount;

  private View viewTvFanChange;

  /**
   * zjsc_root and kfdc_root are bound for clicks only, so these two fields are the sole references
   * kept to them.
   */
  private View viewZjscRoot;

  private View viewKfdcRoot;

  @UiThread
  public AccountSellActivity_ViewBinding(final AccountSellActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id fails the binding at that point, before any later
    // field is assigned.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    // Views that are both fields and click sources are looked up once, cast into the target field,
    // saved here and then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    viewTvTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in a single call and get no listener.
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fan_account, "field 'tvFanAccount' and method 'onViewClicked'");
    target.tvFanAccount = Utils.castView(view, R.id.tv_fan_account, "field 'tvFanAccount'", TextView.class);
    viewTvFanAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The form's edit fields are bound only as fields; reading their text is left to the activity.
    target.etGameService = Utils.findRequiredViewAsType(source, R.id.et_game_service, "field 'etGameService'", EditText.class);
    target.etGameRoleName = Utils.findRequiredViewAsType(source, R.id.et_game_role_name, "field 'etGameRoleName'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvPriceDirections = Utils.findRequiredViewAsType(source, R.id.tv_price_directions, "field 'tvPriceDirections'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etRecommend = Utils.findRequiredViewAsType(source, R.id.et_recommend, "field 'etRecommend'", EditText.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.rlPriceRefer = Utils.findRequiredViewAsType(source, R.id.rl_price_refer, "field 'rlPriceRefer'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // tv_fan_change follows the same pattern as tv_fan_account, so a click on either reaches
    // onViewClicked with its own view.
    view = Utils.findRequiredView(source, R.id.tv_fan_change, "field 'tvFanChange' and method 'onViewClicked'");
    target.tvFanChange = Utils.castView(view, R.id.tv_fan_change, "field 'tvFanChange'", TextView.class);
    viewTvFanChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHasConsume = Utils.findRequiredViewAsType(source, R.id.tv_has_consume, "field 'tvHasConsume'", TextView.class);
    // The remaining views, including the upload list, are bound as fields only.
    target.et_two_pwd = Utils.findRequiredViewAsType(source, R.id.et_two_pwd, "field 'et_two_pwd'", EditText.class);
    target.et_beizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'et_beizhu'", EditText.class);
    target.zjsc_img = Utils.findRequiredViewAsType(source, R.id.zjsc_img, "field 'zjsc_img'", ImageView.class);
    target.kfdc_img = Utils.findRequiredViewAsType(source, R.id.kfdc_img, "field 'kfdc_img'", ImageView.class);
    target.kfdc_tv = Utils.findRequiredViewAsType(source, R.id.kfdc_tv, "field 'kfdc_tv'", TextView.class);
    target.zjsc_tv = Utils.findRequiredViewAsType(source, R.id.zjsc_tv, "field 'zjsc_tv'", TextView.class);
    target.rv_upload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'rv_upload'", RecyclerView.class);
    target.bottom_tv = Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'bottom_tv'", TextView.class);
    // Only the click is bound for this root; zjsc_img and zjsc_tv are separate fields bound above.
    view = Utils.findRequiredView(source, R.id.zjsc_root, "method 'onViewClicked'");
    viewZjscRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only binding as zjsc_root, for kfdc_root.
    view = Utils.findRequiredView(source, R.id.kfdc_root, "method 'onViewClicked'");
    viewKfdcRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSellActivity target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are set to null so the activity keeps no references to the layout's
    // views after unbinding.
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

    // Listeners are detached from all six saved views, since each listener captured the target and
    // would otherwise keep a reference to it.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewTvTip.setOnClickListener(null);
    viewTvTip = null;
    viewTvFanAccount.setOnClickListener(null);
    viewTvFanAccount = null;
    viewTvFanChange.setOnClickListener(null);
    viewTvFanChange = null;
    viewZjscRoot.setOnClickListener(null);
    viewZjscRoot = null;
    viewKfdcRoot.setOnClickListener(null);
    viewKfdcRoot = null;
  }
}
