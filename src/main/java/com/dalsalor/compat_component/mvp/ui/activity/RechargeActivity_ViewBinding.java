/*
 * Finds each view RechargeActivity needs in a root view, assigns it to the activity's fields, and
 * attaches a debounced click listener to the clickable ones. The constructor binds and unbind
 * undoes it. The binder also keeps each clickable view in a field of its own, so that unbind can
 * remove that view's listener after it has nulled the activity's fields. Every listener created
 * here ends in the same RechargeActivity.onClick and passes it the clicked view. If a view is
 * missing or has the wrong type, the constructor throws at that lookup, and the fields assigned
 * before it keep their values.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.dalsalor.compat_component.mvp.ui.view.InterceptScrollView;

/**
 * Ties one RechargeActivity to its views for a single bind and a single unbind; a second unbind
 * throws, so a new binding needs a new instance.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it first and treats a null value as the
   * sign that the bindings were already cleared.
   */
  public RechargeActivity target;

  /**
   * Each View field here holds a clickable view that the constructor found. It is kept only so
   * that unbind can reach the view again and remove its listener, and nothing else in this class
   * reads it.
   */
  public View viewCheckWarning;

  public View viewFinish;

  public View viewPay;

  public View viewVipRebate;

  public View viewCoupon;

  public View viewTencentChange;

  public View viewAttention;

  public View viewAccountHelp;

  public View viewVip;

  public View viewUpload;

  public View viewDelete;

  public View viewBindAcc;

  /**
   * rl_game has no field in the activity, so this is the only reference to it; the same is true
   * for viewSelectPrice through viewPswCopy, which hold views bound for clicks alone.
   */
  public View viewGame;

  public View viewSelectPrice;

  public View viewPayBlue;

  public View viewRemark;

  public View viewTencentRemark;

  public View viewQqCopy;

  public View viewPswCopy;

  /**
   * Runs the lookups in a fixed order against source, which must contain every id used here. The
   * text arguments only describe the field or method in the exception thrown when a lookup fails.
   * For example, a layout without R.id.tv_null throws at that line, after titleLayout through
   * llCheckWarning have already been assigned and given listeners.
   */
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because such a view is needed three times: for the cast into
    // the activity field, for the binder's own field and for setOnClickListener.
    View view;
    // findRequiredViewAsType looks up and casts in one call; the class argument must match the
    // view in the layout or a superclass of it, otherwise the call throws instead of returning a
    // mistyped view.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", LinearLayout.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    // A clickable view takes two steps: findRequiredView with no cast, then castView. This way the
    // same untyped view can also be stored in the binder and given a listener. The description
    // names both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.ll_check_warning, "field 'llCheckWarning' and method 'onClick'");
    target.llCheckWarning = Utils.castView(view, R.id.ll_check_warning, "field 'llCheckWarning'", LinearLayout.class);
    viewCheckWarning = view;
    // The listener keeps a reference to target, and that reference lasts until unbind sets the
    // view's listener back to null.
    view.setOnClickListener(new CheckWarningClickListener(target));
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", GameNameTextView.class);
    target.rebate = Utils.findRequiredViewAsType(source, R.id.rebate, "field 'rebate'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
    target.etPrice  = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.ll_pay_result = Utils.findRequiredViewAsType(source, R.id.ll_pay_result, "field 'll_pay_result'", LinearLayout.class);
    target.iv_pay_status = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'iv_pay_status'", ImageView.class);
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
    target.tv_pay_price  = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    // btn_finish is cast to TextView. A Button element in the layout would pass too, since Button
    // extends TextView, but btn_pay below is cast to Button and needs one.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btn_finish' and method 'onClick'");
    target.btn_finish = Utils.castView(view, R.id.btn_finish, "field 'btn_finish'", TextView.class);
    viewFinish = view;
    view.setOnClickListener(new FinishClickListener(target));
    target.rl_intro= Utils.findRequiredViewAsType(source, R.id.rl_intro, "field 'rl_intro'", RelativeLayout.class);
    target.rl_feature = Utils.findRequiredViewAsType(source, R.id.rl_feature, "field 'rl_feature'", RelativeLayout.class);
    target.tv_intro1 = Utils.findRequiredViewAsType(source, R.id.tv_intro1, "field 'tv_intro1'", TextView.class);
    target.tv_intro2 = Utils.findRequiredViewAsType(source, R.id.tv_intro2, "field 'tv_intro2'", TextView.class);
    target.tv_intro3 = Utils.findRequiredViewAsType(source, R.id.tv_intro3, "field 'tv_intro3'", TextView.class);
    target.tv_intro4 = Utils.findRequiredViewAsType(source, R.id.tv_intro4, "field 'tv_intro4'", TextView.class);
    // v4 and v5 are bound as plain View with no cast, so any view type in the layout is accepted
    // for them.
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    target.tv_intro5 = Utils.findRequiredViewAsType(source, R.id.tv_intro5, "field 'tv_intro5'", TextView.class);
    target.v5 = Utils.findRequiredView(source, R.id.v5, "field 'v5'");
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
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    viewPay = view;
    view.setOnClickListener(new PayClickListener(target));
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    // ll_vip_rebate and ll_vip get different listener classes, but both forward to onClick with
    // the clicked view, so only the view passed in differs between them.
    view = Utils.findRequiredView(source, R.id.ll_vip_rebate, "field 'll_vip_rebate' and method 'onClick'");
    target.ll_vip_rebate = Utils.castView(view, R.id.ll_vip_rebate, "field 'll_vip_rebate'", LinearLayout.class);
    viewVipRebate = view;
    view.setOnClickListener(new VipRebateClickListener(target));
    target.ll_tidan = Utils.findRequiredViewAsType(source, R.id.ll_tidan, "field 'll_tidan'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etRoleName = Utils.findRequiredViewAsType(source, R.id.et_role_name, "field 'etRoleName'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon' and method 'onClick'");
    target.ll_coupon = Utils.castView(view, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    viewCoupon = view;
    view.setOnClickListener(new CouponClickListener(target));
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
    target.ll_contact        = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'll_contact'", LinearLayout.class);
    target.ll_remark         = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.tv_qq_tip = Utils.findRequiredViewAsType(source, R.id.tv_qq_tip, "field 'tv_qq_tip'", TextView.class);
    target.tv_qq_price_tip = Utils.findRequiredViewAsType(source, R.id.tv_qq_price_tip, "field 'tv_qq_price_tip'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.ll_tencent_remark = Utils.findRequiredViewAsType(source, R.id.ll_tencent_remark, "field 'll_tencent_remark'", LinearLayout.class);
    target.et_tencent_remark = Utils.findRequiredViewAsType(source, R.id.et_tencent_remark, "field 'et_tencent_remark'", EditText.class);
    target.ll_tencent        = Utils.findRequiredViewAsType(source, R.id.ll_tencent, "field 'll_tencent'", LinearLayout.class);
    target.et_tencent_password = Utils.findRequiredViewAsType(source, R.id.et_tencent_password, "field 'et_tencent_password'", EditText.class);
    target.et_tencent_area = Utils.findRequiredViewAsType(source, R.id.et_tencent_area, "field 'et_tencent_area'", EditText.class);
    target.et_tencent_role_name = Utils.findRequiredViewAsType(source, R.id.et_tencent_role_name, "field 'et_tencent_role_name'", EditText.class);
    target.ll_tencent_pay_result = Utils.findRequiredViewAsType(source, R.id.ll_tencent_pay_result, "field 'll_tencent_pay_result'", LinearLayout.class);
    target.ll_tencent_result_has = Utils.findRequiredViewAsType(source, R.id.ll_tencent_result_has, "field 'll_tencent_result_has'", LinearLayout.class);
    target.tv_result_qq = Utils.findRequiredViewAsType(source, R.id.tv_result_qq, "field 'tv_result_qq'", TextView.class);
    target.tv_result_psw = Utils.findRequiredViewAsType(source, R.id.tv_result_psw, "field 'tv_result_psw'", TextView.class);
    // tv_tencent_change is clickable, while tv_result_qq and tv_result_psw just above it are bound
    // for display only and get no listener.
    view = Utils.findRequiredView(source, R.id.tv_tencent_change, "field 'tv_tencent_change' and method 'onClick'");
    target.tv_tencent_change = Utils.castView(view, R.id.tv_tencent_change, "field 'tv_tencent_change'", TextView.class);
    viewTencentChange = view;
    view.setOnClickListener(new TencentChangeClickListener(target));
    target.tv_save_way = Utils.findRequiredViewAsType(source, R.id.tv_save_way, "field 'tv_save_way'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onClick'");
    target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    viewAttention = view;
    view.setOnClickListener(new AttentionClickListener(target));
    target.ll_attention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'll_attention'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_account_help, "field 'tv_account_help' and method 'onClick'");
    target.tv_account_help = Utils.castView(view, R.id.tv_account_help, "field 'tv_account_help'", TextView.class);
    viewAccountHelp = view;
    view.setOnClickListener(new AccountHelpClickListener(target));
    target.tv_pay_result_tip = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_tip, "field 'tv_pay_result_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'll_vip' and method 'onClick'");
    target.ll_vip = Utils.castView(view, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    viewVip = view;
    view.setOnClickListener(new VipClickListener(target));
    // The cast follows the class argument, not the id, so the element with id ll_img must be a
    // RelativeLayout or a subclass of it.
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", RelativeLayout.class);
    // iv_upload and iv_delete each get their own listener instance, yet both end in the same
    // onClick, which receives whichever view was clicked.
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'iv_upload' and method 'onClick'");
    target.iv_upload = Utils.castView(view, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    viewUpload = view;
    view.setOnClickListener(new UploadClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DeleteClickListener(target));
    target.ll_pay_over = Utils.findRequiredViewAsType(source, R.id.ll_pay_over, "field 'll_pay_over'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_bind_acc, "field 'bt_bind_acc' and method 'onClick'");
    target.bt_bind_acc = Utils.castView(view, R.id.bt_bind_acc, "field 'bt_bind_acc'", Button.class);
    viewBindAcc = view;
    view.setOnClickListener(new BindAccClickListener(target));
    target.tv_vip_score = Utils.findRequiredViewAsType(source, R.id.tv_vip_score, "field 'tv_vip_score'", TextView.class);
    target.rl_bind_acc = Utils.findRequiredViewAsType(source, R.id.rl_bind_acc, "field 'rl_bind_acc'", RelativeLayout.class);
    target.rlIntroNew= Utils.findRequiredViewAsType(source, R.id.rl_intro_new, "field 'rlIntroNew'", RelativeLayout.class);
    target.rlJiuyou = Utils.findRequiredViewAsType(source, R.id.rl_jiuyou, "field 'rlJiuyou'", RelativeLayout.class);
    // The element must be an InterceptScrollView or a subclass of it, or the cast throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", InterceptScrollView.class);
    //充值信息记录
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.username_record, "field 'llRecord'", LinearLayout.class);
    // The field and the id have different names here: listRecord is bound from R.id.recyclerView,
    // so renaming either one means changing this line and the matching line in unbind.
    target.listRecord = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'listRecord'", RecyclerView.class);
    // 会员折扣额度
    target.tvVipDiscountLimit = Utils.findRequiredViewAsType(source, R.id.tv_vip_discount_limit, "field 'tvVipDiscountLimit'", TextView.class);

    // From here on the views have no activity field. Each is found untyped, kept only in this
    // binder and given a listener, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.rl_game, "method 'onClick'");
    viewGame = view;
    // This GameClickListener constructor sets activity and leaves roleMarketActivity null. Its
    // doClick therefore takes the else branch and calls onClick, like every other listener here.
    view.setOnClickListener(new GameClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_select_price, "method 'onClick'");
    viewSelectPrice = view;
    view.setOnClickListener(new SelectPriceClickListener(target));
    view = Utils.findRequiredView(source, R.id.bt_pay_blue, "method 'onClick'");
    viewPayBlue = view;
    view.setOnClickListener(new PayBluePriceClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_remark, "method 'onClick'");
    viewRemark = view;
    view.setOnClickListener(new RemarkClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_tencent_remark, "method 'onClick'");
    viewTencentRemark = view;
    view.setOnClickListener(new TencentRemarkClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_qq_copy, "method 'onClick'");
    viewQqCopy = view;
    // tv_qq_copy and tv_psw_copy are the last lookups; if one of them is missing, the constructor
    // throws after every earlier listener has already been attached.
    view.setOnClickListener(new QqCopyClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_psw_copy, "method 'onClick'");
    viewPswCopy = view;
    view.setOnClickListener(new PswCopyClickListener(target));
  }

  /**
   * Undoes the constructor in three steps: it marks the binder as cleared, nulls each activity
   * field, and then removes the listener from each stored clickable view and drops the view.
   */
  @Override
  public final void unbind() {
    RechargeActivity target = this.target;
    // On a second call target is already null, so unbind throws here before it touches any field
    // or view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the null check above rejects every later call.
    this.target = null;

    // Removes the activity's references to the views, so activity code that reads these fields
    // after unbind gets null. This list must cover each field the constructor assigns.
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
    target.tv_intro5 = null;
    target.v5 = null;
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
    target.rlJiuyou = null;
    target.scrollView = null;
    target.llRecord = null;
    target.listRecord = null;
    target.tvVipDiscountLimit = null;

    // Each stored view is non-null, because a successful constructor set every one of them.
    // Removing its listener breaks the chain from the view through the listener to the activity,
    // and after that a click on the view does nothing.
    viewCheckWarning.setOnClickListener(null);
    viewCheckWarning = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewVipRebate.setOnClickListener(null);
    viewVipRebate = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewTencentChange.setOnClickListener(null);
    viewTencentChange = null;
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewAccountHelp.setOnClickListener(null);
    viewAccountHelp = null;
    viewVip.setOnClickListener(null);
    viewVip = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewBindAcc.setOnClickListener(null);
    viewBindAcc = null;
    // rl_game has no activity field above, so removing its listener here is the only cleanup it
    // gets.
    viewGame.setOnClickListener(null);
    viewGame = null;
    viewSelectPrice.setOnClickListener(null);
    viewSelectPrice = null;
    viewPayBlue.setOnClickListener(null);
    viewPayBlue = null;
    viewRemark.setOnClickListener(null);
    viewRemark = null;
    viewTencentRemark.setOnClickListener(null);
    viewTencentRemark = null;
    viewQqCopy.setOnClickListener(null);
    viewQqCopy = null;
    viewPswCopy.setOnClickListener(null);
    // Each stored view is nulled only after its listener is removed, because the field is the only
    // way this binder can reach the view.
    viewPswCopy = null;
  }
}
