/*
 * Connects a RechargeActivity to the views inside a given root view. The constructor fills the
 * activity's view fields and sends clicks on nineteen views to the activity's single onClick(View)
 * method. unbind() undoes this and must be called at most once. Each lookup is required: if an id
 * is missing from source, or the view there does not have the expected type, ButterKnife's Utils
 * throws and no binding object is returned. Fields and listeners are set in the order shown, so a
 * failure partway leaves the earlier fields assigned.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.ui.view.InterceptScrollView;

/**
 * Implementing Unbinder lets the activity keep one handle that clears every field and listener set
 * here. The instance keeps the activity only from construction until the first unbind() call.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind() runs. unbind() checks for null to detect a second
   * call and throw.
   */
  private RechargeActivity target;

  // Views with click listeners, kept so unbind() can release them
  private View checkWarningView;

  private View gameView;

  private View finishView;

  private View payView;

  private View vipRebateView;

  private View couponView;

  private View tencentChangeView;

  private View attentionView;

  private View accountHelpView;

  private View vipView;

  private View uploadView;

  private View deleteView;

  private View bindAccView;

  /**
   * From here down the views are bound only for clicks. No activity field refers to them, so these
   * fields are the only references unbind() has for removing their listeners.
   */
  private View selectPriceView;

  private View payBlueView;

  private View remarkView;

  private View tencentRemarkView;

  private View qqCopyView;

  private View pswCopyView;

  /**
   * Annotated for the main thread because it reads views and sets listeners on them. source is the
   * root that every id is looked up under. For an activity this is normally its window's content,
   * but any view holding all these ids works.
   */
  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    // Stored before any lookup, so unbind() can later reach the same activity.
    this.target = target;

    // A scratch variable reused for every clickable view. Each one is found once as a plain View,
    // then cast for the activity field, stored for unbind(), and given a listener. This keeps all
    // three pointing at the same instance.
    View view;
    // findRequiredViewAsType looks up the id and checks the cast in one call. The quoted
    // description appears only in the exception message when the view is absent or has another
    // type.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", LinearLayout.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    // The description names both the field and the onClick method, so a failure message shows
    // which binding needed this view.
    view = Utils.findRequiredView(source, R.id.ll_check_warning, "field 'llCheckWarning' and method 'onClick'");
    target.llCheckWarning = Utils.castView(view, R.id.ll_check_warning, "field 'llCheckWarning'", LinearLayout.class);
    checkWarningView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it with a runnable posted to the view. A second click on any debounced view
    // before that runnable runs is dropped, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same activity method with the clicked view, so the
        // activity must tell the views apart from v itself.
        target.onClick(v);
      }
    });
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rebate = Utils.findRequiredViewAsType(source, R.id.rebate, "field 'rebate'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Same pattern as the warning row: field, stored reference, listener. A missing rl_game id
    // throws here, after the earlier fields have already been set.
    view = Utils.findRequiredView(source, R.id.rl_game, "field 'rlGame' and method 'onClick'");
    target.rlGame = Utils.castView(view, R.id.rl_game, "field 'rlGame'", RelativeLayout.class);
    gameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fields from here down to btn_finish are plain, with no listener. They need only a
    // matching id and type in the layout.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.ll_pay_result = Utils.findRequiredViewAsType(source, R.id.ll_pay_result, "field 'll_pay_result'", LinearLayout.class);
    target.iv_pay_status = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'iv_pay_status'", ImageView.class);
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    // Cast to TextView to match the field's declared type. Any TextView subclass with this id, a
    // Button included, passes the check.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btn_finish' and method 'onClick'");
    target.btn_finish = Utils.castView(view, R.id.btn_finish, "field 'btn_finish'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A long run of plain lookups follows. Every id must still be present in the layout, even if
    // the activity hides some of these views.
    target.rl_intro = Utils.findRequiredViewAsType(source, R.id.rl_intro, "field 'rl_intro'", RelativeLayout.class);
    target.rl_feature = Utils.findRequiredViewAsType(source, R.id.rl_feature, "field 'rl_feature'", RelativeLayout.class);
    target.tv_intro1 = Utils.findRequiredViewAsType(source, R.id.tv_intro1, "field 'tv_intro1'", TextView.class);
    target.tv_intro2 = Utils.findRequiredViewAsType(source, R.id.tv_intro2, "field 'tv_intro2'", TextView.class);
    target.tv_intro3 = Utils.findRequiredViewAsType(source, R.id.tv_intro3, "field 'tv_intro3'", TextView.class);
    target.tv_intro4 = Utils.findRequiredViewAsType(source, R.id.tv_intro4, "field 'tv_intro4'", TextView.class);
    // Bound with findRequiredView and no type argument, so the only check is that a view with this
    // id exists.
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    target.tv_fan_iv1 = Utils.findRequiredViewAsType(source, R.id.tv_fan_iv1, "field 'tv_fan_iv1'", TextView.class);
    target.tv_fan_iv2 = Utils.findRequiredViewAsType(source, R.id.tv_fan_iv2, "field 'tv_fan_iv2'", TextView.class);
    target.ll_recharge_over = Utils.findRequiredViewAsType(source, R.id.ll_recharge_over, "field 'll_recharge_over'", LinearLayout.class);
    target.tv_bag_intro1 = Utils.findRequiredViewAsType(source, R.id.tv_bag_intro1, "field 'tv_bag_intro1'", TextView.class);
    target.tv_bag_intro2 = Utils.findRequiredViewAsType(source, R.id.tv_bag_intro2, "field 'tv_bag_intro2'", TextView.class);
    target.tv_bag_intro3 = Utils.findRequiredViewAsType(source, R.id.tv_bag_intro3, "field 'tv_bag_intro3'", TextView.class);
    target.ivIntro1 = Utils.findRequiredViewAsType(source, R.id.iv_intro_1, "field 'ivIntro1'", ImageView.class);
    target.ivIntro2 = Utils.findRequiredViewAsType(source, R.id.iv_intro_2, "field 'ivIntro2'", ImageView.class);
    target.ivIntro3 = Utils.findRequiredViewAsType(source, R.id.iv_intro_3, "field 'ivIntro3'", ImageView.class);
    target.ivIntro4 = Utils.findRequiredViewAsType(source, R.id.iv_intro_4, "field 'ivIntro4'", ImageView.class);
    target.ivIntroPic2 = Utils.findRequiredViewAsType(source, R.id.iv_intro_pic2, "field 'ivIntroPic2'", ImageView.class);
    target.ivIntroPic4 = Utils.findRequiredViewAsType(source, R.id.iv_intro_pic4, "field 'ivIntroPic4'", ImageView.class);
    target.tv_select_price = Utils.findRequiredViewAsType(source, R.id.tv_select_price, "field 'tv_select_price'", TextView.class);
    target.input_tip = Utils.findRequiredViewAsType(source, R.id.input_tip, "field 'input_tip'", TextView.class);
    target.iv_select_price = Utils.findRequiredViewAsType(source, R.id.iv_select_price, "field 'iv_select_price'", ImageView.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    // The Button cast is strict here: a view with this id that is not a Button makes castView
    // throw.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    // Clickable row. The field lets the activity change the row, and the listener routes taps to
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_vip_rebate, "field 'll_vip_rebate' and method 'onClick'");
    target.ll_vip_rebate = Utils.castView(view, R.id.ll_vip_rebate, "field 'll_vip_rebate'", LinearLayout.class);
    vipRebateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Six plain lookups, mostly EditTexts that the activity reads for user input. Nothing is
    // copied here; the fields hold the live views.
    target.ll_tidan = Utils.findRequiredViewAsType(source, R.id.ll_tidan, "field 'll_tidan'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etRoleName = Utils.findRequiredViewAsType(source, R.id.et_role_name, "field 'etRoleName'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    // The coupon row is both a field and a click source. Its reference is stored in couponView for
    // unbind().
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon' and method 'onClick'");
    target.ll_coupon = Utils.castView(view, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These fields are plain views only, with no listeners attached.
    target.tv_coupon_info = Utils.findRequiredViewAsType(source, R.id.tv_coupon_info, "field 'tv_coupon_info'", TextView.class);
    target.tv_coupon_tip = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tip, "field 'tv_coupon_tip'", TextView.class);
    target.rl_pay_discount = Utils.findRequiredViewAsType(source, R.id.rl_pay_discount, "field 'rl_pay_discount'", RelativeLayout.class);
    target.tv_pay_num = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tv_pay_num'", TextView.class);
    target.tv_pay_discount = Utils.findRequiredViewAsType(source, R.id.tv_pay_discount, "field 'tv_pay_discount'", TextView.class);
    target.tv_discount_info = Utils.findRequiredViewAsType(source, R.id.tv_discount_info, "field 'tv_discount_info'", TextView.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.ll_et_username = Utils.findRequiredViewAsType(source, R.id.ll_et_username, "field 'll_et_username'", LinearLayout.class);
    target.iv_intro_0 = Utils.findRequiredViewAsType(source, R.id.iv_intro_0, "field 'iv_intro_0'", ImageView.class);
    target.rl_contact_custom = Utils.findRequiredViewAsType(source, R.id.rl_contact_custom, "field 'rl_contact_custom'", RelativeLayout.class);
    target.ll_contact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'll_contact'", LinearLayout.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.tv_qq_tip = Utils.findRequiredViewAsType(source, R.id.tv_qq_tip, "field 'tv_qq_tip'", TextView.class);
    target.tv_qq_price_tip = Utils.findRequiredViewAsType(source, R.id.tv_qq_price_tip, "field 'tv_qq_price_tip'", TextView.class);
    // The field name has no prefix, but it is bound like the rest: id username, checked as a
    // TextView.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.ll_tencent_remark = Utils.findRequiredViewAsType(source, R.id.ll_tencent_remark, "field 'll_tencent_remark'", LinearLayout.class);
    // A second set of input fields used in its own section of the layout. Each one is still looked
    // up independently by id.
    target.et_tencent_remark = Utils.findRequiredViewAsType(source, R.id.et_tencent_remark, "field 'et_tencent_remark'", EditText.class);
    target.ll_tencent = Utils.findRequiredViewAsType(source, R.id.ll_tencent, "field 'll_tencent'", LinearLayout.class);
    target.et_tencent_password = Utils.findRequiredViewAsType(source, R.id.et_tencent_password, "field 'et_tencent_password'", EditText.class);
    target.et_tencent_area = Utils.findRequiredViewAsType(source, R.id.et_tencent_area, "field 'et_tencent_area'", EditText.class);
    target.et_tencent_role_name = Utils.findRequiredViewAsType(source, R.id.et_tencent_role_name, "field 'et_tencent_role_name'", EditText.class);
    target.ll_tencent_pay_result = Utils.findRequiredViewAsType(source, R.id.ll_tencent_pay_result, "field 'll_tencent_pay_result'", LinearLayout.class);
    target.ll_tencent_result_has = Utils.findRequiredViewAsType(source, R.id.ll_tencent_result_has, "field 'll_tencent_result_has'", LinearLayout.class);
    target.tv_result_qq = Utils.findRequiredViewAsType(source, R.id.tv_result_qq, "field 'tv_result_qq'", TextView.class);
    target.tv_result_psw = Utils.findRequiredViewAsType(source, R.id.tv_result_psw, "field 'tv_result_psw'", TextView.class);
    // tv_tencent_change is clickable. Its stored reference is tencentChangeView, released in
    // unbind().
    view = Utils.findRequiredView(source, R.id.tv_tencent_change, "field 'tv_tencent_change' and method 'onClick'");
    target.tv_tencent_change = Utils.castView(view, R.id.tv_tencent_change, "field 'tv_tencent_change'", TextView.class);
    tencentChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain TextView lookup between two clickable views. Order here has no effect beyond which
    // exception appears first when the layout is incomplete.
    target.tv_save_way = Utils.findRequiredViewAsType(source, R.id.tv_save_way, "field 'tv_save_way'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onClick'");
    target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_attention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'll_attention'", LinearLayout.class);
    // Another clickable TextView, stored as accountHelpView so unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_account_help, "field 'tv_account_help' and method 'onClick'");
    target.tv_account_help = Utils.castView(view, R.id.tv_account_help, "field 'tv_account_help'", TextView.class);
    accountHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_pay_result_tip = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_tip, "field 'tv_pay_result_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'll_vip' and method 'onClick'");
    target.ll_vip = Utils.castView(view, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cast type comes from the field, not from the id's prefix. The layout must give ll_img a
    // RelativeLayout or a subclass.
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", RelativeLayout.class);
    // The upload and delete images each get their own listener but the same handler. The activity
    // sees which one was tapped only through v.
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'iv_upload' and method 'onClick'");
    target.iv_upload = Utils.castView(view, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_pay_over = Utils.findRequiredViewAsType(source, R.id.ll_pay_over, "field 'll_pay_over'", LinearLayout.class);
    // A strict Button cast, as with btn_pay. Its reference is kept in bindAccView.
    view = Utils.findRequiredView(source, R.id.bt_bind_acc, "field 'bt_bind_acc' and method 'onClick'");
    target.bt_bind_acc = Utils.castView(view, R.id.bt_bind_acc, "field 'bt_bind_acc'", Button.class);
    bindAccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_vip_score = Utils.findRequiredViewAsType(source, R.id.tv_vip_score, "field 'tv_vip_score'", TextView.class);
    target.rl_bind_acc = Utils.findRequiredViewAsType(source, R.id.rl_bind_acc, "field 'rl_bind_acc'", RelativeLayout.class);
    target.rlIntroNew = Utils.findRequiredViewAsType(source, R.id.rl_intro_new, "field 'rlIntroNew'", RelativeLayout.class);
    // The view with this id must be an InterceptScrollView or a subclass, or the type check
    // throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", InterceptScrollView.class);
    // The field name and the id differ. Only the id, username_record, matters for the lookup.
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.username_record, "field 'llRecord'", LinearLayout.class);
    // The id comes from another package's R class, but the lookup still searches under the same
    // source view.
    target.listRecord = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'listRecord'", RecyclerView.class);
    // Listener-only binding: there is no field, so the description names only the method and the
    // view is kept solely in selectPriceView.
    view = Utils.findRequiredView(source, R.id.ll_select_price, "method 'onClick'");
    selectPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // As above, bt_pay_blue is reachable afterwards only through payBlueView.
    view = Utils.findRequiredView(source, R.id.bt_pay_blue, "method 'onClick'");
    payBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remark icons are bound for clicks only. Their EditTexts were bound earlier as separate
    // fields.
    view = Utils.findRequiredView(source, R.id.iv_remark, "method 'onClick'");
    remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tencent_remark, "method 'onClick'");
    tencentRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The copy buttons also only report clicks. Reading the text to copy is left to the activity's
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_qq_copy, "method 'onClick'");
    qqCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last binding. Once it returns, all nineteen listeners are in place and every activity
    // field has been assigned.
    view = Utils.findRequiredView(source, R.id.tv_psw_copy, "method 'onClick'");
    pswCopyView = view;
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
    // Read into a local so the member can be cleared first. A second call then finds null and
    // throws instead of running the clearing again.
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so the binding no longer refers to the activity even while
    // the rest of this method runs.
    this.target = null;

    // After this block, any activity code that reads these fields gets null. Views should only be
    // used between binding and unbind().
    target.titleLayout = null;
    target.etUsername = null;
    target.llPassword = null;
    target.rlParent = null;
    target.rlArea = null;
    target.ll_info = null;
    target.llCheckWarning = null;
    target.tvNull = null;
    target.ivIcon = null;
    target.tvName = null;
    target.rebate = null;
    target.tv_search = null;
    target.tvRebate = null;
    target.etPrice = null;
    target.tvPrice = null;
    target.rlGame = null;
    target.rlBottom = null;
    target.ll_pay_result = null;
    target.iv_pay_status = null;
    target.tv_pay_status = null;
    target.tv_pay_price = null;
    target.btn_finish = null;
    target.rl_intro = null;
    target.rl_feature = null;
    target.tv_intro1 = null;
    target.tv_intro2 = null;
    target.tv_intro3 = null;
    target.tv_intro4 = null;
    target.v4 = null;
    target.tv_fan_iv1 = null;
    target.tv_fan_iv2 = null;
    target.ll_recharge_over = null;
    target.tv_bag_intro1 = null;
    target.tv_bag_intro2 = null;
    target.tv_bag_intro3 = null;
    target.ivIntro1 = null;
    target.ivIntro2 = null;
    target.ivIntro3 = null;
    target.ivIntro4 = null;
    target.ivIntroPic2 = null;
    target.ivIntroPic4 = null;
    target.tv_select_price = null;
    target.input_tip = null;
    target.iv_select_price = null;
    target.iv_loading = null;
    target.btn_pay = null;
    target.tv_vip = null;
    target.ll_vip_rebate = null;
    target.ll_tidan = null;
    target.etPassword = null;
    target.etArea = null;
    target.etRoleName = null;
    target.etRemark = null;
    target.etContact = null;
    target.ll_coupon = null;
    target.tv_coupon_info = null;
    target.tv_coupon_tip = null;
    target.rl_pay_discount = null;
    target.tv_pay_num = null;
    target.tv_pay_discount = null;
    target.tv_discount_info = null;
    target.ll_price = null;
    target.ll_et_username = null;
    target.iv_intro_0 = null;
    target.rl_contact_custom = null;
    target.ll_contact = null;
    target.ll_remark = null;
    target.tv_qq_tip = null;
    target.tv_qq_price_tip = null;
    target.username = null;
    target.ll_tencent_remark = null;
    target.et_tencent_remark = null;
    target.ll_tencent = null;
    target.et_tencent_password = null;
    target.et_tencent_area = null;
    target.et_tencent_role_name = null;
    target.ll_tencent_pay_result = null;
    target.ll_tencent_result_has = null;
    target.tv_result_qq = null;
    target.tv_result_psw = null;
    target.tv_tencent_change = null;
    target.tv_save_way = null;
    target.tv_attention = null;
    target.ll_attention = null;
    target.tv_account_help = null;
    target.tv_pay_result_tip = null;
    target.ll_vip = null;
    target.ll_img = null;
    target.iv_upload = null;
    target.iv_delete = null;
    target.ll_pay_over = null;
    target.bt_bind_acc = null;
    target.tv_vip_score = null;
    target.rl_bind_acc = null;
    target.rlIntroNew = null;
    target.scrollView = null;
    target.llRecord = null;
    target.listRecord = null;

    // Removing each listener drops the anonymous class that captured target. Every stored view was
    // set non-null by the constructor, so these calls cannot meet null on the first unbind().
    checkWarningView.setOnClickListener(null);
    checkWarningView = null;
    gameView.setOnClickListener(null);
    gameView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    payView.setOnClickListener(null);
    payView = null;
    vipRebateView.setOnClickListener(null);
    vipRebateView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    tencentChangeView.setOnClickListener(null);
    tencentChangeView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    accountHelpView.setOnClickListener(null);
    accountHelpView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    bindAccView.setOnClickListener(null);
    bindAccView = null;
    // Listener-only views are released the same way. Without these lines, their listeners would
    // keep the activity reachable for as long as the views exist.
    selectPriceView.setOnClickListener(null);
    selectPriceView = null;
    payBlueView.setOnClickListener(null);
    payBlueView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
    tencentRemarkView.setOnClickListener(null);
    tencentRemarkView = null;
    qqCopyView.setOnClickListener(null);
    qqCopyView = null;
    // The final pair. After it, the binding holds no view and no activity reference.
    pswCopyView.setOnClickListener(null);
    pswCopyView = null;
  }
}
