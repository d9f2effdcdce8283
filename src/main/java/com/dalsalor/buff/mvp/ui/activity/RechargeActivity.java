/*
 * Runs the recharge form for one game account. It loads the game's recharge settings and shapes
 * the form from the returned rechargeType and platformId. When an account field loses focus it
 * checks the account, then requests rebate and coupon data and shows the discounted price.
 * Pressing pay checks the fields required by the current rechargeType and requests an order.
 * onCreateOrder either asks for the balance password or requests payment, and onOrderPay passes
 * that payment to the Alipay SDK, WeChat, a web page or the balance flow. Each path that finishes
 * a payment replaces the form with the result layout and fetches order info, which onOrderInfo can
 * poll again every five seconds; these callbacks rely on shared fields such as rechargeInitResult,
 * selectedAccount, checkUserResult, discountRate, selectedCoupon2 and createOrderResult being set
 * by earlier responses.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.RechargeContract;
import com.dalsalor.buff.mvp.model.entity.CheckGetAccountResult;
import com.dalsalor.buff.mvp.model.entity.CheckUserResult;
import com.dalsalor.buff.mvp.model.entity.CreateOrderResult;
import com.dalsalor.buff.mvp.model.entity.GetRebateResult;
import com.dalsalor.buff.mvp.model.entity.OrderInfoResult;
import com.dalsalor.buff.mvp.model.entity.OrderPayResult;
import com.dalsalor.buff.mvp.model.entity.PayResult;
import com.dalsalor.buff.mvp.model.entity.RechargeInitResult;
import com.dalsalor.buff.mvp.model.entity.RechargeMsgResult;
import com.dalsalor.buff.mvp.model.entity.RechargeRecordResultNew;
import com.dalsalor.buff.mvp.model.entity.SelectCouponResult;
import com.dalsalor.buff.mvp.presenter.RechargePresenter;
import com.dalsalor.buff.mvp.ui.adapter.RechargeRecordAdapter;
import com.dalsalor.buff.mvp.ui.dialog.LoadingDialog2;
import com.dalsalor.buff.mvp.ui.view.AccountChooserPopup;
import com.dalsalor.buff.mvp.ui.view.AccountInfoPopup;
import com.dalsalor.buff.mvp.ui.view.AccountSelectPopup;
import com.dalsalor.buff.mvp.ui.view.AccountTipPopup;
import com.dalsalor.buff.mvp.ui.view.CancelOrderPopup;
import com.dalsalor.buff.mvp.ui.view.ConfirmPayPopup;
import com.dalsalor.buff.mvp.ui.view.CouponTipPopup;
import com.dalsalor.buff.mvp.ui.view.FloatTipManager;
import com.dalsalor.buff.mvp.ui.view.GamePopup;
import com.dalsalor.buff.mvp.ui.view.InputDialog;
import com.dalsalor.buff.mvp.ui.view.InterceptScrollView;
import com.dalsalor.buff.mvp.ui.view.NoticeDialog;
import com.dalsalor.buff.mvp.ui.view.PayMethodPopup;
import com.dalsalor.buff.mvp.ui.view.PayTypeDialog;
import com.dalsalor.buff.mvp.ui.view.RechargeGuidePopup;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.SoftKeyBoardListener;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import java.util.ArrayList;
import java.util.Map;
import org.simple.eventbus.EventBus;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.style.ForegroundColorSpan;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import com.dalsalor.buff.app.BuffApplication;
import com.dalsalor.buff.app.utils.AccountUtils;
import com.dalsalor.buff.app.utils.CircleCropTransform;
import com.dalsalor.buff.app.utils.DensityUtils;
import com.dalsalor.buff.app.utils.ImageTransform;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.di.component.DaggerRechargeComponent;
import com.dalsalor.buff.di.module.RechargeModule;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.a.a.a_2;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.math.BigDecimal;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import com.dalsalor.buff.app.utils.AppUserHolder;
import com.dalsalor.buff.app.utils.PermissionUtil;
import com.dalsalor.common.utils.KeyboardUtils;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableString;
import com.dalsalor.buff.app.utils.DiscountUtils;
import com.dalsalor.buff.mvp.model.entity.RechargePlatformListResult;
import com.dalsalor.buff.mvp.model.entity.RechargeSearchResult;
import com.dalsalor.buff.mvp.model.entity.UploadResult;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.util.List;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.inputmethod.InputMethodManager;
import butterknife.OnClick;
import com.dalsalor.buff.app.utils.ConfirmCallback;
import com.dalsalor.buff.app.utils.DialogUtils;
import com.luck.picture.lib.config.PictureMimeType;
import org.json.JSONArray;
import android.app.Dialog;
import com.dalsalor.buff.app.utils.ConsultStatUtils;
import com.dalsalor.buff.app.utils.CustomerServiceUtils;
import com.dalsalor.buff.app.utils.GrowingIOUtils;
import com.dalsalor.buff.mvp.ui.dialog.ConsultDialog;
import com.dalsalor.buff.mvp.ui.view.CouponPopupView;
import com.dalsalor.buff.mvp.ui.view.GamePopupView;
import com.dalsalor.buff.mvp.ui.view.TipPopupView;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.dalsalor.buff.app.config.AppUrls;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.buff.mvp.ui.view.AttentionPopup;
import android.graphics.Bitmap;
import android.text.Html;
import com.alipay.sdk.app.PayTask;
import com.dalsalor.buff.mvp.model.entity.GetBindStatusResult;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.dalsalor.buff.app.utils.RechargeHelper;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.GetLateDownResult;
import com.dalsalor.buff.mvp.model.entity.PriceListResult;
import android.widget.CheckBox;
import com.dalsalor.buff.mvp.ui.view.PayPsdInputView;
import com.dalsalor.buff.app.utils.PermissionUtils;
import com.dalsalor.buff.app.utils.AttentionGuide;
import android.text.Spanned;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.net.Uri;
import com.dalsalor.buff.app.utils.ReportUtils;
import com.dalsalor.buff.mvp.model.entity.RechargeAccountTypeResult;
import com.dalsalor.buff.mvp.ui.dialog.LoadingDialog;
import com.dalsalor.buff.mvp.ui.dialog.NetworkDialog;
import com.dalsalor.common.db.entity.DownloadTask;

/**
 * Recharge screen. It collects the account details, creates an order, hands payment off, then
 * swaps the form for a result view. It also reacts to account selection, account binding and
 * attention callbacks from its popups.
 *
 * Recharge screen where the user enters the game account, role and server, picks an amount, sees
 * the discounted price and pays through the pay-method popup. Past recharge accounts can be picked
 * to fill the fields.
 *
 * Recharge screen: collects the game account, server, role, amount and remark, checks the account
 * through the presenter and shows the discounted price before payment.
 *
 * Recharge form; the picker, coupon, payment and image results all arrive in onActivityResult and
 * share the form state kept in the fields below.
 *
 * This is the recharge form. Which inputs are required and what order is created depend on
 * rechargeType and platformId.
 *
 * ================================================
 * Description: 充值页面
 * ================================================
 *
 * Recharge screen. It fills in the last recharge, verifies the user's real name and ID, binds a
 * platform or personal QQ account to the order, and shows the discount and payment popups.
 *
 * Recharge screen that hosts the account, coupon, payment-method and pay-password popups, and that
 * receives callbacks from those popups.
 *
 * Recharge screen. Each help popup here inflates its view and builds its window on first use only,
 * then reuses them on later calls. It also answers account selection, account binding and
 * attention callbacks.
 *
 * Recharge screen. It shows popups for game, account and coupon choices, reacts to EventBus tags
 * for payment, login and H5 game events, and forwards download progress to its popups.
 */
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeContract.RechargeView, AccountChooserPopup.AccountSelectListener, PayTypeDialog.BindAccountListener, AccountSelectPopup.AttentionListener {
    //游戏密码
    @BindView(R.id.et_password)
    EditText etPassword;
    //角色
    @BindView(R.id.et_role_name)
    EditText etRoleName;
    //游戏账号输入框
    @BindView(R.id.et_username)
    EditText etUsername;
    //区
    @BindView(R.id.et_area)
    EditText etArea;
    //主布局 弹窗用
    @BindView(R.id.et_price)
    EditText etPrice;
    //额外信息
    @BindView(R.id.et_remark)
    EditText etRemark;
    //输入密码
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * onRechargeInitResult hides this placeholder, together with rl_feature, once a game's
     * recharge settings arrive, so it is visible only until the first init response.
     */
    @BindView(R.id.tv_null)
    TextView tvNull;
    /**
     * Holds the input form. Every payment-result path hides it. updateRecordLayoutMargin reads its
     * top position to place the record dropdown, and showScreenshotTipPopup uses it as the anchor
     * for the remark help window.
     */
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    /**
     * Title bar. initRechargeViews sets its back and right-button callbacks, and most centered
     * popups on this screen use it as their anchor view because it is attached for the whole life
     * of the page.
     */
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.rl_feature)
    RelativeLayout rl_feature;
    /**
     * Notice block. For platforms 18 and 21 onRechargeInitResult fills its title and two intro
     * strings from resources, and it is also made visible for rechargeType 5, 7 and 8.
     */
    @BindView(R.id.rl_intro_new)
    RelativeLayout rlIntroNew;
    //游戏名
    @BindView(R.id.ll_check_warning)
    LinearLayout llCheckWarning;
    //底部节省多少
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    /**
     * Follow prompt row on the result screen. It is hidden when onAttentionCountLoaded reports 1
     * and shown otherwise.
     */
    @BindView(R.id.ll_attention)
    LinearLayout ll_attention;
    /**
     * Follow button. Its label, color and background switch between the follow and followed styles
     * in onAttentionCountLoaded, onAttentionResult and onUnfollowResult, and a click goes to the
     * tv_attention case in onClick.
     */
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    //显示VIP折扣
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    /**
     * Payable amount shown as text with two decimals, or empty when no preview exists. Several
     * checks parse it back with Float.parseFloat to clamp a negative result to 0, so it must only
     * ever hold a plain number or nothing.
     */
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Extra hint shown only for platform 19 and hidden for the other platform branches in
     * onRechargeInitResult.
     */
    @BindView(R.id.tv_qq_tip)
    TextView tv_qq_tip;
    /**
     * Intro area for the current platform. onRechargeInitResult shows it, showRechargeInit hides
     * it for platforms without intro text, and every payment-result path hides it.
     */
    @BindView(R.id.rl_intro)
    RelativeLayout rl_intro;
    @BindView(R.id.tv_intro1)
    TextView tv_intro1;
    @BindView(R.id.tv_intro2)
    TextView tv_intro2;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.tv_coupon_tip)
    TextView tv_coupon_tip;
    @BindView(R.id.tv_tencent_change)
    TextView tv_tencent_change;
    @BindView(R.id.rl_pay_discount)
    RelativeLayout rl_pay_discount;
    /**
     * Status line on the result screen. payResultHandler, onOrderPay and onOrderInfo overwrite it
     * as the payment and recharge status move along.
     */
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    @BindView(R.id.tv_result_psw)
    TextView tv_result_psw;
    @BindView(R.id.tv_result_qq)
    TextView tv_result_qq;
    @BindView(R.id.iv_pay_status)
    ImageView iv_pay_status;
    /**
     * For rechargeType 2 the amount is not typed. The btn_confirm case of clickListener fills this
     * label, and the pay button reads it with Float.parseFloat, so an empty label blocks the
     * order.
     */
    @BindView(R.id.tv_select_price)
    TextView tv_select_price;
    @BindView(R.id.tv_pay_num)
    TextView tv_pay_num;
    @BindView(R.id.tv_pay_discount)
    TextView tv_pay_discount;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;
    //输入充值金额
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.tv_intro3)
            TextView tv_intro3;
    @BindView(R.id.tv_intro4)
            TextView tv_intro4;
    /**
     * Game icon. Glide loads it with requestOptions, or it falls back to the default drawable when
     * the init data has no icon URL.
     */
    @BindView(R.id.iv_icon)
            ImageView ivIcon;
    //当前折扣
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    /**
     * Shown when a payment is confirmed. Tapping it opens the recharge record list and closes this
     * page.
     */
    @BindView(R.id.btn_finish)
    TextView btn_finish;
    //请选择游戏账号
    @BindView(R.id.tv_search)
    TextView tv_search;
    /**
     * Button inside rl_bind_acc. It prepares the VIP page and opens VipWebActivity.
     */
    @BindView(R.id.bt_bind_acc)
    Button bt_bind_acc;
    /**
     * Server field used only by the rechargeType 8 branch of the pay button, in place of etArea.
     */
    @BindView(R.id.et_tencent_area)
    EditText et_tencent_area;

    /**
     * Role name field used only by the rechargeType 8 branch of the pay button, in place of
     * etRoleName.
     */
    @BindView(R.id.et_tencent_role_name)
    EditText et_tencent_role_name;
    /**
     * Password field used only by the rechargeType 8 branch of the pay button; rechargeType 5 and
     * 6 use etPassword instead.
     */
    @BindView(R.id.et_tencent_password)
    EditText et_tencent_password;
    /**
     * Remark field read only by the rechargeType 8 createOrder call.
     */
    @BindView(R.id.et_tencent_remark)
    EditText et_tencent_remark;
    /**
     * Binding prompt on the result screen. onBindStatus shows it only when the server reports code
     * 0 and bind status 1, and hides it in every other case.
     */
    @BindView(R.id.rl_bind_acc)
    RelativeLayout rl_bind_acc;
    /**
     * Group holding the rechargeType 8 fields. onRechargeInitResult shows it for that type and
     * hides it for the others.
     */
    @BindView(R.id.ll_tencent)
    LinearLayout ll_tencent;
    /**
     * Row holding the account field. It is hidden for rechargeType 7, where the server supplies
     * the account and the user has nothing to type.
     */
    @BindView(R.id.ll_et_username)
    LinearLayout ll_et_username;
    @BindView(R.id.ll_tencent_remark)
    LinearLayout ll_tencent_remark;
    /**
     * Picture slots for the success help. showRechargeInit loads images into them or hides them
     * depending on the platform.
     */
    @BindView(R.id.iv_intro_1)
    ImageView ivIntro1;
    @BindView(R.id.iv_intro_2)
    ImageView ivIntro2;
    @BindView(R.id.iv_intro_3)
    ImageView ivIntro3;
    @BindView(R.id.iv_intro_4)
    ImageView ivIntro4;
    @BindView(R.id.iv_intro_0)
    ImageView iv_intro_0;
    /**
     * Extra picture slots that only the platform 6 branch of showRechargeInit makes visible and
     * fills.
     */
    @BindView(R.id.iv_intro_pic2)
    ImageView ivIntroPic2;
    @BindView(R.id.iv_intro_pic4)
    ImageView ivIntroPic4;
    /**
     * Password row of the form.
     */
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    /**
     * Scroll container. setRecordVisible turns its intercept flag on while the record dropdown is
     * open and off when it closes.
     */
    @BindView(R.id.scroll_view)
    InterceptScrollView scrollView;
    /**
     * Bottom bar holding the price and pay button. Every payment-result path hides it.
     */
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * VIP badge. onRebateResult shows it when isVip is 1 and sets it INVISIBLE otherwise, so it
     * keeps its space.
     */
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    /**
     * VIP discount row. onRebateResult shows it in place of rebate and tvRebate when the user is
     * whitelisted and no coupon is chosen.
     */
    @BindView(R.id.ll_vip_rebate)
    LinearLayout ll_vip_rebate;
    /**
     * Game header. A click opens the game search, but only while nothing has been paid.
     */
    @BindView(R.id.rl_game)
    RelativeLayout rlGame;
    /**
     * Score text inside rl_bind_acc, filled from the rechargeScore of a successful bind status.
     */
    @BindView(R.id.tv_vip_score)
    TextView tv_vip_score;
    /**
     * Extra input group made visible for rechargeType 5 and 6 and hidden for the other types.
     */
    @BindView(R.id.ll_tidan)
    LinearLayout ll_tidan;

    /**
     * Delete badge on the uploaded picture. It appears after a successful upload, and a tap clears
     * accountName and selectedPayType and restores the placeholder image.
     */
    @BindView(R.id.iv_delete)
    ImageView iv_delete;



    /**
     * Picture upload area, visible for rechargeType 5 and 6.
     */
    @BindView(R.id.ll_img)
    RelativeLayout ll_img;

    /**
     * Success help block. showRechargeInit hides it for platforms it has no help text for, and the
     * payment-result paths show it.
     */
    @BindView(R.id.ll_recharge_over)
    LinearLayout ll_recharge_over;

    /**
     * Label above the account field. onRechargeInitResult sets its text per platform.
     */
    @BindView(R.id.username)
    TextView username;

    /**
     * Divider shown together with tv_intro4 for platforms 22, 21, 8, 13 and 18.
     */
    @BindView(R.id.v4)
    View v4;

    /**
     * Customer service entry, shown once a payment result is displayed.
     */
    @BindView(R.id.rl_contact_custom)
    RelativeLayout rl_contact_custom;

    /**
     * Coupon row. A click opens VoucherSelectListActivity with request code 3, but only when an
     * amount is set and a coupon summary has arrived.
     */
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;

    //优惠券信息
    @BindView(R.id.tv_coupon_info)
    TextView tv_coupon_info;

    /**
     * Dropdown arrow shown only for rechargeType 2.
     */
    @BindView(R.id.iv_select_price)
    ImageView iv_select_price;

    /**
     * Remark row, visible for rechargeType 5 and 6.
     */
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;

    /**
     * Server row of the form.
     */
    @BindView(R.id.rl_area)
    LinearLayout rlArea;

    /**
     * Result layout that every payment-finished path makes visible after hiding the form.
     */
    @BindView(R.id.ll_pay_result)
    LinearLayout ll_pay_result;

    /**
     * Block on the result screen shown when the bind prompt or the follow prompt is displayed.
     */
    @BindView(R.id.ll_pay_over)
    LinearLayout ll_pay_over;

    /**
     * Price hint shown only for platform 19.
     */
    @BindView(R.id.tv_qq_price_tip)
    TextView tv_qq_price_tip;

    /**
     * Result sub-block that onOrderInfo hides for rechargeStatus 7, 8 and 9 on rechargeType 7 and
     * 8.
     */
    @BindView(R.id.ll_tencent_pay_result)
    LinearLayout ll_tencent_pay_result;

    /**
     * Shows the account and password that the server put on the order. It is visible only when the
     * order carries an input account.
     */
    @BindView(R.id.ll_tencent_result_has)
    LinearLayout ll_tencent_result_has;

    /**
     * Remark from the order on the result screen. It is hidden when the remark is empty.
     */
    @BindView(R.id.tv_pay_result_tip)
    TextView tv_pay_result_tip;

    /**
     * Coupon and discount breakdown line filled by onOrderInfo.
     */
    @BindView(R.id.tv_discount_info)
    TextView tv_discount_info;

    /**
     * Hint under the amount field. Only rechargeType 3 shows it, with the required multiple in its
     * text.
     */
    @BindView(R.id.input_tip)
    TextView input_tip;


    /**
     * Success help lines. showRechargeInit fills or hides them per platform.
     */
    @BindView(R.id.tv_bag_intro1)
    TextView tv_bag_intro1;

    @BindView(R.id.tv_bag_intro2)
    TextView tv_bag_intro2;

    @BindView(R.id.tv_bag_intro3)
    TextView tv_bag_intro3;


    /**
     * Extra success help labels that showRechargeInit starts out hidden.
     */
    @BindView(R.id.tv_fan_iv1)
    TextView tv_fan_iv1;


    @BindView(R.id.tv_fan_iv2)
    TextView tv_fan_iv2;



    //账号栏检测提示 布局
    @BindView(R.id.tv_save_way)
    TextView tv_save_way;

    /**
     * Contact row, visible for rechargeType 5 and hidden for 6 and 8.
     */
    @BindView(R.id.ll_contact)
    LinearLayout ll_contact;

    /**
     * Contact field. It is prefilled from recharge_info or the last recharge, and only the
     * rechargeType 8 order sends it.
     */
    @BindView(R.id.et_contact)
    EditText etContact;

    //是否显示游戏账号相关帮助
    @BindView(R.id.tv_account_help)
    TextView tv_account_help;

    /**
     * Upload slot. With no upload it opens the picker; with an upload it opens the big image
     * viewer.
     */
    @BindView(R.id.iv_upload)
    ImageView iv_upload;
    /**
     * Coupon summary from onCouponSelected. Its type picks one of three labels for tv_coupon_info,
     * and the coupon row ignores clicks while it is null. Picking a new game resets it.
     */
    SelectCouponResult selectedCoupon;



    /**
     * Remark help text from onRechargeMsgResult. showScreenshotTipPopup returns without showing
     * anything while it is null, so the remark help button does nothing until getRechargeMsg
     * answers.
     */
    RechargeMsgResult rechargeMsg;

    /**
     * Set in onDestroy. payResultHandler and onOrderPay check it and return early, because payment
     * results can arrive after the page is gone and must not touch its views.
     */
    boolean isDestroyed = false;

    /**
     * Page key from AppParamsUtils.genUniqueKey(0). Step reports, account checks, pay requests and
     * createOrder all carry it so the server can group them. initRechargeViews makes a new one
     * each time it runs, including after onNewIntent.
     */
    String account;
    //充值类型

    RequestOptions requestOptions;
    /**
     * Glide options for round avatars built in b; no image load on this page uses them.
     */
    RequestOptions avatarOptions;

    /**
     * Spin animation loaded in b. iv_loading plays it during each account check, and
     * onCheckUserResult or the username watcher stops it.
     */
    Animation loadingAnimation;

    /**
     * Window of showVipTipPopup. It is created on first use and reused on later calls.
     */
    PopupWindow loadingWindow;
    /**
     * Platform game id. 0 means no game is known yet, and the focus handlers skip account checks
     * and reports while it or platformId is 0. onCheckUserResult and onAccountTypeSelected can
     * replace it with the id of the chosen account.
     */
    public int pfgameId;
    /**
     * 充值初始化信息
     */
    RechargeInitResult rechargeInitResult;
    /**
     * Platform id. Most platform-specific branches read this field, while onRechargeInitResult
     * mostly reads the platform id inside the init data; onActivityResult, fillLastRechargeInfo
     * and the account callbacks can change it.
     */
    public int platformId;
    RechargeInfoEntity rechargeInfoEntity;

    PayMethodPopup payMethodView;
    /**
     * 账号充值tip
     */
    RechargeGuidePopup rechargeGuidePopup;
    /**
     * Local path of the picked picture, stored by request 188. The big image viewer receives it
     * and onUploadResult loads it into iv_upload. Deleting the picture or picking a new game
     * clears it.
     */
    String accountName;
    /**
     * Consult dialog created in the layout override before any init arrives, because
     * onRechargeInitResult configures and may show it for platforms 8, 13, 18 and 21.
     */
    LoadingDialog2 loadingDialog2;
    /**
     * Float tip returned by FloatTipManager.show when the keyboard hides. initServiceButton
     * returns early while it is null, so the service icon is set up only after the keyboard has
     * been hidden once.
     */
    private InputDialog keyboardPanel;
    //显示当前折扣
    @BindView(R.id.rebate)
    TextView rebate;
    //显示打折后的价格
    @BindView(R.id.tv_rebate)
    TextView tvRebate;
    //校验后获取账号
    boolean hasChecked = false;

    /**
     * WeChat API made in b. onOrderPay registers the app id from the server response on it before
     * sending a PayReq.
     */
    private IWXAPI wxApi;

    /**
     * Amount chooser for rechargeType 2. It is rebuilt in onPriceListLoaded, and showCouponPopup
     * assumes it exists before it is shown.
     */
    AccountChooserPopup accountPopup;


    /**
     * 充值金额须为该值的倍数
     */
    int multiple = 0;

    /**
     * 0 when the balance password is asked right after creating a zero-money order, 1 when it is
     * asked from the payment method popup. showWrongPasswordPopup reuses it to reopen the password
     * input in the same mode.
     */
    private int passwordMode = 1;
    /**
     * Latest order info. The copy buttons, bind dialogs and handleOrderResult read its order id
     * and input account fields, so they need a prior onOrderInfo response.
     */
    OrderInfoResult orderInfo;

    /**
     * Built on the first onOrderInfo call to fetch that order again. orderHandler posts it with a
     * five-second delay while the order is still pending, and onDestroy removes it and clears it.
     */
    Runnable pendingRunnable;
    /**
     * Confirm popup shown once on the first payment method display. It is built with the
     * createOrderResult of that moment and reused afterwards.
     */
    ConfirmPayPopup createOrderPopup;
    /**
     * 账号检查结果信息
     */
    CheckUserResult checkUserResult;
    CheckUserResult.DataListBean checkUserBean;
    /**
     * Leave-payment dialog created once in showDiscountTip; its cancel button is handled by the
     * tv_cancel case of clickListener.
     */
    CancelOrderPopup cancelDialog;
    /**
     * Past recharge records behind recordAdapter. onRecordList fills it, the first entry starts
     * marked as current, and picking a new game clears it. setRecordVisible keeps the dropdown
     * hidden while it is empty.
     */
    private ArrayList<RechargeRecordResultNew.DataList> recordList = new ArrayList<>();
    /**
     * Adapter for the record dropdown. Taps go to onRecordItemClick with the adapter position.
     */
    private RechargeRecordAdapter recordAdapter;
    /**
     * Dropdown container placed under the form by updateRecordLayoutMargin.
     */
    @BindView(R.id.username_record)
    LinearLayout llRecord;
    /**
     * List inside llRecord using a vertical LinearLayoutManager.
     */
    @BindView(R.id.recyclerView)
    RecyclerView listRecord;
    /**
     * Price window field; no method on this page creates or shows it.
     */
    PopupWindow priceWindow;
    //弹窗
    View popupView;

    /**
     * Multiplier applied to the amount, for example 0.85. 0 means no rebate result yet: the price
     * preview is hidden and the pay button is not enabled by the watchers. Each account check
     * resets it to 0, onRebateResult sets it, and choosing a coupon sets it to 1 so the coupon
     * alone lowers the price.
     */
    float discountRate = 0.0f;
    /**
     * Turns true when a payment result is shown. It stops the game switch, makes back and the
     * record button open the record list, and suppresses the final step report in
     * submitCurrentStep.
     */
    boolean isPaid = false;

    View priceView;
    //VIP资格提示弹窗
    View drawingsTipsView;
    View recordView;
    View serviceView;
    /**
     * Content view of showPayPasswordInput, inflated once and reused for both password modes.
     */
    View passwordView;
    private View customerView;


    /**
     * Result window fields; no method on this page creates or shows them.
     */
    PopupWindow rechargeResultWindow;
    View rechargeResultView;

    /**
     * Window of showQqPasswordPopup. It is created once and shown again on later calls.
     */
    PopupWindow payResultWindow;
    /**
     * Content view of showQqPasswordPopup, inflated on first use.
     */
    View payResultView;
    View payMethodView2;
    PopupWindow priceWindow2;

    /**
     * True between onResume and onPause. closeGameLoading shows its message only while it is true,
     * so no toast appears while the page is in the background.
     */
    private boolean isPollingOrder = false;

    /**
     * Type value delivered with onRechargeInitResult. It is passed back in every step report, and
     * a non-zero value also triggers the step 2 report.
     */
    int payType;
    /**
     * Rounding rule from the init data's amountType. With 1 the price is rounded up to the cent,
     * with 2 to the whole unit; any other value leaves the computed price at 0. Picking a new game
     * resets it to 0.
     */
    int discountType;
    /**
     * sourceType extra of the intent, 0 when absent. Every step report and the init calls carry it
     * unchanged.
     */
    int discountType2;
    /**
     * Last payment response, kept even after destroy. onActivityResult request 2 reads its order
     * id, so that request needs a payment response first.
     */
    private OrderPayResult orderPayResult;

    /**
     * Arrow drawables for the tip toggle in showVerifiedNamePopup. They are loaded once and their
     * bounds are set to their minimum size.
     */
    Drawable arrowDownDrawable;
    Drawable arrowUpDrawable;

    /**
     * Tracks the soft keyboard through keyboardListener. The back handler hides the keyboard
     * before finishing only while it is true.
     */
    boolean keyboardShown = false;

    /**
     * Keyboard listener registered in b. It hides the float tip while the keyboard is up so it
     * does not cover the inputs, and on hide it shows the tip again and calls initServiceButton
     * for the current platform.
     */
    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener keyboardListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            keyboardShown = true;
            FloatTipManager.getInstance(RechargeActivity.this).hide();
        }

        @Override
        public void keyBoardHide(int height) {
            keyboardShown = false;
            // show(false) returns the panel that is kept in keyboardPanel. initServiceButton
            // configures that reference right after, so the icon always matches the current
            // platformId.
            keyboardPanel = FloatTipManager.getInstance(RechargeActivity.this).show(false);
            initServiceButton();
        }
    };

    /**
     * Account chooser opened from tv_tencent_change. It is built once from the checkUserResult of
     * that moment and reused.
     */
    AccountSelectPopup accountSelectPopup;

    /**
     * Window and content of the remark help popup in showScreenshotTipPopup, created on first use.
     */
    PopupWindow confirmWindow;
    View confirmView;

    /**
     * 腾讯服务器详情
     */
    PopupWindow couponWindow;
    /**
     * Content of showTencentDetailPopup, inflated on first use and kept for reuse with
     * couponWindow.
     */
    View couponView;
    /**
     * Window and content of showPermissionPopup, created on first use.
     */
    PopupWindow guideWindow;
    View guideView;
    /**
     * Window and content of showAccountHelpPopup, created on first use.
     */
    PopupWindow accountHelpPopup;
    View accountHelpView;

    /**
     * Notice popup for account-check status 1 on platforms other than 21. It is created once, and
     * its close button clears the username through clickListener.
     */
    NoticeDialog firstDialog;
    /**
     * Game popup for account-check status 0. showOrderPopup makes a new one each time, and
     * notifyProgress forwards download progress to it.
     */
    GamePopup gamePopup;
    /**
     * Account tip popup for account-check status 2, made anew by showCheckAccountPopup. The
     * btn_use case fills the form from it.
     */
    AccountTipPopup accountListDialog;

    /**
     * Payment method used to pay the current order, read from the method popup. onCreateOrder
     * forces it to 6, the balance method, for zero-money orders. onOrderPay branches on 1, 2, 3,
     * 5, 6, 9 and 10.
     */
    int payType2;
    int position = 0;
    // index of the input field that last got focus
    int countdown = 0;
    int step = 0;

    // Polls the order state while a payment is pending
    Handler pollHandler = new Handler(){
        // Message 1 asks for the current order again. It reads createOrderResult, so a message may
        // only be sent once an order exists.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                mPresenter.getOrderInfo(createOrderResult.getData().getOrderId());
            }
        }
    };

    /**
     * Extra id sent only with platform 12 account checks. It is -1 when neither recharge_info nor
     * the game search result carries one.
     */
    int baiduId = -1;

    AccountInfoPopup accountInfoPopup;
    //选择账号弹窗

    ActivityNavigator accountInfo;

    /**
     * Window of showPswErrorPopup. It is created on first use; both of its buttons dismiss it.
     */
    PopupWindow checkWindow;
    View checkView;

    /**
     * Window of showVerifiedNamePopup. onCommitError dismisses it when the verification call
     * fails.
     */
    PopupWindow successWindow;

    // Shows the result screen once the payment SDK reports back
    @SuppressLint("HandlerLeak")
    private Handler payResultHandler = new Handler() {

        // Runs on the main thread with the payV2 map that a worker thread sends. It marks the page
        // paid, replaces the form with the result layout, and fetches order info whether the
        // status is success or not, so onOrderInfo can report the final state.
        @Override
        public void handleMessage(Message msg) {


            // The Alipay call blocks on a worker thread and may return after the user has left.
            // Stopping here keeps a late result from changing the views of a destroyed page.
            if(isDestroyed){
                return;
            }

                super.handleMessage(msg);
                if (msg.what == 1) {
                    // msg.obj is the map returned by PayTask.payV2; PayResult wraps it so the
                    // status code can be compared below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    isPaid = true;
                    // Same set of visibility changes as onActivityResult request 2, balance
                    // success in onOrderPay and payFinish. If the result layout changes, all four
                    // places need the same update.
                    rebate.setVisibility(View.GONE);
                    tvRebate.setVisibility(View.GONE);
                    ll_info.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                    rl_intro.setVisibility(View.GONE);
                    ll_coupon.setVisibility(View.GONE);
                    tv_search.setVisibility(View.GONE);
                    ll_vip_rebate.setVisibility(View.GONE);
                    ll_img.setVisibility(View.GONE);
                    ll_pay_result.setVisibility(View.VISIBLE);
                    rl_pay_discount.setVisibility(View.VISIBLE);
                    rl_contact_custom.setVisibility(View.VISIBLE);
                    ll_recharge_over.setVisibility(View.VISIBLE);
                    tv_pay_price.setText("\u4ed8\u6b3e\u91d1\u989d\uff1a\u00a5" + createOrderResult.getData().getMoney());
                    // Loads the game data for the result screen from the classify game id of the
                    // init data, so rechargeInitResult must be set when the payment returns.
                    mPresenter.getClassifyGame(rechargeInitResult.getData().getClassifygameId());
                    // "9000" is the status of a successful payment
                    if(TextUtils.equals(payResult.getResultStatus(),"9000")){
                        tv_pay_status.setText("\u5145\u503c\u4e2d");
                        iv_pay_status.setImageResource(R.drawable.icon_pay_success);
                        btn_finish.setVisibility(View.VISIBLE);
                        mPresenter.getOrderInfo(createOrderResult.getData().getOrderId());

                        // Posts the init data under the charge_finish tag so any EventBus
                        // subscriber of that tag learns that a recharge was paid.
                        EventBus.getDefault().post(rechargeInitResult,"charge_finish");

                        // Only platform 6 asks for the bind status, with the typed username and
                        // the order money. The answer goes to onBindStatus.
                        if(platformId == 6 && createOrderResult != null) mPresenter.getBindStatus(etUsername.getText().toString(),  createOrderResult.getData().getMoney());


                    } else {
                        // A payment that is not confirmed still asks for order info. onOrderInfo
                        // then polls every five seconds until the server reports the order as
                        // paid.
                        tv_pay_status.setText("\u652f\u4ed8\u4e2d...");
                        iv_pay_status.setImageResource(R.drawable.icon_paying);
                        mPresenter.getOrderInfo(createOrderResult.getData().getOrderId());


                    }
                }

        }
    };

    /**
     * Set only when onCreateOrder gets code 0. The pay buttons, the password popup, the result
     * handlers and polling read its order id and money, and the result paths that reach it need an
     * order to exist.
     */
    CreateOrderResult createOrderResult;

    /**
     * Window of showPayPasswordInput, created once. ivClose and inputFinished both dismiss it.
     */
    PopupWindow payPasswordPopup;
    /**
     * 显示余额不足弹窗
     */
    PopupWindow balanceInsufficientPopup;

    //弹窗布局
    PopupWindow confirmPopup;
    PopupWindow customerWindow;
    /**
     * Coupon tip popup used for account-check status 1 on platform 21. It is created once with the
     * account-check result of that moment.
     */
    CouponTipPopup couponPopup;
    /**
     * Coupon picked in VoucherSelectListActivity through request 3. While it is set, price math
     * subtracts its reduce amount first and the order carries its id. Emptying the amount field or
     * picking a new game clears it, and the amount watcher clears it when the amount drops below
     * its threshold.
     */
    SelectCouponResult.DataSuitListBean selectedCoupon2;

    /**
     * 账号检查结果信息
     */
    CheckGetAccountResult accountCheckResult;
    /**
     * 初次充值时的返利信息
     */
    GetRebateResult rebateResult;
    /**
     * Payment method popup that showPayPopup builds anew each time. The btn_pay case reads its pay
     * type, and onKeyDown intercepts back while it is showing.
     */
    PayMethodPopup loadingDialog;
    View rootView;

    /**
     * 充值信息
     */
    RechargeInfoEntity rechargeInfo;

    /**
     * Shared click handler passed to the payment method popup, the account tip popups, the amount
     * chooser and the cancel dialog. It switches on the clicked view's id, so ids must be unique
     * across all the popups that use it.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_get_account:
                    aK.checkGetAccount(rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId());
                    break;
                case R.id.btn_get_account1:
                    aK.checkGetAccount(rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId());
                    break;
                case R.id.btn_pay:
                    // Balance payment (6) needs a pay password and enough balance before the
                    // password prompt; other methods send the pay request straight away with an
                    // empty password. Example: balance 30 and money 30 passes, since equal balance
                    // is enough.
                    payType2 = loadingDialog.getPayType();
                    if (payType2 == 6) {//余额支付
                        if (AppParamsUtils.getUserData().getPaypwd() == 0) {
                            //显示设置支付密码的弹框
                            showSetPayPasswordPopup(1);
                        } else {
                            if (createOrderResult.getData().getAppUserBalance() >= (createOrderResult.getData().getMoney())) {
                                //显示输入密码弹框
                                showPayPasswordInput(1);
                            } else {
                                //显示余额不足
                                showBalanceInsufficientPopup();
                            }
                        }
                        // The method popup is dismissed in both balance outcomes, so after a
                        // set-password or insufficient-balance popup the user has to press pay
                        // again to get it back.
                        loadingDialog.dismiss();
                    } else {//其他支付
                        // Sends the order id, the chosen method and an empty password, then shows
                        // the loading overlay; the response reaches onOrderPay.
                        aK.orderPay(createOrderResult.getData().getOrderId(), loadingDialog.getPayType(), "", account);
                        UpingLoader.showLoading(RechargeActivity.this);
                        loadingDialog.dismiss();
                    }
                    break;
                // Closing the account tip, game, notice or coupon tip popup clears the username
                // and puts focus back on it, so the user can type a different account. Clearing it
                // also runs the username watcher, which resets the amount.
                case R.id.btn_close3:
                    accountListDialog.dismiss();
                    etUsername.setFocusable(true);
                    etUsername.setFocusableInTouchMode(true);
                    etUsername.requestFocus();
                    etUsername.setText("");
                    break;
                case R.id.btn_close2:
                    gamePopup.dismiss();
                    etUsername.setFocusable(true);
                    etUsername.setFocusableInTouchMode(true);
                    etUsername.requestFocus();
                    etUsername.setText("");
                    break;
                case R.id.btn_close:
                    firstDialog.dismiss();
                    etUsername.setFocusable(true);
                    etUsername.setFocusableInTouchMode(true);
                    etUsername.requestFocus();
                    etUsername.setText("");
                    break;
                case R.id.btn_close4:
                    couponPopup.dismiss();
                    etUsername.setFocusable(true);
                    etUsername.setFocusableInTouchMode(true);
                    etUsername.requestFocus();
                    etUsername.setText("");
                    break;
                // Confirms an amount in the rechargeType 2 chooser. A selected index of -1 means
                // nothing is picked, which only shows a toast.
                case R.id.btn_confirm:
                    if (accountPopup.getSelectedIndex() != -1) {
                        tv_select_price.setText(accountPopup.getSelectedAmount() + "");
                        accountPopup.dismiss();

                        // Worked example with rate 0.88 and amount 50, no coupon: 50 × 0.88 = 44,
                        // so type 1 gives ceil(4400) / 100 = 44.00 and type 2 gives ceil(44) =
                        // 44.00. A coupon that takes 5 off makes the base 45 before the rate is
                        // applied.
                        float discountPrice = 0f;
                        // A rate of 0 means no rebate result has arrived, so the price preview is
                        // cleared and hidden and the pay button is left as it was.
                        if (discountRate != 0) {
                            BigDecimal discountRate2 = new BigDecimal(discountRate + "");
                            if (selectedCoupon2 != null) {
                                float couponPrice = selectedCoupon2.getReduceAmout();
                                BigDecimal price = new BigDecimal(accountPopup.getSelectedAmount() - couponPrice);
                                if (discountType == 1) {//精确到分向上取整
                                    // Multiplying by 100 before ceil makes type 1 round up to the
                                    // cent: 33 × 0.88 = 29.04 becomes 2904 and then 29.04, while
                                    // type 2 rounds 29.04 up to 30.
                                    discountPrice = (float) (Math.ceil(price.multiply(discountRate2).multiply(new BigDecimal("100")).floatValue()) / 100.0);
                                } else if (discountType == 2) {//向上取整
                                    discountPrice = (float) Math.ceil(price.multiply(discountRate2).floatValue());
                                }
                                tvPrice.setText("" + String.format("%.2f", discountPrice));
                                // With a coupon the savings line shows only the coupon's reduce
                                // amount as a float, for example 10.0, not the difference between
                                // amount and price.
                                tv_save_way.setText("优惠券" + " - ¥" + couponPrice);

                            } else {
                                BigDecimal price = new BigDecimal(accountPopup.getSelectedAmount());
                                if (discountType == 1) {//精确到分向上取整
                                    discountPrice = (float) (Math.ceil(price.multiply(discountRate2).multiply(new BigDecimal("100")).floatValue()) / 100.0);
                                } else if (discountType == 2) {//向上取整
                                    discountPrice = (float) Math.ceil(price.multiply(discountRate2).floatValue());
                                }
                                tvPrice.setText("" + String.format("%.2f", discountPrice));
                                // Without a coupon the savings equal the amount minus the
                                // discounted price, for example 50 − 44 = 6.00.
                                tv_save_way.setText("折扣" + " - ¥" + String.format("%.2f", accountPopup.getSelectedAmount() - discountPrice));
                            }
                            btn_pay.setEnabled(true);
                            //动态显示折扣信息
                            ll_price.setVisibility(View.VISIBLE);

                        } else {
                            tvPrice.setText("");
                            tv_save_way.setText("");
                            //动态显示折扣信息
                            ll_price.setVisibility(View.GONE);
                        }

                        // A coupon larger than the amount makes the base negative, for example 5 −
                        // 10 = −5, so the shown price and savings are clamped to 0.
                        if (!StringUtil.isEmpty(tvPrice.getText().toString()) && Float.parseFloat(tvPrice.getText().toString()) < 0) {
                            tvPrice.setText("0");
                            tv_save_way.setText("折扣" + " - ¥" + "0");
                        }
                    } else {
                        ToastUtils.show(RechargeActivity.this, "请选择金额");
                    }
                    break;
                // Fills account and password from the account-check result and closes its popup.
                // Setting the username also runs its watcher, which clears the amount.
                case R.id.btn_use:
                    etUsername.setText(accountCheckResult.getData().getAccount());
                    etPassword.setText(accountCheckResult.getData().getPassword() + "");
                    accountListDialog.dismiss();
                    etUsername.setFocusable(true);
                    etUsername.setFocusableInTouchMode(true);
                    etUsername.requestFocus();
                    break;
                case R.id.btn_download:
                    accountCheckResult.getData().getGamedownloadUrl();
                    break;
                // Confirming the leave dialog closes it and the method popup, tracks the click,
                // opens the record list and finishes, so the unpaid order stays in the records.
                case com.dalsalor.buff.yingyongbao.R.id.tv_cancel:
                    cancelDialog.dismiss();
                    loadingDialog.dismiss();

                    GrowingIO instance2 = GrowingIO.getInstance();
                    JSONObject json2 = new JSONObject();
                    try {
                        json2.put("Buff_platfromId", rechargeInfo.getPlatformId());
                        json2.put("Buff_game_id", rechargeInfo.getPfgameId());
                        json2.put("Buff_game_name", rechargeInfo.getGamename());
                        TrackingUtils.addCommonParams(RechargeActivity.this,json2);
                        instance2.track("recharge_give_up_confirm_click", json2);
                        LogUtils.d("GrowIO", "充值页-放弃支付弹窗-确认离开按钮-点击数");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    startActivity(new Intent(RechargeActivity.this, RechargeRecordActivity.class));
                    finish();
                    break;
                // The cancel button of the method popup asks again through showCancelPayDialog.
                case R.id.pop_cancel:
                    showCancelPayDialog();
                    break;
                default:
                    break;
            }
        }
    };
    int mode = 0;
    ForegroundColorSpan graySpan = new ForegroundColorSpan(-7697777);
    ForegroundColorSpan yellowSpan = new ForegroundColorSpan(-408001);
    ForegroundColorSpan darkSpan = new ForegroundColorSpan(-15459296);
    ForegroundColorSpan orangeSpan = new ForegroundColorSpan(-41188);
    boolean tipShown = false;
    boolean checked = false;

    /**
     * Only calls the base class; the layout id and view setup come from the a and b overrides
     * below.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Makes the field focusable in touch mode before requesting focus, because requestFocus in
     * touch mode fails for views that are not focusable in touch mode.
     */
    @TargetApi(3)
    public void focusEditText(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * Sets up the record dropdown. The margin update is posted to ll_info so it runs after layout,
     * when getTop returns a real position instead of 0.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initRecordList() {
        ll_info.post(this::updateRecordLayoutMargin);
        listRecord.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new RechargeRecordAdapter(R.layout.item_recharge_record_account, recordList);
        listRecord.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener((adapter, view, position) -> onRecordItemClick(adapter, view, position));
    }

    /**
     * Places the dropdown 90dp below the top of the form. Example: ll_info at 300px on a 3x
     * density screen gives 300 + 120 + 150 = 570px.
     */
    private void updateRecordLayoutMargin() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llRecord.getLayoutParams();
        layoutParams.topMargin = ll_info.getTop() + DensityUtils.dp2px(this, 40) + DensityUtils.dp2px(this, 50);
        llRecord.setLayoutParams(layoutParams);
    }

    /**
     * Marks only the tapped record as current, hides the dropdown, and copies its account, role
     * and server into the form.
     */
    private void onRecordItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (RechargeRecordResultNew.DataList dataList : recordList) {//先把所有标为非选中状态
            dataList.setCurrent(false);
        }
        recordList.get(position).setCurrent(true);//将当前点击的记录标为选定状态
        adapter.notifyDataSetChanged();
        setRecordVisible(false);
        // Setting the username runs its watcher, which clears the amount and rebate views, so a
        // picked record starts with an empty amount. The cursor is then moved to the end of the
        // account.
        etUsername.setText(recordList.get(position).getAccount());
        etRoleName.setText(recordList.get(position).getInputRolename());
        etArea.setText(recordList.get(position).getInputServer());
        etUsername.setSelection(recordList.get(position).getAccount().length());

        // The pick is reported with the classify game id only when init data exists.
        if (rechargeInitResult!=null) {
            AccountUtils.onRecordSelected(this, rechargeInitResult.getData().getClassifygameId() + "");
        }
    }

    /**
     * Shows the dropdown only when asked and when at least one record exists. The scroll view
     * intercepts touches while it is open and stops when it closes.
     */
    private void setRecordVisible(boolean set) {
        if (!set || recordList.size() <= 0) {
            llRecord.setVisibility(View.GONE);
            scrollView.setIntercept(false);
        } else {
            llRecord.setVisibility(View.VISIBLE);
            scrollView.setIntercept(true);
        }
    }
    
    /**
     * Builds the Dagger component for this screen from the given app component and the
     * RechargeModule of this view, then injects the activity.
     */
    @Override
    public void a(@NonNull a_2 appComponent) {
        DaggerRechargeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .rechargeModule(new RechargeModule(this))
                .build()
                .inject(this);
    }

    /**
     * Returns the layout id. While privacy is not accepted the window gets FLAG_SECURE, which
     * blocks screenshots. The consult dialog is created here so it exists before
     * onRechargeInitResult uses it.
     */
    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        if(!BuffApplication.isPrivacyAccepted)getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        loadingDialog2 = new LoadingDialog2(this);
        return R.layout.activity_recharge;
    }

    /**
     * Sets the page up once the layout is in place: record list, navigator, density, status bar,
     * page view tracking and the spinner. Without a login it opens LoginActivity and returns
     * before any request or field wiring.
     */
    @Override
    public void b(@Nullable Bundle savedInstanceState) {

        initRecordList();

        accountInfo = new ActivityNavigator(this, this);
        ScreenTools.setCustomDensity(this, this.getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        // GrowingIO 埋点
        GrowingIO instance = GrowingIO.getInstance();
        JSONObject json = new JSONObject();
        TrackingUtils.addCommonParams(this,json);
        instance.track("recharge_page_views", json);
        LogUtils.d("GrowIO", "充值页-浏览数");

        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.loading);

        if (!AppParamsUtils.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // Glide options for the game icon: the ImageTransform, a loading placeholder and a
        // fallback on error.
        requestOptions = new RequestOptions();
        requestOptions.transform(new ImageTransform(this)).placeholder(R.drawable.ic_game_loading).error(R.drawable.classify_list_default);

        avatarOptions = new RequestOptions();
        avatarOptions.transform(new CircleCropTransform(this));

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // initRechargeViews reads the intent and sets account, pfgameId and platformId, so it has
        // to run before the init call below, which passes those values.
        initRechargeViews();

        // Sends the init call with step code 1, the page key and the ids read from the intent.
        aK.rechargeInit(account, pfgameId, platformId, 1, discountType2, payType, 0, 0);
        // Stops before focusing and keyboard tracking when the username view was not bound.
        if (etUsername == null)
            return;
        focusEditText(etUsername);
        SoftKeyBoardListener.initListener(this, keyboardListener);
    }

    /**
     * EventBus callback after the pay password changes. It resends the init call with step code 18
     * and the current ids, and does nothing while that field is null.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "change_pay_psw_finish")
    private void changeFinished(String orderId) {
        if (aK != null) {
            aK.rechargeInit(account, pfgameId, platformId, 18, discountType2, payType, 0, 0);
        }
    }

    /**
     * Sets up the float service icon. Platforms 8, 13, 18 and 21 get their own icon and a click
     * that passes a rechargeType and ticketType pair; every other platform gets the default icon
     * and the click handler is removed.
     */
    private void initServiceButton() {
        if (keyboardPanel == null)
            return;

        keyboardPanel.setShow(false);
        int rechargeType = 0;
        int ticketType = 0;

        if (platformId == 8 || platformId == 13 || platformId == 18 || platformId == 21) {
            switch (platformId) {
                case 8:
                    keyboardPanel.setIcon(R.drawable.iv_service_nine_game);
                    rechargeType = 1;
                    ticketType = 1;
                    break;
                case 13:
                    keyboardPanel.setIcon(R.drawable.iv_service_360);
                    rechargeType = 11;
                    ticketType = 3;
                    break;
                case 18:
                    keyboardPanel.setIcon(R.drawable.iv_service_tencence);
                    rechargeType = 3;
                    ticketType = 4;
                    break;
                case 21:
                    keyboardPanel.setIcon(R.drawable.iv_service_lx);
                    rechargeType = 2;
                    ticketType = 2;
                    break;
                default:
                    break;
            }
            // The lambda needs effectively final copies of the two codes chosen by the switch.
            final int rechargeTypeFinal = rechargeType;
            final int ticketTypeFinal = ticketType;
            keyboardPanel.setOnServiceClickListener(v -> onServiceClick(ticketTypeFinal, rechargeTypeFinal, v));
        } else {
            keyboardPanel.setIcon(R.drawable.iv_service);
            keyboardPanel.setOnServiceClickListener((View.OnClickListener) null);
        }
    }

    /**
     * Tracks the service click with condition 1 when the discount_not_satisfied preference is true
     * and 2 otherwise. Without init data it stops after tracking; otherwise it records the click
     * and opens customer service with the game name.
     */
    private void onServiceClick(int ticketType, int rechargeType, View v) {
        GrowingIO instance = GrowingIO.getInstance();
        JSONObject json = new JSONObject();
        try {
            int buff_ball_click_condition = PreferencesUtils.getBoolean(RechargeActivity.this, "discount_not_satisfied", false) ? 1 : 2;
            json.put("buff_ball_click_condition", buff_ball_click_condition);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackingUtils.addCommonParams(this,json);
        instance.track("contract_customer_service_pop_click", json);
        LogUtils.d("GrowIO", "联系客服悬浮窗-点击数");
        if (rechargeInitResult == null) {
            return;
        }

        AccountUtils.onServiceClicked(RechargeActivity.this, rechargeInitResult.getData().getClassifygameId() + "", ticketType + "");
        ActivityNavigator.openCustomerService(RechargeActivity.this, rechargeType, rechargeInitResult.getData().getGamename(), "充值页咨询弹框");
    }

    /**
     * 检查被选择账号
     */
    CheckUserResult.DataListBean selectedAccount;
    /**
     * Form mode from the init data. It picks the visible inputs, the fields the pay button
     * requires, and whether a password blur starts an account check. 7 hides the account field and
     * checks the account supplied by the server, and 8 keeps its first check result.
     */
    int rechargeType;

    /**
     * Reads intent extras, prefills fields and wires the title, focus and text listeners.
     * onNewIntent runs it again: focus listeners are simply replaced, while text watchers would
     * stack up, which textWatchersAdded prevents.
     */
    private void initRechargeViews() {

        Intent intent = getIntent();
        // Pay stays disabled until a price preview is computed by a watcher, onRebateResult or the
        // amount chooser.
        btn_pay.setEnabled(false);
        rechargeInfo = (RechargeInfoEntity) intent.getSerializableExtra("recharge_info");
        discountType2 = intent.getIntExtra("sourceType", 0);
        // A new page key is taken on every run, so reports after onNewIntent belong to a new
        // visit.
        account = AppParamsUtils.genUniqueKey(0);
        String username = intent.getStringExtra("account");
        String password = intent.getStringExtra("password");
        // With recharge_info the ids and saved inputs come from the entity. Without it the page
        // loads past records if the permission is granted, and asks for it otherwise; the answer
        // goes to onRequestPermissionsResult.
        if (rechargeInfo != null) {
            platformId = rechargeInfo.getPlatformId();
            pfgameId = rechargeInfo.getPfgameId();

            // The baidu id is an optional boxed value, so baiduId keeps -1 when the entity has
            // none.
            if (rechargeInfo.getBaiduId() != null) {
                baiduId = rechargeInfo.getBaiduId();
            }

            // Only non-empty saved values are copied, so fields keep any text already typed, for
            // example after onNewIntent.
            if (!com.dalsalor.common.utils.StringUtil.isEmpty(rechargeInfo.getInputServer()))
                etArea.setText(rechargeInfo.getInputServer());

            if (!com.dalsalor.common.utils.StringUtil.isEmpty(rechargeInfo.getInputRolename()))
                etRoleName.setText(rechargeInfo.getInputRolename());

            if (!com.dalsalor.common.utils.StringUtil.isEmpty(rechargeInfo.getInputRemark()))
                etRemark.setText(rechargeInfo.getInputRemark());

            if (!com.dalsalor.common.utils.StringUtil.isEmpty(rechargeInfo.getInputQq()))
                etContact.setText(rechargeInfo.getInputQq());
            // Platform 18 sends the username from the intent with the init call; other platforms
            // send an empty string.
            if (platformId == 18) {
                aK.initRecharge(pfgameId, platformId, 0, username, 1);
            } else {
                aK.initRecharge(pfgameId, platformId, 0, "", 1);
            }
        } else {
            if (!PermissionUtil.hasPermission(PermissionUtil.PERMISSIONS[0])) {
                ActivityCompat.requestPermissions(this, PermissionUtil.PERMISSIONS, 1);
            } else {
                aK.loadRechargeRecords(AppUserHolder.getInstance().userInfo.getUserId());
            }
        }

        // The account and password extras go in with the cursor at the end of the text.
        if (!com.dalsalor.common.utils.StringUtil.isEmpty(username)) {
            etUsername.setText(username);
            etUsername.setSelection(username.length());
        }
        if (!com.dalsalor.common.utils.StringUtil.isEmpty(password)) {
            etPassword.setText(password);
            etPassword.setSelection(password.length());
        }

        titleLayout.setTitleText("充值");
        titleLayout.setRight1Style(0, "充值记录");
        // Back opens the record list if a payment was made, hides the keyboard if it is showing,
        // then finishes. The right button always opens the record list and finishes.
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                if (isPaid) {
                    startActivity(new Intent(RechargeActivity.this, RechargeRecordActivity.class));
                }

                if (keyboardShown) {
                    KeyboardUtils.toggleSoftInput(RechargeActivity.this);
                }


                finish();
            }

            @Override
            public void onClickRight1() {
                if (isPaid) {
                    onDismissed();
                }
                startActivity(new Intent(RechargeActivity.this, RechargeRecordActivity.class));
                finish();
            }

            @Override
            public void onClickRight2() {

            }
        });

        // Tapping the account field opens the record dropdown when records exist and closes it
        // otherwise.
        etUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordList.size() > 0) {
                    setRecordVisible(true);
                } else {
                    setRecordVisible(false);
                }
            }
        });

        // On blur it hides the dropdown, reports step 3 and starts an account check; on focus it
        // sets field index 1 for submitCurrentStep and opens the dropdown.
        etUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (etUsername == null)
                    return;

                // rechargeType 7 has no editable account, so focus changes are ignored.
                if (rechargeType == 7) {
                    return;
                }
                if (!hasFocus) {//失去屏幕焦点
                    setRecordVisible(false);
                    if (pfgameId == 0)//游戏ID不存在
                        return;
                    if (platformId == 0)//平台ID不存在
                        return;
                    if (!com.dalsalor.common.utils.StringUtil.isEmpty(etUsername.getText().toString())) {
                        // Step reports take the ids from the init data and send 0 for both while
                        // that data is missing.
                        aK.reportInputStep(account, rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPfgameId(), rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPlatformId(), 3, discountType2, payType, 0, 0);
                    }
                    // Types 5 and 6 send the password with the check, and type 5 waits until the
                    // password is filled as well. Example: type 5 with account typed and empty
                    // password sends no check.
                    if (rechargeType == 5 || rechargeType == 6) {
                        if (com.dalsalor.common.utils.StringUtil.isEmpty(etUsername.getText().toString()))
                            return;

                        if (com.dalsalor.common.utils.StringUtil.isEmpty(etPassword.getText().toString()) && rechargeType == 5) {
                            return;
                        }
                        // Clearing the old result makes the pay button show the checking toast
                        // until onCheckUserResult answers, and resetting the rate hides any stale
                        // price.
                        checkUserResult = null;
                        selectedAccount = null;

                        iv_loading.setVisibility(View.VISIBLE);
                        iv_loading.startAnimation(loadingAnimation);
                        discountRate = 0;
                        aK.checkUser(etUsername.getText().toString(), pfgameId, platformId, -1, etPassword.getText().toString(), account);
                    } else {
                        // Type 8 keeps its earlier check result, since onCheckUserResult does not
                        // overwrite checkUserResult for that type.
                        if (rechargeType != 8) {
                            checkUserResult = null;
                        }
                        selectedAccount = null;

                        if (com.dalsalor.common.utils.StringUtil.isEmpty(etUsername.getText().toString()))
                            return;
                        iv_loading.setVisibility(View.VISIBLE);
                        iv_loading.startAnimation(loadingAnimation);
                        discountRate = 0;

                        // Platform 12 passes baiduId; all others pass -1.
                        if (platformId == 12) {
                            aK.checkUser(etUsername.getText().toString(), pfgameId, platformId, baiduId, "", account);
                        } else {
                            aK.checkUser(etUsername.getText().toString(), pfgameId, platformId, -1, "", account);
                        }
                    }

                    // The help link is hidden after a blur that gets past the id checks, even when
                    // the username is empty and no check is sent.
                    tv_account_help.setVisibility(View.GONE);
                    GrowingIO growingIO = GrowingIO.getInstance();
                    JSONObject metaData = new JSONObject();
                    try {
                        metaData.put("Buff_platfromId", platformId);
                        metaData.put("Buff_pfgameId", pfgameId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    growingIO.track("recharge_check_user", metaData);
                } else {
                    countdown = 1;
                    setRecordVisible(true);
                }
            }
        });

        // Tracks each focus change with whether the password is empty. On blur with both fields
        // filled it reports step 5, and for type 5 it starts the account check again with the
        // password.
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


                GrowingIO growingIO = GrowingIO.getInstance();
                try {
                    JSONObject metaData = new JSONObject();
                    metaData.put("Buff_detection_result", 2);
                    metaData.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                    metaData.put("Buff_platfromId", rechargeInfo != null ? rechargeInfo.getPlatformId() : 0);
                    TrackingUtils.putCommonParams(RechargeActivity.this, metaData);
                    // Check result is 2 when the password is empty and 1 when it is filled; the
                    // same convention is used for the other fields.
                    metaData.put("Buff_recharge_check_result", etPassword != null && com.dalsalor.common.utils.StringUtil.isEmpty(etPassword.getText().toString()) ? 2 : 1);
                    growingIO.track("recharge_password_check_num", metaData);
                    LogUtils.d("GrowIO", "充值页-密码栏-检测数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!hasFocus) {//失去屏幕焦点
                    if (pfgameId == 0)//游戏ID不存在
                        return;
                    if (platformId == 0)//平台ID不存在
                        return;
                    if (etUsername == null)
                        return;
                    if (etPassword == null)
                        return;

                    if (etUsername.getText() == null)
                        return;
                    if (etPassword.getText() == null)
                        return;


                    if (com.dalsalor.common.utils.StringUtil.isEmpty(etUsername.getText().toString())) //账号为空
                        return;
                    if (com.dalsalor.common.utils.StringUtil.isEmpty(etPassword.getText().toString()))//密码为空
                        return;
                    if (!com.dalsalor.common.utils.StringUtil.isEmpty(etPassword.getText().toString()))//密码不为空
                        aK.reportInputStep(account, rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPfgameId(), rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPlatformId(), 5, discountType2, payType, 0, 0);
                    if (rechargeType == 5) {
                        checkUserResult = null;
                        selectedAccount = null;

                        iv_loading.setVisibility(View.VISIBLE);
                        iv_loading.startAnimation(loadingAnimation);
                        discountRate = 0;
                        aK.checkUser(etUsername.getText().toString(), pfgameId, platformId, -1, etPassword.getText().toString(), account);
                        tv_account_help.setVisibility(View.GONE);
                    }
                } else {
                    // Field index 2 marks the password as the last focused field.
                    countdown = 2;
                }
            }
        });
        // Area field: on blur with text it reports step 6, on focus it sets field index 3, and
        // every change is tracked with whether the field is empty.
        etArea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    if (etArea != null && !com.dalsalor.common.utils.StringUtil.isEmpty(etArea.getText().toString())) {
                        aK.reportInputStep(account, rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPfgameId(), rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPlatformId(), 6, discountType2, payType, 0, 0);
                    }
                }else {
                    countdown = 3;
                }
                GrowingIO growingIO = GrowingIO.getInstance();
                try {
                    JSONObject metaData = new JSONObject();
                    metaData.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                    if (rechargeInfo!=null)
                        metaData.put("Buff_platfromId", rechargeInfo.getPlatformId());
                    TrackingUtils.putCommonParams(RechargeActivity.this, metaData);
                    metaData.put("Buff_recharge_check_result", com.dalsalor.common.utils.StringUtil.isEmpty(etArea.getText().toString()) ? 2 : 1);
                    growingIO.track("recharge_service_check_num", metaData);
                    LogUtils.d("GrowIO", "充值页-区服栏-检测数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Role field: on blur with text it reports step 7, on focus it sets field index 4, and it
        // is tracked like the area field.
        etRoleName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {//失去屏幕焦点
                    if (!com.dalsalor.common.utils.StringUtil.isEmpty(etRoleName.getText().toString()))
                        aK.reportInputStep(account, rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPfgameId(), rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPlatformId(), 7, discountType2, payType, 0, 0);
                }else {
                    countdown = 4;
                }
                GrowingIO growingIO = GrowingIO.getInstance();
                try {
                    JSONObject metaData = new JSONObject();
                    metaData.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                    if (rechargeInfo!=null)
                        metaData.put("Buff_platfromId", rechargeInfo.getPlatformId());
                    TrackingUtils.putCommonParams(RechargeActivity.this, metaData);
                    metaData.put("Buff_recharge_check_result", com.dalsalor.common.utils.StringUtil.isEmpty(etRoleName.getText().toString()) ? 2 : 1);
                    growingIO.track("recharge_username_check_num", metaData);
                    LogUtils.d("GrowIO", "充值页-角色名栏-检测数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Amount field: nothing happens without rechargeInfo. On blur with text it reports step 8,
        // on focus it sets field index 5, and it is tracked with the platform id.
        etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (rechargeInfo == null) {
                    return;
                }
                if (!hasFocus){


                    if (etPrice != null && !com.dalsalor.common.utils.StringUtil.isEmpty(etPrice.getText().toString())) {
                        aK.reportInputStep(account, rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPfgameId(), rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPlatformId(), 8, discountType2, payType, 0, 0);
                    }
                }else {
                    countdown = 5;
                }
                GrowingIO growingIO = GrowingIO.getInstance();
                try {
                    JSONObject metaData = new JSONObject();
                    metaData.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                    metaData.put("Buff_platfromId", rechargeInfo.getPlatformId());
                    TrackingUtils.putCommonParams(RechargeActivity.this, metaData);
                    if (etPrice!=null)
                        metaData.put("Buff_recharge_check_result", com.dalsalor.common.utils.StringUtil.isEmpty(etPrice.getText().toString()) ? 2 : 1);
                    growingIO.track("recharge_money_check_num", metaData);
                    LogUtils.d("GrowIO", "充值页-充值金额栏-检测数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Remark field: tracked first, then on blur with text it reports step 9 and on focus it
        // sets field index 6.
        etRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                GrowingIO growingIO = GrowingIO.getInstance();
                try {
                    JSONObject metaData = new JSONObject();
                    metaData.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                    if (rechargeInfo!=null)
                        metaData.put("Buff_platfromId", rechargeInfo.getPlatformId());
                    TrackingUtils.putCommonParams(RechargeActivity.this, metaData);
                    //备注
                    metaData.put("Buff_recharge_check_result", com.dalsalor.common.utils.StringUtil.isEmpty(etRemark.getText().toString()) ? 2:1);
                    growingIO.track("recharge_remark_check_num", metaData);
                    LogUtils.d("GrowIO", "充值页-备注栏-检测数");
                    if (!hasFocus) {
                        if (!com.dalsalor.common.utils.StringUtil.isEmpty(etRemark.getText().toString()))
                            aK.reportInputStep(account, rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPfgameId(), rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPlatformId(), 9, discountType2, payType, 0, 0);
                    }else {
                        countdown = 6;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // The watchers are added only on the first run, so a second initRechargeViews call cannot
        // attach them twice and run each computation twice.
        if (!textWatchersAdded) {
        textWatchersAdded = true;
        // Any edit to the account resets the amount and rebate views. Empty text opens the record
        // dropdown when records exist.
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString()) && recordList.size() > 0) {
                    setRecordVisible(true);
                } else {
                    setRecordVisible(false);
                }

                if (rechargeType == 7) {
                    return;
                }

                // Clearing the amount runs the amount watcher, which also drops the chosen coupon
                // and disables pay.
                etPrice.setText("");
                llCheckWarning.setVisibility(View.GONE);
                ll_vip.setVisibility(View.GONE);
                ll_vip_rebate.setVisibility(View.GONE);
                rebate.setVisibility(View.GONE);
                tvRebate.setVisibility(View.GONE);

                // The account help link comes back except on platforms 19 and 18.
                if (rechargeInitResult != null && rechargeInitResult.getData() != null) {
                    if (rechargeInitResult.getData().getPlatformId() != 19 && rechargeInitResult.getData().getPlatformId() != 18)
                    tv_account_help.setVisibility(View.VISIBLE);
                }

                if (iv_loading != null) {
                    iv_loading.clearAnimation();
                    iv_loading.setVisibility(View.GONE);
                }

            }
        });
        // Recomputes the coupon state and the payable amount on every amount edit.
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty amount resets the price, savings and coupon label, and disables pay.
                if (com.dalsalor.common.utils.StringUtil.isEmpty(s.toString())) {
                    tvPrice.setText("");
                    tv_save_way.setText("");

                    selectedCoupon2 = null;
                    tv_coupon_info.setText("请先填写游戏账号及充值金额");
                    tv_coupon_info.setTextColor(0xFF8A8A8F);
                    tv_coupon_tip.setVisibility(View.GONE);
                    ll_price.setVisibility(View.GONE);
                    btn_pay.setEnabled(false);//支付按钮置灰
                } else {
                    // Platform 19 caps the amount at 10000. setText runs this watcher again with
                    // the capped value, so the return stops the rest of this pass from running
                    // twice.
                    if (platformId == 19 && (Integer.parseInt(s.toString()) > 10000)) {
                        etPrice.setText("10000");
                        return;
                    }
                    // Asks for usable coupons once an account is checked, when no coupon is chosen
                    // or the new amount is below the chosen coupon's threshold, and then drops the
                    // coupon. Example: a coupon needing 100 is dropped when 80 is typed and kept
                    // at 120.
                    if (pfgameId != 0 && platformId != 0 && selectedAccount != null && (selectedCoupon2 == null || ((selectedCoupon2 != null && (Integer.parseInt(s.toString()) < selectedCoupon2.getFullAmount()))))) {
                        aK.getUsableCoupons(platformId, pfgameId, Integer.parseInt(etPrice.getText().toString()), etUsername.getText().toString());
                        selectedCoupon2 = null;
                    }

                    // Example with rate 0.9 and amount 99 without a coupon: 99 × 0.9 = 89.1, so
                    // type 1 gives ceil(8910) / 100 = 89.10 and type 2 gives 90.00. With a coupon
                    // taking 10 off, the rate is 1 and 89 × 1 gives 89.00.
                    if (discountRate != 0) {
                        BigDecimal decimalDiscountRate = new BigDecimal("" + discountRate);
                        if (selectedCoupon2 != null) {
                            //优惠
                            float coupon = selectedCoupon2.getReduceAmout();
                            BigDecimal currentPrice = new BigDecimal(Integer.parseInt(s.toString()) - coupon);
                            float finalPrice = 0;
                            if (discountType == 1) {
                                finalPrice = (float) (Math.ceil(currentPrice.multiply(decimalDiscountRate).multiply(new BigDecimal("100")).floatValue()) / 100);
                            } else if (discountType == 2) {
                                finalPrice = (float) Math.ceil(currentPrice.multiply(decimalDiscountRate).floatValue());
                            }
                            tvPrice.setText("" + String.format("%.2f", finalPrice));
                            tv_save_way.setText("优惠券- ¥" + coupon);
                        } else {
                            BigDecimal currentPrice = new BigDecimal(s.toString());
                            float finalPrice = 0;
                            if (discountType == 1) {
                                finalPrice = (float) (Math.ceil(currentPrice.multiply(decimalDiscountRate).multiply(new BigDecimal("100")).floatValue()) / 100);
                            } else if (discountType == 2) {
                                finalPrice = (float) Math.ceil(currentPrice.multiply(decimalDiscountRate).floatValue());
                            }
                            tvPrice.setText("" + String.format("%.2f", finalPrice));
                            tv_save_way.setText("折扣 - ¥" + String.format("%.2f", Integer.parseInt(s.toString()) - finalPrice));
                        }
                        btn_pay.setEnabled(true);
                        ll_price.setVisibility(View.VISIBLE);
                    } else {
                        tvPrice.setText("");
                        tv_save_way.setText("");
                        ll_price.setVisibility(View.GONE);
                    }
                    // A negative price, from a coupon larger than the amount, is shown as 0; text
                    // that is not a number is left as it is.
                    if (!com.dalsalor.common.utils.StringUtil.isEmpty(tvPrice.getText().toString())) {
                        String priceText = tvPrice.getText().toString();
                        if (!TextUtils.isEmpty(priceText)) {
                            try {
                                float priceNumber = Float.parseFloat(priceText);
                                if (priceNumber < 0) {
                                    tvPrice.setText("0");
                                    tv_save_way.setText("折扣- ¥0");
                                }
                            } catch (NumberFormatException e) {
                                // non-numeric price text is left as it is
                            }
                        }
                    }
                }
            }
        });
        }


    }

    /**
     * Guard flag for the text watchers in initRechargeViews.
     */
    private boolean textWatchersAdded = false;

    /**
     * First id returned by onUploadResult, sent with createOrder. 0 means no picture yet, so
     * tapping iv_upload opens the picker; iv_delete and a new game reset it.
     */
    int selectedPayType;


    /**
     * Replaces the intent so initRechargeViews reads the new extras. That run takes a new page key
     * and keeps the text of fields that the new extras do not provide.
     */
    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        LogUtils.e("-----", "onNewIntent");
        setIntent(intent);

        initRechargeViews();
    }


    /**
     * Request 1 comes from initRechargeViews. Granted sends the device id to getLateDown and
     * denied sends an empty string; an empty result array means the request was cancelled and
     * sends nothing.
     */
    @Override

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 0) {
                    return;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.getLateDown(AppUserHolder.getInstance().deviceInfo.getDeviceId());

                } else {
                    presenter.getLateDown("");
                }
                break;
        }
    }

    /**
     * Handles four requests: 1 game picker, 2 payment return, 3 coupon list and 188 image picker.
     * Request 2 runs even with null data; the others need data. Any exception is logged and
     * swallowed, so a failure leaves the form as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {

            if (requestCode != 2 && data == null)
                return;

            switch (requestCode) {
                // A new game from RechargeGameSearchActivity resets every input and derived value
                // tied to the previous game before init is requested again.
                case 1:
                    if (resultCode == RESULT_OK) {
                        recordList.clear();
                        recordAdapter.notifyDataSetChanged();

                        // The picker returns the game and platform entries as serializable extras,
                        // and a new rechargeInfo is built from them.
                        RechargeSearchResult.DataPageBean.ResultBean selectedGame = (RechargeSearchResult.DataPageBean.ResultBean) data.getSerializableExtra("game");
                        RechargePlatformListResult.DataListBean platform = (RechargePlatformListResult.DataListBean) data.getSerializableExtra("platform");
                        String account = data.getStringExtra("account");

                        platformId = platform.getPlatformId();
                        pfgameId = platform.getPfgameId();
                        rechargeInfo = new RechargeInfoEntity();
                        rechargeInfo.setGamename(selectedGame.getGamename());
                        rechargeInfo.setGameicon(selectedGame.getGameicon());
                        rechargeInfo.setPfgameId(platform.getPfgameId());
                        rechargeInfo.setPlatformId(platform.getPlatformId());
                        btn_pay.setEnabled(false);

                        // The optional id extra replaces baiduId and falls back to -1.
                        baiduId = data.getIntExtra("id", -1);
                        if (StringUtil.isEmpty(account)) {
                            etUsername.setText("");
                        } else {
                            etUsername.setText(account);
                            etUsername.setSelection(account.length());
                        }

                        etUsername.setFocusable(true);
                        etUsername.setFocusableInTouchMode(true);
                        etUsername.requestFocus();

                        etPrice.setText("");
                        etPassword.setText("");
                        etContact.setText("");
                        etRemark.setText("");
                        etRoleName.setText("");
                        etArea.setText("");
                        // Resets the rate, check results, rounding rule, coupons, upload and
                        // picture path, so no value from the last game reaches the next order.
                        discountRate = 0;
                        checkUserResult = null;
                        selectedAccount = null;
                        discountType = 0;
                        selectedCoupon2 = null;

                        selectedCoupon = null;
                        selectedPayType = 0;
                        accountName = null;
                        tv_coupon_info.setText("请先填写游戏账号及充值金额");
                        tv_coupon_info.setTextColor(0xFF8A8A8F);
                        tv_coupon_tip.setVisibility(View.GONE);
                        if (rechargeInitResult != null
                                && rechargeInitResult.getData() != null
                                && rechargeInitResult.getData().getPlatformId() != 19
                                && rechargeInitResult.getData().getPlatformId() != 18)
                            tv_account_help.setVisibility(View.VISIBLE);
                        // Requests init for the new ids, then refreshes the float service icon,
                        // because initServiceButton reads the new platformId.
                        presenter.getRechargeInit(pfgameId, platformId, 0, "", 2);
                        initServiceButton();
                    }
                    break;
                // Returning from a payment page or URL counts as finished: the form is replaced by
                // the result layout and order info is requested with the order id from
                // orderPayResult.
                case 2:
                    //支付完成
                    isPaid = true;

                    rebate.setVisibility(View.GONE);
                    tvRebate.setVisibility(View.GONE);
                    ll_info.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                    rl_intro.setVisibility(View.GONE);
                    ll_coupon.setVisibility(View.GONE);
                    tv_search.setVisibility(View.GONE);
                    ll_vip_rebate.setVisibility(View.GONE);
                    ll_img.setVisibility(View.GONE);

                    ll_pay_result.setVisibility(View.VISIBLE);
                    rl_pay_discount.setVisibility(View.VISIBLE);
                    rl_contact_custom.setVisibility(View.VISIBLE);
                    ll_recharge_over.setVisibility(View.VISIBLE);
                    presenter.getOrderInfo(orderPayResult.getData().getOrderId());

                    if (platformId == 6 && createOrderResult != null) {
                        presenter.getBindStatus(etUsername.getText().toString(), createOrderResult.getData().getMoney());
                    }

                    if (rechargeInitResult != null) {
                        presenter.getClassifyGame(rechargeInitResult.getData().getClassifygameId());
                        EventBus.getDefault().post(rechargeInitResult, "charge_finish");
                    }
                    break;

                // A non-null result applies the coupon: the label shows its amounts, the rate
                // becomes 1 so the coupon replaces the rebate, and the price is recomputed. A null
                // result clears it and starts the account check again.
                case 3:
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFF8A8A8F);
                    ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(0xFFFF5F1C);

                    if ((SelectCouponResult.DataSuitListBean) data.getSerializableExtra("result") != null) {
                        // Reports step 11 for the coupon choice.
                        presenter.reportRechargeOptions(account, rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPfgameId(), rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPlatformId(), 11, discountType2, payType, 0, 0);
                        selectedCoupon2 = (SelectCouponResult.DataSuitListBean) data.getSerializableExtra("result");
                        // isThreshold 0 means the coupon needs no minimum amount, so its label
                        // shows only the reduce amount.
                        if (selectedCoupon2.getIsThreshold() == 0) {
                            tv_coupon_info.setText("减" + selectedCoupon2.getReduceAmout());
                        } else
                            tv_coupon_info.setText("满" + selectedCoupon2.getFullAmount() + "减" + selectedCoupon2.getReduceAmout());
                        tv_coupon_info.setTextColor(0xFFFF5F1C);
                        tv_coupon_tip.setVisibility(View.VISIBLE);
                        discountRate = 1;

                        if (rebateResult != null) {
                            if ((rebateResult.getData().getIsWhitelist() == 1
                                    || rebateResult.getData().getIsWhitelist() == 6)
                                    && selectedCoupon2 == null) {
                                rebate.setVisibility(View.GONE);
                                tvRebate.setVisibility(View.GONE);
                                ll_vip_rebate.setVisibility(View.VISIBLE);
                                if (rebateResult.getData().getIsFirst() == 1)
                                    if (DiscountUtils.hasOneDecimal(discountRate))
                                        tv_vip.setText("首充" + String.format("%.1f", (discountRate * 10)) + "折");
                                    else
                                        tv_vip.setText("首充" + String.format("%.2f", (discountRate * 10)) + "折");
                                else if (rebateResult.getData().getIsFirst() == 2) {
                                    if (DiscountUtils.hasOneDecimal(discountRate))
                                        tv_vip.setText("续充" + String.format("%.1f", (discountRate * 10)) + "折");
                                    else
                                        tv_vip.setText("续充" + String.format("%.2f", (discountRate * 10)) + "折");
                                } else {
                                    if (DiscountUtils.hasOneDecimal(discountRate))
                                        tv_vip.setText(rechargeInitResult.getData().getLadText() + String.format("%.1f", (discountRate * 10)) + "折");
                                    else
                                        tv_vip.setText(rechargeInitResult.getData().getLadText() + String.format("%.2f", (discountRate * 10)) + "折");
                                }
                            } else {
                                rebate.setVisibility(View.VISIBLE);
                                tvRebate.setVisibility(View.VISIBLE);
                                ll_vip_rebate.setVisibility(View.GONE);
                                if (rebateResult.getData().getIsFirst() == 1)
                                    if (DiscountUtils.hasOneDecimal(discountRate))
                                        tvRebate.setText("首充" + String.format("%.1f", (discountRate * 10)) + "折");
                                    else
                                        tvRebate.setText("首充" + String.format("%.2f", (discountRate * 10)) + "折");
                                else if (rebateResult.getData().getIsFirst() == 2) {
                                    if (DiscountUtils.hasOneDecimal(discountRate))
                                        tvRebate.setText("续充" + String.format("%.1f", (discountRate * 10)) + "折");
                                    else
                                        tvRebate.setText("续充" + String.format("%.2f", (discountRate * 10)) + "折");
                                } else {
                                    if (DiscountUtils.hasOneDecimal(discountRate))
                                        tvRebate.setText(String.format("%.1f", (discountRate * 10)) + "折");
                                    else
                                        tvRebate.setText(String.format("%.2f", (discountRate * 10)) + "折");
                                }
                            }
                        }

                    } else {
                        // With the coupon cleared, the label returns to the summary kept in
                        // selectedCoupon, and an account check restarts on the same rules as a
                        // username blur.
                        selectedCoupon2 = null;
                        tv_coupon_tip.setVisibility(View.GONE);
                        if (selectedCoupon.getType() == 1) {
                            tv_coupon_info.setText("无可用券");
                            tv_coupon_info.setTextColor(0xFF8A8A8F);
                        } else if (selectedCoupon.getType() == 2) {//改变字体颜色
                            SpannableString span2 = new SpannableString("最低充值" + selectedCoupon.getMoney() + "元可用");
                            span2.setSpan(foregroundColorSpan, 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            span2.setSpan(foregroundColorSpan2, 4, 4 + ("" + selectedCoupon.getMoney()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_coupon_info.setText(span2);
                            tv_coupon_info.setTextColor(0xFF8A8A8F);
                        } else if (selectedCoupon.getType() == 3) {
                            tv_coupon_info.setText(selectedCoupon.getSize() + "张可用");
                            tv_coupon_info.setTextColor(0xFFFF5F1C);
                        }

                        // Without both ids there is nothing to check, so the method returns and
                        // the price recomputation below is skipped.
                        if (pfgameId == 0)
                            return;
                        if (platformId == 0)
                            return;

                        if (rechargeType == 5 || rechargeType == 6) {
                            if (StringUtil.isEmpty(etUsername.getText().toString()))
                                return;
                            if (StringUtil.isEmpty(etPassword.getText().toString()) && rechargeType == 5)//游戏密码
                                return;
                            checkUserResult = null;
                            selectedAccount = null;
                            iv_loading.setVisibility(View.VISIBLE);
                            iv_loading.startAnimation(loadingAnimation);
                            discountRate = 0;
                            presenter.checkUser(etUsername.getText().toString(), pfgameId, platformId, -1, etPassword.getText().toString(), account);
                        } else {


                            if (rechargeType != 8)
                                checkUserResult = null;
                            selectedAccount = null;

                            if (StringUtil.isEmpty(etUsername.getText().toString()))
                                return;
                            iv_loading.setVisibility(View.VISIBLE);

                            iv_loading.startAnimation(loadingAnimation);
                            discountRate = 0;
                            if (platformId == 12)
                                presenter.checkUser(etUsername.getText().toString(), pfgameId, platformId, baiduId, "", account);
                            else
                                presenter.checkUser(etUsername.getText().toString(), pfgameId, platformId, -1, "", account);


                        }
                    }

                    // Recomputes the price with the current rate. For rechargeType 2 the amount
                    // comes from the chooser. Example: amount 60 and a coupon taking 10 off with
                    // rate 1 and type 1 gives 50 × 1 × 100 = 5000 and then 50.00.
                    if (discountRate != 0) {
                        int price = 0;

                        if (rechargeType == 2){
                            if (accountPopup != null && accountPopup.getSelectedPrice() != 0)
                                price = accountPopup.getSelectedPrice();

                        }else {
                            if (!TextUtils.isEmpty(etPrice.getText().toString()))
                                price = Integer.parseInt(etPrice.getText().toString());
                        }
                        BigDecimal discount2 = new BigDecimal("" + discountRate);
                        if (selectedCoupon2 != null) {
                            float coupon = selectedCoupon2.getReduceAmout();
                            float money;
                            BigDecimal value2 = new BigDecimal(price - coupon);

                            if (discountType == 1) {
                                Float couponPrice = value2.multiply(discount2).multiply(new BigDecimal("100"))
                                        .floatValue();
                                money = (float) (Math.ceil(couponPrice) / 100);
                            } else if (discountType == 2) {
                                float couponPrice = value2.multiply(discount2).floatValue();
                                money = (float) (Math.ceil(couponPrice));
                            } else {
                                money = 0.0f;
                            }
                            tvPrice.setText("" + String.format("%.2f", money));
                            tv_save_way.setText("优惠券 - ¥" + coupon);
                        } else {
                            float money;
                            BigDecimal value2 = new BigDecimal(price);
                            if (discountType == 1) {
                                float couponPrice = value2.multiply(discount2).multiply(new BigDecimal("100"))
                                        .floatValue();
                                money = (float) (Math.ceil(couponPrice) / 100);
                            } else if (discountType == 2) {
                                float couponPrice = value2.multiply(discount2).floatValue();
                                money = (float) (Math.ceil(couponPrice));
                            } else {
                                money = 0.0f;
                            }
                            tvPrice.setText("" + String.format("%.2f", money));
                            tv_save_way.setText("折扣 - ¥" + String.format("%.2f", price - money));
                        }
                        btn_pay.setEnabled(true);
                        ll_price.setVisibility(View.VISIBLE);
                    } else {
                        tvPrice.setText("");
                        tv_save_way.setText("");
                        ll_price.setVisibility(View.GONE);
                    }
                    // Clamps a negative price to 0, as the watchers do.
                    if (!StringUtil.isEmpty(tvPrice.getText().toString()) && Float.parseFloat(tvPrice.getText().toString()) < 0) {
                        tvPrice.setText("0");
                        tv_save_way.setText("折扣- ¥0");
                    }
                    break;
                // The first picked image is used. Its compressed path is uploaded and its original
                // path is kept in accountName for the preview.
                case 188:
                    List<LocalMedia> selectList;
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        List<String> paths = new ArrayList<>();
                        paths.add(media.getCompressPath());
                        accountName = media.getPath();
                        presenter.uploadImages(paths);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(this.tag, "onActivityResult：" + e.getMessage());
        }
    }


    /**
     * Only a non-empty id list counts as a successful upload. The preview is loaded, the first id
     * is stored in selectedPayType, the delete badge appears, and step 10 is reported.
     */
    @Override
    public void onUploadResult(UploadResult result) {
        if (result != null && result.getDataList() != null && result.getDataList().size() > 0) {
            Glide.with(this).load(accountName).into(iv_upload);
            selectedPayType = result.getDataList().get(0);
            iv_delete.setVisibility(View.VISIBLE);

            presenter.reportRechargeOptions(account, rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPfgameId(), rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPlatformId(), 10, discountType2, payType, 0, 0);

        }

    }


    // 上报当前输入项及其是否已填写
    public void submitCurrentStep() {
        // countdown 0 means no input field ever got focus, so there is nothing to report.
        if (countdown == 0)
            return;

        // Example: the area field (3) was focused last and holds text, so the report says the
        // field is filled.
        boolean isFillComplete = countdown == 1 && !StringUtil.isEmpty(etUsername.getText().toString())
                || countdown == 2 && !StringUtil.isEmpty(etPassword.getText().toString())
                || countdown == 3 && !StringUtil.isEmpty(etArea.getText().toString())
                || countdown == 4 && !StringUtil.isEmpty(etRoleName.getText().toString())
                || countdown == 5 && !StringUtil.isEmpty(etPrice.getText().toString())
                || countdown == 6 && !StringUtil.isEmpty(etRemark.getText().toString());

        // Not sent after payment. Step code 17 carries the last field index and the fill flag as
        // the final two values.
        if (!isPaid)
            presenter.reportRechargeOptions(account, rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPfgameId(), rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPlatformId(), 17, discountType2, payType, countdown, isFillComplete ? 1 : 0);

    }

    /**
     * Decides whether tv_attention starts a follow query (0) or asks before unfollowing.
     * onAttentionCountLoaded, onAttentionResult and onUnfollowResult set it.
     */
    int attentionState = 0;

    View contentView;

    /**
     * ButterKnife click handler for the listed ids. VdsAgent.onClick hands the click to GrowingIO
     * tracking before the switch.
     */
    @Instrumented
    @OnClick({R.id.ll_select_price,R.id.btn_pay, R.id.iv_upload, R.id.iv_delete, R.id.iv_tencent_remark,
            R.id.ll_vip, R.id.ll_coupon, R.id.tv_account_help, R.id.iv_remark,R.id.bt_bind_acc,
            R.id.ll_vip_rebate, R.id.bt_pay_blue, R.id.ll_check_warning, R.id.tv_attention,R.id.tv_tencent_change,R.id.btn_finish,
            R.id.tv_qq_copy,R.id.tv_psw_copy,R.id.rl_game})
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            // For rechargeType 2 only: it needs an account, hides the keyboard, opens the amount
            // chooser and starts an account check. Platform 12 passes baiduId; other platforms
            // pass 0.
            case R.id.ll_select_price:
                if(rechargeType==2){
                    if(StringUtil.isEmpty(etUsername.getText().toString())){
                        ToastUtils.show(this,"请输入账号");
                        return;
                    }

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    showCouponPopup();

                    if(pfgameId==0){
                        return;
                    }
                    if(platformId==0){
                        return;
                    }
                    checkUserResult = null;
                    selectedAccount = null;

                    iv_loading.setVisibility(View.VISIBLE);
                    iv_loading.startAnimation(loadingAnimation);
                    if (platformId == 12) {
                        mPresenter.checkUser(etUsername.getText().toString(), pfgameId, platformId, baiduId,"", account);
                    }else{
                        mPresenter.checkUser(etUsername.getText().toString(), pfgameId, platformId,0,"", account);
                    }
                }
                break;
            // Prepares the VIP page through AccountUtils and opens VipWebActivity.
            case R.id.bt_bind_acc:
                AccountUtils.prepareVipPage(this);
                Intent intent = new Intent(this, VipWebActivity.class);
                launchActivity(intent);
                break;

            // Platforms 8, 21, 13 and 18 open feedback by type: 8 uses 1, 13 uses 11, 18 uses 3
            // and 21 uses 2. Other platforms open the general feedback page with their platform
            // id.
            case R.id.bt_pay_blue:
                if (platformId == 8 || platformId == 21 || platformId == 13 || platformId == 18) {
                    JSONArray jsonArray = new JSONArray();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("label", "订单号");
                        jsonObject.put("value", createOrderResult.getData().getOrderId());
                        jsonArray.put(jsonObject);

                        JSONObject jsonObject3 = new JSONObject();
                        jsonObject3.put("label", "订单异常原因");
                        jsonObject3.put("value", "");
                        jsonArray.put(jsonObject3);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (platformId == 8){
                        ActivityNavigator.openFeedbackByType(this, 1);
                    } else if (platformId == 13) {
                        ActivityNavigator.openFeedbackByType(this, 11);
                    } else if (platformId == 18) {
                        ActivityNavigator.openFeedbackByType(this, 3);
                    } else if (platformId == 21) {
                        ActivityNavigator.openFeedbackByType(this, 2);
                    } else if (platformId == 6) {
                        ActivityNavigator.openFeedback(this, "充值", false, null);
                    } else {
                        ActivityNavigator.openFeedback(this, "充值", false, null);
                    }
                    return;
                }
                ActivityNavigator.openFeedbackPage(this, "充值界面", platformId);
                break;

            // Checks in order: init data, an account (not needed for type 7), a finished account
            // check, a chosen account, then the fields of the current type. Each failure shows a
            // toast, tracks commit_result 2 and returns without an order.
            case R.id.btn_pay:
                if (rechargeInitResult == null) {
                    ToastUtils.show(this, "请选择游戏");

                    GrowingIO growingIO = GrowingIO.getInstance();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        TrackingUtils.putCommonProperties(this,jsonObject);
                        jsonObject.put("Buff_recharge_type", rechargeType==5||rechargeType==6?2:1);
                        jsonObject.put("Buff_platfromId", platformId);
                        jsonObject.put("Buff_game_id",pfgameId);
                        jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                        jsonObject.put("Buff_commit_result", 2);
                        growingIO.track("recharge_commit_num", jsonObject);
                        LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    return;
                }
                if(!StringUtil.isEmpty(etUsername.getText().toString()) || rechargeType == 7){

                }else{
                    ToastUtils.show(this, "请输入游戏账号");

                    GrowingIO growingIO = GrowingIO.getInstance();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        TrackingUtils.putCommonProperties(this,jsonObject);
                        jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                        jsonObject.put("Buff_platfromId",platformId);
                        jsonObject.put("Buff_game_id",pfgameId);
                        jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                        jsonObject.put("Buff_commit_result", 2);
                        growingIO.track("recharge_commit_num", jsonObject);
                        LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    return;
                }
                // A null check result means the check is still running or was reset, so the order
                // has to wait.
                if(checkUserResult==null){
                    ToastUtils.show(this, "正在检查账号");

                    GrowingIO growingIO = GrowingIO.getInstance();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        TrackingUtils.putCommonProperties(this,jsonObject);
                        jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                        jsonObject.put("Buff_platfromId",platformId);
                        jsonObject.put("Buff_game_id",pfgameId);
                        jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                        jsonObject.put("Buff_commit_result", 2);
                        growingIO.track("recharge_commit_num", jsonObject);
                        LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    return;
                }
                // With no chosen account, the account-check result decides the popup: status 0
                // opens the game popup, 1 opens the coupon tip on platform 21 and the notice
                // elsewhere, and 2 opens the account tip.
                if(selectedAccount==null){

                    GrowingIO growingIO = GrowingIO.getInstance();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        TrackingUtils.putCommonProperties(this,jsonObject);
                        jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                        jsonObject.put("Buff_platfromId",platformId);
                        jsonObject.put("Buff_game_id",pfgameId);
                        jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                        jsonObject.put("Buff_commit_result", 2);
                        growingIO.track("recharge_commit_num", jsonObject);
                        LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    if(accountCheckResult==null){
                        return;
                    }

                    if(accountCheckResult.getData().getStatus()==0){
                        showOrderPopup();
                    }else if(accountCheckResult.getData().getStatus()==1){
                        if(rechargeInitResult.getData().getPlatformId()==21){
                            showCouponPopup2();
                        }else {
                            showRechargePopup();
                        }
                    }else if(accountCheckResult.getData().getStatus()==2){
                        showCheckAccountPopup(accountCheckResult);
                    }
                } else {
                    switch (rechargeType){
                        // Types 1 and 4 need only an amount. The fifth createOrder argument is 1
                        // and the extra text fields are empty.
                        case 1:
                        case 4:
                            if(StringUtil.isEmpty(etPrice.getText().toString())){
                                ToastUtils.show(this,"请输入充值金额");
                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                return;
                            }

                            UpingLoader.showLoading(this);
                            // createOrder takes channel, account, game name, amount, kind, both
                            // ids, channel name, other account, six text fields, coupon id or 0,
                            // upload id and page key. The loading overlay stays until
                            // onCreateOrder.
                            mPresenter.createOrder(
                                    selectedAccount.getChannel(),
                                    selectedAccount.getAccount(),
                                    rechargeInfo.getGamename(),
                                    Integer.parseInt(etPrice.getText().toString()),
                                    1,
                                    rechargeInfo.getPfgameId(),
                                    rechargeInfo.getPlatformId(),
                                    selectedAccount.getChannelname(),
                                    selectedAccount.getOtherAccount(),
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    selectedCoupon2!=null?selectedCoupon2.getId():0,
                                    selectedPayType,
                                    this.account
                            );
                            break;
                        // Type 2 reads the amount from the chooser label with Float.parseFloat, so
                        // decimal amounts are allowed.
                        case 2:
                            if(StringUtil.isEmpty(tv_select_price.getText().toString())){
                                ToastUtils.show(this,"请选择充值金额");

                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }

                                return;
                            }

                            UpingLoader.showLoading(this);
                            mPresenter.createOrder(
                                    selectedAccount.getChannel(),
                                    selectedAccount.getAccount(),
                                    rechargeInfo.getGamename(),
                                    Float.parseFloat(tv_select_price.getText().toString()),
                                    1,
                                    rechargeInfo.getPfgameId(),
                                    rechargeInfo.getPlatformId(),
                                    selectedAccount.getChannelname(),
                                    selectedAccount.getOtherAccount(),
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    selectedCoupon2!=null?selectedCoupon2.getId():0,
                                    selectedPayType,
                                    this.account
                            );
                            break;
                        // Type 3 needs an amount that is a multiple of multiple from the init
                        // data. Example: multiple 6 and amount 20 give 20 % 6 = 2, so the toast
                        // asks for a multiple of 6.
                        case 3:
                            if(StringUtil.isEmpty(etPrice.getText().toString())){
                                ToastUtils.show(this,"请输入充值金额");

                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }

                                return;
                            }
                            if(Integer.parseInt(etPrice.getText().toString())%multiple!=0){
                                ToastUtils.show(this,"请输入"+multiple+"的倍数");

                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }

                                return;
                            }

                            UpingLoader.showLoading(this);
                            mPresenter.createOrder(
                                    selectedAccount.getChannel(),
                                    selectedAccount.getAccount(),
                                    rechargeInfo.getGamename(),
                                    Integer.parseInt(etPrice.getText().toString()),
                                    1,
                                    rechargeInfo.getPfgameId(),
                                    rechargeInfo.getPlatformId(),
                                    selectedAccount.getChannelname(),
                                    selectedAccount.getOtherAccount(),
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    selectedCoupon2!=null?selectedCoupon2.getId():0,
                                    selectedPayType,
                                    this.account
                            );
                            break;
                        // Type 7 needs at least the first-recharge minimum from rebateResult.
                        // Example: a minimum of 30 rejects 25 and accepts 30.
                        case 7:
                            if(StringUtil.isEmpty(etPrice.getText().toString())){

                                ToastUtils.show(this,"请输入充值金额");
                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }

                                return;
                            }

                            if(!(Integer.parseInt(etPrice.getText().toString())>=rebateResult.getData().getTipMoney())){
                                ToastUtils.show(this,"首充不得低于 ¥"+rebateResult.getData().getTipMoney());
                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                return;
                            }
                            UpingLoader.showLoading(this);

                            mPresenter.createOrder(
                                    selectedAccount.getChannel(),
                                    selectedAccount.getAccount(),
                                    rechargeInfo.getGamename(),
                                    Integer.parseInt(etPrice.getText().toString()),
                                    1,
                                    rechargeInfo.getPfgameId(),
                                    rechargeInfo.getPlatformId(),
                                    selectedAccount.getChannelname(),
                                    selectedAccount.getOtherAccount(),
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    selectedCoupon2!=null?selectedCoupon2.getId():0,
                                    selectedPayType,
                                    this.account
                            );
                            break;
                        // Types 5 and 6 require password, area and role, but not an amount, and
                        // send the fifth argument 2 with account, password, area, role and remark.
                        case 5:
                        case 6:
                            if(StringUtil.isEmpty(etPassword.getText().toString())){
                                ToastUtils.show(this,"请输入密码");
                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                return;
                            }

                            if(StringUtil.isEmpty(etArea.getText().toString())){
                                ToastUtils.show(this,"请输入区服信息");
                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                return;
                            }

                            if(StringUtil.isEmpty(etRoleName.getText().toString())){
                                ToastUtils.show(this,"请输入角色名称");
                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                return;
                            }

                            UpingLoader.showLoading(this);
                            mPresenter.createOrder(
                                    selectedAccount.getChannel(),
                                    selectedAccount.getAccount(),
                                    rechargeInfo.getGamename(),
                                    Integer.parseInt(etPrice.getText().toString()),
                                    2,
                                    rechargeInfo.getPfgameId(),
                                    rechargeInfo.getPlatformId(),
                                    selectedAccount.getChannelname(),
                                    selectedAccount.getOtherAccount(),
                                    selectedAccount.getAccount(),
                                    etPassword.getText().toString(),
                                    etArea.getText().toString(),
                                    etRoleName.getText().toString(),
                                    etRemark.getText().toString(),
                                    "",
                                    selectedCoupon2!=null?selectedCoupon2.getId():0,
                                    selectedPayType,
                                    this.account
                            );
                            break;

                        // Type 8 checks its own password, area and role fields, then the amount
                        // and the first-recharge minimum, and sends the contact field as well.
                        case 8:
                            if (StringUtil.isEmpty(et_tencent_password.getText().toString())) {
                                ToastUtils.show(this, "请输入密码");
                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                return;
                            }

                            if (StringUtil.isEmpty(et_tencent_area.getText().toString())) {
                                ToastUtils.show(this, "请输入区服信息");
                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                return;
                            }

                            if (StringUtil.isEmpty(et_tencent_role_name.getText().toString())) {
                                ToastUtils.show(this, "请输入角色名称");
                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                return;
                            }

                            if(StringUtil.isEmpty(etPrice.getText().toString())){
                                ToastUtils.show(this,"请输入充值金额");

                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }

                                return;
                            }

                            if(!(Integer.parseInt(etPrice.getText().toString())>=rebateResult.getData().getTipMoney())){
                                ToastUtils.show(this,"首充不得低于 ¥"+rebateResult.getData().getTipMoney());
                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                return;
                            }
                            UpingLoader.showLoading(this);

                            mPresenter.createOrder(selectedAccount.getChannel(),
                                    selectedAccount.getAccount(),
                                    rechargeInfo.getGamename(),
                                    Integer.parseInt(etPrice.getText().toString()),
                                    2,
                                    rechargeInfo.getPfgameId(),
                                    rechargeInfo.getPlatformId(),
                                    selectedAccount.getChannelname(),
                                    selectedAccount.getOtherAccount(),
                                    selectedAccount.getAccount(),
                                    et_tencent_password.getText().toString(),
                                    et_tencent_area.getText().toString(),
                                    et_tencent_role_name.getText().toString(),
                                    et_tencent_remark.getText().toString(),
                                    etContact.getText().toString(),
                                    selectedCoupon2 != null ? selectedCoupon2.getId() : 0,
                                    selectedPayType,
                                    this.account);
                            break;
                    }

                    // Success tracking runs after any type branch that did not return, and also
                    // for rechargeType values that have no case.
                    GrowingIO growingIO = GrowingIO.getInstance();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        TrackingUtils.putCommonProperties(this,jsonObject);
                        jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                        jsonObject.put("Buff_platfromId",platformId);
                        jsonObject.put("Buff_game_id",pfgameId);
                        jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                        jsonObject.put("Buff_commit_result", 1);
                        growingIO.track("recharge_commit_num", jsonObject);
                        LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                }
                break;
            // Opens the record list and closes the page.
            case R.id.btn_finish:
                Intent intent2 = new Intent(this,RechargeRecordActivity.class);
                startActivity(intent2);
                finish();
                break;
            // With no upload it opens the gallery for one compressed image, with camera and a 1:1
            // crop, using request 188. Otherwise it opens the picture in the big image viewer.
            case R.id.iv_upload:
                if(selectedPayType==0){
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .compress(true)
                            .isCamera(true)
                            .previewEggs(true)
                            .withAspectRatio(1,1)
                            .forResult(188);
                    return;
                }
                ArrayList<String> list  = new ArrayList<>();
                list.add(accountName);
                Bundle bundle  = new Bundle();
                // The viewer receives the select flag, a start code and the one-item path list
                // under the keys it reads.
                bundle.putInt("selet",1);
                bundle.putInt("code",0);
                bundle.putStringArrayList("imageuri",list);

                Intent intent1 = new Intent(this,ViewBigImageActivity.class);
                intent1.putExtras(bundle);
                startActivity(intent1);

                break;

            // Removing the picture resets the upload id, so the next order is sent without one.
            case R.id.iv_delete:
                iv_delete.setVisibility(View.GONE);
                accountName = null;
                selectedPayType = 0;
                iv_upload.setImageResource(R.drawable.bg_upload_img_welfare);
                break;

            // Needs an amount and a coupon summary. The coupon list gets platform, account, game
            // and amount, and its result returns as request 3.
            case R.id.ll_coupon:

                if(StringUtil.isEmpty(etPrice.getText().toString()))
                    return;
                if(selectedCoupon==null)
                    return;
                GrowingIO growingIO = GrowingIO.getInstance();
                try {
                    JSONObject jsonObject = new JSONObject();
                    TrackingUtils.putCommonProperties(this,jsonObject);
                    jsonObject.put("Buff_platfromId",platformId);
                    jsonObject.put("Buff_game_id",pfgameId);
                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());

                    growingIO.track("recharge_coupon_clicks", jsonObject);
                    LogUtils.d("GrowIO", "充值页-优惠券栏-点击数");
                }catch (JSONException e){
                    e.printStackTrace();
                }

                Intent intent3 = new Intent(this, VoucherSelectListActivity.class);
                intent3.putExtra("platformId",platformId);
                intent3.putExtra("account",etUsername.getText().toString());
                intent3.putExtra("gameId",pfgameId);
                if(StringUtil.isEmpty(etPrice.getText().toString())){
                    intent3.putExtra("money",0);
                }else{
                    intent3.putExtra("money",Integer.parseInt(etPrice.getText().toString()));
                }
                startActivityForResult(intent3,3);
                break;


            // Opens the VIP price tip.
            case R.id.ll_vip_rebate:
                showVipTipPopup();
                break;

            // Shows a fixed info dialog; both callbacks are empty.
            case R.id.ll_vip:
                DialogUtils.showTipDialog(this, "什么是无限首充", titleLayout, new ConfirmCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                    }
                }, "玩家在BUFF手游中针对某游戏的某游戏账号（每个游戏限1个游戏账号）进行首次充值享有首充折扣，而获取该特权后，当天针对该游戏的该游戏账号后续充值可持续享受首充折扣。\n" +
                        "针对部分游戏存在充值次数限制的，具体充值次数以该游戏情况为准。", "", "我知道了");
                break;

            // Tracks the remark help click, then shows the remark help for type 5 or 6 if the text
            // has loaded.
            case R.id.iv_remark:
                GrowingIO growingIO2 = GrowingIO.getInstance();
                try {
                    JSONObject jsonObject = new JSONObject();
                    TrackingUtils.putCommonProperties(this,jsonObject);
                    jsonObject.put("Buff_platfromId",platformId);
                    growingIO2.track("recharge_remark_help_button_clicks", jsonObject);
                    LogUtils.d("GrowIO", "充值页-备注栏引导按钮-点击数");
                }catch (JSONException e){
                    e.printStackTrace();
                }
                showScreenshotTipPopup(rechargeMsg);

                break;

            // Opens the server detail help popup.
            case R.id.iv_tencent_remark:
                showTencentDetailPopup();
                break;

            // The click is tracked even when init data is missing, but the popup needs it.
            case R.id.tv_account_help:
                GrowingIO growingIO1 = GrowingIO.getInstance();
                try {
                    JSONObject jsonObject = new JSONObject();
                    TrackingUtils.putCommonProperties(this,jsonObject);
                    jsonObject.put("Buff_platfromId",platformId);
                    growingIO1.track("recharge_account_help_button_clicks", jsonObject);
                    LogUtils.d("GrowIO", "充值页-账号栏引导按钮-点击数");
                }catch (JSONException e){
                    e.printStackTrace();
                }
                if (rechargeInitResult == null)
                    return;

                showAccountHelpPopup();
                break;

            // Ignored on platform 18. With a successful account check and an account-check result,
            // it opens the same status popup as the pay button.
            case R.id.ll_check_warning:
                if (platformId == 18)
                    return;

                if (checkUserResult != null && checkUserResult.getCode() == 0) {

                    if (accountCheckResult != null && accountCheckResult.getData() != null) {
                        if (accountCheckResult.getData().getStatus() == 0) {
                            showOrderPopup();
                        } else if (accountCheckResult.getData().getStatus() == 1) {
                            if (rechargeInitResult == null || rechargeInitResult.getData() == null)
                                return;
                            if (rechargeInitResult.getData().getPlatformId() == 21) {
                                showCouponPopup2();
                            } else {
                                showRechargePopup();
                            }
                        } else if (accountCheckResult.getData().getStatus() == 2) {
                            showCheckAccountPopup(accountCheckResult);
                        }
                    }

                }
                break;

            // Copies the password of the order. Both branches use the clipboard service; API 11
            // and above take the older text ClipboardManager, and the other branch uses ClipData.
            case R.id.tv_psw_copy:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(orderInfo.getData().getInputPassword());
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(null, orderInfo.getData().getInputPassword());
                    clipboard.setPrimaryClip(clip);
                }

                ToastUtils.show(this, "已复制");

                break;

            // Copies the account of the order in the same way.
            case R.id.tv_qq_copy:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(orderInfo.getData().getInputAccount());
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(null, orderInfo.getData().getInputAccount());
                    clipboard.setPrimaryClip(clip);
                }

                ToastUtils.show(this, "已复制");
                break;

            // State 0 sends a follow query with the ids of the init data. Otherwise a confirm
            // dialog runs the unfollow request on confirm.
            case R.id.tv_attention:
                if (rechargeInitResult == null)
                    return;
                if (attentionState == 0) {
                    mPresenter.queryClassifyGame(rechargeInitResult.getData().getClassifygameId(), rechargeInitResult.getData().getPlatformId(), rechargeInitResult.getData().getPfgameId());
                } else {
                    DialogUtils.showLayoutDialog(this, R.layout.pop_cancel_attention_tip, "取消关注", titleLayout, new ConfirmCallback() {

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            //取消关注
                            mPresenter.getClassifyGameList(rechargeInitResult.getData().getClassifygameId());
                        }
                    }, false, "");
                }
                break;


            // Switching accounts needs a check result, because the chooser is built from it.
            case R.id.tv_tencent_change:
                if (checkUserResult == null)
                    return;

                showAccountSelectPopup();
                break;


            // The click is tracked every time, but the game search opens only before a payment.
            case R.id.rl_game:
                GrowingIO growingIO3 = GrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                TrackingUtils.putCommonProperties(this,jsonObject);
                growingIO3.track("recharge_page_change_game_btn_clicks",jsonObject);
                LogUtils.d("GrowIO", "充值页-更换游戏按钮-点击数");
                if (!isPaid) {
                    startActivityForResult(new Intent(this, RechargeGameSearchActivity.class), 1);
                }
                break;
        }
    }

    /**
     * Handles each init response: stores it, renders the intro, sets the rounding rule and labels,
     * lays the form out for rechargeType and platform, and may show the tip popups and the consult
     * dialog.
     */
    @Override
    public void onRechargeInitResult(RechargeInitResult initResult, int type) {
        // Runs the second init call with the current ids before the response is applied.
        mPresenter.initRecharge(pfgameId, platformId);
        KeyboardUtils.showSoftInput(etUsername);
        rechargeInitResult = initResult;
        payType = type;
        showRechargeInit(initResult);
        // A non-zero type reports step 2, with ids taken from the response or 0.
        if (payType != 0) {
            int classifyGameId = initResult != null && initResult.getData() != null ?
                    initResult.getData().getPfgameId() : 0;
            int platformId = initResult != null && initResult.getData() != null ?
                    initResult.getData().getPlatformId() : 0;
            mPresenter.reportRechargeOptions(account, classifyGameId, platformId, 2, discountType2, payType, 0, 0);
        }
        tv_search.setText("更换");

        // amountType becomes the rounding rule used by every price computation.
        discountType = initResult.getData().getAmountType();

        tvNull.setVisibility(View.GONE);
        rl_feature.setVisibility(View.GONE);
        rl_intro.setVisibility(View.VISIBLE);
        if (!StringUtil.isEmpty(initResult.getData().getGameicon())) {
            Glide.with(this).load(initResult.getData().getGameicon()).apply(requestOptions).into(ivIcon);
        } else {
            ivIcon.setImageResource(R.drawable.classify_list_default);
        }
        // Assumes rechargeInfo is already set, since the game name is copied into it.
        rechargeInfo.setGamename(initResult.getData().getGamename());

        tvName.setText(initResult.getData().getGamename());
        llCheckWarning.setVisibility(View.GONE);
        // Discount type 1 uses a fixed label, 2 uses the ladder text from the response; both
        // labels stay hidden until onRebateResult.
        if (initResult.getData().getDiscountType() == 1) {
            rebate.setText("当前折扣：");
        } else if (initResult.getData().getDiscountType() == 2) {
            rebate.setText(initResult.getData().getLadText());
        }
        rebate.setVisibility(View.GONE);
        tvRebate.setVisibility(View.GONE);

        // The new type takes effect here, before the layout switch below.
        rechargeType = initResult.getData().getRechargeType();

        // Platform 19 switches the account labels and hints to its own wording and shows its extra
        // hints. Platform 18 also fills the notice block from its resources.
        if (initResult.getData().getPlatformId() == 19) {
            username.setText("充值QQ号");
            tv_qq_tip.setVisibility(View.VISIBLE);
            tv_qq_price_tip.setVisibility(View.VISIBLE);
            etUsername.setHint("请输入QQ号");
            etPassword.setHint("请填写QQ密码");
            etPrice.setHint("请输入充值金额");
            rlIntroNew.setVisibility(View.GONE);
            tv_account_help.setVisibility(View.GONE);
        } else if (initResult.getData().getPlatformId() == 18) {
            username.setText("QQ号");
            tv_qq_tip.setVisibility(View.GONE);
            tv_qq_price_tip.setVisibility(View.GONE);
            etUsername.setHint("请填写QQ号");
            etPassword.setHint("请填写QQ密码");
            tv_account_help.setVisibility(View.GONE);
            rlIntroNew.setVisibility(View.VISIBLE);
            ((TextView) rlIntroNew.findViewById(R.id.tv_title)).setText("腾讯游戏充值须知");
            rlIntroNew.findViewById(R.id.tv_desc).setVisibility(View.GONE);
            ((TextView) rlIntroNew.findViewById(R.id.tv_intro1_new)).setText(R.string.tencent_recharge_tip_1_new);
            ((TextView) rlIntroNew.findViewById(R.id.tv_intro2_new)).setText(R.string.tencent_recharge_tip_2_new);
        } else if (initResult.getData().getPlatformId() == 21) {
            etPrice.setHint("请输入充值金额");
            etPassword.setHint("请输入游戏账号的密码");
            username.setText("游戏账号");
            tv_qq_tip.setVisibility(View.GONE);
            tv_qq_price_tip.setVisibility(View.GONE);
            tv_account_help.setVisibility(View.VISIBLE);

            if (initResult.getData().getPlatformId() == 6) {
                etUsername.setHint("请输入账号/绑定手机号");
            } else {
                etUsername.setHint("请输入账号");
            }

            rlIntroNew.setVisibility(View.VISIBLE);
            ((TextView) rlIntroNew.findViewById(R.id.tv_title)).setText("联想游戏充值须知");
            rlIntroNew.findViewById(R.id.tv_desc).setVisibility(View.VISIBLE);
            ((TextView) rlIntroNew.findViewById(R.id.tv_intro1_new)).setText(R.string.lenovoe_recharge_tip_1);
            ((TextView) rlIntroNew.findViewById(R.id.tv_intro2_new)).setText(R.string.lenovoe_recharge_tip_2);
        } else {
            etPrice.setHint("请输入充值金额");
            etPassword.setHint("请输入游戏账号的密码");
            username.setText("游戏账号");
            tv_qq_tip.setVisibility(View.GONE);
            tv_qq_price_tip.setVisibility(View.GONE);
            tv_account_help.setVisibility(View.VISIBLE);

            // Platform 6 hints that a bound phone number is accepted as well.
            if (initResult.getData().getPlatformId() == 6) {
                etUsername.setHint("请输入账号/绑定手机号");
            } else {
                etUsername.setHint("请输入账号");
            }

            rlIntroNew.setVisibility(View.GONE);
        }

        // Layout per type: 1 and 4 take a typed amount, 2 a chosen amount, 3 a multiple, 5 and 6
        // add password, remark and upload, 7 hides the account, and 8 shows its own fields.
        if (rechargeType == 1) {//账号信息，金额输入框
            etPrice.setVisibility(View.VISIBLE);
            tv_select_price.setVisibility(View.GONE);
            input_tip.setVisibility(View.GONE);
            iv_select_price.setVisibility(View.GONE);
            ll_tidan.setVisibility(View.GONE);
            ll_remark.setVisibility(View.GONE);

            ll_et_username.setVisibility(View.VISIBLE);
            ll_tencent_remark.setVisibility(View.GONE);
            ll_tencent.setVisibility(View.GONE);
            tv_tencent_change.setVisibility(View.GONE);
            ll_img.setVisibility(View.GONE);
        } else if (rechargeType == 2) {// 下拉框
            ll_remark.setVisibility(View.GONE);
            etPrice.setVisibility(View.GONE);
            tv_select_price.setVisibility(View.VISIBLE);
            tv_select_price.setText("");
            input_tip.setVisibility(View.GONE);
            iv_select_price.setVisibility(View.VISIBLE);

            // Type 2 asks for the price list; onPriceListLoaded then builds the chooser.
            mPresenter.getPriceList(rechargeInfo.getPlatformId());
            ll_tidan.setVisibility(View.GONE);
            ll_et_username.setVisibility(View.VISIBLE);
            ll_tencent_remark.setVisibility(View.GONE);
            ll_tencent.setVisibility(View.GONE);
            tv_tencent_change.setVisibility(View.GONE);
            ll_img.setVisibility(View.GONE);
        } else if (rechargeType == 3) {
            ll_remark.setVisibility(View.GONE);
            etPrice.setVisibility(View.VISIBLE);
            tv_select_price.setVisibility(View.GONE);
            input_tip.setVisibility(View.VISIBLE);
            input_tip.setText("请输入" + initResult.getData().getPlural() + "的倍数");
            iv_select_price.setVisibility(View.GONE);

            // Stores the multiple that the pay button checks for type 3.
            multiple = initResult.getData().getPlural();

            ll_tidan.setVisibility(View.GONE);

            ll_et_username.setVisibility(View.VISIBLE);
            ll_tencent_remark.setVisibility(View.GONE);
            ll_tencent.setVisibility(View.GONE);
            tv_tencent_change.setVisibility(View.GONE);
            ll_img.setVisibility(View.GONE);
        } else if (rechargeType == 4) {
            ll_remark.setVisibility(View.GONE);
            etPrice.setVisibility(View.VISIBLE);
            tv_select_price.setVisibility(View.GONE);
            input_tip.setVisibility(View.GONE);
            iv_select_price.setVisibility(View.GONE);
            ll_tidan.setVisibility(View.GONE);

            ll_et_username.setVisibility(View.VISIBLE);
            ll_tencent_remark.setVisibility(View.GONE);
            ll_tencent.setVisibility(View.GONE);
            tv_tencent_change.setVisibility(View.GONE);
            ll_img.setVisibility(View.GONE);
        } else if (rechargeType == 5) {

            rlIntroNew.setVisibility(View.VISIBLE);

            etPrice.setVisibility(View.VISIBLE);
            tv_select_price.setVisibility(View.GONE);
            input_tip.setVisibility(View.GONE);
            iv_select_price.setVisibility(View.GONE);
            ll_tidan.setVisibility(View.VISIBLE);
            ll_remark.setVisibility(View.VISIBLE);
            ll_contact.setVisibility(View.VISIBLE);

            ll_et_username.setVisibility(View.VISIBLE);
            ll_tencent_remark.setVisibility(View.GONE);
            ll_tencent.setVisibility(View.GONE);
            tv_tencent_change.setVisibility(View.GONE);
            ll_img.setVisibility(View.VISIBLE);
            // Types 5 and 6 load the remark help text for showScreenshotTipPopup.
            mPresenter.getRechargeMsg();
        } else if (rechargeType == 6) {
            ll_contact.setVisibility(View.GONE);
            etPrice.setVisibility(View.VISIBLE);
            tv_select_price.setVisibility(View.GONE);
            input_tip.setVisibility(View.GONE);
            iv_select_price.setVisibility(View.GONE);
            ll_tidan.setVisibility(View.VISIBLE);
            ll_remark.setVisibility(View.VISIBLE);


            ll_et_username.setVisibility(View.VISIBLE);
            ll_tencent_remark.setVisibility(View.GONE);
            ll_tencent.setVisibility(View.GONE);
            tv_tencent_change.setVisibility(View.GONE);
            ll_img.setVisibility(View.VISIBLE);

            mPresenter.getRechargeMsg();
        } else if (rechargeType == 7) {

            rlIntroNew.setVisibility(View.VISIBLE);

            etPrice.setVisibility(View.VISIBLE);
            tv_select_price.setVisibility(View.GONE);
            input_tip.setVisibility(View.GONE);
            iv_select_price.setVisibility(View.GONE);
            ll_tidan.setVisibility(View.GONE);
            ll_remark.setVisibility(View.GONE);

            ll_et_username.setVisibility(View.GONE);
            ll_tencent_remark.setVisibility(View.GONE);
            ll_tencent.setVisibility(View.GONE);
            iv_loading.setVisibility(View.VISIBLE);
            iv_loading.startAnimation(loadingAnimation);
            tv_tencent_change.setVisibility(View.GONE);
            ll_img.setVisibility(View.GONE);
            // Type 7 starts the account check right away with the account from the response.
            mPresenter.checkUser(initResult.getData().getAccount(), initResult.getData().getPfgameId(),
                    initResult.getData().getPlatformId(), -1, "",
                    account);
        } else if (rechargeType == 8) {

            rlIntroNew.setVisibility(View.VISIBLE);

            ll_contact.setVisibility(View.GONE);
            etPrice.setVisibility(View.VISIBLE);
            tv_select_price.setVisibility(View.GONE);
            input_tip.setVisibility(View.GONE);
            iv_select_price.setVisibility(View.GONE);
            ll_tidan.setVisibility(View.GONE);
            ll_remark.setVisibility(View.GONE);


            ll_et_username.setVisibility(View.VISIBLE);
            ll_tencent_remark.setVisibility(View.VISIBLE);
            ll_tencent.setVisibility(View.VISIBLE);
            tv_tencent_change.setVisibility(View.VISIBLE);
            // Type 8 fills the account from the response, asks for the recharge status, and checks
            // that account.
            etUsername.setText(initResult.getData().getAccount());
            ll_img.setVisibility(View.GONE);
            mPresenter.getRechargeStatus(rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId());
            mPresenter.checkUser(initResult.getData().getAccount(), initResult.getData().getPfgameId(),
                    initResult.getData().getPlatformId(), -1, "",
                    account);
        }

        //腾讯引导弹框
        //腾讯首次充值选游戏
        if (initResult.getData().getTxTipType() == 1) {
            showTipPopup();
        } else if (initResult.getData().getTxTipType() == 2) {
            if (!PreferencesUtils.getBoolean(this, "recharge_tencent_first", false)) {
                showTencentFirstGamePopup();
            }
        }

        // Types 5 and 6 are reported as 2 and every other type as 1.
        int reportRechargeType = (rechargeType == 5 || rechargeType == 6) ? 2 : 1;

        if (reportRechargeType != 0) {
            //GrowingIO 充值切换
            GrowingIO growingIO = GrowingIO.getInstance();
            try {
                JSONObject jsonObject = new JSONObject();
                GrowingIOUtils.putCommonParams(this, jsonObject);
                jsonObject.put("Buff_recharge_type", reportRechargeType);
                jsonObject.put("Buff_platfromId", rechargeInfo.getPlatformId());
                growingIO.track("recharge_switch_num", jsonObject);
                LogUtils.d("GrowIO", "充值页-切换数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The consult dialog gets the classify game id, and its contact action opens
        // contactCustomerService.
        loadingDialog2.setClassifyGameId(initResult.getData().getClassifygameId());
        loadingDialog2.setOnContactListener(this::contactCustomerService);

        // On platforms 13, 18, 21 and 8 the dialog shows for a first recharge game. Platform 18
        // shows it in other cases too, with its own button texts.
        if (platformId == 13 || platformId == 18 || platformId == 21 || platformId == 8) {
            if (initResult.getData().getIsFristRechargeGame() == 1) {
                loadingDialog2.show();
                VdsAgent.showDialog((Dialog) loadingDialog2);
                trackConsultDialog(platformId, initResult.getData().getClassifygameId());
            } else {
                if (platformId == 18) {
                    loadingDialog2.show();
                    VdsAgent.showDialog((Dialog) loadingDialog2);
                    loadingDialog2.setPositiveText("联系客服");
                    loadingDialog2.setNegativeText("已联系 跳过");
                    loadingDialog2.setContent("充值前请联系客服，确认充值信息");
                    trackConsultDialog(platformId, initResult.getData().getClassifygameId());
                }

            }
        }
    }

    // Maps the platform to the type code reported with the consult dialog
    private void trackConsultDialog(int platformId, int classifyGameId) {
        // Example: platform 13 reports type 3; platforms not in the switch report 0.
        int gameType = 0;
        switch (platformId) {
            case 8:
                gameType = 1;
                break;
            case 13:
                gameType = 3;
                break;
            case 18:
                gameType = 4;
                break;
            case 21:
                gameType = 2;
                break;
        }
        ConsultStatUtils.onConsultDialogShow(RechargeActivity.this, classifyGameId + "", gameType + "");
    }

    // Maps the platform to the customer service type and opens the consultation
    private void contactCustomerService() {
        // Uses the same codes as the rechargeType of initServiceButton, for example 13 gives 11
        // and 18 gives 3, which differ from the codes of trackConsultDialog.
        int gameType = 0;
        switch (platformId) {
            case 8:
                gameType = 1;
                break;
            case 13:
                gameType = 11;
                break;
            case 18:
                gameType = 3;
                break;
            case 21:
                gameType = 2;
                break;
        }


        if (rechargeInitResult != null) {
            CustomerServiceUtils.openConsult(RechargeActivity.this,
                    gameType,
                    rechargeInitResult.getData().getGamename(), "充值页咨询弹窗");
        }
    }

    /**
     * Coupon summary for the current amount; it is ignored when the amount field is empty. Type 2
     * colors the money in orange from index 4. Example: money 50 spans indexes 4 to 6.
     */
    @Override
    public void onCouponSelected(SelectCouponResult result) {
        if (StringUtil.isEmpty(etPrice.getText().toString())) {
            return;
        }
        selectedCoupon = result;
        ForegroundColorSpan graySpan = new ForegroundColorSpan(0xFF8A8A8F);
        ForegroundColorSpan orangeSpan = new ForegroundColorSpan(0xFFFF5F1C);

        if (result.getType() == 1) {
            tv_coupon_info.setText("无可用券");
            tv_coupon_info.setTextColor(0xFF8A8A8F);
        } else if (result.getType() == 2) {
            SpannableString spannableString = new SpannableString("最低充值" + result.getMoney() + "元可用");
            spannableString.setSpan(graySpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(orangeSpan, 4, 4 + ("" + result.getMoney()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_coupon_info.setText(spannableString);
            tv_coupon_info.setTextColor(0xFF8A8A8F);
        } else if (result.getType() == 3) {
            tv_coupon_info.setText(result.getSize() + "张可用");
            tv_coupon_info.setTextColor(0xFFFF5F1C);
        }
        tv_coupon_tip.setVisibility(View.GONE);
    }

    /**
     * Stores the remark help text for showScreenshotTipPopup.
     */
    @Override
    public void onRechargeMsgResult(RechargeMsgResult result) {
        rechargeMsg = result;
    }

    /**
     * Account chooser that onCheckUserResult shows when a check returns several accounts;
     * onAccountTypeSelected dismisses it.
     */
    AccountSelectPopup accountPopup2;//1=精确到分向上取整；2=向上取整到元

    /**
     * Window of showTip. It is created once and shown again on later calls.
     */
    PopupWindow anchorPopup; //VIP资格提示弹窗布局


    /**
     * 显示支付方式弹窗
     */
    @Override
    public void showPayPopup(BaseIntResult col){

        // A new popup on each call, built from createOrderResult and clickListener. It is not
        // focusable, so the back key still reaches onKeyDown.
        loadingDialog = new PayMethodPopup(this, createOrderResult, clickListener, col.getData());
        loadingDialog.setFocusable(false);
        loadingDialog.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);
        // The confirm popup appears only the first time, because the first_weixin_pay preference
        // is set to false right after.
        if (PreferencesUtils.getBoolean(RechargeActivity.this, "first_weixin_pay", true)) {
            showCreateOrderPopup();
            PreferencesUtils.putBoolean(RechargeActivity.this, "first_weixin_pay", false);
        }

        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Buff_platfromId", rechargeInfo.getPlatformId());
            jsonObject.put("Buff_game_id", rechargeInfo.getPfgameId());
            jsonObject.put("Buff_game_name", rechargeInfo.getGamename());
            TrackingUtils.addCommonProperties(this, jsonObject);
            growingIO.track("recharge_method_show", jsonObject);//页面浏览
            LogUtils.d("GrowIO", "充值页-支付方式-浏览数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




    /**
     * 返回键：支付方式弹窗显示时先处理弹窗
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back while the method popup is showing opens the discount tip instead of leaving.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                showDiscountTip();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setCheckUserResult(CheckUserResult checkUserResult) {
        this.checkUserResult = checkUserResult;
    }

    /**
     * Stops the spinner and stores the result unless the type is 8. Code 0 with accounts selects
     * the first one, code 0 without accounts shows the warning, and any other code shows the
     * message.
     */
    @Override//方法查询绑定游戏账号
    public void onCheckUserResult(CheckUserResult data) {
        if (iv_loading != null) {
            iv_loading.clearAnimation();
            iv_loading.setVisibility(View.GONE);
        }
        if(data == null){
            return;
        }

        if (rechargeType != 8) {
            this.checkUserResult = data;
        }

        if (data.getCode() == 0) {
            // One account adopts its ids and name and asks for the rebate. Several accounts open
            // the chooser instead.
            if (data.getDataList().size() > 0) {

                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("Buff_detection_result", 1);
                    jsonObject.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2: 1);
                    jsonObject.put("Buff_platfromId", rechargeInfo.getPlatformId());
                    TrackingUtils.addCommonProperties(this, jsonObject);
                    growingIO.track("recharge_account_bar_detection_counts", jsonObject);//账号栏检测数
                    LogUtils.d("GrowIO", "充值页-账号栏-检测数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                llCheckWarning.setVisibility(View.GONE);
                //默认取第一个账号
                selectedAccount = data.getDataList().get(0);
                //只有一笔账号的情况
                if (data.getDataList().size() == 1) {
                    // Type 7 keeps the ids from init; the other types take the ids of the returned
                    // account.
                    if(rechargeType != 7){
                        platformId = data.getDataList().get(0).getPlatformId();
                        pfgameId = data.getDataList().get(0).getPfgameId();
                        rechargeInfo.setPlatformId(platformId);
                        rechargeInfo.setPfgameId(pfgameId);
                        if (!StringUtil.isEmpty(data.getDataList().get(0).getPfgamename())) {
                            rechargeInfo.setGamename(data.getDataList().get(0).getPfgamename());
                            tvName.setText(data.getDataList().get(0).getPfgamename());
                        }
                    }

                    // The rebate is requested only when an amount is set and no coupon is chosen.
                    if(rechargeType == 2){
                        if (accountPopup != null && accountPopup.getSelectedAmount() != 0 && selectedCoupon2 == null) {
                            mPresenter.getRebate(platformId, pfgameId, accountPopup.getSelectedAmount(), etUsername.getText().toString());
                        }
                    }else{
                        if (!StringUtil.isEmpty(etPrice.getText().toString()) && selectedCoupon2 == null) {
                            mPresenter.getRebate(platformId, pfgameId, Integer.parseInt(etPrice.getText().toString()), etUsername.getText().toString());
                        }
                    }

                    // Records the matched account and channel as the last account for this game.
                    mPresenter.checkLastAccount(data.getDataList().get(0).getAccount(), selectedAccount.getChannel(),rechargeInfo.getPfgameId(),rechargeInfo.getPlatformId());

                } else {
                    // Type 8 does not open the chooser; it switches accounts through
                    // tv_tencent_change instead.
                    if (rechargeType != 8) {
                        accountPopup2 = new AccountSelectPopup(this, data, this);
                        accountPopup2.showAtLocation(rlParent,Gravity.BOTTOM, 0, 0);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }

            } else {

                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("Buff_detection_result", 2);
                    jsonObject.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2: 1);
                    jsonObject.put("Buff_platfromId", rechargeInfo.getPlatformId());
                    TrackingUtils.addCommonProperties(this, jsonObject);
                    growingIO.track("recharge_account_bar_detection_counts", jsonObject);//账号栏检测数
                    LogUtils.d("GrowIO", "充值页-账号栏-检测数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // No account found: nothing is selected, the warning is shown, and the stored last
                // account is cleared.
                selectedAccount = null;
                llCheckWarning.setVisibility(View.VISIBLE);

                mPresenter.clearLastAccount(rechargeInfo.getPfgameId(),rechargeInfo.getPlatformId());

            }
        } else {
            ToastUtils.show(this, data.getMessage());
            selectedAccount = null;
            llCheckWarning.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the result only on code 0 and clears it otherwise, so the status popups need a
     * successful check.
     */
    @Override
    public void onCheckGetAccountResult(CheckGetAccountResult data) {
        if (data.getCode() == 0) {
            accountCheckResult = data;
        } else {
            ToastUtils.show(this, data.getMessage());
            accountCheckResult = null;
        }
    }

    /**
     * 拿到账号后填入输入框并打开网页
     */
    @Override
    public void onRebateAccountResult(GetRebateAccountResult data) {
        // Code 1 is a failure here. Any other code fills the fields and opens the account page.
        if (data.getCode() == 1) {
            ToastUtils.show(this, data.getMessage());
        } else {
            if (firstDialog != null) {
                firstDialog.dismiss();
            }
            // Builds JSON with account and password for the web page, fills the form, opens
            // WebActivity with a URL chosen by platform 21 and a cache clear, then closes the
            // popup for the current status.
            try {
                data.getData().getAccount();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("account", data.getData().getAccount());
                jsonObject.put("password", data.getData().getPassword());
                etUsername.setText(data.getData().getAccount());
                etPassword.setText(data.getData().getPassword());
                //设置账号编辑框可编辑
                etUsername.setFocusable(true);
                etUsername.setFocusableInTouchMode(true);
                etUsername.requestFocus();

                String params = jsonObject.toString();
                LogUtils.d("getDisCountAccount:===", data.getData().getAccount());

                Intent intent = new Intent(this, WebActivity.class);
                if (platformId == 21) {
                    intent.putExtra("url", AppUrls.ACCOUNT_URL_PLATFORM_21);
                } else {
                    intent.putExtra("url", AppUrls.ACCOUNT_URL);
                }
                intent.putExtra("account", params);
                intent.putExtra("clearCache", true);
                startActivity(intent);

                if (accountCheckResult != null) {
                    if (accountCheckResult.getData().getStatus() == 0) {
                        gamePopup.dismiss();
                    } else if (accountCheckResult.getData().getStatus() == 1) {
                        if (rechargeInitResult.getData().getPlatformId() == 21) {
                            couponPopup.dismiss();
                        } else
                            firstDialog.dismiss();
                    } else if (accountCheckResult.getData().getStatus() == 2) {
                        accountListDialog.dismiss();

                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示账号弹窗
     */
    public void showCouponPopup() {
        // accountPopup must exist, which needs a prior onPriceListLoaded.
        accountPopup.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Applies rebate data: amount hints, VIP flag, special game tip and VIP limit popup, then
     * picks discountRate and the labels, and finally recomputes the price.
     */
    @Override
    public void onRebateResult(GetRebateResult data) {
        // Platform 18 sets its minimum hint before the code check, from the first-recharge or
        // refill limit in init.
        if (platformId == 18) {
            if (data.getData().getIsFirst() == 1) {
                etPrice.setHint("充值金额不低于¥" + rechargeInitResult.getData().getFirstchargeRestrict());
            } else {
                etPrice.setHint("充值金额不低于¥" + rechargeInitResult.getData().getRefillchargeRestrict());
            }
        }
        if (data.getCode() != 0) {
            ToastUtils.show(this, data.getMessage());
            return;
        }
        // INVISIBLE keeps the badge's space, so the layout does not move.
        if (data.getData().getIsVip() == 1) {
            ll_vip.setVisibility(View.VISIBLE);
        } else {
            ll_vip.setVisibility(View.INVISIBLE);
        }

        rebateResult = data;
        // A positive tip money replaces the amount hint with the first-recharge minimum.
        if (data.getData().getTipMoney() > 0) {
            etPrice.setHint("首充不得低于¥" + data.getData().getTipMoney());
        }
        if (data.getData().getIsSpecialGame() == 1) {
            showTip(data.getData().getSpecialGameMsg());
        }
        if(data.getData().getIsWhitelist() == 3){ //VIP资格已达上限
            // The view and window are made once and reused.
            if (drawingsTipsView == null) {
                drawingsTipsView = LayoutInflater.from(RechargeActivity.this).inflate(R.layout.pop_drawings_tips, null);
            }
            if (confirmPopup == null) {
                confirmPopup = new PopupWindow(drawingsTipsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            }
            TextView tv_drawings_tips = drawingsTipsView.findViewById(R.id.tv_drawings_tips);
            TextView btn_close = drawingsTipsView.findViewById(R.id.btn_close);
            tv_drawings_tips.setText("您的VIP充值账号资格已达到上限，可使用原折扣继续充值");
            btn_close.setText("我知道了");
            btn_close.setOnClickListener(new View.OnClickListener() {
                // 取消
                @Override
                public void onClick(View v) {
                    confirmPopup.dismiss();
                }
            });

            confirmPopup.setBackgroundDrawable(new BitmapDrawable()); // 点外区域消失要实现这三个属性
            confirmPopup.setTouchable(true);
            confirmPopup.setOutsideTouchable(true);
            // Restores the brightness only when showTip's popup is not open, so closing one of two
            // stacked popups keeps the dim.
            confirmPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    try {
                        if (anchorPopup == null || !anchorPopup.isShowing()) {
                            // 恢复背景亮度
                            WindowAlphaUtils.setBackgroundAlpha(RechargeActivity.this, 1.0F);
                        }
                    } catch (Exception e) {
                        LogUtils.e("", "e:" + e.getMessage());
                    }

                }
            });
            WindowAlphaUtils.setBackgroundAlpha(RechargeActivity.this, 0.5F);
            confirmPopup.showAtLocation(rlParent, Gravity.CENTER, 0, 0);
        }


        // 非VIP白名单或已选优惠券时显示普通折扣，否则显示VIP折扣
        if (!(data.getData().getIsWhitelist() == 1 || data.getData().getIsWhitelist() == 6) || selectedCoupon2 != null) {

            //正常折扣展示
            this.rebate.setVisibility(View.VISIBLE);
            // Whitelist 1 or 6 with no coupon shows the VIP row; anything else shows the normal
            // labels.
            this.tvRebate.setVisibility(View.VISIBLE);
            ll_vip_rebate.setVisibility(View.GONE);

            if (data.getData().getIsFirst() == 1) {//首充
                if (selectedCoupon2 != null) { //使用优惠券时不再打折
                    this.discountRate = 1;
                } else
                    this.discountRate = data.getData().getFristDiscount();//首充折扣
                rebate.setText("当前折扣:");

                // Example: a rate of 0.85 gives 8.5 with %.1f when DiscountUtils.isOneDecimal
                // accepts the rate, and 8.50 otherwise.
                if (DiscountUtils.isOneDecimal(discountRate)) {
                    tvRebate.setText("首充" + String.format("%.1f", discountRate * 10) + "折");
                } else {
                    tvRebate.setText("首充" + String.format("%.2f", discountRate * 10) + "折");
                }
            } else if (data.getData().getIsFirst() == 2) { //续充
                rebate.setText("当前折扣:");
                if (selectedCoupon2 != null) { //使用优惠券时不再打折
                    this.discountRate = 1;
                } else
                    this.discountRate = data.getData().getRefillDiscount();

                if (DiscountUtils.isOneDecimal(discountRate)) {
                    tvRebate.setText("续充" + String.format("%.1f", discountRate * 10) + "折");
                } else {
                    tvRebate.setText("续充" + String.format("%.2f", discountRate * 10) + "折");
                }
            } else {
                if (selectedCoupon2 != null) {
                    this.discountRate = 1;
                } else
                    this.discountRate = data.getData().getFristDiscount();

                // A rebate that is neither first nor refill uses the ladder text from init as its
                // label.
                rebate.setText(rechargeInitResult.getData().getLadText());

                if (DiscountUtils.isOneDecimal(discountRate)) {
                    tvRebate.setText(String.format("%.1f", discountRate * 10) + "折");
                } else {
                    tvRebate.setText(String.format("%.2f", discountRate * 10) + "折");
                }
            }
        } else {
            //VIP折扣展示
            this.rebate.setVisibility(View.GONE);
            this.tvRebate.setVisibility(View.GONE);
            ll_vip_rebate.setVisibility(View.VISIBLE);
            // The VIP branch is reached only without a coupon, so the rate is not forced to 1
            // here.
            if (data.getData().getIsFirst() == 1) {//首充
                this.discountRate = data.getData().getFristDiscount();//首充折扣
                if (DiscountUtils.isOneDecimal(discountRate)) {
                    tv_vip.setText("首充" + String.format("%.1f", discountRate * 10) + "折");
                } else {
                    tv_vip.setText("首充" + String.format("%.2f", discountRate * 10) + "折");
                }
            } else if (data.getData().getIsFirst() == 2) { //续充
                this.discountRate = data.getData().getRefillDiscount();
                if (DiscountUtils.isOneDecimal(discountRate)) {
                    tv_vip.setText("续充" + String.format("%.1f", discountRate * 10) + "折");
                } else {
                    tv_vip.setText("续充" + String.format("%.2f", discountRate * 10) + "折");
                }
            } else {
                this.discountRate = data.getData().getFristDiscount();
                if (DiscountUtils.isOneDecimal(discountRate)) {
                    tv_vip.setText(rechargeInitResult.getData().getLadText() + String.format("%.1f", discountRate * 10) + "折");
                } else {
                    tv_vip.setText(rechargeInitResult.getData().getLadText() + String.format("%.2f", discountRate * 10) + "折");
                }
            }
        }


        //打折后的价格
        int price = 0;
        // The amount comes from the chooser for type 2 and from the field otherwise; 0 hides the
        // preview.
        if (rechargeType == 2) {
            if (accountPopup != null && accountPopup.getSelectedAmount() != 0) {
                price = accountPopup.getSelectedAmount();
            }
        } else {
            if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                price = Integer.parseInt(etPrice.getText().toString());
            }
        }

        if (price == 0) {
            tvPrice.setText("");
            tv_save_way.setText("");
            ll_price.setVisibility(View.GONE);
        } else {
            float price2 = 0;

            BigDecimal decimal = new BigDecimal("" + discountRate);

            if (selectedCoupon2 != null) {
                float reduceOrRrbate = selectedCoupon2.getReduceAmout();
                BigDecimal priceDecimal = new BigDecimal(price - reduceOrRrbate);
                if (discountType == 1) {
                    // Example: amount 100, coupon 20, rate 1 and type 1 give 80 × 100 = 8000, so
                    // 80.00.
                    price2 = (float) (Math.ceil(priceDecimal.multiply(decimal).multiply(new BigDecimal("100")).floatValue()) / 100.00);
                } else if (discountType == 2) {
                    price2 = (float) Math.ceil(priceDecimal.multiply(decimal).floatValue());
                }
                tvPrice.setText("" + String.format("%.2f", price2));
                tv_save_way.setText("优惠券 - ¥" + reduceOrRrbate);
            } else {
                BigDecimal priceDecimal = new BigDecimal(price);
                if (discountType == 1) {
                    price2 = (float) (Math.ceil(priceDecimal.multiply(decimal).multiply(new BigDecimal("100")).floatValue()) / 100.00);
                } else if (discountType == 2) {
                    price2 = (float) Math.ceil(priceDecimal.multiply(decimal).floatValue());
                }
                tvPrice.setText("" + String.format("%.2f", price2));
                tv_save_way.setText("折扣 - ¥" + String.format("%.2f", price - price2));
            }
            // A computed price enables pay, even when the amount is 0 after the coupon.
            btn_pay.setEnabled(true);
            ll_price.setVisibility(View.VISIBLE);

            if (!StringUtil.isEmpty(tvPrice.getText().toString())) {
                if (Float.parseFloat(tvPrice.getText().toString()) < 0) {
                    tvPrice.setText("0");
                    tv_save_way.setText("折扣 - ¥0");
                }
            }
        }

    }

    View rechargeTipView;

    // 收到消息后重新查询当前订单
    Handler orderHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Message 1 asks for createOrderResult's order again. onOrderInfo posts
            // pendingRunnable to this handler for the five-second polling.
            if (message.what == 1) {
                mPresenter.getOrderInfo(createOrderResult.getData().getOrderId());
            }
        }
    };


    /**
     * 显示关于充值说明的弹窗
     * @param message 弹窗要展示的文案
     */
    @SuppressWarnings("deprecation")
    public void showTip(String message) {
        if (rechargeTipView == null) {
            // The view is inflated once. The close listener is set again on each call and
            // dismisses anchorPopup.
            rechargeTipView = LayoutInflater.from(this).inflate(R.layout.pop_recharge_tip, null);
        }
        TextView tv_content = rechargeTipView.findViewById(R.id.tv_content);
        TextView btn_close = rechargeTipView.findViewById(R.id.btn_close);
        // The message is rendered as HTML.
        tv_content.setText(Html.fromHtml(message));

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                anchorPopup.dismiss();
            }
        });

        // Dims the page before showing, and restores it on dismiss unless confirmPopup is open.
        WindowAlphaUtils.setAlpha(this, 0.5f);
        if (anchorPopup == null) {
            anchorPopup = new PopupWindow(rechargeTipView,
                    (int) (ScreenTools.getWindowsWidth(this) * 0.8),
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);
            anchorPopup.setAnimationStyle(R.style.Animation);
            anchorPopup.setTouchable(true);
            anchorPopup.setOutsideTouchable(false);
            anchorPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            anchorPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(anchorPopup, titleLayout, Gravity.CENTER, 0, 0);
        } else {
            anchorPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(anchorPopup, titleLayout, Gravity.CENTER, 0, 0);
        }
        anchorPopup.setOnDismissListener(() -> {
            if (confirmPopup == null || !confirmPopup.isShowing()) {
                WindowAlphaUtils.setAlpha(this, 1.0f);
            }
        });
    }

    /**
     * Stops the loading overlay. Code 0 stores the order. A zero amount goes through the balance
     * flow: set a password, enter it, or show insufficient balance. Any other amount calls
     * payOrder.
     */
    @Override
    public void onCreateOrder(CreateOrderResult result) {
        UpingLoader.stopLoading();
        if (result.getCode() != 0) {
            ToastUtils.show(this, result.getMessage());
        } else {
            createOrderResult = result;
            if (result.getData().getMoney() == 0) {
                payType2 = 6;
                if (AppParamsUtils.getUserData().getPaypwd() == 0) {
                    showSetPayPasswordPopup(0);
                } else {
                    // 输入密码，然后调用支付接口
                    if (createOrderResult.getData().getAppUserBalance() >= result.getData().getMoney()) {
                        showPayPasswordInput(0);
                    } else {
                        showBalanceInsufficientPopup();
                    }
                }
            } else {
                mPresenter.payOrder();
            }
        }
    }

    /**
     * Stores the result, stops after destroy, and on code 0 hands off by payType2: 1 Alipay, 2 and
     * 3 a web page as request 2, 5 WeChat, 6 the balance status, 9 by payModel, and 10 Alipay or a
     * URL.
     */
    @Override
    public void onOrderPay(OrderPayResult result) {
        orderPayResult = result;

        if (isDestroyed) {
            return;
        }

        if (result.getCode() == 0) {
            if (payType2 == 1) {
                // payV2 blocks, so it runs on a worker thread, and its map comes back through
                // payResultHandler message 1.
                new Thread(() -> {
                    Map<String, String> map = new PayTask(RechargeActivity.this).payV2(result.getData().getParam(), true);

                    Message message = new Message();
                    message.what = 1;
                    message.obj = map;
                    payResultHandler.sendMessage(message);
                }).start();

            } else if (payType2 == 2) {
                Intent intent = new Intent(this, WebFullActivity.class);
                intent.putExtra("url", result.getData().getParam());
                intent.putExtra("order_id", result.getData().getOrderId());
                startActivityForResult(intent, 2);
            } else if (payType2 == 3) {
                // Type 3 opens the web page only when WeChat is installed.
                if (isWeChatInstalled(this)) {
                    Intent intent = new Intent(this, WebFullActivity.class);
                    intent.putExtra("url", result.getData().getParam());
                    intent.putExtra("order_id", result.getData().getOrderId());
                    startActivityForResult(intent, 2);
                } else {
                    ToastUtils.show(this, "未安装微信！");
                }
            } else if (payType2 == 5) {
                if (isWeChatInstalled(this)) {
                    WXTextObject textObj = new WXTextObject();

                    PayReq req = new PayReq();
                    // Registers the app id from the response, then fills the PayReq fields from
                    // the response before sending it.
                    wxApi.registerApp(result.getData().getAppId());
                    req.appId = result.getData().getAppId();//微信开放平台审核通过的应用APPID
                    req.sign = result.getData().getSign();
                    req.partnerId = result.getData().getMchId();//商户id
                    req.prepayId = result.getData().getPrepayId();//预支付单号
                    req.packageValue = result.getData().getPackageValue();//扩展字段
                    req.nonceStr = result.getData().getNonceStr();//随机字符串<=32位
                    req.timeStamp = result.getData().getTimestamp() + "";//时间戳
                    //调用微信支付
                    wxApi.sendReq(req);
                } else {
                    ToastUtils.show(this, "未安装微信！");
                }
            } else if (payType2 == 6) {
                // Status 3 asks to bind an account, 1 means paid, 2 shows the message from the
                // server, and anything else shows the message of the result.
                if (result.getData().getStatus() == 3) {
                    showQqPasswordPopup();
                } else if (result.getData().getStatus() == 1) {
                    isPaid = true;
                    rebate.setVisibility(View.GONE);
                    tvRebate.setVisibility(View.GONE);
                    ll_info.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                    rl_intro.setVisibility(View.GONE);
                    ll_coupon.setVisibility(View.GONE);
                    tv_search.setVisibility(View.GONE);
                    ll_vip_rebate.setVisibility(View.GONE);

                    ll_img.setVisibility(View.GONE);
                    ll_pay_result.setVisibility(View.VISIBLE);
                    rl_pay_discount.setVisibility(View.VISIBLE);
                    rl_contact_custom.setVisibility(View.VISIBLE);
                    ll_recharge_over.setVisibility(View.VISIBLE);
                    tv_pay_price.setText("付款金额：¥" + createOrderResult.getData().getMoney());  // 付款金额
                    tv_pay_status.setText("充值中");
                    iv_pay_status.setImageResource(R.drawable.icon_pay_success);

                    mPresenter.getOrderInfo(createOrderResult.getData().getOrderId());
                    mPresenter.getClassifyGame(rechargeInitResult.getData().getClassifygameId());
                    if (platformId == 6 && createOrderResult != null) {
                        mPresenter.getBindStatus(etUsername.getText().toString(), createOrderResult.getData().getMoney());
                    }
                    // Posts the pay result under charge_finish.
                    EventBus.getDefault().post(result, "charge_finish");
                } else if (result.getData().getStatus() == 2) {
                    ToastUtils.show(this, result.getData().getMsg());
                } else {
                    ToastUtils.show(this, result.getMessage());
                }

            } else if (payType2 == 9) {
                // payModel 1 pays through WeChat, 3 launches the pay flow for the yingyongbao
                // package, and any other model opens the URL.
                if (result.getData().getPayModel() == 1) {
                    if (isWeChatInstalled(this)) {

                        PayReq req = new PayReq();
                        wxApi.registerApp(result.getData().getAppId());
                        req.appId = result.getData().getAppId();//微信开放平台审核通过的应用APPID
                        req.sign = result.getData().getSign();
                        req.partnerId = result.getData().getMchId();//商户id
                        req.prepayId = result.getData().getPrepayId();//预支付单号
                        req.packageValue = result.getData().getPackageValue();//扩展字段
                        req.nonceStr = result.getData().getNonceStr();//随机字符串<=32位
                        req.timeStamp = result.getData().getTimestamp() + "";//时间戳
                        //调用微信支付
                        wxApi.sendReq(req);
                    } else {
                        ToastUtils.show(this, "未安装微信！");
                    }
                } else if (result.getData().getPayModel() == 3) {
                    //应用宝打开检测
                    ActivityNavigator.launchPay(this, result.getData(), loadingDialog.getSelected(), account, ActivityNavigator.payChannel, -1,
                            "com.dalsalor.buff.yingyongbao");
                } else {
                    openUrl(result.getData().getParam());
                }

            } else if (payType2 == 10) {
                if (result.getData().getPayModel() == 1) {
                    // payModel 1 pays through the Alipay SDK on a new thread; otherwise the URL is
                    // opened when Alipay is installed.
                    RechargeActivity activity = this;
                    new Thread(() -> activity.payByAlipay(result)).start();
                } else if (ActivityNavigator.isAlipayInstalled(this)) {
                    openUrl(result.getData().getParam());
                } else {
                    ToastUtils.show(this, "未安装支付宝！");
                }

            }
        } else {
            ToastUtils.show(this, result.getMessage());
        }
    }

    // 在当前线程调起支付宝支付，结果交给 payResultHandler 处理
    private void payByAlipay(OrderPayResult result) {
        // Blocks until the Alipay SDK returns, so it runs only on the worker thread started by
        // onOrderPay.
        Map<String, String> map = new PayTask(this).payV2(result.getData().getParam(), true);
        Message message = new Message();
        message.what = 1;
        message.obj = map;
        payResultHandler.sendMessage(message);
    }

    /**
     * Code 0 with status 1 shows the bind area and the recharge score; anything else hides it.
     */
    @Override
    public void onBindStatus(GetBindStatusResult result) {
        if (result.getCode() == 0) {
            // 绑定成功
            if (result.getData().getStatus() == 1) {
                ll_pay_over.setVisibility(View.VISIBLE);
                rl_bind_acc.setVisibility(View.VISIBLE);
                tv_vip_score.setText("获得" + result.getData().getRechargeScore() + "点");
            } else {
                rl_bind_acc.setVisibility(View.GONE);
            }
        } else {
            rl_bind_acc.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the list and marks the first record as current.
     */
    @Override
    public void onRecordList(RechargeRecordResultNew result) {
        if (result != null && result.getDataList() != null) {
            recordList.clear();
            recordList.addAll(result.getDataList());
            if (recordList.size()>0){
                recordList.get(0).setCurrent(true);
            }
            recordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Renders the amounts and status of the order, and keeps polling every five seconds while
     * payment is pending or, for types other than 7 and 8, until recharge status 3.
     */
    @Override
    public void onOrderInfo(OrderInfoResult result) {
        // The runnable is built once and asks again for the order of the first response.
        if (pendingRunnable == null) {
            pendingRunnable = () -> mPresenter.getOrderInfo(result.getData().getOrderId());
        }
        orderInfo = result;
        tv_pay_price.setText("付款金额：¥" + result.getData().getMoney());
        tv_pay_num.setText("¥" + result.getData().getAmount());
        tv_pay_discount.setText("¥" + result.getData().getTotalHYMoney());
        // Shows the discount amount when it is positive and 0 otherwise.
        if (result.getData().getDiscounMoney() > 0.0F) {
            tv_discount_info.setText("(优惠券-¥" + result.getData().getCouponMoney()
                    + "，折扣-¥" + result.getData().getDiscounMoney() + ")");
        } else {
            tv_discount_info.setText("(优惠券-¥" + result.getData().getCouponMoney()
                    + "，折扣-¥0)");
        }
        // Pay status 2 means paid. Recharge status 3 ends polling with a success text.
        if (result.getData().getPayStatus() == 2) {
            tv_pay_status.setText("充值中...");
            iv_pay_status.setImageResource(R.drawable.icon_pay_success);
            btn_finish.setVisibility(View.VISIBLE);
            if (result.getData().getRechargeStatus() == 3) {
                tv_pay_status.setText("充值成功");
            } else if (rechargeType != 7 && rechargeType != 8) {
                // 继续轮询订单状态
                if (orderHandler != null && pendingRunnable != null) {
                    orderHandler.postDelayed(pendingRunnable, 5000L);
                }
            } else {
                // For types 7 and 8 polling stops, and the remark, icon and text follow the
                // recharge status.
                if (StringUtil.isEmpty(result.getData().getRemark())) {
                    tv_pay_result_tip.setVisibility(View.GONE);
                } else {
                    tv_pay_result_tip.setText(result.getData().getRemark());
                    tv_pay_result_tip.setVisibility(View.VISIBLE);
                }
                if (result.getData().getRechargeStatus() == 4) {
                    iv_pay_status.setImageResource(R.drawable.icon_pay_fail);
                    tv_pay_status.setText("充值失败");
                } else if (result.getData().getRechargeStatus() == 8) {
                    iv_pay_status.setImageResource(R.drawable.icon_pay_wait);
                    tv_pay_status.setText("待沟通");
                } else if (result.getData().getRechargeStatus() == 2) {
                    iv_pay_status.setImageResource(R.drawable.icon_pay_ing);
                    tv_pay_status.setText("充值中");
                } else if (result.getData().getRechargeStatus() == 7) {
                    iv_pay_status.setImageResource(R.drawable.icon_pay_wait_info);
                    tv_pay_status.setText("待沟通");
                    ll_tencent_pay_result.setVisibility(View.GONE);
                    if (StringUtil.isEmpty(result.getData().getInputAccount())) {
                        ll_tencent_result_has.setVisibility(View.GONE);
                    } else {
                        ll_tencent_result_has.setVisibility(View.VISIBLE);
                        tv_result_qq.setText(result.getData().getInputAccount());
                        tv_result_psw.setText(result.getData().getInputPassword());
                    }
                    // 让用户选择领取平台账号或使用个人QQ号
                    DialogUtils.showChoiceDialog(this, "选择登录方式", titleLayout, new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            mPresenter.submitAccountInfo(1, result.getData().getOrderId(), "", "");
                        }

                        @Override
                        public void onCancel() {
                            showQqLoginInput();
                        }
                    }, "您可以选择使用自己未登录过该游戏的个人QQ号，或领取平台账号",
                            "领取平台账号",
                            "使用个人QQ号(推荐)");
                } else if (result.getData().getRechargeStatus() == 8) {
                    iv_pay_status.setImageResource(R.drawable.icon_pay_wait_info);
                    tv_pay_status.setText("待沟通");
                    ll_tencent_pay_result.setVisibility(View.GONE);
                    if (StringUtil.isEmpty(result.getData().getInputAccount())) {
                        ll_tencent_result_has.setVisibility(View.GONE);
                    } else {
                        ll_tencent_result_has.setVisibility(View.VISIBLE);
                        tv_result_qq.setText(result.getData().getInputAccount());
                        tv_result_psw.setText(result.getData().getInputPassword());
                    }
                } else if (result.getData().getRechargeStatus() == 9) {
                    iv_pay_status.setImageResource(R.drawable.icon_pay_wait_info);
                    tv_pay_status.setText("待沟通");
                    ll_tencent_pay_result.setVisibility(View.GONE);
                    if (StringUtil.isEmpty(result.getData().getInputAccount())) {
                        ll_tencent_result_has.setVisibility(View.GONE);
                    } else {
                        ll_tencent_result_has.setVisibility(View.VISIBLE);
                        tv_result_qq.setText(result.getData().getInputAccount());
                        tv_result_psw.setText(result.getData().getInputPassword());
                    }
                }
            }
        } else {
            // Unpaid orders keep polling.
            tv_pay_status.setText("支付中...");
            iv_pay_status.setImageResource(R.drawable.icon_paying);
            if (orderHandler != null && pendingRunnable != null) {
                orderHandler.postDelayed(pendingRunnable, 5000L);
            }
        }
    }
    RechargeHelper rechargeHelper;
    int selectedPosition = 0;


    /**
     * Closes the name popup and shows the message.
     */
    @Override
    public void onCommitError(BaseResult result) {
        if (successWindow != null) {
            successWindow.dismiss();
        }
        ToastUtils.show(this, result.getMessage());//显示错误信息
    }

    //处理账号分配结果
    @Override
    public void handleOrderResult(BaseIntResult result, int accountChooseType) {
        // Success fetches the order again. Choice 1 with code 1025 offers the personal account
        // popup; anything else shows the message.
        if (result.getCode() == 0) {
            mPresenter.getOrderInfo(orderInfo.getData().getOrderId());
        } else {
            if (accountChooseType == 1) {

                if (result.getCode() == 1025) {
                    DialogUtils.showConfirmDialog(this, "无可分配的QQ号", titleLayout,
                            new ConfirmCallback() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    showQqPasswordPopup();
                                }
                            }, "当前暂无可分配的平台账号，您可自行创建QQ号并继续完成充值", "", "使用个人QQ号");
                } else {
                    ToastUtils.show(this, result.getMessage());//显示错误信息
                }
            } else {
                ToastUtils.show(this, result.getMessage());//显示错误信息
            }
        }
    }

    /**
     * Stops loading, reports step 12, then asks for name verification.
     */
    @Override
    public void submitRecharge() {
        UpingLoader.stopLoading();
        mPresenter.reportRechargeOptions(account, rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPfgameId(), rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPlatformId(), 12, discountType2, payType, 0, 0);
        showVerifiedNamePopup();
    }

    //姓名身份证认证
    public void showVerifiedNamePopup() {
        if (payMethodView == null) {
            payMethodView = LayoutInflater.from(this).inflate(R.layout.pop_verified_name, null);
        }
        // setCompoundDrawables uses the drawable's bounds, so the bounds are set once to the
        // minimum size.
        if (arrowUpDrawable == null) {
            arrowUpDrawable = getResources().getDrawable(R.drawable.arrow_up_blue);
            arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());
        }
        if (arrowDownDrawable == null) {
            arrowDownDrawable = getResources().getDrawable(R.drawable.arrow_down_blue);
            arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());
        }

        final EditText nameEdit = payMethodView.findViewById(R.id.et_name);
        final EditText cardEdit = payMethodView.findViewById(R.id.et_card);
        Button cancelBtn = payMethodView.findViewById(R.id.btn_cancel);
        Button commitBtn = payMethodView.findViewById(R.id.btn_confirm);
        final LinearLayout tipLayout = payMethodView.findViewById(R.id.ll_tip);
        final TextView tipCloseView = payMethodView.findViewById(R.id.tv_tip_close);
        // Toggles the tip block and swaps its text and arrow.
        tipCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (tipLayout.getVisibility() == View.VISIBLE) {
                    tipLayout.setVisibility(View.GONE);
                    tipCloseView.setText("查看详情");
                    tipCloseView.setCompoundDrawables(null, null, arrowDownDrawable, null);
                } else if (tipLayout.getVisibility() == View.GONE) {
                    tipLayout.setVisibility(View.VISIBLE);
                    tipCloseView.setText("点击收起");
                    tipCloseView.setCompoundDrawables(null, null, arrowUpDrawable, null);
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                successWindow.dismiss();
            }
        });
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Needs both fields, a name of at least 2 characters and an id of at least 18
                // characters. Example: a 17-character id is rejected.
                if (StringUtil.isEmpty(cardEdit.getText().toString()) || StringUtil.isEmpty(nameEdit.getText().toString())) {
                    ToastUtils.show(RechargeActivity.this, "请输入姓名和身份证号");
                } else {
                    if (nameEdit.getText().toString().length() < 2) {
                        ToastUtils.show(RechargeActivity.this, "请输入您的真实姓名");
                        return;
                    }
                    if (cardEdit.getText().toString().length() < 18) {
                        ToastUtils.show(RechargeActivity.this, "请输入正确的身份证号");
                        return;
                    }
                    mPresenter.verifyIdCard(nameEdit.getText().toString(), cardEdit.getText().toString());
                }
            }
        });
        //弹窗显示时调暗背景
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        if (successWindow != null) {//如果存在就直接showA

            successWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(successWindow, titleLayout, Gravity.CENTER, 0, 0);
        } else {
            successWindow = new PopupWindow(payMethodView, (int) (ScreenTools.getWindowsWidth(this) * 0.88),
                    WindowManager.LayoutParams.WRAP_CONTENT, true);
            successWindow.setAnimationStyle(R.style.Animation);//设置动画
            successWindow.setTouchable(true);
            successWindow.setOutsideTouchable(false);
            successWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

            successWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(successWindow, titleLayout, Gravity.CENTER, 0, 0);
        }

        // Dims again after showing; dismissing restores the brightness.
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        successWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(RechargeActivity.this, 1f);

            }
        });
    }

    //绑定QQ弹窗
    public void showQqPasswordPopup() {
        // The view is inflated once; the listeners are set again on each call.
        if (payResultView == null) {
            payResultView = LayoutInflater.from(this).inflate(R.layout.pop_commit_qq_psw, null);
        }
        final EditText qqEdit = payResultView.findViewById(R.id.et_qq);
        final EditText pswEdit = payResultView.findViewById(R.id.et_psw);
        Button cancelBtn = payResultView.findViewById(R.id.btn_cancel);

        Button commitBtn = payResultView.findViewById(R.id.btn_confirm);

        // Cancel dismisses and offers a choice: left claims a platform account (1), right reopens
        // this popup.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                payResultWindow.dismiss();
                DialogUtils.showConfirmDialog(RechargeActivity.this, "选择登录方式", titleLayout, new ConfirmCallback() {
                    @Override
                    public void onLeftClick() {
                        //领取平台账号
                        mPresenter.bindAccount(1, orderInfo.getData().getOrderId(), "", "");
                    }

                    @Override
                    public void onRightClick() {
                        showQqPasswordPopup();
                    }
                }, "您可以选择使用自己未登录过该游戏的个人QQ号，或领取平台账号", "领取平台账号", "使用个人QQ号(推荐)");
            }
        });
        // Needs both fields, then binds with 2 and closes the popup.
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (StringUtil.isEmpty(qqEdit.getText().toString()) || StringUtil.isEmpty(pswEdit.getText().toString())) {
                    ToastUtils.show(RechargeActivity.this, "请输入QQ号和密码");
                } else {
                    //绑定个人QQ号
                    mPresenter.bindAccount(2, orderInfo.getData().getOrderId(), qqEdit.getText().toString(), pswEdit.getText().toString());
                    payResultWindow.dismiss();
                }
            }
        });
        //弹窗显示时调暗背景
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        if (payResultWindow != null) {//如果存在就直接showA
            payResultWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(payResultWindow, titleLayout, Gravity.CENTER, 0, 0);
        } else {
            payResultWindow = new PopupWindow(payResultView, (int) (ScreenTools.getWindowsWidth(this) * 0.88),
                    WindowManager.LayoutParams.WRAP_CONTENT, true);
            payResultWindow.setAnimationStyle(R.style.Animation);//设置动画
            payResultWindow.setTouchable(true);
            payResultWindow.setOutsideTouchable(false);
            payResultWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            payResultWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);//设置位置
            VdsAgent.showAtLocation(payResultWindow, titleLayout, Gravity.CENTER, 0, 0);
        }

        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        payResultWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //添加pop窗口关闭事件
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(RechargeActivity.this, 1f);

            }
        });
    }

    /**
     * Each price list builds a new chooser with clickListener.
     */
    @Override
    public void onPriceListLoaded(PriceListResult result) {
        accountPopup = new AccountInfoPopup(RechargeActivity.this,
                result, clickListener);
    }

    /**
     * Takes the first record to rebuild rechargeInfo, request init, and fill the account and extra
     * fields. An empty list does nothing.
     */
    @Override
    public void fillLastRechargeInfo(GetLateDownResult result) {
        if (result != null && result.getDataList().size()>0) {
            rechargeInfo = new RechargeInfoEntity();
            pfgameId = result.getDataList().get(0).getPfgameId();
            platformId = result.getDataList().get(0).getPlatformId();
            rechargeInfo.setPfgameId(result.getDataList().get(0).getPfgameId());
            rechargeInfo.setPlatformId(result.getDataList().get(0).getPlatformId());
            rechargeInfo.setGamename(result.getDataList().get(0).getGamename());
            rechargeInfo.setGameicon(result.getDataList().get(0).getGameicon());

            mPresenter.getRechargeInit(pfgameId, platformId, 0, "", 1);
            // Setting the account runs its watcher, which clears the amount.
            etUsername.setText(result.getDataList().get(0).getRecAccount());
            etUsername.setSelection(result.getDataList().get(0).getRecAccount().length());
            if (!StringUtil.isEmpty(result.getDataList().get(0).getInputServer())) {
                etArea.setText(result.getDataList().get(0).getInputServer());
            }
            if (!StringUtil.isEmpty(result.getDataList().get(0).getInputRolename())) {
                etRoleName.setText(result.getDataList().get(0).getInputRolename());
            }
            if (!StringUtil.isEmpty(result.getDataList().get(0).getInputRemark())) {
                etRemark.setText(result.getDataList().get(0).getInputRemark());
            }
            if (!StringUtil.isEmpty(result.getDataList().get(0).getInputQq())) {
                etContact.setText(result.getDataList().get(0).getInputQq());
            }
        }
    }

    /**
     * The dialog is made once with clickListener; the close click is tracked.
     */
    public void showDiscountTip() {
        if (cancelDialog == null) {
            cancelDialog = new CancelOrderPopup(this, RechargeActivity.this.clickListener, "游戏的充值折扣随时可能变化，请及时完成支付哦~", rechargeInfo);
        }
        cancelDialog.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation((PopupWindow) cancelDialog, titleLayout, Gravity.CENTER, 0, 0);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Buff_platfromId", rechargeInfo.getPlatformId());
            jsonObject.put("Buff_game_id", rechargeInfo.getPfgameId());
            jsonObject.put("Buff_game_name", rechargeInfo.getGamename());
            TrackingUtils.addCommonParams(this, jsonObject);
            GrowingIO.getInstance().track("recharge_method_close_click", jsonObject);
            LogUtils.d("GrowIO", "充值页-支付方式-关闭按钮-点击数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Built once with the order of that moment and reused afterwards.
     */
    public void showCreateOrderPopup() {
        if (createOrderPopup == null) {
            createOrderPopup = new ConfirmPayPopup(this, createOrderResult);
        }
        createOrderPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation((PopupWindow) createOrderPopup, titleLayout, Gravity.CENTER, 0, 0);
    }
    ActivityNavigator navigator;
    PopupWindow wrongPasswordWindow;
    PopupWindow setPasswordWindow;
    PopupWindow tencentTipWindow;
    View wrongPasswordView;
    View setPasswordView;
    View tencentTipView;
    PayMethodPopup payMethodPopup;

/**
     * 显示支付密码输入框
     */
    public void showPayPasswordInput(int passwordMode) {
        // Stores the mode so a retry reopens the same layout.
        this.passwordMode = passwordMode;
        if (passwordView == null) {
            passwordView = LayoutInflater.from(this).inflate(R.layout.pop_input_pay_psw, null);
        }
        ImageView ivClose = passwordView.findViewById(R.id.iv_input_pay_psw_close);
        PayPsdInputView payPsdInputView = passwordView.findViewById(R.id.payview);
        TextView tv_input_pay_psw_money = passwordView.findViewById(R.id.tv_input_pay_psw_money);
        TextView tvTitle = passwordView.findViewById(R.id.tv_title);
        LinearLayout ll_content = passwordView.findViewById(R.id.ll_content);

        KeyboardUtils.toggleSoftInput(this);

        payPsdInputView.setFocusable(true);
        payPsdInputView.setFocusableInTouchMode(true);
        payPsdInputView.requestFocus();

        // Mode 0 uses a smaller title, 15dp and 17/20dp margins, and hides the amount row; mode 1
        // shows the amount.
        if (passwordMode == 0) {
            tvTitle.setText("为保证账号安全须验证支付密码");
            tvTitle.setTextSize(15);
            ViewGroup.LayoutParams movieParams = tvTitle.getLayoutParams();
            RelativeLayout.LayoutParams movieMarginParams = new RelativeLayout.LayoutParams(movieParams);
            movieMarginParams.setMargins(0, ScreenTools.dip2px(this, 15f), 0, 0);
            movieMarginParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            tvTitle.setLayoutParams(movieMarginParams);

            ViewGroup.LayoutParams ivCloseParams = ivClose.getLayoutParams();
            RelativeLayout.LayoutParams ivCloseMarginParams = new RelativeLayout.LayoutParams(ivCloseParams);
            ivCloseMarginParams.setMargins(0, 0, 0, 0);
            ivClose.setLayoutParams(ivCloseMarginParams);

            ViewGroup.LayoutParams psdParams = payPsdInputView.getLayoutParams();
            LinearLayout.LayoutParams psdMarginParams = new LinearLayout.LayoutParams(psdParams);
            psdMarginParams.setMargins(ScreenTools.dip2px(this, 17f), ScreenTools.dip2px(this, 20f), ScreenTools.dip2px(this, 17f), 0);
            payPsdInputView.setLayoutParams(psdMarginParams);

            ll_content.setVisibility(View.GONE);

        } else {
            tvTitle.setText("请输入支付密码");
            ll_content.setVisibility(View.VISIBLE);
            tv_input_pay_psw_money.setText(createOrderResult.getData().getMoney() + "");
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                payPasswordPopup.dismiss();
            }
        });
        // Clears earlier input. When input finishes it pays with method 6 and the password, then
        // closes.
        payPsdInputView.clearPassword();
        payPsdInputView.setComparePassword("", new PayPsdInputView.PasswordInputListener() {//密码输入监听
            @Override
            public void onDifference(String oldPsd, String newPsd) {
                LogUtils.e(TAG, "兩次密碼輸入不同");
            }

            @Override
            public void onEqual(String psd) {
                LogUtils.e(TAG, "密碼想同");
            }

            @Override
            public void inputFinished(String psd) {
                LogUtils.e(TAG, "密碼输入完毕");
                mPresenter.orderPay(createOrderResult.getData().getOrderId(), 6, psd, account);
                UpingLoader.showLoading(RechargeActivity.this);
                if (payMethodPopup != null) {
                    payMethodPopup.dismiss();
                }
                payPasswordPopup.dismiss();
                KeyboardUtils.toggleSoftInput(RechargeActivity.this);
            }

        });

        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        if (payPasswordPopup == null) {
            payPasswordPopup = new PopupWindow(passwordView, (int) (ScreenTools.getWindowsWidth(this) * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            payPasswordPopup.setAnimationStyle(R.style.Animation);
            payPasswordPopup.setTouchable(true);
            payPasswordPopup.setOutsideTouchable(false);
            payPasswordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        // Shown 40dp above the center of btn_pay.
        int offsetY = ScreenTools.dip2px(this, -40);
        payPasswordPopup.showAtLocation(btn_pay, Gravity.CENTER, 0, offsetY);
        VdsAgent.showAtLocation(payPasswordPopup, btn_pay, Gravity.CENTER, 0, offsetY);
        payPasswordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(RechargeActivity.this, 1f);
            }
        });
    }
    View balanceInsufficientView;

    /**
     * Reuses the shared layout; confirm opens RechargeBalanceActivity.
     */
    public void showBalanceInsufficientPopup() {
        if (balanceInsufficientView == null) {
            balanceInsufficientView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
        }

        TextView tvTitle = balanceInsufficientView.findViewById(R.id.tv_title);
        TextView tvCancel = balanceInsufficientView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tvConfirm = balanceInsufficientView.findViewById(R.id.tv_confirm);

        tvTitle.setText("账户余额不足");
        tvConfirm.setText("充值余额");
        tvCancel.setText("确定");

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                balanceInsufficientPopup.dismiss();
                Intent intent = new Intent(RechargeActivity.this, RechargeBalanceActivity.class);
                launchActivity(intent);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                balanceInsufficientPopup.dismiss();
            }
        });

        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        if (balanceInsufficientPopup == null) {
            balanceInsufficientPopup = new PopupWindow(balanceInsufficientView, (int) (ScreenTools.getWindowsWidth(this) * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            balanceInsufficientPopup.setAnimationStyle(R.style.Animation);
            balanceInsufficientPopup.setTouchable(true);
            balanceInsufficientPopup.setOutsideTouchable(false);
            balanceInsufficientPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        int offsetY = ScreenTools.dip2px(this, -40);
        balanceInsufficientPopup.showAtLocation(btn_pay, Gravity.CENTER, 0, offsetY);
        VdsAgent.showAtLocation(balanceInsufficientPopup, btn_pay, Gravity.CENTER, 0, offsetY);
        balanceInsufficientPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(RechargeActivity.this, 1f);
            }
        });
    }

/**
     * 显示设置支付密码弹窗
     */
    public void showSetPayPasswordPopup(int passwordMode) {
        // The title and button text depend on the mode. Confirm opens VerifyPayPswCodeActivity
        // with phone and user id.
        this.passwordMode = passwordMode;
        if (setPasswordView == null) {
            setPasswordView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
        }

        TextView tvTitle = setPasswordView.findViewById(R.id.tv_title);
        TextView tvCancel = setPasswordView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tvConfirm = setPasswordView.findViewById(R.id.tv_confirm);

        if (passwordMode == 0) {
            tvTitle.setText("为保证账号安全须设置支付密码");
            tvConfirm.setText("去设置");
        } else {
            tvTitle.setText("请先设置安全密码");
            tvConfirm.setText("设置密码");
        }

        tvCancel.setText("取消");

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                setPasswordWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
                bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
                navigator.startActivity(VerifyPayPswCodeActivity.class, bundle);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                setPasswordWindow.dismiss();
            }
        });

        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        if (setPasswordWindow == null) {
            setPasswordWindow = new PopupWindow(setPasswordView, (int) (ScreenTools.getWindowsWidth(this) * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            setPasswordWindow.setAnimationStyle(R.style.Animation);
            setPasswordWindow.setTouchable(true);
            setPasswordWindow.setOutsideTouchable(false);
            setPasswordWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        int offsetY = ScreenTools.dip2px(this, -40);
        setPasswordWindow.showAtLocation(btn_pay, Gravity.CENTER, 0, offsetY);
        VdsAgent.showAtLocation(setPasswordWindow, btn_pay, Gravity.CENTER, 0, offsetY);
        setPasswordWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(RechargeActivity.this, 1f);
            }
        });
    }

/**
     * 显示支付密码错误弹窗
     */
    public void showWrongPasswordPopup() {
        // Retry reopens the password input with the stored mode; forget opens password
        // verification.
        if (wrongPasswordView == null) {
            wrongPasswordView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
        }
        TextView tvTitle = wrongPasswordView.findViewById(R.id.tv_title);
        TextView tvCancel = wrongPasswordView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tvConfirm = wrongPasswordView.findViewById(R.id.tv_confirm);

        tvTitle.setText("支付密码错误");
        tvConfirm.setText("重新输入");
        tvCancel.setText("忘记密码");

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                wrongPasswordWindow.dismiss();
                KeyboardUtils.toggleSoftInput(RechargeActivity.this);
                showPayPasswordInput(passwordMode);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                wrongPasswordWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
                bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
                navigator.startActivity(VerifyPayPswCodeActivity.class, bundle);
            }
        });
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        if (wrongPasswordWindow == null) {
            wrongPasswordWindow = new PopupWindow(wrongPasswordView, (int) (ScreenTools.getWindowsWidth(this) * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            wrongPasswordWindow.setAnimationStyle(R.style.Animation);
            wrongPasswordWindow.setTouchable(true);
            wrongPasswordWindow.setOutsideTouchable(false);
            wrongPasswordWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        int offsetY = ScreenTools.dip2px(this, -40);
        wrongPasswordWindow.showAtLocation(btn_pay, Gravity.CENTER, 0, offsetY);
        VdsAgent.showAtLocation(wrongPasswordWindow, btn_pay, Gravity.CENTER, 0, offsetY);
        wrongPasswordWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(RechargeActivity.this, 1f);
            }
        });
    }

/**
     * 显示腾讯首冲弹窗
     */
    public void showTencentFirstGamePopup() {
        // A ticked box stores the preference that onRechargeInitResult checks.
        if (tencentTipView == null) {
            tencentTipView = LayoutInflater.from(this).inflate(R.layout.pop_recharge_tencent_first_game, null);
        }

        TextView tvCancel = tencentTipView.findViewById(R.id.btn_close);
        final CheckBox checkBox = tencentTipView.findViewById(R.id.cb_no);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (checkBox.isChecked()) {
                    PreferencesUtils.putBoolean(RechargeActivity.this, "recharge_tencent_first", true);
                }
                tencentTipWindow.dismiss();
            }
        });

        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        if (tencentTipWindow == null) {
            tencentTipWindow = new PopupWindow(tencentTipView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            tencentTipWindow.setAnimationStyle(R.style.Animation);
            tencentTipWindow.setTouchable(true);
            tencentTipWindow.setOutsideTouchable(false);
            tencentTipWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        tencentTipWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(tencentTipWindow, titleLayout, Gravity.CENTER, 0, 0);
        tencentTipWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(RechargeActivity.this, 1f);
            }
        });
    }

    /**
     * The last position adds an account by requesting init. Other positions select the account,
     * fill it, refresh coupons if needed, and ask for the rebate.
     */
    @Override
    public void onAccountItemClick(int position) {
        // The extra last position stands for adding a new account
        if (position == checkUserResult.getDataList().size()) {
            mPresenter.getRechargeInit(pfgameId, platformId, 1, "", 0);
        } else {
            selectedAccount = checkUserResult.getDataList().get(position);
            rechargeInfo.setPfgameId(pfgameId);
            etUsername.setText(selectedAccount.getAccount());
            if (!StringUtil.isEmpty(etPrice.getText().toString()) && selectedCoupon == null) {
                mPresenter.getCoupon(platformId, pfgameId, Integer.parseInt(etPrice.getText().toString()), etUsername.getText().toString());
            }
            mPresenter.getRebate(selectedAccount.getAccount(), selectedAccount.getChannel(), rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId());
        }
    }

    /**
     * Built once from the check result of that moment and reused afterwards.
     */
    public void showAccountSelectPopup() {
        if (accountSelectPopup == null) {
            accountSelectPopup = new AccountSelectPopup(this, checkUserResult, this);
        }
        accountSelectPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(accountSelectPopup, titleLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * 腾讯服务器点击查看详情
     */
    public void showTencentDetailPopup() {
        // Inflated once; dims the page, and restores it on dismiss.
        if (couponView == null) {
            couponView = LayoutInflater.from(this).inflate(R.layout.pop_recharge_tencent_detail, null);
        }

        TextView btn_close = couponView.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                couponWindow.dismiss();
            }
        });

        // 设置背景颜色变暗
        WindowAlphaUtils.setWindowAlpha(this, 0.5f);

        if (couponWindow != null) {
            couponWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(couponWindow, titleLayout, Gravity.CENTER, 0, 0);
        } else {
            couponWindow = new PopupWindow(couponView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            couponWindow.setAnimationStyle(R.style.Animation);
            couponWindow.setTouchable(true);
            couponWindow.setOutsideTouchable(false);
            couponWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            couponWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(couponWindow, titleLayout, Gravity.CENTER, 0, 0);
        }
        couponWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹窗消失的时候恢复成正常背景
                WindowAlphaUtils.setWindowAlpha(RechargeActivity.this, 1f);
            }
        });
    }

    /**
     * 账号充值tip
     */
    public void showTipPopup() {
        // The guide popup is created once.
        if (rechargeGuidePopup == null) {
            rechargeGuidePopup = new RechargeGuidePopup(this);
        }
        rechargeGuidePopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(rechargeGuidePopup, titleLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * 权限提示
     */
    public void showPermissionPopup() {
        // Inflated once; the button opens the permission settings.
        if (guideView == null) {
            guideView = LayoutInflater.from(this).inflate(R.layout.pop_message_permission_tip, null);
        }
        TextView btn_close = guideView.findViewById(R.id.btn_close);

        ImageView iv_close = guideView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                guideWindow.dismiss();
            }
        });

        //跳转权限设置
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                PermissionUtils.openPermissionSettings(RechargeActivity.this);

                guideWindow.dismiss();
            }
        });

        // 设置背景颜色变暗
        WindowAlphaUtils.setWindowAlpha(this, 0.5f);

        if (guideWindow != null) {
            guideWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(guideWindow, titleLayout, Gravity.CENTER, 0, 0);
        } else {
            guideWindow = new PopupWindow(guideView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            guideWindow.setAnimationStyle(R.style.Animation);
            guideWindow.setTouchable(true);
            guideWindow.setOutsideTouchable(false);
            guideWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            guideWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(guideWindow, titleLayout, Gravity.CENTER, 0, 0);
        }
        guideWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹窗消失的时候恢复成正常背景
                WindowAlphaUtils.setWindowAlpha(RechargeActivity.this, 1f);
            }
        });
    }

    /**
     * 游戏账号在哪里
     */
    public void showAccountHelpPopup() {
        // The view is inflated even when no init data exists.
        if (accountHelpView == null) {
            accountHelpView = LayoutInflater.from(this).inflate(R.layout.pop_recharge_account_help, null);
        }

        TextView tv_content = accountHelpView.findViewById(R.id.tv_content);
        TextView btn_close = accountHelpView.findViewById(R.id.btn_close);
        ImageView iv_img = accountHelpView.findViewById(R.id.iv_img);

        if (rechargeInitResult == null || rechargeInitResult.getData() == null) {
            return;
        }

        // Platforms 16, 18, 19 and 1 return without showing. Other unknown ids show whatever the
        // popup held before.
        if (rechargeInitResult.getData().getPlatformId() == 6) {
            tv_content.setText("游戏内点击浮标即可看到账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_yxf.png").into(iv_img);
        } else if (rechargeInitResult.getData().getPlatformId() == 3 ||//快用
                rechargeInitResult.getData().getPlatformId() == 4) {
            tv_content.setText("游戏内点击浮标，头像右侧即游戏账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_kuaiyong.png").into(iv_img);
        } else if (rechargeInitResult.getData().getPlatformId() == 5) {//果盘
            tv_content.setText("游戏内点击浮标，账户模块下，ID即游戏账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_guopan.png").into(iv_img);
        } else if (rechargeInitResult.getData().getPlatformId() == 7) {
            tv_content.setText("游戏内点击浮标即可看到账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_yxj.png").into(iv_img);
        } else if (rechargeInitResult.getData().getPlatformId() == 9) {//当乐
            tv_content.setText("游戏内点击浮标，点击“账户”，头像右侧乐号即为游戏账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_dangle.png").into(iv_img);
        } else if (rechargeInitResult.getData().getPlatformId() == 12) {//百度
            tv_content.setText("游戏内点击浮标，点击“我的”，头像下方即游戏账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_baidu.png").into(iv_img);
        } else if (rechargeInitResult.getData().getPlatformId() == 13) {//360
            tv_content.setText("游戏内点击浮标，点击“福利”，头像右侧即游戏账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_360.png").into(iv_img);
        } else if (rechargeInitResult.getData().getPlatformId() == 14) {//TT
            tv_content.setText("游戏内点击浮标，点击“账户”，头像右侧即游戏账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_TT.png").into(iv_img);
        } else if (rechargeInitResult.getData().getPlatformId() == 15) {//乐游
            tv_content.setText("游戏内点击浮标，点击“用户”，玩家信息即为游戏账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_leyou.png").into(iv_img);
        } else if (rechargeInitResult.getData().getPlatformId() == 16) {
            return;
        } else if (rechargeInitResult.getData().getPlatformId() == 18) {
            return;
        } else if (rechargeInitResult.getData().getPlatformId() == 19) {
            return;
        } else if (rechargeInitResult.getData().getPlatformId() == 20) {//KK
            tv_content.setText("游戏内点击浮标即可看到账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_KK.png").into(iv_img);
        } else if (rechargeInitResult.getData().getPlatformId() == 1) {
            return;
        } else if (rechargeInitResult.getData().getPlatformId() == 8) {//九游
            tv_content.setText("登录游戏，点击浮标，“点击我的”，用户ID即游戏账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_jiuyou.png").into(iv_img);
        } else if (rechargeInitResult.getData().getPlatformId() == 21) {//联想
            tv_content.setText("登录游戏后，顶部欢迎内容中包含游戏账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_lenovo.png").into(iv_img);
        }

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                accountHelpPopup.dismiss();
            }
        });

        // 设置背景颜色变暗
        WindowAlphaUtils.setWindowAlpha(this, 0.5f);

        if (accountHelpPopup != null) {
            accountHelpPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(accountHelpPopup, titleLayout, Gravity.CENTER, 0, 0);
        } else {
            accountHelpPopup = new PopupWindow(accountHelpView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            accountHelpPopup.setAnimationStyle(R.style.Animation);
            accountHelpPopup.setTouchable(true);
            accountHelpPopup.setOutsideTouchable(false);
            accountHelpPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            accountHelpPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(accountHelpPopup, titleLayout, Gravity.CENTER, 0, 0);
        }
        accountHelpPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹窗消失的时候恢复成正常背景
                WindowAlphaUtils.setWindowAlpha(RechargeActivity.this, 1f);
            }
        });
    }

    /**
     * 截图和备注提示
     */
    public void showScreenshotTipPopup(RechargeMsgResult rechargeMsgResult) {
        // Does nothing until the text loads.
        if (rechargeMsgResult == null) {
            return;
        }

        if (confirmView == null) {
            confirmView = LayoutInflater.from(this).inflate(R.layout.pop_screenshot_tip, null);
        }
        TextView tv_content = confirmView.findViewById(R.id.tv_content);
        TextView btn_close = confirmView.findViewById(R.id.btn_close);
        TextView tv_title = confirmView.findViewById(R.id.tv_title);
        tv_title.setText("如何填写备注");
        // Type 5 and type 6 each use their own message; other types return.
        switch (rechargeType) {
            case 5:
                tv_content.setText(Html.fromHtml(rechargeMsgResult.getData().getLxRechargeMsg()));
                break;
            case 6:
                tv_content.setText(Html.fromHtml(rechargeMsgResult.getData().getJyRechargeMsg()));
                break;
            default:
                return;
        }


        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                confirmWindow.dismiss();
            }
        });

        // 设置背景颜色变暗
        WindowAlphaUtils.setWindowAlpha(this, 0.5f);

        if (confirmWindow != null) {
            confirmWindow.showAtLocation(ll_info, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(confirmWindow, ll_info, Gravity.CENTER, 0, 0);
        } else {
            confirmWindow = new PopupWindow(confirmView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            confirmWindow.setAnimationStyle(R.style.Animation);
            confirmWindow.setTouchable(true);
            confirmWindow.setOutsideTouchable(false);
            confirmWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            confirmWindow.showAtLocation(ll_info, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(confirmWindow, ll_info, Gravity.CENTER, 0, 0);
        }
        confirmWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹窗消失的时候恢复成正常背景
                WindowAlphaUtils.setWindowAlpha(RechargeActivity.this, 1f);
            }
        });
    }

    /**
     * vip提示
     */
    public void showVipTipPopup() {
        if (checkView == null) {
            checkView = LayoutInflater.from(this).inflate(R.layout.pop_vip_tip, null);
        }
        TextView btn_close = checkView.findViewById(R.id.btn_close);
        TextView tv_content = checkView.findViewById(R.id.tv_content);
        TextView tv1 = checkView.findViewById(R.id.tv1);
        TextView tv3 = checkView.findViewById(R.id.tv3);

        // The HTML puts key words in orange.
        tv_content.setText(Html.fromHtml("VIP价格是<strong><font color=#f15f13>老玩家</font></strong>特权"));
        tv1.setText(Html.fromHtml("仅您<strong><font color=#f15f13>自己</font></strong>可以享有此优惠价格，其他人均为原价充值。"));
        tv3.setText(Html.fromHtml("以截图等方式外传将<strong><font color=#f15f13>永久失去</font></strong>一切特权，恢复原价充值。"));
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                loadingWindow.dismiss();
            }
        });

        // 设置背景颜色变暗
        WindowAlphaUtils.setWindowAlpha(this, 0.5f);

        if (loadingWindow != null) {
            loadingWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(loadingWindow, titleLayout, Gravity.CENTER, 0, 0);
        } else {
            loadingWindow = new PopupWindow(checkView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            loadingWindow.setAnimationStyle(R.style.Animation);
            loadingWindow.setTouchable(true);
            // Unlike the other popups, a touch outside closes it.
            loadingWindow.setOutsideTouchable(true);
            loadingWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            loadingWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(loadingWindow, titleLayout, Gravity.CENTER, 0, 0);
        }
        loadingWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹窗消失的时候恢复成正常背景
                WindowAlphaUtils.setWindowAlpha(RechargeActivity.this, 1f);
            }
        });
    }
    AccountChooserPopup accountChooser;

    /**
     * Confirm opens customer service for this platform.
     */
    public void showPswErrorPopup() {

        if (popupView == null)
            popupView = LayoutInflater.from(this).inflate(R.layout.pop_psw_error, null);

        TextView tvContent = popupView.findViewById(R.id.tv_content);
        TextView tvCancel = popupView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tvConfirm = popupView.findViewById(R.id.tv_confirm);
        tvConfirm.setText("联系客服");
        tvContent.setText("已多次输入错误密码，如需充值请联系客服");

        tvCancel.setOnClickListener(v -> {
            checkWindow.dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            ActivityNavigator.openCustomerService(this, "充值页", platformId);
            checkWindow.dismiss();
        });
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);

        if (checkWindow != null) {
            checkWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        } else {
            checkWindow = new PopupWindow(popupView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            checkWindow.setAnimationStyle(R.style.Animation);
            checkWindow.setTouchable(true);
            checkWindow.setOutsideTouchable(false);
            checkWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

            checkWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        }
        checkWindow.setOnDismissListener(() -> WindowAlphaUtils.setBackgroundAlpha(RechargeActivity.this, 1.0f));
    }

    /**
     * Shows the password error popup.
     */
    @Override
    public void onPswError(String s) {
        showPswErrorPopup();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(this, message);
    }

    /**
     * Handles an expired login: posts login_out, logs out, shows a toast, and passes a
     * MainActivity intent to trackIntent.
     */
    @Override
    public void registerDownloadReceiver() {
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(RechargeActivity.this, "您的登录信息已失效，请重新登录!");
        trackIntent(new Intent(this, MainActivity.class));
    }

    /**
     * 1 hides the prompt; anything else shows the follow button. Each result is tracked.
     */
    @Override
    public void onAttentionCountLoaded(BaseIntResult result) {
        //0未关注  1已关注
        attentionState = result.getData();
        if (result.getData() == 1) {
            ll_attention.setVisibility(View.GONE);
        } else {
            ll_pay_over.setVisibility(View.VISIBLE);
            ll_attention.setVisibility(View.VISIBLE);
            tv_attention.setText("+ 关注");
            tv_attention.setTextColor(0xFFFF5F1C);
            tv_attention.setBackgroundResource(R.drawable.bg_round_2_orange2);
        }

        GrowingIO growingIO = GrowingIO.getInstance();
        try {
            JSONObject rechargeProperties = new JSONObject();
            TrackingUtils.addCommonProperties(this, rechargeProperties);
            rechargeProperties.put("Buff_platfromId", platformId);
            rechargeProperties.put("Buff_game_id", pfgameId);
            rechargeProperties.put("Buff_game_name", rechargeInfo.getGamename());
            rechargeProperties.put("recharge_result_show_attention", result.getData() == 1 ? 2 : 1);
            growingIO.track("recharge_result_scan_num", rechargeProperties); // recharge_result_scan_num充值结果页浏览数
            LogUtils.d("GrowIO", "充值结果页-浏览数");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first success shows the guide, then the prompt; later successes go to the prompt
     * directly.
     */
    @Override
    public void onAttentionResult(BaseResult result) {
        if (result.getCode() == 0) {
            if (PreferencesUtils.getBoolean(this, "first_attention", true)) {
                PreferencesUtils.putBoolean(this, "first_attention", false);
                AttentionGuide.show(this, RechargeActivity.this::promptAttentionIfNeeded);
            } else {
                promptAttentionIfNeeded();
            }

            attentionState = 1;
            tv_attention.setText("已关注");
            tv_attention.setTextColor(0xFF8A8A8F);
            tv_attention.setBackgroundResource(R.drawable.btn_round_2_gray);
        } else
            ToastUtils.show(this, result.getMessage());
    }

    /**
     * Sets the flag before showing, so the permission popup appears only once while the flag stays
     * set.
     */
    private void promptAttentionIfNeeded() {
        if (!PermissionUtils.hasPermission(RechargeActivity.this)) {
            if (!BuffApplication.isDebug) {
                BuffApplication.isDebug = true;
                showPermissionPopup();
            }
        }
    }

    /**
     * Code 0 restores the follow style.
     */
    @Override
    public void onUnfollowResult(BaseResult result) {
        if (result.getCode() == 0) {
            attentionState = 0;
            tv_attention.setText("+ 关注");
            tv_attention.setTextColor(0xFFFF5F1C);
            tv_attention.setBackgroundResource(R.drawable.bg_round_2_orange2);
        }
    }

    /**
     * Adopts the account's ids. platformId changes only when a platform name is present. Then it
     * refreshes coupons and requests the account money.
     */
    @Override
    public void onAccountTypeSelected(CheckUserResult.DataListBean account) {
        selectedAccount = account;
        pfgameId = account.getPfgameId();
        rechargeInfo.setPfgameId(pfgameId);
        etUsername.setText(account.getAccount());

        if (!StringUtil.isEmpty(account.getPfgamename())) {
            rechargeInfo.setGamename(account.getPfgamename());
            tvName.setText(account.getPfgamename());
        }

        if (!StringUtil.isEmpty(account.getPlatformName())) {
            platformId = account.getPlatformId();
            rechargeInfo.setPlatformId(platformId);
            rechargeInfo.setPlatformname(account.getPlatformName());
        }

        if (rechargeType == 2) {
            if (accountPopup != null && accountPopup.getMoney() != 0 && selectedCoupon2 == null) {
                mPresenter.getSelectCoupon(platformId, pfgameId, accountPopup.getMoney(), etUsername.getText().toString());
            }
        } else {
            if (!StringUtil.isEmpty(etPrice.getText().toString()) && selectedCoupon2 == null) {
                mPresenter.getSelectCoupon(platformId, pfgameId, Integer.parseInt(etPrice.getText().toString()), etUsername.getText().toString());
            }
        }

        mPresenter.getAccountMoney(account.getAccount(), account.getChannel(), rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId());
        // The pick comes from the account chooser shown as accountPopup2.
        accountPopup2.dismiss();
    }

    public void trackIntent(@NonNull Intent intent) {
        com.jess.arms.c.e.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }

    ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(0xff8a8a8f);
    ForegroundColorSpan orangeColorSpan = new ForegroundColorSpan(0xfff9c63f);

    /**
     * Fills the intro and success help per platform. Spans color fixed character ranges, so
     * editing those strings needs new indexes. Example: platforms 6 and 7 gray 0–24.
     */
    public void showRechargeInit(RechargeInitResult initResult) {

        SpannableString ss1 = null;
        if (initResult.getData().getPlatformId() == 6 || initResult.getData().getPlatformId() == 7) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_1));
            ss1.setSpan(grayColorSpan, 0, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 25, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (initResult.getData().getPlatformId() == 3 || initResult.getData().getPlatformId() == 4) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_2));
            ss1.setSpan(grayColorSpan, 0, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 23, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (initResult.getData().getPlatformId() == 5) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_3));
            ss1.setSpan(grayColorSpan, 0, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 21, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (initResult.getData().getPlatformId() == 9) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_4));
            ss1.setSpan(grayColorSpan, 0, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 19, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (initResult.getData().getPlatformId() == 12) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_5));
            ss1.setSpan(grayColorSpan, 0, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 19, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (initResult.getData().getPlatformId() == 14) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_6));
            ss1.setSpan(grayColorSpan, 0, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 25, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (initResult.getData().getPlatformId() == 15) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_7));
            ss1.setSpan(grayColorSpan, 0, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 19, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (initResult.getData().getPlatformId() == 16) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_8));
            ss1.setSpan(grayColorSpan, 0, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 21, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (initResult.getData().getPlatformId() == 18) {
            ss1 = new SpannableString(getString(R.string.recharge_intro2_19));
            ss1.setSpan(grayColorSpan, 0, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 17, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString sss1 = new SpannableString(getString(R.string.recharge_intro4_19));
            sss1.setSpan(grayColorSpan, 0, sss1.length() - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sss1.setSpan(orangeColorSpan, sss1.length() - 4, sss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_intro1.setText(getString(R.string.recharge_intro1_19));
            tv_intro2.setText(ss1);
            tv_intro3.setText(getString(R.string.recharge_intro3_19));
            tv_intro4.setText(sss1);
        } else if (initResult.getData().getPlatformId() == 19) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_15));
            ss1.setSpan(grayColorSpan, 0, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 33, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (initResult.getData().getPlatformId() == 1) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_9));
            ss1.setSpan(grayColorSpan, 0, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 19, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }  else if (initResult.getData().getPlatformId() == 21 || initResult.getData().getPlatformId() == 8 || initResult.getData().getPlatformId() == 13) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_14));
            tv_intro4.setText(getString(R.string.recharge_intro3_3));
        } else if (initResult.getData().getPlatformId() == 22) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_13));
            ss1.setSpan(grayColorSpan, 0, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 23, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_intro4.setText("是否享受首充折扣由说玩决定，一切以说玩平台的结果为准");
        } else {
            rl_intro.setVisibility(View.GONE);
        }


        // v4 and tv_intro4 are shown for platforms 22, 21, 8, 13 and 18.
        if (initResult.getData().getPlatformId() == 22 || initResult.getData().getPlatformId() == 21 || initResult.getData().getPlatformId() == 8 || initResult.getData().getPlatformId() == 13 || initResult.getData().getPlatformId() == 18) {
            v4.setVisibility(View.VISIBLE);
            tv_intro4.setVisibility(View.VISIBLE);
        } else {
            v4.setVisibility(View.GONE);
            tv_intro4.setVisibility(View.GONE);
        }


        SpannableString ss2 = null;
        if (initResult.getData().getPlatformId() == 14 || initResult.getData().getPlatformId() == 12 || initResult.getData().getPlatformId() == 3 || initResult.getData().getPlatformId() == 4 || initResult.getData().getPlatformId() == 5) {
            ss2 = new SpannableString(getString(R.string.recharge_intro3_2));
            ss2.setSpan(grayColorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(orangeColorSpan, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(grayColorSpan, 10, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (initResult.getData().getPlatformId() == 21 || initResult.getData().getPlatformId() == 8 || initResult.getData().getPlatformId() == 13) {
            ss2 = new SpannableString(getString(R.string.recharge_intro2_2));
        } else if (initResult.getData().getPlatformId() == 18) {

        } else {
            ss2 = new SpannableString(getString(R.string.recharge_intro3));
            ss2.setSpan(grayColorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(orangeColorSpan, 4, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(grayColorSpan, 9, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        SpannableString ss3 = null;
        if (initResult.getData().getPlatformId() == 21 || initResult.getData().getPlatformId() == 8 || initResult.getData().getPlatformId() == 13) {
            ss3 = new SpannableString(getString(R.string.recharge_intro1_12));
        } else if (initResult.getData().getPlatformId() == 18) {

        } else {
            ss3 = new SpannableString(getString(R.string.recharge_intro2));
            ss3.setSpan(grayColorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss3.setSpan(orangeColorSpan, 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss3.setSpan(grayColorSpan, 8, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Platform 18 set its texts above.
        if (initResult.getData().getPlatformId() != 18) {
            tv_intro1.setText(ss1);
            tv_intro2.setText(ss3);
            tv_intro3.setText(ss2);
        }

        //初始化图片的显示
        tv_fan_iv1.setVisibility(View.GONE);
        tv_fan_iv2.setVisibility(View.GONE);
        ivIntro3.setVisibility(View.GONE);
        ivIntro4.setVisibility(View.GONE);
        iv_intro_0.setVisibility(View.GONE);
        // The success help varies by platform.
        if (initResult.getData().getPlatformId() == 21 || initResult.getData().getPlatformId() == 8 || initResult.getData().getPlatformId() == 13) {
            //设置标题
            SpannableString ss4 = new SpannableString(getString(R.string.success_intro2));
            tv_bag_intro1.setText(ss4);
            ivIntro1.setVisibility(View.GONE);
            ivIntro2.setVisibility(View.GONE);
            tv_bag_intro2.setVisibility(View.GONE);
            tv_bag_intro3.setVisibility(View.GONE);
        } else if (initResult.getData().getPlatformId() == 19) {
            //设置标题
            SpannableString ss4 = new SpannableString(getString(R.string.success_intro3));
            tv_bag_intro1.setText(ss4);
            ivIntro1.setVisibility(View.VISIBLE);
            String url = "http://cdn.rechargehub.example/app/recharge/success_tencent_1.png";
            Glide.with(this).load(url).into(ivIntro1);
            //不显示
            ivIntro2.setVisibility(View.GONE);
            tv_bag_intro2.setVisibility(View.GONE);
            tv_bag_intro3.setVisibility(View.GONE);
        } else if (initResult.getData().getPlatformId() == 18) {
            tv_bag_intro1.setText("充值成功后，直接登录游戏查收");
            ivIntro1.setVisibility(View.GONE);
            ivIntro2.setVisibility(View.GONE);
            tv_bag_intro2.setVisibility(View.GONE);
            tv_bag_intro3.setVisibility(View.GONE);
        } else {
            //设置标题
            SpannableString ss4 = new SpannableString(getString(R.string.success_intro1));
            ss4.setSpan(grayColorSpan, 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss4.setSpan(orangeColorSpan, 12, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss4.setSpan(grayColorSpan, 15, ss4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_bag_intro1.setText(ss4);


            if (initResult.getData().getPlatformId() == 6) {
                //设置一二条
                SpannableString ss5 = new SpannableString(getString(R.string.youxif_intro2_1));
                ss5.setSpan(grayColorSpan, 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(orangeColorSpan, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(grayColorSpan, 15, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(ss5);
                String url = "http://cdn.rechargehub.example/app/recharge/success_youxif_1.png";
                Glide.with(this).load(url).into(ivIntro1);

                SpannableString ss6 = new SpannableString(getString(R.string.youxif_intro3));
                ss6.setSpan(grayColorSpan, 0, ss6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(ss6);
                ivIntro1.setVisibility(View.GONE);
                ivIntroPic2.setVisibility(View.VISIBLE);
                ivIntroPic4.setVisibility(View.VISIBLE);
                String url1 = "http://cdn.rechargehub.example/app/recharge/success_youxif_5.png";
                Glide.with(this).load(url1).into(ivIntroPic2);

                String url2 = "http://cdn.rechargehub.example/app/recharge/success_youxif_6.png";
                Glide.with(this).load(url2).into(ivIntroPic4);
            } else if (initResult.getData().getPlatformId() == 7) {
                SpannableString ss5 = new SpannableString(getString(R.string.youxij_intro2));
                ss5.setSpan(grayColorSpan, 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(orangeColorSpan, 14, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(grayColorSpan, 17, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(ss5);
                SpannableString ss6 = new SpannableString(getString(R.string.youxij_intro3));
                ss6.setSpan(grayColorSpan, 0, ss6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                String url = "http://cdn.rechargehub.example/app/recharge/success_youxij_1.png";
                Glide.with(this).load(url).into(ivIntro1);
                ivIntro2.setVisibility(View.VISIBLE);
                String url1 = "http://cdn.rechargehub.example/app/recharge/success_youxij_2.png";
                Glide.with(this).load(url1).into(ivIntro2);
            } else if (initResult.getData().getPlatformId() == 3 || initResult.getData().getPlatformId() == 4) {
                SpannableString ss5 = new SpannableString(getString(R.string.kuaiyong_intro2));
                ss5.setSpan(grayColorSpan, 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(orangeColorSpan, 14, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(grayColorSpan, 16, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(ss5);
                String url = "http://cdn.rechargehub.example/app/recharge/success_kuaiyong_1.png";
                Glide.with(this).load(url).into(ivIntro1);
                SpannableString ss6 = new SpannableString(getString(R.string.kuaiyong_intro3));
                ss6.setSpan(grayColorSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss6.setSpan(orangeColorSpan, 6, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss6.setSpan(grayColorSpan, 8, ss6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(ss6);
                ivIntro2.setVisibility(View.VISIBLE);
                String url1 = "http://cdn.rechargehub.example/app/recharge/success_kuaiyong_2.png";
                Glide.with(this).load(url1).into(ivIntro2);
            } else if (initResult.getData().getPlatformId() == 5) {
                SpannableString ss5 = new SpannableString(getString(R.string.guopan_intro2));
                ss5.setSpan(grayColorSpan, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(orangeColorSpan, 8, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(grayColorSpan, 11, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(ss5);
                String url = "http://cdn.rechargehub.example/app/recharge/success_guopan_1.png";
                Glide.with(this).load(url).into(ivIntro1);
                SpannableString ss6 = new SpannableString(getString(R.string.guopan_intro3));
                ss6.setSpan(grayColorSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss6.setSpan(orangeColorSpan, 6, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss6.setSpan(grayColorSpan, 9, ss6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(ss6);
                ivIntro2.setVisibility(View.VISIBLE);
                String url1 = "http://cdn.rechargehub.example/app/recharge/success_guopan_2.png";
                Glide.with(this).load(url1).into(ivIntro2);
            } else if (initResult.getData().getPlatformId() == 9) {
                SpannableString ss5 = new SpannableString(getString(R.string.dangle_intro2));
                ss5.setSpan(grayColorSpan, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(orangeColorSpan, 8, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(grayColorSpan, 10, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(ss5);
                String url = "http://cdn.rechargehub.example/app/recharge/success_dangle_1.png";
                Glide.with(this).load(url).into(ivIntro1);
                SpannableString ss6 = new SpannableString(getString(R.string.dangle_intro3));
                ss6.setSpan(grayColorSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss6.setSpan(orangeColorSpan, 6, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss6.setSpan(grayColorSpan, 8, ss6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(ss6);
                ivIntro2.setVisibility(View.VISIBLE);
                String url1 = "http://cdn.rechargehub.example/app/recharge/success_dangle_2.png";
                Glide.with(this).load(url1).into(ivIntro2);
            } else if (initResult.getData().getPlatformId() == 12) {
                SpannableString ss5 = new SpannableString(getString(R.string.baidu_intro2));
                ss5.setSpan(grayColorSpan, 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(orangeColorSpan, 14, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(grayColorSpan, 16, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(ss5);
                String url = "http://cdn.rechargehub.example/app/recharge/success_baidu_1.png";
                Glide.with(this).load(url).into(ivIntro1);

                tv_bag_intro3.setVisibility(View.GONE);
                ivIntro2.setVisibility(View.GONE);
            } else if (initResult.getData().getPlatformId() == 14) {
                SpannableString ss5 = new SpannableString(getString(R.string.tt_intro2));
                ss5.setSpan(grayColorSpan, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(orangeColorSpan, 8, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(grayColorSpan, 11, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(ss5);
                String url = "http://cdn.rechargehub.example/app/recharge/success_tt_1.png";
                Glide.with(this).load(url).into(ivIntro1);
                SpannableString ss6 = new SpannableString(getString(R.string.tt_intro3));
                ss6.setSpan(grayColorSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss6.setSpan(orangeColorSpan, 6, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss6.setSpan(grayColorSpan, 9, ss6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(ss6);
                ivIntro2.setVisibility(View.VISIBLE);
                String url1 = "http://cdn.rechargehub.example/app/recharge/success_tt_2.png";
                Glide.with(this).load(url1).into(ivIntro2);
            } else if (initResult.getData().getPlatformId() == 15) {
                SpannableString ss5 = new SpannableString(getString(R.string.leyou_intro2));
                ss5.setSpan(grayColorSpan, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(orangeColorSpan, 8, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(grayColorSpan, 13, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(ss5);
                String url = "http://cdn.rechargehub.example/app/recharge/success_leyou_1.png";
                Glide.with(this).load(url).into(ivIntro1);
                SpannableString ss6 = new SpannableString(getString(R.string.leyou_intro3));
                ss6.setSpan(grayColorSpan, 0, ss6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(ss6);
                ivIntro2.setVisibility(View.VISIBLE);
                String url1 = "http://cdn.rechargehub.example/app/recharge/success_leyou_2.png";
                Glide.with(this).load(url1).into(ivIntro2);
            } else if (initResult.getData().getPlatformId() == 16) {
                SpannableString ss5 = new SpannableString(getString(R.string.ayy_intro2));
                ss5.setSpan(grayColorSpan, 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(orangeColorSpan, 14, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(grayColorSpan, 17, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(ss5);
                String url = "http://cdn.rechargehub.example/app/recharge/success_ayy_1.png";
                Glide.with(this).load(url).into(ivIntro1);
                tv_bag_intro3.setVisibility(View.GONE);
                ivIntro2.setVisibility(View.GONE);
            } else if (initResult.getData().getPlatformId() == 1) {
                SpannableString ss5 = new SpannableString(getString(R.string.xiaomi_intro2));
                ss5.setSpan(grayColorSpan, 0, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(orangeColorSpan, 13, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(ss5);
                String url = "http://cdn.rechargehub.example/app/recharge/success_xiaomi_1.png";
                Glide.with(this).load(url).into(ivIntro1);
                tv_bag_intro3.setVisibility(View.GONE);
                ivIntro2.setVisibility(View.GONE);
            } else if (initResult.getData().getPlatformId() == 22) {
                SpannableString ss5 = new SpannableString(getString(R.string.shuowan_intro1));
                ss5.setSpan(grayColorSpan, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(orangeColorSpan, 8, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(ss5);

                SpannableString ss6 = new SpannableString(getString(R.string.shuowan_intro2));
                ss6.setSpan(grayColorSpan, 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss6.setSpan(orangeColorSpan, 14, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss6.setSpan(orangeColorSpan, 16, ss6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(ss6);

                iv_intro_0.setVisibility(View.VISIBLE);
                ivIntro1.setVisibility(View.VISIBLE);
                ivIntro2.setVisibility(View.VISIBLE);

                String url1 = "http://cdn.rechargehub.example/app/recharge/success_shuowan_1.png";
                Glide.with(this).load(url1).into(iv_intro_0);

                String url2 = "http://cdn.rechargehub.example/app/recharge/success_shuowan_2.png";
                Glide.with(this).load(url2).into(ivIntro1);

                String url3 = "http://cdn.rechargehub.example/app/recharge/success_shuowan_3.png";
                Glide.with(this).load(url3).into(ivIntro2);
            } else {
                // Unknown platforms hide the success block.
                ll_recharge_over.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Uses request 2, so returning from the page runs the payment result path.
     */
    private void openUrl(String url) {
        if (url == null || TextUtils.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivityForResult(intent, 2);
    }

    /**
     * Scans the installed packages for the WeChat package name.
     */
    public static boolean isWeChatInstalled(Context ctx) {

        final PackageManager pm = ctx.getPackageManager();

        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);

        if (packageInfos != null) {

            for (int i = 0; i < packageInfos.size(); i++) {

                if (packageInfos.get(i).packageName.equals("com.tencent.mm")) {

                    return true;

                }

            }

        }

        return false;

    }

    /**
     * Hides the keyboard, then builds a new popup on each call.
     */
    public void showOrderPopup() {
        InputMethodManager inputMethodManager =  (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(this.getWindow().peekDecorView().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        gamePopup = new GamePopup(this, clickListener,rechargeInfo, accountCheckResult);
        gamePopup.showAtLocation(rlParent, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation((PopupWindow) gamePopup, rlParent, Gravity.CENTER, 0, 0);

    }



    /**
     * Built once with the check result of that moment.
     */
    public void showRechargePopup() {
        InputMethodManager inputMethodManager =  (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(this.getWindow().peekDecorView().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        if (firstDialog == null) {
            firstDialog = new NoticeDialog(this, clickListener,rechargeInfo, accountCheckResult);

        }

        firstDialog.showAtLocation(rlParent, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation((PopupWindow) firstDialog, rlParent, Gravity.CENTER, 0, 0);


    }

    /**
     * Built anew on each call.
     */
    public void showCheckAccountPopup(CheckGetAccountResult accountResult) {
        InputMethodManager inputMethodManager =  (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(this.getWindow().peekDecorView().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        accountListDialog = new AccountTipPopup(this, clickListener, accountResult);

        accountListDialog.showAtLocation(rlParent, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation((PopupWindow) accountListDialog, rlParent, Gravity.CENTER, 0, 0);


    }

    /**
     * Built once.
     */
    public void showCouponPopup2() {
        InputMethodManager inputMethodManager =  (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(this.getWindow().peekDecorView().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        if (couponPopup == null) {
            couponPopup = new CouponTipPopup(this, clickListener,rechargeInfo, accountCheckResult);
        }
        couponPopup.showAtLocation(rlParent, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation((PopupWindow) couponPopup, rlParent, Gravity.CENTER, 0, 0);


    }


    /**
     * Returns true for the base class.
     */
    @Override
    public boolean canDrawProgress() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns on toasts for closeGameLoading.
        isPollingOrder = true;
    }

    /**
     * Finishes on login_finish.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_finish")
    public void noLogin(String msg) {
        finish();
    }

    @Override
    public void onUsernameChanged(@NonNull String originUsername) {
    }

    @Override
    public void onAccountTypeSelected(RechargeAccountTypeResult.DataListBean dataBean) {
    }

    public void onDismissed() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Turns the toasts off again.
        isPollingOrder = false;
    }

    @Override
    protected void onDestroy() {
        // Reports the last field before views go away, then removes pending polls and messages.
        submitCurrentStep();
        super.onDestroy();
        isDestroyed = true;
        if(pollHandler != null && pendingRunnable != null) {
            pollHandler.removeCallbacks(pendingRunnable);
        }
        if (orderHandler != null && pendingRunnable != null) {
            orderHandler.removeCallbacks(pendingRunnable);
        }
        pollHandler = null;
        pendingRunnable = null;
        if (payResultHandler != null) {
            payResultHandler.removeCallbacksAndMessages(null);
        }
        FloatTipManager.getInstance(this).hide();
    }

    /**
     * EventBus pay end: shows the result and fetches the order; it needs createOrderResult and
     * rechargeInitResult.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "pay_finish")
    public void payFinish(final int payType) {
        isPaid = true;
        rebate.setVisibility(View.GONE);
        tvRebate.setVisibility(View.GONE);
        ll_info.setVisibility(View.GONE);
        rlBottom.setVisibility(View.GONE);
        rl_intro.setVisibility(View.GONE);
        ll_coupon.setVisibility(View.GONE);
        tv_search.setVisibility(View.GONE);
        ll_vip_rebate.setVisibility(View.GONE);
        ll_img.setVisibility(View.GONE);
        ll_pay_result.setVisibility(View.VISIBLE);
        rl_pay_discount.setVisibility(View.VISIBLE);

        rl_contact_custom.setVisibility(View.VISIBLE);
        ll_recharge_over.setVisibility(View.VISIBLE);
        mPresenter.getOrderInfo(createOrderResult.getData().getOrderId());
        if (platformId == 6 && createOrderResult != null) {
            // Only for platformId 6. It queries bind status with the typed username and the
            // order's money.
            mPresenter.getBindStatus(etUsername.getText().toString(), createOrderResult.getData().getMoney());
        }
        mPresenter.getClassifyGame(rechargeInitResult.getData().getClassifygameId());
        EventBus.getDefault().post(payType, "charge_finish");
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "get_h5_game_url")
    public void getH5GameUrl(DownloadTask task) {
        LogUtils.d(tag, "getH5GameUrl=======");

        try {
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = task.getUrl();
        Intent intent = new Intent(RechargeActivity.this, H5GameActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("gameId", task.getGameId());
        startActivity(intent);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "network_close_dialog")
    public void closeGameLoading(String isNoNetWork) {
        LogUtils.d(tag, "closeGameLoading--------------");
        try {
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismiss();
            }

            if (NetworkDialog.isShowing()) {
                NetworkDialog.dismiss();
            }
            if (isPollingOrder && !StringUtil.isEmpty(isNoNetWork)) {
                ToastUtils.showToast(getApplicationContext(), isNoNetWork);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void notifyProgress(int taskId, int status, long downBytes, long totalBytes, int downloadProgress) {
        if (firstDialog != null) {
            firstDialog.notifyProgress(taskId, status, downBytes, totalBytes, downloadProgress);
        }

        if (gamePopup != null) {
            gamePopup.notifyProgress(taskId, status, downBytes, totalBytes, downloadProgress);
        }

    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "recharge_float_report")
    public void report(String classifygameId) {
        if (rechargeInitResult != null) {
            ReportUtils.reportRechargeFloat(this, rechargeInitResult.getData().getClassifygameId()+"", "5");
        }


    }
}
