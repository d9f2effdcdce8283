package com.dalsalor.compat_component.mvp.ui.activity;

import io.reactivex.Scheduler;
import io.reactivex.Observable;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.SoftKeyBoardListener;
import com.dalsalor.common_component.utils.float_popup.manager.ActivityFloatPopupManager;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.CheckGetAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.CheckUserResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.PayResult;
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalancePayCodeResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeInitResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeMsgResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeRecordResultNew;
import com.dalsalor.compat_component.mvp.model.entity.SelectCouponResult;
import com.dalsalor.compat_component.mvp.presenter.RechargePresenter;
import com.dalsalor.compat_component.mvp.model.RechargeModel;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.ui.dialog.DialogPlatformBalanceCode;
import com.dalsalor.compat_component.mvp.ui.dialog.RechargeTipDialog;
import com.dalsalor.compat_component.mvp.ui.float_popup.CallCenterFloatPopup;
import com.dalsalor.compat_component.mvp.ui.float_popup.FloatPopupCustomerServiceHelp;
import com.dalsalor.compat_component.mvp.ui.view.CustomerServiceFloatViewNew;
import com.dalsalor.compat_component.mvp.ui.view.InterceptScrollView;
import com.dalsalor.data_component.bean.RechargeParams;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import app.contract.RechargeOrderView;
import java.util.ArrayList;
import java.util.Map;
import org.simple.eventbus.EventBus;
import app.popup.ChildAccountPopup;
import app.popup.GiveUpPayPopup;
import app.popup.NotRebateAccount2Popup;
import app.popup.NotRebateAccount3Popup;
import app.popup.NotRebateAccountPopup;
import app.popup.NotRebateAccount4Popup;
import app.popup.PayMethodPopup;
import app.popup.RechargeTencentPopup;
import app.popup.SelectPricePopup;
import app.popup.TencentChildAccountPopup;
import app.popup.WxTipPopup;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.style.ForegroundColorSpan;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common_component.utils.BuffFlavorChecks;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.DensityUtils;
import com.dalsalor.compat_component.mvp.model.entity.GetBindStatusResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;
import java.math.BigDecimal;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import app.callbacks.CallbackDispatcher;
import app.ui.callback.ListenerDispatcher;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.PlatformGiftCouponConsumer;
import com.dalsalor.compat_component.mvp.presenter.PlatformGiftCouponErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.RechargeOrderUErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.TencentInfoConsumer;
import com.dalsalor.compat_component.mvp.presenter.TencentInfoErrorConsumer;
import com.bumptech.glide.Glide;
import app.contract.RechargeOrderModel;
import java.util.HashMap;
import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableString;
import com.dalsalor.compat_component.mvp.model.entity.GetLateDownResult;
import com.dalsalor.compat_component.mvp.presenter.MultiActionClickListener;
import com.dalsalor.compat_component.mvp.ui.dialog.CommonConfirmDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import android.text.Editable;
import android.text.TextWatcher;
import com.dalsalor.common.utils.GsonUtils;
import com.dalsalor.compat_component.mvp.presenter.RechargeErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.RechargeResultConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.view.animation.AnimationUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.compat_component.app.utils.CircleCropTransformation;
import com.dalsalor.compat_component.app.utils.RoundedCornersTransformation;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import app.ui.adapter.RechargeAccountAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import android.os.Bundle;
import android.view.WindowManager;
import com.dalsalor.compat_component.mvp.presenter.PayInfoConsumer;
import com.dalsalor.compat_component.mvp.presenter.PayInfoErrorConsumer;
import com.dalsalor.common_component.utils.ToastUtils;
import config.AppConfig;
import android.view.inputmethod.InputMethodManager;
import com.dalsalor.compat_component.app.utils.ActionCallback;
import com.dalsalor.compat_component.app.utils.PopupUtils;
import com.dalsalor.compat_component.mvp.presenter.CheckGetAccountConsumer;
import com.dalsalor.compat_component.mvp.presenter.CheckGetAccountErrorConsumer;
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;
import navigation.ActivityNavigator;
import android.text.Html;
import androidx.lifecycle.Lifecycle;
import com.dalsalor.compat_component.app.BuffApplication;
import com.dalsalor.compat_component.app.utils.NotificationPermissionUtils;
import com.dalsalor.compat_component.app.utils.RechargeDismissListener;
import com.dalsalor.compat_component.app.utils.WeChatPublicUtils;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateAccountResult;
import com.growingio.android.sdk.instrumentation.Instrumented;
import app.format.NumberFormatUtils;
import android.app.ActionBar;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;
import com.dalsalor.compat_component.mvp.ui.dialog.GameLoadingDialog;
import app.util2.PaymentUtils;
import android.text.Spanned;
import com.dalsalor.compat_component.mvp.model.entity.RechargePlatformListResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeSearchResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import android.text.ClipboardManager;
import butterknife.OnClick;
import com.dalsalor.common_component.extension.CommonExtensionsKt;
import com.dalsalor.common_component.utils.permission.Permission;
import com.dalsalor.compat_component.mvp.presenter.AttentionErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.AttentionSuccessConsumer;
import com.dalsalor.compat_component.mvp.presenter.CancelAttentionErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.CancelAttentionSuccessConsumer;
import kotlin.collections.CollectionsKt;
import org.json.JSONArray;
import android.view.KeyEvent;
import app.util2.Analytics;
import com.dalsalor.compat_component.mvp.model.entity.PriceListResult;
import android.net.Uri;
import android.widget.Toast;
import com.alipay.sdk.app.PayTask;
import app.tasks.DispatchRunnable;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 充值页面
 *
 * 充值页面
 *
 * <p>Description: 充值页面</p>
 *
 *
 * Recharge screen reached through the route path above. It also receives the callbacks from the
 * child-account popup and the Tencent child-account popup.
 *
 * Recharge screen. Quotes the payable price from the entered or picked amount, the rebate result
 * and an optional coupon, and shows the account, follow and password-error popups. Popup views and
 * windows are mostly inflated once and reused.
 *
 * Recharge screen reached through the ARouter path above. It also receives account picks from the
 * child-account and Tencent child-account popups through their callbacks.
 *
 * Recharge screen opened through the router path. It serves as the presenter's view and as the
 * callback for both child-account popups.
 *
 * This screen takes an order result and then starts the flow chosen by rebateIndex: Alipay SDK,
 * web page, WeChat, a status result, mini program or an external URL.
 */
@Route(path = "/common_compat/recharge")
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeOrderView, ChildAccountPopup.ChildAccountCallback, TencentChildAccountPopup.TencentAccountCallback {
    /**
     * Set to true in onDestroy, after the superclass call. While it is set, payHandler and
     * showOrderPay return at once, so a payment result that arrives after the screen is destroyed
     * touches no views. The constructor starts it at false.
     */
    public boolean isBindingChecked;
    public static final int ATTENTION_PAGE_MARK;
    public PayMethodPopup payMethodPopup;
    //充值类型
    public int platformId;
    /**
     * Shown by showRechargeIntStatus over the pay method popup while the first_weixin_pay
     * preference is still true. It is created once, with the first order result, and kept for
     * later orders.
     */
    public WxTipPopup payTypeHelper;
    public int accountType;
    public IWXAPI wxApi;
    /**
     * Popup for the Tencent detail help opened from iv_tencent_remark. It is built from
     * accountView on the first click and reused, and its dismiss listener is rebound on every
     * show.
     */
    public PopupWindow accountPopup;
    public View accountView;
    /**
     * Key from AppParamsUtils.genUniqueKey(0), generated again each time initViews runs, which is
     * on create and on a new intent. It is sent with every reportRechargeOptions, checkUser,
     * createOrder and orderPay call made from this screen, so the requests of one visit share one
     * value.
     */
    public String extraInfo;
    /**
     * Built on the first tv_tencent_change click with the checkUserResult of that moment, then
     * reused. Check results that arrive later are not passed to the existing popup.
     */
    public TencentChildAccountPopup tencentChangePopup;
    /**
     * Popup and view used by showPermissionTipPopup for the notification permission prompt. The
     * view is inflated once, and its two close handlers are rebound on each show.
     */
    public PopupWindow couponListPopup;
    public View couponListView;
    public SelectPricePopup selectPricePopup;
    public PopupWindow giftListPopup;
    /** 旋转动画 */
    public Animation loadingAnimation;
    public View giftListView;
    /**
     * Created in initData with this activity passed as both arguments. showSecurityPasswordPopup
     * uses it to open VerifyPayPswCodeActivity with the user's phone and user id in a bundle.
     */
    public CustomerServiceUtils loadingHelper;
    //账号帮助
    public PopupWindow accountHelpPopup;
    public View accountHelpView;
    /**
     * Popup for the remark guide opened from iv_remark, for rechargeType 5 and 6 only. The first
     * show anchors on ll_info; later shows anchor on contactView.
     */
    public PopupWindow contactPopup;
    public View contactView;
    /**
     * 充值优惠券信息
     */
    public SelectCouponResult.DataSuitListBean selectedCoupon;
    public PopupWindow agreementPopup;
    public View agreementView;
    public SelectCouponResult selectCouponResult;
    public View accountRebateInfoView;
    public RechargeMsgResult rechargeMsgResult;
    public PopupWindow vipPopup;
    //角色列表
    public ChildAccountPopup childAccountPopup;
    public CheckGetAccountResult checkGetAccountResult;
    /**
     * Tip popup shown by showRechargeInit on every init whose txTipType is 1. It is created once
     * and shown again for later init results.
     */
    public RechargeTencentPopup successHelper;
    /**
     * Last rebate response with code 0; a failing response leaves the previous value in place. It
     * feeds updateRebateView from the amount watcher, and commitRecharge reads its tipMoney for
     * rechargeType 7 and 8.
     */
    public GetRebateResult rebateResult;
    public NotRebateAccountPopup mNotRebateAccountPopup;
    public PopupWindow payTipPopup;
    public NotRebateAccount4Popup notRebateAccountPopup2;
    public View payTipView;
    public NotRebateAccount2Popup notRebateAccount2Popup;
    public PopupWindow exchangeAccountPopup;
    public NotRebateAccount3Popup notRebateAccount3Popup;
    @BindView(5713)
    Button bt_bind_acc;
    @BindView(5756)
    TextView btn_finish;
    /**
     * Disabled by initViews, by an emptied amount and by a game change. It is enabled only after a
     * discounted price has been computed.
     */
    @BindView(5767)       Button btn_pay;
    public PopupWindow accountExchangeRulePopup;
    public PopupWindow countNoPayBackPopup;
    @BindView(5971)
    EditText etArea;
    @BindView(5979)
    EditText etContact;
    @BindView(5997)       EditText etPassword;
    /**
     * Amount input. Its watcher recomputes the price and may request coupons. Other methods parse
     * its text with Integer.parseInt or Double.parseDouble, so the field is expected to hold a
     * plain number.
     */
    @BindView(5999)       EditText etPrice;
    @BindView(6008)
    EditText etRemark;
    @BindView(6010)
    EditText etRoleName;
    //游戏账号
    @BindView(6019)
    EditText etUsername;
    @BindView(6013)
    EditText et_tencent_area;
    //腾讯区
    @BindView(6014)
    EditText et_tencent_password;
    @BindView(6015)
    EditText et_tencent_remark;
    @BindView(6016)
    EditText et_tencent_role_name;
    public PopupWindow accountRebateInfoPopup;
    public PopupWindow rechargeRulePopup;
    public View accountChooseView;
    public View giftView;
    @BindView(6137)
    TextView input_tip;
    @BindView(6254)
    ImageView ivIcon;
    @BindView(6269)
    ImageView ivIntro1;
    @BindView(6270)
    ImageView ivIntro2;
    @BindView(6271)
    ImageView ivIntro3;
    @BindView(6272)
    ImageView ivIntro4;
    @BindView(6273)
    ImageView ivIntroPic2;
    @BindView(6274)
    ImageView ivIntroPic4;
    @BindView(6199)
    ImageView iv_delete;
    @BindView(6268)
    ImageView iv_intro_0;
    @BindView(6276)
    ImageView iv_loading;
    @BindView(6293)
    ImageView iv_pay_status;
    @BindView(6328)
    ImageView iv_select_price;
    @BindView(6352)
    ImageView iv_upload;
    @Autowired
    public RechargeParams j;
    public View exchangeAccountView;

    /**
     * 记录列表适配器
     */
    public RechargeAccountAdapter recordAdapter;
    public View accountExchangeRuleView;
    public View countNoPayBackView;
    @BindView(6963)
    RecyclerView listRecord;
    @BindView(6446)
    LinearLayout llCheckWarning;
    @BindView(6537)
    LinearLayout llPassword;
    /**
     * Account history container. showAccountHistory shows it only when history exists, and
     * adjustRecordLayout positions it under ll_info.
     */
    @BindView(8027)       LinearLayout llRecord;
    @BindView(6434)
    LinearLayout ll_attention;
    @BindView(6453)
    LinearLayout ll_contact;
    @BindView(6456)
    LinearLayout ll_coupon;
    @BindView(6473)
    LinearLayout ll_et_username;
    @BindView(6503)
    RelativeLayout ll_img;
    @BindView(6509)
    LinearLayout ll_info;
    @BindView(6540)
    LinearLayout ll_pay_over;
    @BindView(6541)
    LinearLayout ll_pay_result;
    @BindView(6544)       LinearLayout ll_price;
    @BindView(6547)
    LinearLayout ll_recharge_over;
    @BindView(6551)
    LinearLayout ll_remark;
    @BindView(6574)
    LinearLayout ll_tencent;
    @BindView(6575)
    LinearLayout ll_tencent_pay_result;
    @BindView(6576)
    LinearLayout ll_tencent_remark;
    @BindView(6577)
    LinearLayout ll_tencent_result_has;
    @BindView(6578)
    LinearLayout ll_tidan;
    @BindView(6588)       LinearLayout ll_vip;
    @BindView(6589)
    LinearLayout ll_vip_rebate;
    //创建订单返回参数
    public OrderPayResult orderPayResult;
    // 折扣提醒框
    public GiveUpPayPopup discountPopup;
    public String accountName;
    /**
     * Set by showCreateOrder only for a code-0 response. The pay method popup, the password pad,
     * payHandler, payFinish and both order handlers read its order id and money, so they assume an
     * order has already been created.
     */
    public CreateOrderResult createOrderResult;
    //平台id
    public int pfgameId;
    public int amount;
    //选择的优惠券
    public RechargeInfoEntity rechargeInfo;
    public RequestOptions requestOptions;
    //充值基本信息

    public CheckUserResult checkUserResult;
    /**
     * Last order query result from showOrderInfo. The QQ login popups read its order id, and the
     * copy buttons read its stored login fields.
     */
    public OrderInfoResult orderInfoResult;
    @BindView(6954)
    TextView rebate;
    @BindView(6990)
    LinearLayout rlArea;
    @BindView(6997)
    RelativeLayout rlBottom;
    @BindView(7022)
    RelativeLayout rlIntroNew;
    @BindView(7023)
    RelativeLayout rlJiuyou;
    @BindView(7046)       RelativeLayout rlParent;
    @BindView(6996)
    RelativeLayout rl_bind_acc;
    @BindView(7002)
    RelativeLayout rl_contact_custom;
    @BindView(7007)
    RelativeLayout rl_feature;
    @BindView(7021)
    RelativeLayout rl_intro;
    @BindView(7047)
    RelativeLayout rl_pay_discount;
    /**
     * 子账号信息
     */
    public CheckUserResult.DataListBean selectedAccount;
    public PopupWindow balancePopup;
    @BindView(7137)       InterceptScrollView scrollView;
    //充值页接收参数

    /**
     * 新的充值信息页
     */
    public RechargeInitResult initResult;
    public View balanceView;
    @BindView(7324)       TitleLayout titleLayout;
    @BindView(7699)
    GameNameTextView tvName;
    @BindView(7717)
    TextView tvNull;
    /**
     * Payable price. Its text is parsed back after each computation so that a negative result,
     * which a coupon larger than the amount produces, can be replaced by 0.
     */
    @BindView(7772)       TextView tvPrice;
    @BindView(7812)
    TextView tvRebate;
    @BindView(7978)       TextView tvVipDiscountLimit;
    @BindView(7393)
    TextView tv_account_help;
    @BindView(7416)       TextView tv_attention;
    @BindView(7419)
    TextView tv_bag_intro1;
    @BindView(7420)
    TextView tv_bag_intro2;
    @BindView(7421)
    TextView tv_bag_intro3;
    @BindView(7493)
    TextView tv_coupon_info;
    @BindView(7498)
    TextView tv_coupon_tip;
    @BindView(7510)
    TextView tv_discount_info;
    @BindView(7553)
    TextView tv_fan_iv1;
    @BindView(7554)
    TextView tv_fan_iv2;
    @BindView(7632)
    TextView tv_intro1;
    @BindView(7634)
    TextView tv_intro2;
    @BindView(7636)
    TextView tv_intro3;
    @BindView(7637)
    TextView tv_intro4;
    @BindView(7638)
    TextView tv_intro5;
    @BindView(7742)
    TextView tv_pay_discount;
    @BindView(7745)
    TextView tv_pay_num;
    @BindView(7746)
    TextView tv_pay_price;
    @BindView(7749)
    TextView tv_pay_result_tip;
    @BindView(7750)
    TextView tv_pay_status;
    @BindView(7806)
    TextView tv_qq_price_tip;
    @BindView(7808)
    TextView tv_qq_tip;
    @BindView(7841)
    TextView tv_result_psw;
    @BindView(7842)
    TextView tv_result_qq;
    /**
     * Saving line next to tvPrice. It shows the coupon reduction when a coupon is set, and
     * otherwise the amount minus the discounted price.
     */
    @BindView(7854)       TextView tv_save_way;
    @BindView(7856)
    TextView tv_search;
    @BindView(7862)
    TextView tv_select_price;
    @BindView(7925)
    TextView tv_tencent_change;
    @BindView(7976)
    TextView tv_vip;
    @BindView(7981)
    TextView tv_vip_score;
    /** 充值提示弹窗 **/
    public RechargeTipDialog rechargeTipDialog;
    public Drawable selectedDrawable;
    @BindView(8026)
    TextView username;
    public Drawable unselectedDrawable;
    @BindView(8035)       View v4;
    @BindView(8036)
    View v5;
    public PopupWindow orderPopup;
    public int selectedIndex;
    /**
     * Pay password layout. showPayPsdInput inflates it once, and payPsdPopup reuses it.
     */
    public View orderView;
    @Autowired
    public int i = 0;
    /**
     * Account history for the current game. It is cleared on a game change and refilled by
     * showRechargeRecords. Its size decides whether clicks, focus and edits on the username open
     * the history list.
     */
    public final ArrayList<RechargeRecordResultNew.DataList> recordList = new ArrayList<>();
    public float discount = 0.0F;
    /**
     * Becomes true once any payment path switches to the result layout. From then on the game row
     * no longer opens the game search, the back button opens the record screen before finishing,
     * and onDestroy skips its leave report.
     */
    public boolean canChangeGame = false;
    public int activitySystem = 0;
    public boolean amountEditFocus = false;
    // 当前获得焦点的输入区域标识
    public int focusState = 0;
    // 输密码视图
    public int payPasswordState = 1;
    /**
     * Set by updateRebateView when a VIP account's amount is above the day's remaining
     * first-recharge quota, which makes the refill discount apply. The result layouts hide ll_vip
     * when it is set.
     */
    public boolean hideVipOnSuccess = false;
    public PlatformBalancePayCodeResult balancePayCodeResult = null;
    /**
     * Verification code dialog for balance payment. showBalancePayCode builds a new one unless the
     * current one is still showing, in which case it only restarts the countdown. onDestroy
     * dismisses it if it is visible.
     */
    public DialogPlatformBalanceCode balanceCodeDialog = null;
    /**
     * Customer service float popup. A new instance replaces it every time the soft keyboard hides.
     */
    public CallCenterFloatPopup floatPopup = null;
    /**
     * True while the soft keyboard is up, as reported by keyBoardListener. When it is set, the
     * title back button toggles the keyboard before finishing.
     */
    public boolean isPaying = false;
    /**
     * Registered in initData through SoftKeyBoardListener. When the keyboard hides, it shows a new
     * float popup and gives that popup the platform's click action. When the keyboard shows, it
     * removes the popup, cancels the popup's timer and dismisses the shared customer service float
     * view.
     */
    public final SoftKeyBoardListener.OnSoftKeyBoardChangeListener keyBoardListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public final void keyBoardHide(int height) {
            isPaying = false;
            (floatPopup = new CallCenterFloatPopup(RechargeActivity.this)).show();
            updateFloatPopupCallback();
        }

        @Override
        public final void keyBoardShow(int height) {
            isPaying = true;
            CallCenterFloatPopup popup = floatPopup;
            // There is nothing to remove until the first hide has created a popup.
            if (popup != null) {
                if (popup.isShown()) {
                    ActivityFloatPopupManager.getInstance().dismiss(popup);
                }
                // The popup's timer is cancelled even when the popup was not showing.
                popup.getPopupToTimeHelper().getTimer().cancel();
                // 键盘弹出时关闭客服悬浮窗
                FloatPopupCustomerServiceHelp help = FloatPopupCustomerServiceHelp.Companion.getServiceHelp();
                CustomerServiceFloatViewNew floatView = help.getFloatView();
                if (floatView != null) {
                    PopupWindow popupWindow = floatView.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
                // Drops the helper's reference once its window has been dismissed.
                help.setFloatView(null);
            }
        }
    };
    //0：没点击。1：账号，2：密码，3：区服，4：角色名，5：金额，6：备注
    public int bizType = 0;
    public int payWay = 0;
    /**
     * Handler on the main looper. A message with what 1 queries the order held in
     * createOrderResult, so such a message must not be handled before an order exists.
     */
    public Handler orderCheckHandler = new Handler() {
        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 1) {
                //检查订单状态
                mPresenter.queryOrderInfo(createOrderResult.getData().getOrderId());
            }
        }
    };
    public int orderStatus = -1;
    /**
     * Receives the Alipay SDK result map that the worker thread in showOrderPay posts with what 1,
     * so the map reaches the main thread before any view is touched. onDestroy removes all pending
     * messages.
     */
    @SuppressLint("HandlerLeak")
    public final Handler payHandler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            // Results that arrive after onDestroy are ignored.
            if (isBindingChecked) return;
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map) msg.obj);
                    // This is the same switch to the result layout that payFinish, the request-2
                    // result and the balance and startPay success paths perform; keep them in step
                    // when the layout changes.
                    canChangeGame = true;
                    rebate.setVisibility(View.GONE);
                    tvRebate.setVisibility(View.GONE);
                    ll_info.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                    rl_intro.setVisibility(View.GONE);
                    ll_coupon.setVisibility(View.GONE);
                    tv_search.setVisibility(View.GONE);
                    ll_vip_rebate.setVisibility(View.GONE);
                    tvVipDiscountLimit.setVisibility(View.GONE);
                    ll_img.setVisibility(View.GONE);

                    ll_pay_result.setVisibility(View.VISIBLE);
                    rl_pay_discount.setVisibility(View.VISIBLE);
                    rl_contact_custom.setVisibility(View.VISIBLE);
                    ll_recharge_over.setVisibility(View.VISIBLE);

                    // The VIP row stays unless the rebate used the refill discount because the
                    // amount passed the remaining first-recharge quota.
                    if (ll_vip.getVisibility() == View.VISIBLE && hideVipOnSuccess) {
                        ll_vip.setVisibility(View.GONE);
                    }
                    // The money shown comes from the created order, not from the amount typed on
                    // screen.
                    tv_pay_price.setText("付款金额：¥" + createOrderResult.getData().getMoney());

                    // Requires initResult; requests classify game data for its classifygameId.
                    mPresenter.getClassifyGame(initResult.getData().getClassifygameId());

                    // Both outcomes ask the server for the order status. A local success only
                    // changes the shown status and adds the finish button, the charge_finish event
                    // and the bind check for platform 6.
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        tv_pay_status.setText("充值中");
                        iv_pay_status.setImageResource(R.drawable.icon_pay_success);
                        btn_finish.setVisibility(View.VISIBLE);
                        mPresenter.queryOrderInfo(createOrderResult.getData().getOrderId());

                        // Posts initResult under the charge_finish tag. payFinish posts its int
                        // under the same tag, and the balance route posts orderPayResult.
                        EventBus.getDefault().post(initResult, "charge_finish");
                        // The bind status is checked only for platform 6; showBindStatus then
                        // decides whether the bind row appears.
                        if ((platformId == 6) && createOrderResult != null) {
                            mPresenter.getBindStatus(etUsername.getText().toString(), createOrderResult.getData().getMoney());
                        }

                    } else {
                        // 未确认成功，查询服务器付款结果
                        tv_pay_status.setText("支付中...");
                        iv_pay_status.setImageResource(R.drawable.icon_paying);
                        mPresenter.queryOrderInfo(createOrderResult.getData().getOrderId());
                    }

                    break;
                default:
                    break;
            }
        }
    };
	/**
	 * Remark guide texts from showRechargeMsg, requested in showRechargeInit for rechargeType 5
	 * and 6. The iv_remark click does nothing while this is null.
	 */
	public RechargeMsgResult rechargeMsg;
	/**
	 * Claimable-account result, set by showAccountCheck for code 0 and cleared otherwise. Its
	 * status picks the popup: 0 the no-permission popup, 1 the account info popup (or the help
	 * popup for platform 21), and 2 the account preview popup.
	 */
	public CheckGetAccountResult accountResult;
	//游戏账号
    public SelectPricePopup amountProvider;
	/**
	 * Built once by showAccountInfoPopup, with the accountResult of that moment.
	 */
	public NotRebateAccountPopup accountDialog;
	/**
	 * Built again on each showNotRebateAccount2Popup call.
	 */
	public NotRebateAccount2Popup accountSelectDialog;
	/**
	 * Built again on each showNotRebateAccount3Popup call.
	 */
	public NotRebateAccount3Popup accountConfirmDialog;
	/**
	 * Built once by showAccountHelpDialog.
	 */
	public NotRebateAccount4Popup accountHelpDialog;
	/**
     * 支付方式面板
     */
    public PayMethodPopup msgHelper;
    /**
     * Chosen pay method. clickListener copies it from msgHelper, and showCreateOrder sets 6 for
     * zero-money orders. showOrderPay branches on 1, 2, 5, 6, 9, 10 and 11, and no other value
     * starts a payment there.
     */
    public int rebateIndex;
	/**
     * GlideOptions对象
     */
    public RequestOptions glideOptions;
    @Autowired
    public int channel = 0;
    /**
     * Multiplier applied to the amount. It comes from the rebate (for example 0.85), is 1 while a
     * coupon is used, and is 0 while no rebate is known. At 0 the price row is hidden and the pay
     * button is left as it is. A new account check or a game change resets it to 0.
     */
    public float discountRate = 0.0F;
    /**
     * Rounding rule from the init data. 1 rounds the discounted price up to the cent and 2 rounds
     * it up to a whole unit; with any other value the computed price stays 0. A game change resets
     * it to 0.
     */
    public int amountType = 0;
	/**
	 * One listener shared by the retention popup, the pay method popup, the four account popups
	 * and the price picker. It dispatches on the clicked view's id, so those popups must use these
	 * ids for their buttons.
	 */
	public final View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Gives up the payment: closes both popups, records the click and leaves for the
			// record screen.
			if (view.getId() == R.id.tv_cancel) {//放弃支付
				discountPopup.dismiss();
				msgHelper.dismiss();
				AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
				JSONObject pageJSONObject = new JSONObject();
				try {
					pageJSONObject.put("Buff_platfromId", rechargeInfo.getPlatformId());
					pageJSONObject.put("Buff_game_id", rechargeInfo.getPfgameId());
					pageJSONObject.put("Buff_game_name", rechargeInfo.getGamename());
					TrackingHelper.addCommonProperties(RechargeActivity.this, pageJSONObject);
					instance.track("recharge_give_up_confirm_click", pageJSONObject);
					LogUtils.d("GrowIO", "充值页-放弃支付弹窗-确认离开按钮-点击数");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				startActivity(new Intent(RechargeActivity.this, RechargeRecordActivity.class));
				finish();
			} else if (view.getId() == R.id.btn_pay) {//支付
				// The chosen type is kept in rebateIndex, so showOrderPay knows which route to
				// take when the pay response arrives.
				rebateIndex = msgHelper.selectedType;
				// Type 11 goes through presenter.startPay, with the order id and the money as a
				// string, instead of through orderPay.
				if (rebateIndex == 11) {
					if (mPresenter != null) {
						mPresenter.startPay(createOrderResult.getData().getOrderId(), "" + createOrderResult.getData().getMoney());
					}
					msgHelper.dismiss();
				} else if (rebateIndex == 6) {//面值币余额支付
					if (AppParamsUtils.getUserData().getPaypwd() == 0) {
						showSecurityPasswordPopup(1);
					} else {
						if (createOrderResult.getData().getAppUserBalance() >= createOrderResult.getData().getMoney())
							showPayPsdInput(1);
						else showBalanceNotEnoughPopup();
					}
					msgHelper.dismiss();
				} else {
					// Every other type requests pay parameters with an empty password, and the
					// response arrives in showOrderPay.
					mPresenter.orderPay(createOrderResult.getData().getOrderId(), msgHelper.selectedType, "", extraInfo);
					UpingLoader.showLoading(RechargeActivity.this);
					msgHelper.dismiss();
				}
			} else if (view.getId() == R.id.btn_get_account) {//哪里找到开启权限按钮(右上角)
				// Both permission buttons ask the server again which accounts can be claimed for
				// this game and platform.
				mPresenter.checkGetAccount(rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId());
			} else if (view.getId() == R.id.btn_get_account1) {//哪里找到开启权限按钮（账号权限不足）
				mPresenter.checkGetAccount(rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId());

			} else if (view.getId() == R.id.btn_close) {//关闭按钮  哪里找到弹框
				// Each close button dismisses its own popup, puts focus back on the username and
				// clears it. Clearing runs the username watcher, which (except for rechargeType 7)
				// also empties the amount and hides the rebate rows.
				accountDialog.dismiss();
				etUsername.setFocusable(true);
				etUsername.setFocusableInTouchMode(true);
				etUsername.requestFocus();
				etUsername.setText("");
			} else if (view.getId() == R.id.btn_close2) {//账号无权限dialog
				accountSelectDialog.dismiss();
				etUsername.setFocusable(true);
				etUsername.setFocusableInTouchMode(true);
				etUsername.requestFocus();
				etUsername.setText("");
			} else if (view.getId() == R.id.btn_close3) {//有权限账号预览dialog
				accountConfirmDialog.dismiss();
				etUsername.setFocusable(true);
				etUsername.setFocusableInTouchMode(true);
				etUsername.requestFocus();
				etUsername.setText("");
			} else if (view.getId() == R.id.btn_close4) {//找回账号dialog
				accountHelpDialog.dismiss();
				etUsername.setFocusable(true);
				etUsername.setFocusableInTouchMode(true);
				etUsername.requestFocus();
				etUsername.setText("");
			} else if (view.getId() == R.id.btn_use) {//有权限账号预览dialog,去使用按钮
				// Copies the claimable account and its password from accountResult into the
				// inputs, then closes the preview.
				etUsername.setText(accountResult.getData().getAccount());
				etPassword.setText(accountResult.getData().getPassword() + "");
				accountConfirmDialog.dismiss();
				etUsername.setFocusable(true);
				etUsername.setFocusableInTouchMode(true);
				etUsername.requestFocus();
			} else if (view.getId() == R.id.btn_confirm) {//选项支价格确定
				// Confirm in the price picker for rechargeType 2. It writes the picked price and
				// recomputes the payable amount with the same rounding as the amount watcher.
				if (amountProvider.mSelectItemPosition == -1) {
					ToastUtils.show(Toast.LENGTH_SHORT, "请选择金额", RechargeActivity.this);
				} else {
					tv_select_price.setText(amountProvider.getSelectedPrice() + "");
					amountProvider.dismiss();

					// With no rebate yet, the price row is hidden instead of showing an
					// undiscounted total.
					if (discountRate != 0) {
						// Building the rate from its string form keeps, for example, 0.85 exact
						// instead of using the float's binary expansion.
						BigDecimal rate = new BigDecimal(discountRate + "");

						if(selectedCoupon != null) {
							// With a coupon the rate is 1, so a pick of 100 with a reduction of 10
							// shows 90.00, and the saving line shows the coupon amount.
							float subCoinValue = selectedCoupon.getReduceAmout();
							BigDecimal bigRate = new BigDecimal(amountProvider.getSelectedPrice() - subCoinValue);
							float f = 0;
							if (amountType == 1) {
								f = (float) (Math.ceil(bigRate.multiply(rate).multiply(new BigDecimal("100")).floatValue()) / 100.0);
							} else if (amountType == 2) {
								f = (float) Math.ceil(bigRate.multiply(rate).floatValue());
							}
							tvPrice.setText(String.format("%.2f", f));
							tv_save_way.setText("优惠券 - ¥" + subCoinValue);
						}else{
							// With amountType 1, 100 × 0.85 = 85, times 100 is 8500, ceil gives
							// 8500, divided by 100 gives 85.00, and the saving is 15.00. With
							// amountType 2, 98 × 0.85 = 83.3 is rounded up to 84.
							BigDecimal bigRate = new BigDecimal(amountProvider.getSelectedPrice());
							float f = 0;
							if (amountType == 1) {
								f = (float) (Math.ceil(bigRate.multiply(rate).multiply(new BigDecimal("100")).floatValue()) / 100.0);
							} else if (amountType == 2) {
								f = (float) Math.ceil(bigRate.multiply(rate).floatValue());
							}
							tvPrice.setText(String.format("%.2f", f));

							tv_save_way.setText("折扣 - ¥" + String.format("%.2f", amountProvider.getSelectedPrice() - f));
						}
						btn_pay.setEnabled(true);
						ll_price.setVisibility(View.VISIBLE);
					} else {
						tvPrice.setText("");
						tv_save_way.setText("");
						ll_price.setVisibility(View.GONE);
					}
					// A reduction larger than the picked price gives a negative total; it is shown
					// as 0, with a zero saving.
					if(!StringUtil.isEmpty(tvPrice.getText().toString())){
						if(Float.parseFloat(tvPrice.getText().toString())<0){
							tvPrice.setText("0");
							tv_save_way.setText("折扣 - ¥0");
						}
					}
				}
			} else if (view.getId() == R.id.pop_cancel) {
				// pop_cancel opens the retention popup, the same as pressing back while the pay
				// method popup shows.
				showDiscountPopup();
			}
		}
	};
	public int currentState = 0;
	public final ForegroundColorSpan grayTextSpan = new ForegroundColorSpan(-7697777);
	public final ForegroundColorSpan highlightTextSpan = new ForegroundColorSpan(-408001);

	static {
		ATTENTION_PAGE_MARK = 0;
	}

	public RechargeActivity() {
		new ForegroundColorSpan(-15459296);
		new ForegroundColorSpan(-41188);
		// Payment results are handled until onDestroy sets this flag.
		isBindingChecked = false;
	}

	/**
	 * Sets llRecord's top margin to ll_info's top plus 40dp plus 50dp, which places the history
	 * list under the account row. Example at density 3 with ll_info at 200px: 200 + 120 + 150 =
	 * 470px. getTop returns 0 before layout, so the offset is right only after ll_info has been
	 * laid out.
	 */
	public static void adjustRecordLayout(RechargeActivity activity) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.llRecord.getLayoutParams();
		int top = activity.ll_info.getTop();
		int infoBottom = DensityUtils.dp2px(activity, 40) + top;
		layoutParams.topMargin = DensityUtils.dp2px(activity, 50) + infoBottom;
		activity.llRecord.setLayoutParams(layoutParams);
	}

	/**
	 * Handles a tap on a history row. Only the tapped record keeps the current mark, the list
	 * hides, and the record's account, role name and server are copied into the inputs with the
	 * cursor at the end of the account. Setting the account runs the username watcher, which
	 * empties the amount. A tracking event follows when init data exists.
	 */
	public static void onRecordItemClick(RechargeActivity activity, BaseQuickAdapter adapter, int position) {
		ArrayList<RechargeRecordResultNew.DataList> records = activity.recordList;
		for (RechargeRecordResultNew.DataList record : records) {
			record.setCurrent(false);
		}
		records.get(position).setCurrent(true);
		adapter.notifyDataSetChanged();
		activity.showAccountHistory(false);
		activity.etUsername.setText(records.get(position).getAccount());
		activity.etRoleName.setText(records.get(position).getInputRolename());
		activity.etArea.setText(records.get(position).getInputServer());
		activity.etUsername.setSelection(records.get(position).getAccount().length());
		if (activity.initResult != null) {
			String classifiedId = "" + activity.initResult.getData().getClassifygameId();
			AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
			JSONObject pageJSONObject = new JSONObject();
			try {
				TrackingHelper.addCommonProperties(activity, pageJSONObject);
				pageJSONObject.put("Buff_classified_id", classifiedId);
				instance.track("recharge_choiceuser_clicks", pageJSONObject);
				LogUtils.d("GrowIO", "充值页-选择账号点击数");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The new intro block is hidden on the flavor matched by BuffFlavorChecks.isYyb and shown on
	 * all others.
	 */
	public static int getIntroNewVisibility() {
		return BuffFlavorChecks.isYyb() ? View.GONE : View.VISIBLE;
	}

	/**
	 * Walks the installed packages looking for the WeChat package name. Returns false when the
	 * package manager returns no list or the name is not found.
	 */
	public static boolean isWeChatInstalled(Context context) {
		List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
		if (installedPackages != null) {
			for (int i = 0; i < installedPackages.size(); i++) {
				if (installedPackages.get(i).packageName.equals("com.tencent.mm")) {
					return true;
				}
			}
		}
		return false;
	}

	@Subscriber(tag = "change_pay_psw_finish", mode = ThreadMode.MAIN)
	private void changeFinished(String msg) {
		// Runs on the main thread for the change_pay_psw_finish event and reports step 18 with the
		// current ids.
		if (mPresenter != null) {
			mPresenter.reportRechargeOptions(extraInfo, pfgameId, platformId, 18, channel, bizType, 0, 0);
		}
	}

	@Override
	public void showRechargeMsg(RechargeMsgResult rechargeMsg) {
		// Only stores the guide texts; the iv_remark click reads them later.
		this.rechargeMsg = rechargeMsg;
	}

	@Override
	public void showBindStatus(GetBindStatusResult bindStatusResult) {
		// Code 0 with status 1 opens the pay-over area, shows the bind button on flavors matched
		// by isBuffLike, and shows the earned score. Any other outcome hides the bind button.
		if (bindStatusResult.getCode() == 0) {
			if (bindStatusResult.getData().getStatus() == 1) {
				ll_pay_over.setVisibility(View.VISIBLE);
				rl_bind_acc.setVisibility(BuffFlavorChecks.isBuffLike() ? View.VISIBLE : View.GONE);
				tv_vip_score.setText(
						"获得" + bindStatusResult.getData().getRechargeScore() + "点");
			} else {
				rl_bind_acc.setVisibility(View.GONE);
			}
		} else {
			rl_bind_acc.setVisibility(View.GONE);
		}
	}
    public int rechargeType;
    public int plural = 0;
    public RechargeTipDialog dialog;
    
    public View contentView;

    @Override
    public final void showRechargeInit(RechargeInitResult result, int bizType) {
        BasePresenter basePresenter = mPresenter;
        // The history request uses the screen's current pfgameId and platformId, not the ids in
        // result.
        int pfgameId = this.pfgameId;
        int platformId = this.platformId;
        HashMap<String, Object> map = new HashMap<>();
        map.put("pfgameId", pfgameId);
        map.put("platformId", platformId);
        Observable observable = ((RechargeOrderModel) basePresenter.mModel).getRechargeRecord(map);
        Scheduler ioScheduler = Schedulers.io();
        // Subscribes on the io scheduler, delivers on the main thread, and retries a failed
        // request up to twice with no delay, as the other model calls in this class do.
        observable.subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new CallbackDispatcher(2, basePresenter), new RechargeOrderUErrorConsumer());
        KeyboardUtils.showSoftInput(etUsername);
        initResult = result;
        // bizType must be stored before the report that follows, which reads this.bizType.
        this.bizType = bizType;
        updateIntroText(result);
        // Step 2 is reported only when bizType is non-zero, with ids taken from the result (0 when
        // the result has no data).
        if (bizType != 0) {
            mPresenter.reportRechargeOptions(extraInfo, result.getData() != null ? result.getData().getPfgameId() : 0, result.getData() != null ? result.getData().getPlatformId() : 0, 2, channel, this.bizType, 0, 0);
        }
        tv_search.setText("\u66f4\u6362");

        // The first-payment limit line shows only when its text is non-empty, and both views are
        // checked for null first.
        if(result.getData() != null){
            String tv_5 = result.getData().getFirstPayLimit();
            if(null != v5 && null != tv_intro5) {
                if(tv_5 != null && !tv_5.isEmpty()) {
                    v5.setVisibility(View.VISIBLE);
                    tv_intro5.setVisibility(View.VISIBLE);
                    tv_intro5.setText(tv_5);
                }else{
                    v5.setVisibility(View.GONE);
                    tv_intro5.setVisibility(View.GONE);
                }
            }
        }

        // From here on, the result is expected to carry data.
        amountType = result.getData().getAmountType();
        tvNull.setVisibility(View.GONE);
        rl_feature.setVisibility(View.GONE);
        rl_intro.setVisibility(View.VISIBLE);

        // An empty icon address shows the default image instead of starting a Glide load.
        if (!StringUtil.isEmpty(result.getData().getGameicon())) {
            Glide.with(this).load(result.getData().getGameicon()).apply(glideOptions).into(ivIcon);
        } else {
            ivIcon.setImageResource(R.drawable.classify_list_default);
        }
        //游戏名称
        rechargeInfo.setGamename(result.getData().getGamename());
        rechargeInfo.setRealGamename(result.getData().getRealGamename());
        rechargeInfo.setSuffixGamename(result.getData().getSuffixGamename());

        String realGamename = result.getData().getRealGamename();
        String suffixGamename = result.getData().getSuffixGamename();
        tvName.setGameName(realGamename, suffixGamename);
        llCheckWarning.setVisibility(View.GONE);

        // discountType 1 uses a fixed label and 2 uses the ladder text from the result. The label
        // stays hidden until updateRebateView shows it.
        if (result.getData().getDiscountType() == 1) {
            rebate.setText("\u5f53\u524d\u6298\u6263\uff1a");
        } else if (result.getData().getDiscountType() == 2) {
            rebate.setText(result.getData().getLadText());
        }
        rebate.setVisibility(View.GONE);
        tvRebate.setVisibility(View.GONE);
        rechargeType = result.getData().getRechargeType();


        // Platform 19 relabels the account as a QQ number, shows both QQ tips, and hides the new
        // intro block and the account help link.
        if (result.getData().getPlatformId() == 19) {
            username.setText("\u5145\u503cQQ\u53f7");
            tv_qq_tip.setVisibility(View.VISIBLE);
            tv_qq_price_tip.setVisibility(View.VISIBLE);
            etUsername.setHint("\u8bf7\u8f93\u5165QQ\u53f7");
            etPassword.setHint("\u8bf7\u586b\u5199QQ\u5bc6\u7801");
            etPrice.setHint("\u8bf7\u8f93\u5165\u5145\u503c\u91d1\u989d");
            rlIntroNew.setVisibility(View.GONE);
            tv_account_help.setVisibility(View.GONE);

        } else if (result.getData().getPlatformId() == 18) {
            username.setText("QQ\u53f7");
            tv_qq_tip.setVisibility(View.GONE);
            tv_qq_price_tip.setVisibility(View.GONE);
            etUsername.setHint("\u8bf7\u586b\u5199QQ\u53f7");
            etPassword.setHint("\u8bf7\u586b\u5199QQ\u5bc6\u7801");
            tv_account_help.setVisibility(View.GONE);
            rlIntroNew.setVisibility(getIntroNewVisibility());
            TextView textView = rlIntroNew.findViewById(R.id.tv_title);
            textView.setText("\u817e\u8baf\u6e38\u620f\u5145\u503c\u987b\u77e5");
            View viewById = rlIntroNew.findViewById(R.id.tv_desc);
            viewById.setVisibility(View.GONE);
            TextView intro1 = rlIntroNew.findViewById(R.id.tv_intro1_new);
            intro1.setText(R.string.tencent_recharge_tip_1_new);
            TextView intro2 = rlIntroNew.findViewById(R.id.tv_intro2_new);
            intro2.setText(R.string.tencent_recharge_tip_2_new);

        } else if (result.getData().getPlatformId() == 21) {

            etPrice.setHint("\u8bf7\u8f93\u5165\u5145\u503c\u91d1\u989d");
            etPassword.setHint("\u8bf7\u8f93\u5165\u6e38\u620f\u8d26\u53f7\u7684\u5bc6\u7801");
            username.setText("\u6e38\u620f\u8d26\u53f7");
            tv_qq_tip.setVisibility(View.GONE);
            tv_qq_price_tip.setVisibility(View.GONE);
            tv_account_help.setVisibility(View.VISIBLE);
            if(result.getData().getPlatformId() == 6){
                etUsername.setHint("\u8bf7\u8f93\u5165\u8d26\u53f7/\u7ed1\u5b9a\u624b\u673a\u53f7");
            }else{
                etUsername.setHint("\u8bf7\u8f93\u5165\u8d26\u53f7");
            }
            rlIntroNew.setVisibility(getIntroNewVisibility());

            TextView textView = rlIntroNew.findViewById(R.id.tv_title);
            textView.setText("\u8054\u60f3\u6e38\u620f\u5145\u503c\u987b\u77e5");
            View viewById = rlIntroNew.findViewById(R.id.tv_desc);
            viewById.setVisibility(View.VISIBLE);
            TextView intro1 = rlIntroNew.findViewById(R.id.tv_intro1_new);
            intro1.setText(R.string.lenovoe_recharge_tip_1);
            TextView intro2 = rlIntroNew.findViewById(R.id.tv_intro2_new);
            intro2.setText(R.string.lenovoe_recharge_tip_2);
        } else {
            // Every other platform uses game-account labels without the new intro block.
            etPrice.setHint("\u8bf7\u8f93\u5165\u5145\u503c\u91d1\u989d");
            etPassword.setHint("\u8bf7\u8f93\u5165\u6e38\u620f\u8d26\u53f7\u7684\u5bc6\u7801");
            username.setText("\u6e38\u620f\u8d26\u53f7");
            tv_qq_tip.setVisibility(View.GONE);
            tv_qq_price_tip.setVisibility(View.GONE);
            tv_account_help.setVisibility(View.VISIBLE);
            if(result.getData().getPlatformId() == 6){
                etUsername.setHint("\u8bf7\u8f93\u5165\u8d26\u53f7/\u7ed1\u5b9a\u624b\u673a\u53f7");
            }else{
                etUsername.setHint("\u8bf7\u8f93\u5165\u8d26\u53f7");
            }
            rlIntroNew.setVisibility(View.GONE);
        }

        // The platform 8 block shows except on the flavor matched by isBt; every other platform
        // hides it.
        if (result.getData().getPlatformId() == 8)
            rlJiuyou.setVisibility(BuffFlavorChecks.isBt() ? View.GONE : View.VISIBLE);
        else
            rlJiuyou.setVisibility(View.GONE);

        // Each rechargeType shows its own inputs: 1 and 4 a free amount, 2 a picked price, 3
        // multiples of plural, 5 and 6 the account with password, area, role name, remark and
        // image upload, 7 an account given by the server, and 8 the Tencent fields.
        if (rechargeType == 1) {
            //输入档位
            etPrice.setVisibility(View.VISIBLE);
            tv_select_price.setVisibility(View.GONE);
            input_tip.setVisibility(View.GONE);
            iv_select_price.setVisibility(View.GONE);
            //隐藏掉提单
            ll_tidan.setVisibility(View.GONE);
            //填写备注
            ll_remark.setVisibility(View.GONE);

            ll_et_username.setVisibility(View.VISIBLE);

            ll_tencent_remark.setVisibility(View.GONE);

            ll_tencent.setVisibility(View.GONE);
            tv_tencent_change.setVisibility(View.GONE);

            ll_img.setVisibility(View.GONE);
        } else if (rechargeType == 2) {
            ll_remark.setVisibility(View.GONE);
            etPrice.setVisibility(View.GONE);
            tv_select_price.setVisibility(View.VISIBLE);
            tv_select_price.setText("");
            //选择档位
            input_tip.setVisibility(View.GONE);
            iv_select_price.setVisibility(View.VISIBLE);
            // Type 2 requests the price list for rechargeInfo's platform, using the same threading
            // and retry as the history request.
            RechargePresenter presenter = mPresenter;
            int rechargePlatformId = rechargeInfo.getPlatformId();
            HashMap<String, Object> couponMap = new HashMap<>();
            couponMap.put("platformId", rechargePlatformId);
            RechargeOrderModel model = presenter.mModel;
            BasePresenter.addGetParams(couponMap);
            model.getPriceList(couponMap).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new PlatformGiftCouponConsumer(presenter), new PlatformGiftCouponErrorConsumer());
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
            //输入倍数
            input_tip.setVisibility(View.VISIBLE);
            input_tip.setText("\u8bf7\u8f93\u5165" + result.getData().getPlural() + "\u7684\u500d\u6570");
            iv_select_price.setVisibility(View.GONE);
            // plural is the step for type 3; commitRecharge rejects amounts that are not a
            // multiple of it.
            plural = result.getData().getPlural();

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
            // Types 5 and 7 show the new intro block, subject to the flavor check.
            rlIntroNew.setVisibility(getIntroNewVisibility());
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

            // Types 5 and 6 fetch the remark guide texts that the iv_remark click reads.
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
            rlIntroNew.setVisibility(getIntroNewVisibility());
            etPrice.setVisibility(View.VISIBLE);
            tv_select_price.setVisibility(View.GONE);
            input_tip.setVisibility(View.GONE);
            iv_select_price.setVisibility(View.GONE);

            ll_tidan.setVisibility(View.GONE);

            ll_remark.setVisibility(View.GONE);

            ll_et_username.setVisibility(View.GONE);

            ll_tencent_remark.setVisibility(View.GONE);

            ll_tencent.setVisibility(View.GONE);
            // Type 7 hides the account input and checks the account carried in the init data at
            // once, with the loading icon running.
            iv_loading.setVisibility(View.VISIBLE);
            iv_loading.startAnimation(loadingAnimation);
            tv_tencent_change.setVisibility(View.GONE);

            ll_img.setVisibility(View.GONE);

            mPresenter.checkUser(result.getData().getAccount(), result.getData().getPfgameId(), result.getData().getPlatformId(), -1, "", extraInfo);

        } else if (rechargeType == 8) {
            rlIntroNew.setVisibility(getIntroNewVisibility());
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

            // Type 8 fills the account from the init data; this runs the username watcher, which
            // clears the amount.
            etUsername.setText(result.getData().getAccount());


            ll_img.setVisibility(View.GONE);

            RechargePresenter presenter = mPresenter;
            int infoPfgameId = rechargeInfo.getPfgameId();
            int infoPlatformId = rechargeInfo.getPlatformId();
            HashMap<String, Object> tencentMap = new HashMap<>();
            tencentMap.put("pfgameId", infoPfgameId);
        tencentMap.put("platformId", infoPlatformId);
            RechargeOrderModel model = presenter.mModel;
            BasePresenter.addGetParams(tencentMap);
            // Type 8 also asks for the Tencent order account, then checks the account the same way
            // type 7 does.
            model.getTencentOrderAccount(tencentMap).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new TencentInfoConsumer(presenter), new TencentInfoErrorConsumer());

            mPresenter.checkUser(result.getData().getAccount(), result.getData().getPfgameId(), result.getData().getPlatformId(), -1, "", extraInfo);
        }

        // txTipType 1 shows the tip popup on every init. txTipType 2 shows the first-game notice
        // until the user closes it with the checkbox ticked.
        if (result.getData().getTxTipType() == 1) {
            if (successHelper == null) {
                successHelper = new RechargeTencentPopup(this);
            }
            successHelper.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        } else if (result.getData().getTxTipType() == 2) {
            boolean flag = PreferencesUtils.getBoolean(this, "recharge_tencent_first", false);
            if (!flag) {

                if (agreementView == null)
                    agreementView = LayoutInflater.from(this).inflate(R.layout.pop_recharge_tencent_first_game, null);
                TextView btn_ok = agreementView.findViewById(R.id.btn_close);
                final CheckBox cb_no = agreementView.findViewById(R.id.cb_no);
                // The view is reused, so the close handler is rebound each time. It saves the
                // checkbox state, so closing with the box unticked lets the notice show again next
                // time.
                btn_ok.setOnClickListener(v -> {
                    PreferencesUtils.saveBoolean(RechargeActivity.this, "recharge_tencent_first", cb_no.isChecked());
                    if (agreementPopup != null)
                        agreementPopup.dismiss();

                });

                // Dims the window to half opacity; the dismiss listener restores full opacity.
                AppUtils.setWindowAlpha(this, 0.5f);
                if (agreementPopup != null) {
                    agreementPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
                } else {
                    // The popup is 0.88 of ScreenTools.getWindowsWidth wide and focusable, and the
                    // BitmapDrawable with no bitmap gives it a transparent background.
                    agreementPopup = new PopupWindow(agreementView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    agreementPopup.setAnimationStyle(R.style.Animation);
                    agreementPopup.setTouchable(true);
                    agreementPopup.setOutsideTouchable(false);
                    agreementPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                    agreementPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
                }
                agreementPopup.setOnDismissListener(() -> AppUtils.setWindowAlpha(RechargeActivity.this, 1f));
            }
        }

        // recordType is 2 for types 5 and 6 and 1 otherwise, so the switch event is tracked on
        // every init.
        int recordType = 0;
        //切换
        if (rechargeType != 5 && rechargeType != 6) {
            recordType = 1;
        } else {
            recordType = 2;
        }

        if (recordType != 0) {
            AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
            try {
                JSONObject object = new JSONObject();
                TrackingHelper.addCommonProperties(this, object);
                object.put("Buff_recharge_type", recordType);
                object.put("Buff_platfromId", rechargeInfo.getPlatformId());
                growingIO.track("recharge_switch_num", object);
                LogUtils.d("GrowIO", "\u5145\u503c\u9875-\u5207\u6362\u6570");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // dialog comes from getLayoutId. For platforms 18, 13, 21 and 8, tested on
        // this.platformId, it opens when the game is a first-recharge game. Platform 18 also gets
        // it otherwise, with contact wording. Both cases record the view event.
        dialog.setClassifyGameId(result.getData().getClassifygameId());
        dialog.setCallback(new CallbackDispatcher(12, this));
        if (this.platformId == 18 || this.platformId == 13 || this.platformId == 21 || this.platformId == 8) {
            if (result.getData().getIsFristRechargeGame() == 1) {
                dialog.show();
                dumpFirstPayDialogViewEvent(this.platformId, result.getData().getClassifygameId());
            } else if (this.platformId == 18) {
                dialog.show();
                dialog.getBinding().tvConfirm.setText("\u8054\u7cfb\u5ba2\u670d");
                dialog.getBinding().tvSkip.setText("\u5df2\u8054\u7cfb \u8df3\u8fc7");
                dialog.getBinding().tvContent.setText("\u5145\u503c\u524d\u8bf7\u8054\u7cfb\u5ba2\u670d\uff0c\u786e\u8ba4\u5145\u503c\u4fe1\u606f");
                dumpFirstPayDialogViewEvent(this.platformId, result.getData().getClassifygameId());
            }
        }

    }
    // 优惠券selectCouponResult
    public SelectCouponResult couponResult;
    public boolean isFirstRecharge = false;
    public View permissionView;


    @Override
    public final void showRechargeFailure(String msg, Map<String, Object> paramMap) {
        // Shows the server message in a confirm dialog whose actions go to
        // MultiActionClickListener, with action 3 and the request parameters.
        CommonConfirmDialog.Builder builder = new CommonConfirmDialog.Builder();
        builder.title = "温馨提示";
        builder.content = msg;
        builder.listener = new MultiActionClickListener(this, 3, paramMap);
        Dialog dialog = new CommonConfirmDialog(this, builder);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    @Override
    public final void showCheckUser(CheckUserResult checkUserResult) {
        // Stores the result without touching the UI.
        this.checkUserResult = checkUserResult;

    }

    @Override
    public final void showCouponSelection(SelectCouponResult couponSelectionResult) {
        // Drops a result that arrives after the amount was cleared, so no stale coupon state is
        // shown. Type 1 means no coupon, 2 a minimum amount, and 3 a count of usable coupons.
        if (TextUtils.isEmpty(etPrice.getText().toString())) {
            return;
        }
        couponResult = couponSelectionResult;
        ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(-7697777);//字体颜色
        ForegroundColorSpan orangeColorSpan = new ForegroundColorSpan(-41188);//字体颜色
        if (couponSelectionResult.getType() == 1) {//没有优惠券
            tv_coupon_info.setText("无可用券");
            tv_coupon_info.setTextColor(-7697777);
        } else if (couponSelectionResult.getType() == 2) {
            SpannableString ss1 = new SpannableString("最低充值" + couponSelectionResult.getMoney() + "元可用");
            ss1.setSpan(grayColorSpan, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Highlights the amount inside the text. For money 50 the highlight runs from index 4
            // to 4 + 2 = 6, which covers the two digits after the four-character prefix.
            ss1.setSpan(orangeColorSpan, 4, ("" + couponSelectionResult.getMoney()).length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_coupon_info.setText(ss1);
            tv_coupon_info.setTextColor(-7697777);
        } else if (couponSelectionResult.getType() == 3) {//有可用券
            tv_coupon_info.setText((couponSelectionResult.getSize()) + "张可用");
            tv_coupon_info.setTextColor(-41188);

        }
        tv_coupon_tip.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tv_coupon_tip, View.GONE);
    }

    @Override
    public final void showBalancePayCode(PlatformBalancePayCodeResult result) {
        // Keeps the code result and opens a new verification dialog with the payment and error
        // callbacks, unless one is still showing, in which case only its countdown restarts.
        balancePayCodeResult = result;
        if (balanceCodeDialog == null || !balanceCodeDialog.isShowing()) {
            DialogPlatformBalanceCode dialog = new DialogPlatformBalanceCode(RechargeActivity.this, result.getMobileNo(), DialogPlatformBalanceCode.Type.PAY_VERIFY,
                    new RechargePaymentAction(this, 0), new RechargeOtpOrErrorCallback(this, 0), result.getAmount());
            this.balanceCodeDialog = dialog;
            dialog.show();
            VdsAgent.showDialog(dialog);
        } else {
            balanceCodeDialog.startCountDown();
        }
    }

    @Override
    public final void showMessage(String msg) {
        ToastUtils.show(Toast.LENGTH_SHORT, msg, this);
    }

    /**
     * Gives the current float popup a customer service click action for the platform, and returns
     * early until the keyboard has hidden for the first time. It is called when the keyboard hides
     * and after a game change.
     */
    public final void updateFloatPopupCallback() {
        if (this.floatPopup == null) return;

        // Only these four platform ids get a service click action; any other id clears it. The
        // spType values match the platform codes sent by dumpFirstPayDialogViewEvent.
        if (platformId == 8 || platformId == 13 || platformId == 18 || platformId == 21) {
            final int spId, spType;

            // Example: platform 13 gives spId 11 and spType 3, while 21 falls into the shared
            // default case, with 2 for both.
            switch (platformId) {
                default:
                case 21:
                    spId = 2;
                    spType = spId;
                    break;
                case 8:
                    spId = 1;
                    spType = 1;
                    break;
                case 13:
                    spId = 11;
                    spType = 3;
                    break;
                case 18:
                    spId = 3;
                    spType = 4;
                    break;
            }

            //客服弹窗
            floatPopup.setClickAction(new RechargeServiceFloatClickCallback(this, spType, spId));
        } else {
            floatPopup.setClickAction(null);
        }
    }

    /**
     * True only when no coupon is set, the account is VIP, the amount field is non-empty, and its
     * value is strictly above the remaining first-recharge quota in rebateResult. Example: a quota
     * of 50 and an amount of 80 give true, so updateRebateView applies the refill discount. It
     * reads the rebateResult field rather than data, so that field must be set first.
     */
    public final boolean isVipRechargeOverSurplus(GetRebateResult.DataBean data) {
        if (selectedCoupon != null) {
            return false;
        }
        if (data.getIsVip() != 1) {
            return false;
        }
        if (etPrice == null) {
            return false;
        }
        String priceStr = etPrice.getText().toString();
        if (priceStr.isEmpty()) {
            return false;
        }
        return new BigDecimal(priceStr).compareTo(new BigDecimal(rebateResult.getData().getFirstSurplusMoney().doubleValue())) > 0;
    }


    /**
     * Tracks a view of the first-recharge dialog. Platforms 8, 13, 18 and 21 map to codes 1, 3, 4
     * and 2, and any other platform to 0. The second argument is the classify game id that callers
     * pass, sent as Buff_classified_id.
     */
    public final void dumpFirstPayDialogViewEvent(int platformId, int spId){
        final String bufferClassifiedId = spId + "";
        String platform;
        switch (platformId) {
            case 8:
                platform = "1";
                break;
            case 13:
                platform = "3";
                break;
            case 18:
                platform = "4";
                break;
            case 21:
                platform = "2";
                break;
            default:
                platform = "0";
                break;
        }
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        try {
            TrackingHelper.addCommonProperties(this, jsonObject);
            jsonObject.put("Buff_classified_id", bufferClassifiedId);
            jsonObject.put("recharge_first_popwindows_views_platforms", platform);
            growingIO.track("recharge_first_popwindows_views", jsonObject);
            LogUtils.d("GrowIO", "充值页-首充充值弹窗浏览数");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void showLateDownInfo(GetLateDownResult getLateDownResult) {
        if (getLateDownResult != null && getLateDownResult.getDataList().size() > 0) {
            // A new entity replaces any earlier one.
            rechargeInfo = new RechargeInfoEntity();
            pfgameId = getLateDownResult.getDataList().get(0).getPfgameId();
            platformId = getLateDownResult.getDataList().get(0).getPlatformId();
            rechargeInfo.setPfgameId(getLateDownResult.getDataList().get(0).getPfgameId());
            rechargeInfo.setPlatformId(getLateDownResult.getDataList().get(0).getPlatformId());
            rechargeInfo.setGamename(getLateDownResult.getDataList().get(0).getGamename());
            rechargeInfo.setRealGamename(getLateDownResult.getDataList().get(0).getRealGamename());
            rechargeInfo.setSuffixGamename(getLateDownResult.getDataList().get(0).getSuffixGamename());
            rechargeInfo.setGameicon(getLateDownResult.getDataList().get(0).getGameicon());
            mPresenter.getRechargeInit(pfgameId, platformId, 0, "", 1);
            // Setting the account text runs the username watcher; the area, role name, remark and
            // contact inputs are written only when the saved value is non-empty.
            etUsername.setText(getLateDownResult.getDataList().get(0).getRecAccount());
            etUsername.setSelection(getLateDownResult.getDataList().get(0).getRecAccount().length());
            if (!StringUtil.isEmpty(getLateDownResult.getDataList().get(0).getInputServer())) {
                etArea.setText(getLateDownResult.getDataList().get(0).getInputServer());
            }
            if (!StringUtil.isEmpty(getLateDownResult.getDataList().get(0).getInputRolename())) {
                etRoleName.setText(getLateDownResult.getDataList().get(0).getInputRolename());
            }
            if (!StringUtil.isEmpty(getLateDownResult.getDataList().get(0).getInputRemark())) {
                etRemark.setText(getLateDownResult.getDataList().get(0).getInputRemark());
            }
            if (!StringUtil.isEmpty(getLateDownResult.getDataList().get(0).getInputQq())) {
                etContact.setText(getLateDownResult.getDataList().get(0).getInputQq());
            }
        }
    }

    public static final int PAGE_FLAG = 0;

    @Autowired
    public RechargeParams rechargeParams;

    public RechargeTipDialog tipDialog;

    public int baiduId = -1;// 百度id

    public boolean statusFlag;

    /**
     * Reads the launch data and wires up the inputs. It runs from initData and again from
     * onNewIntent, so the focus and click listeners are replaced on each run, and the text
     * watchers are guarded by textWatchersAdded.
     */
    public final void initViews() {
        Intent intent = getIntent();
        // Payment stays disabled until a price has been computed.
        btn_pay.setEnabled(false);
        rechargeInfo = (RechargeInfoEntity) intent.getSerializableExtra("recharge_info");
        channel = intent.getIntExtra("sourceType", 0);

        extraInfo = AppParamsUtils.genUniqueKey(0);

        String account = intent.getStringExtra("account"), password = intent.getStringExtra("password");
        // Without a recharge_info extra, the router parameters are converted into the same entity
        // by a JSON round trip.
        if (rechargeInfo == null && rechargeParams != null) {
            rechargeInfo = GsonUtils.fromJson(GsonUtils.toJson(rechargeParams), RechargeInfoEntity.class);
        }
        if (rechargeInfo != null) {
            platformId = rechargeInfo.getPlatformId();
            pfgameId = rechargeInfo.getPfgameId();
            // baiduId stays -1 when the value is absent; a value that is present must be numeric
            // for parseInt.
            baiduId = rechargeInfo.getBaiduId() == null ? baiduId : Integer.parseInt(rechargeInfo.getBaiduId());
            if (!StringUtil.isEmpty(rechargeInfo.getInputServer())) {
                etArea.setText(rechargeInfo.getInputServer());
            }
            if (!StringUtil.isEmpty(rechargeInfo.getInputRolename())) {
                etRoleName.setText(rechargeInfo.getInputRolename());
            }
            if (!StringUtil.isEmpty(rechargeInfo.getInputRemark())) {
                etRemark.setText(rechargeInfo.getInputRemark());
            }
            if (!StringUtil.isEmpty(rechargeInfo.getInputQq())) {
                etContact.setText(rechargeInfo.getInputQq());
            }
            // Only platform 18 passes the intent account to the init request.
            mPresenter.getRechargeInit(pfgameId, platformId, 0, platformId == 18 ? account : "", 1);
        } else {
            // No game is known, so the server is asked for the user's last recharge, with isOne 1
            // and the IMEI when one is available.
            RechargePresenter rechargePresenter = mPresenter;
            String imei = AppParamsUtils.getIMEI();
            HashMap map = new HashMap<>();
            map.put("appUserId", AppParamsUtils.getAppUserId());
            map.put("isOne", 1);
            if (!StringUtil.isEmpty(imei)) {
                map.put("imei", imei);
            }
            RechargeOrderModel model = rechargePresenter.mModel;
            BasePresenter.addGetParams(map);
            model.getLateDown(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new RechargeResultConsumer(rechargePresenter), new RechargeErrorConsumer());
        }
        // The intent account and password prefill the inputs with the cursor at the end; for the
        // account, this runs its watcher.
        if (!StringUtil.isEmpty(account)) {
            etUsername.setText(account);
            etUsername.setSelection(account.length());
        }
        if (!StringUtil.isEmpty(password)) {
            etPassword.setText(password);
            etPassword.setSelection(password.length());
        }
        titleLayout.setTitleText("充值");
        titleLayout.setRight1Style(0, "充值记录");
        // Back opens the record screen first if a payment has finished, and toggles the keyboard
        // if it is up. The right button opens the record screen and finishes in every case.
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                if (canChangeGame) {
                    startActivity(new Intent(RechargeActivity.this, RechargeRecordActivity.class));
                }
                if (isPaying) {
                    KeyboardUtils.toggleSoftInput(RechargeActivity.this);
                }
                finish();
            }

            @Override
            public void onClickRight1() {
                if (canChangeGame) {
                }
                startActivity(new Intent(RechargeActivity.this, RechargeRecordActivity.class));
                finish();
            }

            @Override
            public void onClickRight2() {
            }
        });
        // A click on the account shows the history only when history exists.
        etUsername.setOnClickListener(v -> {
            if (recordList.size() > 0) {
                showAccountHistory(true);
            } else {
                showAccountHistory(false);
            }
        });
        // Losing focus validates the account: the history hides, step 3 is reported if there is
        // text, and then checkUser is sent. Types 5 and 6 need a non-empty account, and type 5
        // also needs a password; other types need only the account. rechargeType 7 ignores focus
        // changes, and the check is skipped while pfgameId or platformId is 0.
        etUsername.setOnFocusChangeListener((v, hasFocus) -> {
            if (etUsername == null) return;
            if (rechargeType == 7) return;
            if (!hasFocus) {
                showAccountHistory(false);
                if (pfgameId == 0) return;
                if (platformId == 0) return;
                if (!TextUtils.isEmpty(etUsername.getText().toString())) {
                    mPresenter.reportRechargeOptions(extraInfo, initResult == null || initResult.getData() == null ?
                            0 : initResult.getData().getPfgameId(), initResult == null ||
                            initResult.getData() == null ? 0 : initResult.getData().getPlatformId(), 3, channel, bizType, 0, 0);
                }
                if (rechargeType == 5 || rechargeType == 6) {
                    if (TextUtils.isEmpty(etUsername.getText().toString())) return;
                    if (TextUtils.isEmpty(etPassword.getText().toString()) && rechargeType == 5) return;
                    // Old results are cleared before the new check, so commitRecharge waits for
                    // it, and discountRate 0 hides the price until the rebate returns.
                    checkUserResult = null;
                    selectedAccount = null;
                    iv_loading.setVisibility(View.VISIBLE);
                    iv_loading.startAnimation(loadingAnimation);
                    discountRate = 0.f;
                    //请求后台
                    mPresenter.checkUser(etUsername.getText().toString(), pfgameId, platformId, -1, etPassword.getText().toString(), extraInfo);
                } else {
                    // For type 8 the previous check result is kept.
                    if (rechargeType != 8) {
                        checkUserResult = null;
                    }
                    selectedAccount = null;
                    if (TextUtils.isEmpty(etUsername.getText().toString())) return;
                    iv_loading.setVisibility(View.VISIBLE);
                    iv_loading.startAnimation(loadingAnimation);
                    discountRate = 0.f;
                    // Platform 12 passes baiduId; the other platforms pass -1.
                    if (platformId == 12) {//百度需特殊处理
                        mPresenter.checkUser(etUsername.getText().toString(), pfgameId, platformId, baiduId, "", extraInfo);
                    } else {
                        mPresenter.checkUser(etUsername.getText().toString(), pfgameId, platformId, -1, "", extraInfo);
                    }
                }
                // The help link hides while the check runs; the username watcher shows it again on
                // the next edit.
                tv_account_help.setVisibility(View.GONE);
                JSONObject params = new JSONObject();
                try {
                    params.put("Buff_platfromId", platformId);
                    params.put("Buff_pfgameId", pfgameId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AbstractGrowingIO.getInstance().track("recharge_check_user", params);
            } else {
                focusState = 1;
                showAccountHistory(true);
            }


        });
        // Every focus change records whether the password is empty. On losing focus with both
        // account and password filled, step 5 is reported, and type 5 checks the account again
        // with the password.
        etPassword.setOnFocusChangeListener((v, hasFocus) -> {
            try {
                JSONObject params = new JSONObject();
                params.put("Buff_detection_result", 2);
                params.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                params.put("Buff_platfromId", rechargeInfo != null ? rechargeInfo.getPlatformId() : 0);
                TrackingHelper.addCommonProperties(RechargeActivity.this, params);
                params.put("Buff_recharge_check_result", etPassword != null && StringUtil.isEmpty(etPassword.getText().toString()) ? 2 : 1);
                AbstractGrowingIO.getInstance()
                        .track("recharge_password_check_num", params);
                LogUtils.d("GrowIO", "充值页-密码栏-检测数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!hasFocus) {
                if (pfgameId == 0) return;
                if (platformId == 0) return;

                if (etUsername == null || etPassword == null) {
                    return;
                }
                if (etUsername.getText() == null || etPassword.getText() == null) {
                    return;
                }
                if (TextUtils.isEmpty(etUsername.getText().toString())) return;
                if (TextUtils.isEmpty(etPassword.getText().toString())) return;
                if (!TextUtils.isEmpty(etPassword.getText().toString())) {
                    mPresenter.reportRechargeOptions(extraInfo, initResult == null || initResult.getData() == null ?
                            0 : initResult.getData().getPfgameId(), initResult == null ||
                            initResult.getData() == null ? 0 : initResult.getData().getPlatformId(), 5, channel, bizType, 0, 0);
                }
                if (rechargeType == 5) {
                    checkUserResult = null;
                    selectedAccount = null;
                    iv_loading.setVisibility(View.VISIBLE);
                    iv_loading.startAnimation(loadingAnimation);
                    discountRate = 0.f;
                    //请求后台
                    mPresenter.checkUser(etUsername.getText().toString(), pfgameId, platformId, -1, etPassword.getText().toString(), extraInfo);
                    tv_account_help.setVisibility(View.GONE);
                }
            } else {
                focusState = 2;
            }
        });
        // Area, role name, amount and remark report steps 6, 7, 8 and 9 when they lose focus with
        // text, and each focus change is tracked with whether the field is empty.
        etArea.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusState = 3;
            } else {
                if (etArea != null && !TextUtils.isEmpty(etArea.getText().toString())) {
                    mPresenter.reportRechargeOptions(extraInfo, initResult == null || initResult.getData() == null ?
                            0 : initResult.getData().getPfgameId(), initResult == null ||
                            initResult.getData() == null ? 0 : initResult.getData().getPlatformId(), 6, channel, bizType, 0, 0);
                }
            }
            try {
                JSONObject params = new JSONObject();
                params.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                if (rechargeInfo != null)
                    params.put("Buff_platfromId", rechargeInfo.getPlatformId());
                TrackingHelper.addCommonProperties(RechargeActivity.this, params);
                params.put("Buff_recharge_check_result", StringUtil.isEmpty(etArea.getText().toString()) ? 2 : 1);
                AbstractGrowingIO.getInstance()
                        .track("recharge_service_check_num", params);
                LogUtils.d("GrowIO", "充值页-区服栏-检测数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        etRoleName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusState = 4;
            } else {
                if (!TextUtils.isEmpty(etRoleName.getText().toString())) {
                    mPresenter.reportRechargeOptions(extraInfo, initResult == null || initResult.getData() == null ? 0 : initResult.getData().getPfgameId(), initResult == null || initResult.getData() == null ? 0 : initResult.getData().getPlatformId(), 7, channel, bizType, 0, 0);
                }
            }
            try {
                JSONObject params = new JSONObject();
                params.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                if (rechargeInfo != null)
                    params.put("Buff_platfromId", rechargeInfo.getPlatformId());
                TrackingHelper.addCommonProperties(RechargeActivity.this, params);
                params.put("Buff_recharge_check_result", StringUtil.isEmpty(etRoleName.getText().toString()) ? 2 : 1);
                AbstractGrowingIO.getInstance()
                        .track("recharge_username_check_num", params);
                LogUtils.d("GrowIO", "充值页-角色名栏-检测数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        etPrice.setOnFocusChangeListener((v, hasFocus) -> {
            // Returns at once while rechargeInfo is null, so neither the focus state nor tracking
            // is recorded then.
            if (rechargeInfo == null) return;
            if (hasFocus) {
                focusState = 5;
            } else {
                if (etPrice != null && !TextUtils.isEmpty(etPrice.getText().toString())) {
                    mPresenter.reportRechargeOptions(extraInfo, initResult == null || initResult.getData() == null ? 0 :
                                    initResult.getData().getPfgameId(), initResult == null || initResult.getData() == null ? 0 :
                                    initResult.getData().getPlatformId(), 8, channel, bizType, 0, 0);
                }

            }
            try {
                JSONObject params = new JSONObject();
                params.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                params.put("Buff_platfromId", rechargeInfo.getPlatformId());
                TrackingHelper.addCommonProperties(RechargeActivity.this, params);
                if (etPrice != null)
                    params.put("Buff_recharge_check_result", StringUtil.isEmpty(etPrice.getText().toString()) ? 2 : 1);
                AbstractGrowingIO.getInstance()
                        .track("recharge_money_check_num", params);
                LogUtils.d("GrowIO", "充值页-充值金额栏-检测数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        etRemark.setOnFocusChangeListener((v, hasFocus) -> {
            try {
                JSONObject params = new JSONObject();
                params.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                if (rechargeInfo != null)
                    params.put("Buff_platfromId", rechargeInfo.getPlatformId());
                TrackingHelper.addCommonProperties(RechargeActivity.this, params);
                params.put("Buff_recharge_check_result", StringUtil.isEmpty(etRemark.getText().toString()) ? 2 : 1);
                AbstractGrowingIO.getInstance()
                        .track("recharge_remark_check_num", params);
                LogUtils.d("GrowIO", "充值页-备注栏-检测数");
                if (hasFocus) {
                    focusState = 6;
                } else {
                    if (!StringUtil.isEmpty(etRemark.getText().toString())) {
                        mPresenter.reportRechargeOptions(extraInfo, initResult == null || initResult.getData() == null ? 0 : initResult.getData().getPfgameId(), initResult == null || initResult.getData() == null ? 0 : initResult.getData().getPlatformId(), 9, channel, bizType, 0, 0);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        // initViews can run again from onNewIntent. addTextChangedListener adds a watcher rather
        // than replacing one, so this flag keeps a single watcher on each field.
        if (!textWatchersAdded) {
        textWatchersAdded = true;
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the history when the account becomes empty and records exist. For every
                // type but 7, any edit empties the amount, hides the warning, VIP and rebate rows,
                // and stops the loading icon. The help link returns except for platforms 19 and
                // 18.
                if (TextUtils.isEmpty(s.toString()) && recordList.size() > 0) {
                    showAccountHistory(true);
                } else {
                    showAccountHistory(false);
                }
                if (rechargeType == 7) return;
                // Emptying the amount runs the amount watcher first. Its updateRebateView call can
                // make the rebate rows visible, so the hides that follow must stay after it.
                etPrice.setText("");
                llCheckWarning.setVisibility(View.GONE);
                ll_vip.setVisibility(View.GONE);
                ll_vip_rebate.setVisibility(View.GONE);
                rebate.setVisibility(View.GONE);
                tvRebate.setVisibility(View.GONE);
                // Shows the help link only when init data exists and the platform is neither 19
                // nor 18.
                if (!(initResult != null && initResult.getData() != null && initResult.getData().getPlatformId() == 19) && (initResult != null && initResult.getData() != null && initResult.getData().getPlatformId() != 18)) {
                    tv_account_help.setVisibility(View.VISIBLE);
                }
                if (iv_loading != null) {
                    iv_loading.clearAnimation();
                    iv_loading.setVisibility(View.GONE);
                }

            }
        });
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断空或者null
                if (StringUtil.isEmpty(s.toString())) {
                    //清空，清空以前的
                    tvPrice.setText("");
                    tv_save_way.setText("");
                    //重置优惠券信息
                    selectedCoupon = null;
                    tv_coupon_info.setText("请先填写游戏账号及充值金额");
                    tv_coupon_info.setTextColor(0xff8a8a8f);
                    tv_coupon_tip.setVisibility(View.GONE);
                    ll_price.setVisibility(View.GONE);
                    btn_pay.setEnabled(false);

                    // The rebate is reapplied even for an empty amount, so the VIP over-quota case
                    // falls back to the first-recharge discount.
                    if (rebateResult != null && rebateResult.getData() != null) {
                        updateRebateView(rebateResult);
                    }
                } else {
                    //取最大值
                    if (platformId == 19) {
                        // Setting 10000 runs this watcher again with the capped value, so this
                        // pass returns.
                        if (Integer.parseInt(s.toString()) > 10000) {
                            etPrice.setText("10000");
                            return;
                        }
                    }

                    //点击账号或者金额查询优惠券
                    if (pfgameId != 0 && platformId != 0 && selectedAccount != null) {
                        if (selectedCoupon == null || Integer.parseInt(s.toString()) < selectedCoupon.getFullAmount()) {
                            mPresenter.getCoupon(platformId, pfgameId, (int) (Double.parseDouble(etPrice.getText().toString())), etUsername.getText().toString());
                            selectedCoupon = null;
                        }
                    }

                    // The rebate is reapplied on each amount because the over-quota check depends
                    // on the amount.
                    if (rebateResult != null && rebateResult.getData() != null) {
                        updateRebateView(rebateResult);
                    }

                    //计算金额
                    if (discountRate != 0.f) {
                        // Example with rate 0.85: 99 gives 84.15 and a saving of 14.85 with
                        // amountType 1, and 85.00 with a saving of 14.00 with amountType 2.
                        BigDecimal rateDecimal = new BigDecimal(discountRate + "");
                        if (selectedCoupon != null) {
                            float reduceMoney = selectedCoupon.getReduceAmout();
                            // With a coupon the rate is 1, so the amount minus the reduction is
                            // shown; for example, 100 and 10 give 90.00.
                            BigDecimal minusDecimal = new BigDecimal(Integer.parseInt(s.toString()) - reduceMoney);
                            float resultMoney = 0.f;
                            switch (amountType) {
                                //折扣保留两位小数
                                case 1:
                                    resultMoney = (float) (Math.ceil(minusDecimal.multiply(rateDecimal).multiply(new BigDecimal("100")).floatValue()) / 100.f);
                                    break;
                                case 2:
                                    resultMoney = (float) (Math.ceil(minusDecimal.multiply(rateDecimal).floatValue()));
                                    break;
                            }
                            tvPrice.setText(String.format("%.2f", resultMoney));
                            tv_save_way.setText("优惠券- ¥" + reduceMoney);
                        } else {
                            BigDecimal minusDecimal = new BigDecimal(s.toString());
                            float resultMoney = 0.f;
                            switch (amountType) {
                                //折扣保留两位小数
                                case 1:
                                    resultMoney = (float) (Math.ceil(minusDecimal.multiply(rateDecimal).multiply(new BigDecimal("100")).floatValue()) / 100.f);
                                    break;
                                case 2:
                                    resultMoney = (float) (Math.ceil(minusDecimal.multiply(rateDecimal).floatValue()));
                                    break;
                            }
                            tvPrice.setText(String.format("%.2f", resultMoney));
                            tv_save_way.setText("折扣 - ¥" + String.format("%.2f", Integer.parseInt(s.toString()) - resultMoney));
                        }

                        btn_pay.setEnabled(true);
                        ll_price.setVisibility(View.VISIBLE);
                    } else {
                        tvPrice.setText("");
                        tv_save_way.setText("");
                        ll_price.setVisibility(View.GONE);
                    }
                }

                // A coupon larger than the amount yields a negative total, which is shown as 0.
                if (!StringUtil.isEmpty(tvPrice.getText().toString())) {
                    String payPrice = tvPrice.getText().toString();
                    if (!TextUtils.isEmpty(payPrice)) {
                        try {
                            if (Float.parseFloat(payPrice) < 0) {
                                tvPrice.setText("0");
                                tv_save_way.setText("折扣- ¥0");
                            }
                        } catch (NumberFormatException ignore) {
                        }
                    }
                }
            }
        });
        }
    }

    private boolean textWatchersAdded = false;

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Must run before initViews, which falls back to rechargeParams when the intent has no
        // recharge_info.
        ARouter.getInstance().inject(this);

        ll_info.post(() -> {
        });

        //recyclerview布局
        listRecord.setLayoutManager(new LinearLayoutManager(this));
        //RecyclerView的适配器
        recordAdapter = new RechargeAccountAdapter(recordList, R.layout.item_recharge_record_account);
        listRecord.setAdapter(recordAdapter);
        //记录列表条目点击事件监听器
        recordAdapter.setOnItemClickListener(new ListenerDispatcher(0, this));
        //客服辅助工具类
        loadingHelper = new CustomerServiceUtils(this,this);

        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, -1);
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject properties = new JSONObject();
        TrackingHelper.addCommonProperties(RechargeActivity.this,properties);

        growingIO.track("recharge_page_views",properties);
        LogUtils.d("GrowIO","充值页-浏览数");
        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.loading);
        // Not logged in: opens the login screen and leaves the rest unset; a login_finish event
        // finishes this screen.
        if(!AppParamsUtils.isLogin()){
            startActivity(new Intent(this, com.dalsalor.compat_component.mvp.ui.activity.LoginActivity.class));
            return;
        }
        glideOptions = new RequestOptions();
        //图片加载选项：占位图片-加载中，错误占位图-默认图片
        glideOptions.transform(new RoundedCornersTransformation()).placeholder(com.dalsalor.compat_component.R.drawable.ic_game_loading)
                .error(R.drawable.classify_list_default);
        RequestOptions request = new RequestOptions();
        request.transform(new CircleCropTransformation());


        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        initViews();
        // Step 1 is reported with the ids initViews set, which stay 0 when the game comes from the
        // last-recharge request.
        mPresenter.reportRechargeOptions(extraInfo, pfgameId, platformId, 1, channel, bizType, 0, 0);

        if (etUsername == null) {
            return;
        }
        // The account input takes focus and the keyboard listener starts only when the bound view
        // exists.
        etUsername.setFocusable(true);
        etUsername.setFocusableInTouchMode(true);
        etUsername.requestFocus();
        SoftKeyBoardListener.initListener(this, keyBoardListener);
    }

    /**
     * 灰色
     */
    public final ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(-7697777);

    /**
     * 橙色
     */
    public final ForegroundColorSpan orangeColorSpan = new ForegroundColorSpan(-408001);


    /**
     * 更新充值界面说明文本
     *
     * @param rechargeInitResult 充值数据初始化结果，内有平台信息
     */
    public final void updateIntroText(RechargeInitResult rechargeInitResult) {
        int uniqueId = rechargeInitResult.getData().getPlatformId();

        SpannableString spanText1;
        // Example: platform 1 colors characters 0 to 19 gray and the rest orange. Changing that
        // string resource means changing this index too.
        switch (uniqueId) {
            case 1:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_9));
                //设置前19位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置19位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 19, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            case 3:
            case 4:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_2));
                //设置前23位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置23位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 23, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            case 5:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_3));
                //设置前21位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置21位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 21, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            case 6:
            case 7:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_1));
                //设置前25位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置25位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 25, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            case 8:
                // Platforms 8, 13 and 21 use plain text for the first line and also set the fourth
                // line.
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_14));
                tv_intro4.setText(getString(R.string.recharge_intro3_3));

                break;
            case 9:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_4));
                //设置前19位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置19位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 19, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            case 12:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_5));
                //设置前19位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置19位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 19, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;

            case 13:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_14));
                tv_intro4.setText(getString(R.string.recharge_intro3_3));

                break;
            case 14:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_6));
                //设置前25位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置25位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 25, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            case 15:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_7));
                //设置前19位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置19位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 19, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            case 16:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_8));
                //设置前21位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置21位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 21, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            case 18:
                spanText1 = new SpannableString(getString(R.string.recharge_intro2_19));
                //设置前17位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置17位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 17, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                SpannableString spanText = new SpannableString(getString(R.string.recharge_intro4_19));
                //设置除最后5位以外的字体颜色为灰色
                spanText.setSpan(grayColorSpan, 0, spanText.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置最后4位字体颜色为橙色
                spanText.setSpan(orangeColorSpan, spanText.length() - 4, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv_intro1.setText(getString(R.string.recharge_intro1_19));
                tv_intro2.setText(spanText1);
                tv_intro3.setText(getString(R.string.recharge_intro3_19));
                tv_intro4.setText(spanText);

                spanText1 = null;
                break;
            case 19:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_15));
                //设置前33位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置33位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 33, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            case 21:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_14));
                tv_intro4.setText(getString(R.string.recharge_intro3_3));
                break;
            case 22:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_13));
                //设置前23位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置23位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 23, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv_intro4.setText("是否享受首充折扣由说玩决定，一切以说玩平台的结果为准");
                break;
            default:
                spanText1 = null;
                rl_intro.setVisibility(View.GONE);
                break;
        }

        // The fourth line shows only for platforms 22, 21, 8, 13 and 18.
        if (uniqueId == 22 || uniqueId == 21 || uniqueId == 8 || uniqueId == 13 || uniqueId == 18) {
            v4.setVisibility(View.VISIBLE);
            tv_intro4.setVisibility(View.VISIBLE);
        } else {
            v4.setVisibility(View.GONE);
            tv_intro4.setVisibility(View.GONE);
        }

        SpannableString spanText2;
        // Platforms 14, 12, 3, 4 and 5 share one third line, while 21, 8 and 13 share another
        // without color spans.
        if (uniqueId == 14 || uniqueId == 12 || uniqueId == 3 || uniqueId == 4 || uniqueId == 5) {
            spanText2 = new SpannableString(getString(R.string.recharge_intro3_2));
            //设置前4位字体颜色为灰色
            spanText2.setSpan(grayColorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置4-10位字体颜色为橙色
            spanText2.setSpan(orangeColorSpan, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置字体颜色为灰色
            spanText2.setSpan(grayColorSpan, 10, spanText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if (uniqueId == 21 || uniqueId == 8 || uniqueId == 13) {
            spanText2 = new SpannableString(getString(R.string.recharge_intro2_2));

        } else if (uniqueId == 18) {
            spanText2 = null;
        } else {
            spanText2 = new SpannableString(getString(R.string.recharge_intro3));
            //设置前4位字体颜色为灰色
            spanText2.setSpan(grayColorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置4-9位字体颜色为橙色
            spanText2.setSpan(orangeColorSpan, 4, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置字体颜色为灰色
            spanText2.setSpan(grayColorSpan, 9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        SpannableString spanText3;
        if (uniqueId == 21 || uniqueId == 8 || uniqueId == 13) {
            spanText3 = new SpannableString(getString(R.string.recharge_intro1_12));
        } else if (uniqueId == 18) {
            spanText3 = null;
        } else {
            spanText3 = new SpannableString(getString(R.string.recharge_intro2));
            //设置前4位字体颜色为灰色
            spanText3.setSpan(grayColorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置4-8位字体颜色为橙色
            spanText3.setSpan(orangeColorSpan, 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置字体颜色为灰色
            spanText3.setSpan(grayColorSpan, 8, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Platform 18 already set its lines in the switch.
        if (uniqueId != 18) {
            tv_intro1.setText(spanText1);
            tv_intro2.setText(spanText3);
            tv_intro3.setText(spanText2);
        }


        //先隐藏
        tv_fan_iv1.setVisibility(View.GONE);
        tv_fan_iv2.setVisibility(View.GONE);
        ivIntro3.setVisibility(View.GONE);
        ivIntro4.setVisibility(View.GONE);
        iv_intro_0.setVisibility(View.GONE);

        SpannableString spanTextBag1;
        SpannableString spanTextBag2;
        SpannableString spanTextBag3;
        // Platforms 21, 8 and 13 show one plain success text without images or extra hints.
        if (uniqueId == 21 || uniqueId == 8 || uniqueId == 13) {
            spanTextBag1 = new SpannableString(getString(R.string.success_intro2));
            tv_bag_intro1.setText(spanTextBag1);
            ivIntro1.setVisibility(View.GONE);
            ivIntro2.setVisibility(View.GONE);
            tv_bag_intro2.setVisibility(View.GONE);
            tv_bag_intro3.setVisibility(View.GONE);
        } else if (uniqueId == 19) {
            spanTextBag1 = new SpannableString(getString(R.string.success_intro3));
            tv_bag_intro1.setText(spanTextBag1);
            ivIntro1.setVisibility(View.VISIBLE);
            Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_tencent_1.png").into(ivIntro1);
            ivIntro2.setVisibility(View.GONE);
            tv_bag_intro2.setVisibility(View.GONE);
            tv_bag_intro3.setVisibility(View.GONE);
        } else if (uniqueId == 18) {
            tv_bag_intro1.setText("充值成功后，直接登录游戏查收");
            ivIntro1.setVisibility(View.GONE);
            ivIntro2.setVisibility(View.GONE);
            tv_bag_intro2.setVisibility(View.GONE);
            tv_bag_intro3.setVisibility(View.GONE);
        } else {
            // Default success text with colored runs at 12 and 15. The platform branches that
            // follow add a second and third hint and their images, and a platform without a branch
            // hides the whole success block.
            spanTextBag1 = new SpannableString(getString(R.string.success_intro1));
            //设置前12位字体颜色为灰色
            spanTextBag1.setSpan(grayColorSpan, 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置12-15位字体颜色为橙色
            spanTextBag1.setSpan(orangeColorSpan, 12, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置15位以后字体颜色为灰色
            spanTextBag1.setSpan(grayColorSpan, 15, spanTextBag1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_bag_intro1.setText(spanTextBag1);

            if (uniqueId == 6) {
                spanTextBag2 = new SpannableString(getString(R.string.youxif_intro2_1));
                spanTextBag2.setSpan(grayColorSpan, 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(orangeColorSpan, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(grayColorSpan, 15, spanTextBag2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(spanTextBag2);

                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_youxif_1.png").into(ivIntro1);

                spanTextBag3 = new SpannableString(getString(R.string.youxif_intro3));
                spanTextBag3.setSpan(grayColorSpan, 0, spanTextBag3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(spanTextBag3);

                ivIntro1.setVisibility(View.GONE);
                ivIntroPic2.setVisibility(View.VISIBLE);
                ivIntroPic4.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_youxif_5.png").into(ivIntroPic2);
                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_youxif_6.png").into(ivIntroPic4);
            } else if (uniqueId == 7) {
                spanTextBag2 = new SpannableString(getString(R.string.youxij_intro2));
                spanTextBag2.setSpan(grayColorSpan, 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(orangeColorSpan, 14, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(grayColorSpan, 17, spanTextBag2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(spanTextBag2);

                spanTextBag3 = new SpannableString(getString(R.string.youxij_intro3));
                spanTextBag3.setSpan(grayColorSpan, 0, spanTextBag3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_youxij_1.png").into(ivIntro1);

                ivIntro2.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_youxij_2.png").into(ivIntro2);
            } else if (uniqueId == 3 || uniqueId == 4) {
                spanTextBag2 = new SpannableString(getString(R.string.kuaiyong_intro2));
                spanTextBag2.setSpan(grayColorSpan, 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(orangeColorSpan, 14, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(grayColorSpan, 16, spanTextBag2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(spanTextBag2);

                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_kuaiyong_1.png").into(ivIntro1);

                spanTextBag3 = new SpannableString(getString(R.string.kuaiyong_intro3));
                spanTextBag3.setSpan(grayColorSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag3.setSpan(orangeColorSpan, 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag3.setSpan(grayColorSpan, 8, spanTextBag3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(spanTextBag3);

                ivIntro2.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_kuaiyong_2.png").into(ivIntro2);

            } else if (uniqueId == 5) {
                spanTextBag2 = new SpannableString(getString(R.string.guopan_intro2));
                spanTextBag2.setSpan(grayColorSpan, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(orangeColorSpan, 8, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(grayColorSpan, 11, spanTextBag2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(spanTextBag2);

                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_guopan_1.png").into(ivIntro1);

                spanTextBag3 = new SpannableString(getString(R.string.guopan_intro3));
                spanTextBag3.setSpan(grayColorSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag3.setSpan(orangeColorSpan, 6, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag3.setSpan(grayColorSpan, 9, spanTextBag3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(spanTextBag3);

                ivIntro2.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_guopan_2.png").into(ivIntro2);
            } else if (uniqueId == 9) {
                spanTextBag2 = new SpannableString(getString(R.string.dangle_intro2));
                spanTextBag2.setSpan(grayColorSpan, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(orangeColorSpan, 8, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(grayColorSpan, 10, spanTextBag2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(spanTextBag2);

                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_dangle_1.png").into(ivIntro1);

                spanTextBag3 = new SpannableString(getString(R.string.dangle_intro3));
                spanTextBag3.setSpan(grayColorSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag3.setSpan(orangeColorSpan, 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag3.setSpan(grayColorSpan, 8, spanTextBag3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(spanTextBag3);

                ivIntro2.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_dangle_2.png").into(ivIntro2);

            } else if (uniqueId == 12) {
                spanTextBag2 = new SpannableString(getString(R.string.baidu_intro2));
                spanTextBag2.setSpan(grayColorSpan, 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(orangeColorSpan, 14, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(grayColorSpan, 16, spanTextBag2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(spanTextBag2);

                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_baidu_1.png").into(ivIntro1);
                tv_bag_intro3.setVisibility(View.GONE);
                ivIntro2.setVisibility(View.GONE);
            } else if (uniqueId == 14) {
                spanTextBag2 = new SpannableString(getString(R.string.tt_intro2));
                spanTextBag2.setSpan(grayColorSpan, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(orangeColorSpan, 8, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(grayColorSpan, 11, spanTextBag2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(spanTextBag2);

                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_tt_1.png").into(ivIntro1);


                spanTextBag3 = new SpannableString(getString(R.string.tt_intro3));
                spanTextBag3.setSpan(grayColorSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag3.setSpan(orangeColorSpan, 6, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag3.setSpan(grayColorSpan, 9, spanTextBag3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(spanTextBag3);

                ivIntro2.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_tt_2.png").into(ivIntro2);

            } else if (uniqueId == 15) {
                spanTextBag2 = new SpannableString(getString(R.string.leyou_intro2));
                spanTextBag2.setSpan(grayColorSpan, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(orangeColorSpan, 8, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(grayColorSpan, 13, spanTextBag2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(spanTextBag2);

                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_leyou_1.png").into(ivIntro1);

                spanTextBag3 = new SpannableString(getString(R.string.leyou_intro3));
                spanTextBag3.setSpan(grayColorSpan, 0, spanTextBag3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(spanTextBag3);

                ivIntro2.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_leyou_2.png").into(ivIntro2);

            } else if (uniqueId == 16) {
                spanTextBag2 = new SpannableString(getString(R.string.ayy_intro2));
                spanTextBag2.setSpan(grayColorSpan, 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(orangeColorSpan, 14, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(grayColorSpan, 17, spanTextBag2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(spanTextBag2);

                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_ayy_1.png").into(ivIntro1);

                tv_bag_intro3.setVisibility(View.GONE);
                ivIntro2.setVisibility(View.GONE);
            } else if (uniqueId == 1) {
                spanTextBag2 = new SpannableString(getString(R.string.xiaomi_intro2));
                spanTextBag2.setSpan(grayColorSpan, 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(orangeColorSpan, 13, spanTextBag2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(spanTextBag2);

                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_xiaomi_1.png").into(ivIntro1);

                tv_bag_intro3.setVisibility(View.GONE);
                ivIntro2.setVisibility(View.GONE);
            } else if (uniqueId == 22) {
                spanTextBag2 = new SpannableString(getString(R.string.shuowan_intro1));
                spanTextBag2.setSpan(grayColorSpan, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(orangeColorSpan, 8, spanTextBag2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(spanTextBag2);

                spanTextBag3 = new SpannableString(getString(R.string.shuowan_intro2));
                spanTextBag3.setSpan(grayColorSpan, 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag3.setSpan(orangeColorSpan, 14, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag3.setSpan(orangeColorSpan, 16, spanTextBag3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(spanTextBag3);

                iv_intro_0.setVisibility(View.VISIBLE);
                ivIntro1.setVisibility(View.VISIBLE);
                ivIntro2.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_shuowan_1.png").into(iv_intro_0);
                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_shuowan_2.png").into(ivIntro1);
                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_shuowan_3.png").into(ivIntro2);
            } else {
                ll_recharge_over.setVisibility(View.GONE);
            }
        }
    }//游戏账号

    public ChildAccountPopup accountPopup2;//充值订单
    public PopupWindow passwordPopup;
    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        //禁止截屏
        if (!AppConfig.debugEnabled)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        dialog = new RechargeTipDialog(this);
        return R.layout.activity_recharge;
    }

    /**
     * Applies an account chosen from the child account list. It selects the account, copies its
     * game id and names, and switches the platform only when the account has a platform name. It
     * then asks for a coupon when an amount exists and no coupon is held, requests the rebate, and
     * closes the list.
     */
    public final void applyAccount(CheckUserResult.DataListBean dataListBean) {
        this.selectedAccount = dataListBean;
        pfgameId = dataListBean.getPfgameId();
        rechargeInfo.setPfgameId(pfgameId);
        etUsername.setText(dataListBean.getAccount());
        if (!StringUtil.isEmpty(dataListBean.getPfgamename()))
            rechargeInfo.setGamename(dataListBean.getPfgamename());
        rechargeInfo.setRealGamename(dataListBean.getRealGamename());
        rechargeInfo.setSuffixGamename(dataListBean.getSuffixGamename());
        tvName.setGameName(dataListBean.getRealGamename(), dataListBean.getSuffixGamename());
        if (!StringUtil.isEmpty(dataListBean.getPlatformName())) {
            platformId = dataListBean.getPlatformId();
            rechargeInfo.setPlatformId(platformId);
            rechargeInfo.setPlatformname(dataListBean.getPlatformName());
        }
        // Type 2 takes the amount from the picker; other types parse the amount field, truncated
        // to an int.
        if (rechargeType == 2) {
            if (amountProvider != null && amountProvider.getSelectedPrice() != 0 && selectedCoupon == null)
                mPresenter.getCoupon(platformId, pfgameId, amountProvider.getSelectedPrice(), etUsername.getText().toString());
        } else {
            if (!TextUtils.isEmpty(etPrice.getText().toString()) && selectedCoupon == null)
                mPresenter.getCoupon(platformId, pfgameId, (int) (Double.parseDouble(etPrice.getText().toString())), etUsername.getText().toString());
        }
        // The rebate request uses the ids just written into rechargeInfo.
        mPresenter.getRebate(dataListBean.getAccount(), dataListBean.getChannel(), rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId());
        accountPopup2.dismiss();
    }

    /**
     * Selects a row of the check result. A position equal to the list size is the trailing entry
     * after the accounts, and it requests init data again instead.
     */
    public final void selectAccountAt(int position) {
        //最后一项不是账号
        if (position == checkUserResult.getDataList().size()) {
            mPresenter.getRechargeInit(pfgameId, platformId, 1, "", 0);
        } else {
            this.selectedAccount = checkUserResult.getDataList().get(position);
            rechargeInfo.setPfgameId(pfgameId);
            etUsername.setText(selectedAccount.getAccount());
            if (!TextUtils.isEmpty(etPrice.getText().toString()) && selectedCoupon == null)
                mPresenter.getCoupon(platformId, pfgameId, (int) (Double.parseDouble(etPrice.getText().toString())), etUsername.getText().toString());
            mPresenter.getRebate(selectedAccount.getAccount(), selectedAccount.getChannel(), rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId());
        }
    }

    @Override
    public final void showCreateOrder(CreateOrderResult createOrderResult) {
        UpingLoader.stopLoading();
        if (createOrderResult.getCode() == 0) {
            this.createOrderResult = createOrderResult;
            // Zero money: rebateIndex is set to 6 so the balance route handles the pay response,
            // and a missing pay password opens the setup prompt.
            if (createOrderResult.getData().getMoney() == 0.00) {//订单金额为0
                rebateIndex = 6;
                if (AppParamsUtils.getUserData().getPaypwd() == 0) {//无支付密码
                    showSecurityPasswordPopup(0);
                } else {//有密码  余额足够付款 弹出密码框 不够则弹出余额不足框
                    if (createOrderResult.getData().getAppUserBalance() >= createOrderResult.getData().getMoney()) {
                        showPayPsdInput(0);
                    } else {
                        showBalanceNotEnoughPopup();
                    }
                }
            } else {
                // Pay channels are requested with type 1, using the same threading and retry as
                // the other model calls.
                RechargePresenter presenter = mPresenter;
                HashMap map = new HashMap<>();
                map.put("type", 1);
                RechargeOrderModel model = presenter.mModel;
                BasePresenter.addGetParams(map);
                model.selectPayChannel(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                        .subscribe(new PayInfoConsumer(presenter), new PayInfoErrorConsumer());
            }
        } else
            ToastUtils.show(Toast.LENGTH_SHORT, createOrderResult.getMessage(), this);
    }
    // 支付方式
    public int agentId;
    public CheckGetAccountResult checkAccountResult;

    //校验输入并提交充值
    public final void commitRecharge() {
        if (initResult == null) {
          ToastUtils.showToast(this, "请选择游戏");
          try {
            JSONObject object = new JSONObject();
            TrackingHelper.addCommonProperties(this, object);
            object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
            object.put("Buff_platfromId", platformId);
            object.put("Buff_game_id", pfgameId);
            object.put("Buff_game_name", rechargeInfo.getGamename());
            object.put("Buff_commit_result", 2);
            AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
            LogUtils.d("GrowIO","充值页-充值按钮-点击数");
          } catch (JSONException e) {
            e.printStackTrace();
          }
          return;
        }

        if (TextUtils.isEmpty(etUsername.getText().toString()) && rechargeType != 7) {
            ToastUtils.showToast(this, "请输入游戏账号");
          try {
            JSONObject object = new JSONObject();
            TrackingHelper.addCommonProperties(this, object);
            object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
            object.put("Buff_platfromId", platformId);
            object.put("Buff_game_id", pfgameId);
            object.put("Buff_game_name", rechargeInfo.getGamename());
            object.put("Buff_commit_result", 2);
            AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
            LogUtils.d("GrowIO","充值页-充值按钮-点击数");
          } catch (JSONException e) {
            e.printStackTrace();
          }
          return;
        }

        if (checkUserResult == null) {
            ToastUtils.showToast(this, "正在检查账号");
          try {
            JSONObject object = new JSONObject();
            TrackingHelper.addCommonProperties(this, object);
            object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
            object.put("Buff_platfromId", platformId);
            object.put("Buff_game_id", pfgameId);
            object.put("Buff_game_name", rechargeInfo.getGamename());
            object.put("Buff_commit_result", 2);
            AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
            LogUtils.d("GrowIO","充值页-充值按钮-点击数");
          } catch (JSONException e) {
            e.printStackTrace();
          }
          return;
        }

        // No account passed the check. Depending on checkAccountResult's status, the no-permission
        // popup, the info popup (the help popup for platform 21) or the preview popup opens;
        // nothing opens while checkAccountResult is null.
        if (selectedAccount == null) {
            //检查账号
          try {
            JSONObject object = new JSONObject();
            TrackingHelper.addCommonProperties(this, object);
            object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
            object.put("Buff_platfromId", platformId);
            object.put("Buff_game_id", pfgameId);
            object.put("Buff_game_name", rechargeInfo.getGamename());
            object.put("Buff_commit_result", 2);
            AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
            LogUtils.d("GrowIO","充值页-充值按钮-点击数");
          } catch (JSONException e) {
            e.printStackTrace();
          }
          if (this.checkAccountResult == null) {
                return;
            }
            if (this.checkAccountResult.getData().getStatus() == 0) {
                showNotRebateAccount2Popup();
            } else if (checkAccountResult.getData().getStatus() == 1) {
                if (initResult.getData().getPlatformId() == 21) {
                    showAccountHelpDialog();
                } else {
                    showAccountInfoPopup();
                }
            } else if (checkAccountResult.getData().getStatus() == 2) {
                showNotRebateAccount3Popup(checkAccountResult);
            }
            return;
        }

        // Types 1, 2, 3, 4 and 7 create an order of type 1 with empty login fields; types 5, 6 and
        // 8 create type 2 with the login fields.
        switch (rechargeType) {
            case 1:
            case 4:
                if (TextUtils.isEmpty(etPrice.getText().toString())) {
                    ToastUtils.showToast(this, "请输入充值金额");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }
                UpingLoader.showLoading(this);
                // The amount is parsed as a double, and the coupon id is 0 when no coupon is held.
                mPresenter.createOrder(selectedAccount.getChannel(), selectedAccount.getAccount(), rechargeInfo.getGamename(), Double.parseDouble(etPrice.getText().toString()),
                        1, rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId(), selectedAccount.getChannelname(), selectedAccount.getOtherAccount(),
                        "", "", "", "", "", "", selectedCoupon == null ? 0 : selectedCoupon.getId(), agentId, extraInfo);
                break;
            case 2:
                // Type 2 takes the picked price from tv_select_price, which the price picker
                // fills.
                if (StringUtil.isEmpty(tv_select_price.getText().toString())) {
                    ToastUtils.showToast(this, "请选择充值金额");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }
                UpingLoader.showLoading(this);
                mPresenter.createOrder(selectedAccount.getChannel(), selectedAccount.getAccount(), rechargeInfo.getGamename(), Float.parseFloat(tv_select_price.getText().toString()),
                        1, rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId(), selectedAccount.getChannelname(), selectedAccount.getOtherAccount(),
                        "", "", "", "", "", "", selectedCoupon == null ? 0 : selectedCoupon.getId(), agentId, extraInfo);
                break;
            case 3:
                if (TextUtils.isEmpty(etPrice.getText().toString())) {
                    ToastUtils.showToast(this, "请输入充值金额");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }

                // Example with plural 10: 30 passes, while 35 leaves a remainder of 5 and shows a
                // toast. A plural of 0 gives NaN, which is not 0, so every amount is refused.
                if (Double.parseDouble(etPrice.getText().toString()) % plural != 0) {
                    ToastUtils.showToast(this, "请输入" + plural + "的倍数");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }

                UpingLoader.showLoading(this);
                mPresenter.createOrder(selectedAccount.getChannel(), selectedAccount.getAccount(), rechargeInfo.getGamename(), Double.parseDouble(etPrice.getText().toString()),
                        1, rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId(), selectedAccount.getChannelname(), selectedAccount.getOtherAccount(),
                        "", "", "", "", "", "", selectedCoupon == null ? 0 : selectedCoupon.getId(), agentId, extraInfo);
                break;
            case 7:
                if (TextUtils.isEmpty(etPrice.getText().toString())) {
                    ToastUtils.showToast(this, "请输入充值金额");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }

                // Types 7 and 8 enforce the minimum first recharge from rebateResult. Example: a
                // tipMoney of 6 refuses an amount of 5.
                if (!(Double.parseDouble(etPrice.getText().toString()) >= rebateResult.getData().getTipMoney())) {
                    ToastUtils.showToast(this, "首充不得低于 ¥" + rebateResult.getData().getTipMoney());
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }

                UpingLoader.showLoading(this);
                mPresenter.createOrder(selectedAccount.getChannel(), selectedAccount.getAccount(), rechargeInfo.getGamename(), Double.parseDouble(etPrice.getText().toString()),
                        1, rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId(), selectedAccount.getChannelname(), selectedAccount.getOtherAccount(),
                        "", "", "", "", "", "", selectedCoupon == null ? 0 : selectedCoupon.getId(), agentId, extraInfo);
                break;
            case 5:
            case 6:
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    ToastUtils.showToast(this, "请输入密码");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }

                if (TextUtils.isEmpty(etArea.getText().toString())) {
                    ToastUtils.showToast(this, "请输入区服信息");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }

                if (TextUtils.isEmpty(etRoleName.getText().toString())) {
                    ToastUtils.showToast(this, "请输入角色名称");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }


                UpingLoader.showLoading(this);
                // Types 5 and 6 send the selected account again as the login account, with
                // password, area, role name and remark, and an empty contact.
                mPresenter.createOrder(selectedAccount.getChannel(), selectedAccount.getAccount(), rechargeInfo.getGamename(), Double.parseDouble(etPrice.getText().toString()),
                        2, rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId(), selectedAccount.getChannelname(), selectedAccount.getOtherAccount(),
                        selectedAccount.getAccount(), etPassword.getText().toString(), etArea.getText().toString(), etRoleName.getText().toString(), etRemark.getText().toString(), "",
                        selectedCoupon == null ? 0 : selectedCoupon.getId(), agentId, extraInfo);
                break;
            case 8:
                if (TextUtils.isEmpty(et_tencent_password.getText().toString())) {
                    ToastUtils.showToast(this, "请输入密码");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }

                if (TextUtils.isEmpty(et_tencent_area.getText().toString())) {
                    ToastUtils.showToast(this, "请输入区服信息");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }

                if (TextUtils.isEmpty(et_tencent_role_name.getText().toString())) {
                    ToastUtils.showToast(this, "请输入角色名称");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }

                if (TextUtils.isEmpty(etPrice.getText().toString())) {
                    ToastUtils.showToast(this, "请输入充值金额");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }

                if (!(Double.parseDouble(etPrice.getText().toString()) >= rebateResult.getData().getTipMoney())) {
                    ToastUtils.showToast(this, "首充不得低于 ¥" + rebateResult.getData().getTipMoney());
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }


                UpingLoader.showLoading(this);
                // Type 8 sends the Tencent fields and the contact field as well.
                mPresenter.createOrder(selectedAccount.getChannel(), selectedAccount.getAccount(), rechargeInfo.getGamename(), Double.parseDouble(etPrice.getText().toString()),
                        2, rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId(), selectedAccount.getChannelname(), selectedAccount.getOtherAccount(),
                        selectedAccount.getAccount(), et_tencent_password.getText().toString(), et_tencent_area.getText().toString(), et_tencent_role_name.getText().toString(), et_tencent_remark.getText().toString(), etContact.getText().toString(),
                        selectedCoupon == null ? 0 : selectedCoupon.getId(), agentId, extraInfo);
                break;
          default:
            break;
        }
      // Reached after any case that did not return. This includes rechargeType values with no
      // case, which create no order but still track a submission.
      try {
        JSONObject object = new JSONObject();
        TrackingHelper.addCommonProperties(this, object);
        object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
        object.put("Buff_platfromId", platformId);
        object.put("Buff_game_id", pfgameId);
        object.put("Buff_game_name", rechargeInfo.getGamename());
        object.put("Buff_commit_result", 1);
        AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
        LogUtils.d("GrowIO","充值页-充值按钮-点击数");
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    public PopupWindow payPsdPopup;

    // 余额不足
    public final void showBalanceNotEnoughPopup() {

        if (balanceNotEnoughView == null) {
            balanceNotEnoughView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
        }
        TextView tv_title = (TextView) balanceNotEnoughView.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) balanceNotEnoughView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) balanceNotEnoughView.findViewById(R.id.tv_confirm);

        tv_title.setText("账户平台币不足");
        tv_confirm.setText("充值平台币");
        tv_cancel.setText("确定");

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceNotEnoughPopup.dismiss();
                ActivityNavigator.navigate(new Intent(RechargeActivity.this, RechargeBalanceActivity.class));
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceNotEnoughPopup.dismiss();
            }
        });

        AppUtils.setWindowAlpha(this, 0.5f);
        if (balanceNotEnoughPopup == null) {
            balanceNotEnoughPopup = new PopupWindow(balanceNotEnoughView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            balanceNotEnoughPopup.setAnimationStyle(R.style.Animation);
            balanceNotEnoughPopup.setTouchable(true);
            balanceNotEnoughPopup.setOutsideTouchable(false);
            balanceNotEnoughPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            // With showAtLocation, the parent view only supplies the window, so the popup is
            // centered in the window and moved up 40dp.
            balanceNotEnoughPopup.showAtLocation(btn_pay, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40));
        } else {
            balanceNotEnoughPopup.showAtLocation(btn_pay, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40));
        }

        balanceNotEnoughPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(RechargeActivity.this, 1f);
            }
        });
    }

    public PopupWindow guidePopup;
    public PopupWindow balanceNotEnoughPopup;
    public View balanceNotEnoughView;

    // 输入QQ号 密码
    public View guideView;

    // qq+密码登录
    public final void showQqPasswordPopup() {

        if (guideView == null) {
            guideView = LayoutInflater.from(this).inflate(R.layout.pop_commit_qq_psw, null);
        }

        EditText et_qq = (EditText) guideView.findViewById(R.id.et_qq);
        EditText et_psw = (EditText) guideView.findViewById(R.id.et_psw);
        Button btn_cancel = (Button) guideView.findViewById(R.id.btn_cancel);
        Button btn_confirm = (Button) guideView.findViewById(R.id.btn_confirm);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guidePopup.dismiss();
                //取消时弹出登录方式选择框
                PopupUtils.showBasePopup(RechargeActivity.this, "选择登录方式", titleLayout, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        showQqPasswordPopup();
                    }

                    @Override
                    public void onCancel() {
                        mPresenter.bindAccount(1, orderInfoResult.getData().getOrderId(), "", "");
                    }
                }, "您可以选择使用自己未登录过该游戏的个人QQ号，或领取平台账号", "领取平台账号", "使用个人QQ号(推荐)");
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_qq.getText().toString()) || TextUtils.isEmpty(et_psw.getText().toString())) {
                    ToastUtils.show(Toast.LENGTH_SHORT, "请输入QQ号和密码", RechargeActivity.this);
                    return;
                }
                mPresenter.bindAccount(2, orderInfoResult.getData().getOrderId(), et_qq.getText().toString(), et_psw.getText().toString());

                guidePopup.dismiss();
            }
        });
        AppUtils.setWindowAlpha(this, 0.5f);

        if (guidePopup == null) {
            guidePopup = new PopupWindow(guideView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            guidePopup.setAnimationStyle(R.style.Animation);
            guidePopup.setTouchable(true);
            guidePopup.setOutsideTouchable(false);
            guidePopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            guidePopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        } else {
            guidePopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        }

        AppUtils.setWindowAlpha(this, 0.5f);

        guidePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(RechargeActivity.this, 1f);
            }
        });
    }

    // 输入密码
    public final void showPayPsdInput(int state) {
        payPasswordState = state;

        if (orderView == null) {
            orderView = LayoutInflater.from(this).inflate(R.layout.pop_input_pay_psw, null);
        }

        ImageView iv_close = (ImageView) orderView.findViewById(R.id.iv_input_pay_psw_close);
        PayPsdInputView payPsdInputView = (PayPsdInputView) orderView.findViewById(R.id.payview);
        final TextView tv_money = (TextView) orderView.findViewById(R.id.tv_input_pay_psw_money);
        TextView tv_title = (TextView) orderView.findViewById(R.id.tv_title);
        LinearLayout ll_content = (LinearLayout) orderView.findViewById(R.id.ll_content);

        // Toggles the soft keyboard for the pad; the completion handler toggles it again.
        KeyboardUtils.toggleSoftInput(this);

        payPsdInputView.setFocusable(true);
        payPsdInputView.setFocusableInTouchMode(true);
        payPsdInputView.requestFocus();
        if (state == 0) { //状态默认为 1
            tv_title.setText("为保证账号安全须验证支付密码");
            tv_title.setTextSize(15);

            RelativeLayout.LayoutParams texLaY = new RelativeLayout.LayoutParams(tv_title.getLayoutParams());
            texLaY.setMargins(0, ScreenTools.dip2px(this, 15), 0, 0);
            texLaY.addRule(RelativeLayout.CENTER_HORIZONTAL);
            tv_title.setLayoutParams(texLaY);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iv_close.getLayoutParams());
            layoutParams.setMargins(0, 0, 0, 0);
            iv_close.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(payPsdInputView.getLayoutParams());
            layoutParams1.setMargins(ScreenTools.dip2px(this, 17), ScreenTools.dip2px(this, 20), ScreenTools.dip2px(this, 17), 0);
            payPsdInputView.setLayoutParams(layoutParams1);

            ll_content.setVisibility(View.GONE);
        } else {
            tv_title.setText("请输入支付密码");
            ll_content.setVisibility(View.VISIBLE);
            tv_money.setText(createOrderResult.getData().getMoney() + "");
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payPsdPopup.dismiss();
            }
        });
        // Clears digits left over from an earlier attempt, since the view is reused.
        payPsdInputView.clearInput();

        PayPsdInputView.PasswordInputListener inputListener = new PayPsdInputView.PasswordInputListener() {
            @Override
            public void inputFinished(String password) {
                //输入密码完毕

                LogUtils.e(TAG, "密碼输入完毕");

                // Pay type 6 is the balance route. The response arrives in showOrderPay with
                // rebateIndex already 6.
                mPresenter.orderPay(createOrderResult.getData().getOrderId(), 6,
                        password, extraInfo);

                UpingLoader.showLoading(RechargeActivity.this);
                if (msgHelper != null) {
                    msgHelper.dismiss();
                }
                payPsdPopup.dismiss();
                KeyboardUtils.toggleSoftInput(RechargeActivity.this);
            }

            @Override
            public void onDifference(String oldPsd, String newPsd) {
                //两次输入密码不同
                LogUtils.e(TAG, "兩次密碼輸入不同");
            }

            @Override
            public void onEqual(String p) {
                //密码想通
                LogUtils.e(TAG, "密碼想同");
            }
        };
        payPsdInputView.comparePassword = "";
        payPsdInputView.passwordListener = inputListener;
        AppUtils.setWindowAlpha(this, 0.5f);

        if (payPsdPopup == null) {
            payPsdPopup = new PopupWindow(orderView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            payPsdPopup.setAnimationStyle(R.style.Animation);
            payPsdPopup.setTouchable(true);
            payPsdPopup.setOutsideTouchable(false);
            payPsdPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            payPsdPopup.showAtLocation(btn_pay, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40));
        } else {
            payPsdPopup.showAtLocation(btn_pay, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40));
        }

        payPsdPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(RechargeActivity.this, 1f);
            }
        });
    }

    /**
     * Shows the retention popup, which is built once with clickListener and the rechargeInfo of
     * that moment, and tracks the close click of the pay method panel.
     */
    public final void showDiscountPopup() {
        if (discountPopup == null) {
            //创建弹窗
            discountPopup = new GiveUpPayPopup(this, clickListener, "游戏的充值折扣随时可能变化，请及时完成支付哦~", rechargeInfo);
        }
        //显示在屏幕正中央
        discountPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);

        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("Buff_platfromId", rechargeInfo.getPlatformId());
            jsonObject.put("Buff_game_id", rechargeInfo.getPfgameId());
            jsonObject.put("Buff_game_name", rechargeInfo.getGamename());

            TrackingHelper.addCommonProperties(this, jsonObject);
            instance.track("recharge_method_close_click", jsonObject);
            LogUtils.d("GrowIO", "充值页-支付方式-关闭按钮-点击数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the keyboard and shows the account info popup, which is built once with the
     * accountResult of that moment.
     */
    public final void showAccountInfoPopup() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (accountDialog == null) {
            accountDialog = new NotRebateAccountPopup(this, clickListener, rechargeInfo, accountResult);
        }
        accountDialog.showAtLocation(rlParent, Gravity.CENTER, 0, 0);
    }

    /**
     * 展示校验结果
     *
     * @param result 校验结果
     */
    @Override
    public final void showUserVerification(CheckUserResult result) {
        if (iv_loading != null) {
            iv_loading.clearAnimation();
            iv_loading.setVisibility(View.GONE);
        }

        if (result == null) return;
        if (rechargeType != 8) {
            checkUserResult = result;
        }

        if (result.getCode() == 0) {

            if (result.getDataList().size() > 0) {
                //账号校验-检测成功-点击数：
                AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("Buff_detection_result", 1);
                    jsonObject.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                    jsonObject.put("Buff_platfromId", rechargeInfo.getPlatformId());

                    TrackingHelper.addCommonProperties(this, jsonObject);

                    instance.track("recharge_account_bar_detection_counts", jsonObject);
                    LogUtils.d("GrowIO", "充值页-账号栏-检测数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                llCheckWarning.setVisibility(View.GONE);
                // The first account becomes selectedAccount in both the single and the multiple
                // case; the list lets the user replace it.
                selectedAccount = result.getDataList().get(0);
                if (result.getDataList().size() == 1) {
                    if (rechargeType != 7) {
                        platformId = result.getDataList().get(0).getPlatformId();
                        pfgameId = result.getDataList().get(0).getPfgameId();
                        rechargeInfo.setPlatformId(platformId);
                        rechargeInfo.setPfgameId(pfgameId);

                        CheckUserResult.DataListBean checkUserEntity = result.getDataList().get(0);
                        tvName.setGameName(checkUserEntity.getRealGamename(), checkUserEntity.getSuffixGamename());
                        rechargeInfo.setRealGamename(checkUserEntity.getRealGamename());
                        rechargeInfo.setSuffixGamename(checkUserEntity.getSuffixGamename());
                        if (!StringUtil.isEmpty(checkUserEntity.getPlatformName())) {
                            rechargeInfo.setGamename(checkUserEntity.getPfgamename());
                        }
                    }

                    // Type 2 asks for a coupon with the picked price; other types use the typed
                    // amount, and only when no coupon is held.
                    if (rechargeType == 2) {
                        if (amountProvider != null && amountProvider.getSelectedPrice() != 0 && selectedCoupon == null) {
                            mPresenter.getCoupon(platformId, pfgameId, amountProvider.getSelectedPrice(), etUsername.getText().toString());
                        }
                    } else {
                        if (!TextUtils.isEmpty(etPrice.getText().toString()) && selectedCoupon == null) {
                            mPresenter.getCoupon(platformId, pfgameId, (int) (Double.parseDouble(etPrice.getText().toString())), etUsername.getText().toString());
                        }
                    }

                    mPresenter.getRebate(result.getDataList().get(0).getAccount(), selectedAccount.getChannel(), rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId());

                } else {
                    if (rechargeType != 8) {
                        // Type 8 opens no list; its account change goes through tv_tencent_change.
                        accountPopup2 = new ChildAccountPopup(this, result, RechargeActivity.this);
                        accountPopup2.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);

                        InputMethodManager inputMethodManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);

                        inputMethodManager.hideSoftInputFromWindow
                                (getWindow().peekDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    }
                }

            } else {
                //账号校验-检测失败-点击数：
                AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("Buff_detection_result", 2);
                    jsonObject.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                    jsonObject.put("Buff_platfromId", rechargeInfo.getPlatformId());

                    TrackingHelper.addCommonProperties(this, jsonObject);
                    instance.track("recharge_account_bar_detection_counts", jsonObject);
                    LogUtils.d("GrowIO", "充值页-账号栏-检测数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                llCheckWarning.setVisibility(View.VISIBLE);
                selectedAccount = null;

                // 查询该游戏下可领取的账号
                RechargePresenter rechargePresenter = mPresenter;
                int gameId = rechargeInfo.getPfgameId();
                int platform = rechargeInfo.getPlatformId();
                HashMap<String, Object> map = new HashMap<>();
                map.put("pfgameId", gameId);
                map.put("platformId", platform);
                map.put("appUserId", AppParamsUtils.getAppUserId());
                RechargeOrderModel model = rechargePresenter.mModel;
                BasePresenter.addGetParams(map);
                model.checkGetAccount(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                        .subscribe(new CheckGetAccountConsumer(rechargePresenter), new CheckGetAccountErrorConsumer());
            }
        } else {
            ToastUtils.show(Toast.LENGTH_SHORT, result.getMessage(), this);
            llCheckWarning.setVisibility(View.VISIBLE);
            selectedAccount = null;
        }
    }
    public PopupWindow remarkPopup;
    public PopupWindow regionPopup;
    public View vipView;

    public View payResultView;
    public View bottomContainer;



    public int attentionState = 0;

    /**
     * Applies the rebate for the selected account: the amount hint for platform 18, the VIP row
     * with its daily quota, the stored result, the minimum hint, the special-game and
     * account-limit popups, updateRebateView, and then the price for the current amount.
     */
    @Override
    public final void showRebateResult(GetRebateResult result) {
        // Platform 18's hint uses initResult's first-recharge or refill limit, and it is set even
        // for a failing response.
        if (platformId == 18 ) {
            if (result.getData().getIsFirst() == 1){
                etPrice.setHint("充值金额不低于¥" + initResult.getData().getFirstchargeRestrict());
            }else {
                etPrice.setHint("充值金额不低于¥" + initResult.getData().getRefillchargeRestrict());
            }
        }
        if (result.getCode() != 0) {
            ToastUtils.show(Toast.LENGTH_SHORT, result.getMessage(), this);
            return;
        }


        GetRebateResult.DataBean dataBean = result.getData();
        if (dataBean.getIsVip() == 1) {
            this.ll_vip.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.ll_vip, View.VISIBLE);
            this.tvVipDiscountLimit.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.tvVipDiscountLimit, View.VISIBLE);
            this.tvVipDiscountLimit.setText("当日首充额度: " + NumberFormatUtils.INSTANCE.formatDecimal(dataBean.getFirstSurplusMoney()) + "元");
        } else {
            this.ll_vip.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(this.ll_vip, View.INVISIBLE);
            this.tvVipDiscountLimit.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.tvVipDiscountLimit, View.GONE);
        }

        // Stored before updateRebateView, whose over-quota check reads this field.
        this.rebateResult = result;
        // 有首充最低金额时更新输入提示
        if (result.getData().getTipMoney() > 0) {
            etPrice.setHint("首充不得低于¥" + result.getData().getTipMoney());
        }

        // 充值弹窗提示语
        if (result.getData().getIsSpecialGame() == 1) {
            String text = result.getData().getSpecialGameMsg();
            if (payResultView == null) {
                payResultView = LayoutInflater.from(this).inflate(R.layout.pop_recharge_tip, null);
            }
            TextView tv_content = payResultView.findViewById(R.id.tv_content);
            TextView btn_close = payResultView.findViewById(R.id.btn_close);
            tv_content.setText(Html.fromHtml(text));
            btn_close.setOnClickListener(new SpecialGameCloseListener(this));
            AppUtils.setWindowAlpha(this, 0.5f);
            if (regionPopup == null) {
                regionPopup = new PopupWindow(payResultView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), -2, true);
                regionPopup.setAnimationStyle(R.style.Animation);
                regionPopup.setTouchable(true);
                regionPopup.setOutsideTouchable(false);
                regionPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                regionPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(regionPopup, titleLayout, Gravity.CENTER, 0, 0);
            } else {
                regionPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(regionPopup, titleLayout, Gravity.CENTER, 0, 0);
            }
            regionPopup.setOnDismissListener(new RechargeDismissListener3(this));
        }

        // 账号已达上限
        if (result.getData().getIsWhitelist() == 3) {
            if (bottomContainer == null) {
                bottomContainer = LayoutInflater.from(this).inflate(R.layout.pop_drawings_tips, null);
            }
            if (remarkPopup == null) {
                remarkPopup = new PopupWindow(bottomContainer, -2, -2, true);
            }
            TextView tv_content = bottomContainer.findViewById(R.id.tv_drawings_tips);
            TextView btn_bottom_confirm = bottomContainer.findViewById(R.id.btn_close);
            tv_content.setText("您的VIP充值账号资格已达到上限，可使用原折扣继续充值");
            btn_bottom_confirm.setText("我知道了");
            btn_bottom_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    remarkPopup.dismiss();
                }
            });
            remarkPopup.setFocusable(true);
            remarkPopup.setTouchable(true);
            remarkPopup.setOutsideTouchable(true);
            remarkPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    try {
                        //当regionPopup的窗口显示时，这里不恢复背景
                        if (regionPopup == null || !regionPopup.isShowing()) {
                            AppUtils.setWindowAlpha(RechargeActivity.this, 1f);
                        }
                    } catch (Exception e) {
                        LogUtils.e("", "e:" + e.getMessage());
                    }
                }
            });
            AppUtils.setWindowAlpha(this, 0.5f);
            remarkPopup.showAtLocation(rlParent, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(remarkPopup, rlParent, Gravity.CENTER, 0, 0);
        }

        updateRebateView(result);

        // Type 2 takes the picked price, and other types parse the amount field; an amount of 0
        // hides the price row.
        float amount = 0;
        if (rechargeType == 2) {
            if (amountProvider != null && amountProvider.getSelectedPrice() != 0){
                amount = amountProvider.getSelectedPrice();
            }
        } else if (!TextUtils.isEmpty(etPrice.getText().toString())) {
            amount = Float.parseFloat(etPrice.getText().toString());
        }
        if (amount == 0) {
            tvPrice.setText("");
            tv_save_way.setText("");
            ll_price.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_price, View.GONE);
            return;
        }

        // Same rounding as the amount watcher: with rate 0.9, an amount of 55 gives 49.50 with
        // amountType 1 and 50.00 with amountType 2.
        BigDecimal bigDecimal_rate2 = new BigDecimal("" + discountRate);

        float coastPrice2 = 0f;
        if (selectedCoupon != null) {
            float lastPrice = selectedCoupon.getReduceAmout();
            BigDecimal bigDecimal = new BigDecimal(amount - lastPrice);
            if (amountType == 1) {
                coastPrice2 = (float)(Math.ceil(
                        bigDecimal.multiply(
                                bigDecimal_rate2
                        ).multiply(
                                new BigDecimal("100")
                        ).floatValue()
                ) / 100.0f);
            } else if (amountType == 2) {
                coastPrice2 = (float) Math.ceil(bigDecimal.multiply(bigDecimal_rate2).floatValue());
            }
            tvPrice.setText("" + String.format("%.2f", coastPrice2));
            tv_save_way.setText("优惠券 - ¥" + lastPrice);
        } else {
            BigDecimal bigDecimal_price = new BigDecimal(amount);
            if (amountType == 1) {
                coastPrice2 = (float)(Math.ceil(bigDecimal_price.multiply(bigDecimal_rate2).multiply(new BigDecimal("100")).floatValue()) / 100.0f);
            } else if (amountType == 2) {
                coastPrice2 = (float) Math.ceil(bigDecimal_price.multiply(bigDecimal_rate2).floatValue());
            }
            tvPrice.setText("" + String.format("%.2f", coastPrice2));
            float lastPrice2 = amount - coastPrice2;
            tv_save_way.setText("折扣 - ¥" + String.format("%.2f", lastPrice2));
        }

        this.btn_pay.setEnabled(true);
        this.ll_price.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(this.ll_price, View.VISIBLE);

        if (!StringUtil.isEmpty(tvPrice.getText().toString())
                && Float.parseFloat(tvPrice.getText().toString()) < 0) {
            tvPrice.setText("0");
            tv_save_way.setText("折扣 - ¥0");
        }
    }

    /**
     * Shows the history only when asked to and when it is non-empty; the scroll view's intercept
     * flag follows the list's visibility.
     */
    public final void showAccountHistory(boolean state) {
        if (state && recordList.size() > 0) {
            this.llRecord.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.llRecord, View.VISIBLE);
            this.scrollView.setIntercept(true);
        } else {
            this.llRecord.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.llRecord, View.GONE);
            this.scrollView.setIntercept(false);
        }
    }

    /**
     * Offers the notification settings. Both handlers are rebound each time because the view is
     * reused.
     */
    public final void showPermissionTipPopup() {
        if (couponListView == null) {
            couponListView = LayoutInflater.from(this).inflate(R.layout.pop_message_permission_tip, null);
        }
        TextView btn_close = couponListView.findViewById(R.id.btn_close);
        ImageView iv_close = couponListView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                couponListPopup.dismiss();
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NotificationPermissionUtils.openNotificationSettings(RechargeActivity.this);
                couponListPopup.dismiss();
            }
        });
        AppUtils.setWindowAlpha(this, 0.5f);

        if (couponListPopup != null) {
            couponListPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(couponListPopup, titleLayout, Gravity.CENTER, 0, 0);
        } else {
            couponListPopup = new PopupWindow(couponListView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), -2, true);
            couponListPopup.setAnimationStyle(R.style.Animation);
            couponListPopup.setTouchable(true);
            couponListPopup.setOutsideTouchable(false);
            couponListPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            couponListPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(couponListPopup, titleLayout, Gravity.CENTER, 0, 0);
        }
        couponListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(RechargeActivity.this, 1f);
            }
        });
    }


    @Override
    public final void showRechargeStatus(BaseResult result) {
        // A successful unfollow returns the button to the follow state.
        if (result.getCode() == 0) {
            attentionState = 0;
            tv_attention.setText("+ 关注");
            tv_attention.setTextColor(0xFFFF5F1C);
            tv_attention.setBackgroundResource(R.drawable.bg_round_2_orange2);
        }
    }

    @Override
    public final void showRechargeResult(BaseResult result) {
        // A successful follow: while the first_attention preference is still true, the WeChat
        // public account prompt shows. Later follows show the notification tip once per process if
        // notifications are off. The button then shows the followed state.
        if (result.getCode() == 0) {
            if (PreferencesUtils.getBoolean(this, "first_attention", true)) {
                PreferencesUtils.putBoolean(this, "first_attention", false);
                WeChatPublicUtils.runWithDismissListener(this, new RechargeDismissListener(this, 1));
            } else {
                if (!NotificationPermissionUtils.isNotificationEnabled(this) && !BuffApplication.initialized) {
                    BuffApplication.initialized = true;
                    showPermissionTipPopup();
                }
            }
            attentionState = 1;
            tv_attention.setText("已关注");
            tv_attention.setTextColor(0xFF8A8A8F);
            tv_attention.setBackgroundResource(R.drawable.btn_round_2_gray);
        } else {
            ToastUtils.show(Toast.LENGTH_SHORT, result.getMessage(), this);
        }
    }

    @Override
    public final void resetRechargeState() {
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!", this);
        ActivityNavigator.startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public final void showRebateAccount(GetRebateAccountResult result) {
        if (result.getCode() == 1) {
            ToastUtils.show(Toast.LENGTH_SHORT, result.getMessage(), this);
        } else {
            if (accountDialog != null) accountDialog.dismiss();

            try {
                result.getData().getAccount();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("account", result.getData().getAccount());
                jsonObject.put("password", result.getData().getPassword());
                etUsername.setText(result.getData().getAccount());
                etPassword.setText(result.getData().getPassword());
                etUsername.setFocusable(true);
                etUsername.setFocusableInTouchMode(true);
                etUsername.requestFocus();
                String s = jsonObject.toString();
                LogUtils.d("getDisCountAccount:===", result.getData().getAccount());
                Intent intent = new Intent(this, WebActivity.class);
                int platformId1 = this.platformId;
                if (platformId1 == 21) {
                    intent.putExtra("url", "http://hybrid.recharge.example#/draw/account/discount/lenovo");
                } else {
                    intent.putExtra("url", "http://hybrid.recharge.example#/draw/account/discount");
                }
                intent.putExtra("account", s);
                intent.putExtra("clearCache", true);
                startActivity(intent);

                if (accountResult != null) {
                    if (accountResult.getData().getStatus() == 0) {
                        accountSelectDialog.dismiss();
                    } else if (accountResult.getData().getStatus() == 1) {
                        if (initResult.getData().getPlatformId() == 21) {
                            accountHelpDialog.dismiss();
                        } else {
                            accountDialog.dismiss();
                        }
                    } else if (accountResult.getData().getStatus() == 2) {
                        accountConfirmDialog.dismiss();

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void showRechargeMessage(String message) {
        if (vipView == null) {
            vipView = LayoutInflater.from(this).inflate(R.layout.pop_psw_error, null);
        }
        TextView tv_content = vipView.findViewById(R.id.tv_content);
        TextView tv_cancel = vipView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = vipView.findViewById(R.id.tv_confirm);
        tv_confirm.setText("联系客服");
        tv_content.setText("已多次输入错误密码，如需充值请联系客服");
        tv_cancel.setOnClickListener(new ServicePhoneListener(this));
        tv_confirm.setOnClickListener(new ServiceConfirmListener(this));
        AppUtils.setWindowAlpha(this, 0.5f);
        if (vipPopup != null) {
            vipPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(vipPopup, titleLayout, Gravity.CENTER, 0, 0);
        } else {
            vipPopup = new PopupWindow(vipView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), -2, true);
            vipPopup.setAnimationStyle(R.style.Animation);
            vipPopup.setTouchable(true);
            vipPopup.setOutsideTouchable(false);
            vipPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            vipPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(vipPopup, titleLayout, Gravity.CENTER, 0, 0);
        }
        vipPopup.setOnDismissListener(new RechargeDismissListener3(this));
    }





    /**
     * Help popup for platform 21, built once; the keyboard is hidden first.
     */
    public final void showAccountHelpDialog() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (accountHelpDialog == null) {
            accountHelpDialog = new NotRebateAccount4Popup(this, clickListener);
        }
        PopupWindow window = accountHelpDialog;
        window.showAtLocation(rlParent, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(window, rlParent, Gravity.CENTER, 0, 0);
    }


    /**
     * Builds a new preview popup for the claimable account each time, and keeps it as
     * accountConfirmDialog.
     */
    public final void showNotRebateAccount3Popup(CheckGetAccountResult checkGetAccountResult) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        NotRebateAccount3Popup popup = new NotRebateAccount3Popup(this, clickListener, checkGetAccountResult);
        accountConfirmDialog = popup;
        popup.showAtLocation(rlParent, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(popup, rlParent, Gravity.CENTER, 0, 0);
    }

    /**
     * Builds a new no-permission popup with the current accountResult each time, and keeps it as
     * accountSelectDialog.
     */
    public final void showNotRebateAccount2Popup() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        RechargeInfoEntity rechargeInfoEntity = rechargeInfo;
        CheckGetAccountResult checkGetAccountResult = accountResult;
        View.OnClickListener onClickListener = clickListener;
        NotRebateAccount2Popup popup = new NotRebateAccount2Popup(this, onClickListener, rechargeInfoEntity, checkGetAccountResult);
        accountSelectDialog = popup;
        popup.showAtLocation(rlParent, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(popup, rlParent, Gravity.CENTER, 0, 0);
    }


    @Override
    public final void showLoading() {
        UpingLoader.showLoading(this);
    }

    @Override
    public final void hideLoading() {
        UpingLoader.stopLoading();
    }

    @Override
    public final Lifecycle getViewLifecycle() {
        return getLifecycle();
    }

    public int currentType;
    public PopupWindow passwordTipPopup;
    public View popupView;
    public View noticeView;
    public String cachedParam;
    public int currentIndex = 0;

    public boolean isShowingToast = false;

    // what 为 1 时重新查询订单
    public Handler orderQueryHandler =
            new Handler() {

                @Override
                public final void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if(msg.what == 1){
                        mPresenter.queryOrderInfo(createOrderResult.getData().getOrderId());
                    }
                }
            };

    /**
     * 提示设置支付密码的弹窗
     */
    public final void showSecurityPasswordPopup(int state) {
        payPasswordState = state;
        if (noticeView == null) {
            noticeView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
        }
        TextView tvTitle = noticeView.findViewById(R.id.tv_title);
        TextView tvCancel = noticeView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = noticeView.findViewById(R.id.tv_confirm);
        if (state == 0) {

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
                passwordTipPopup.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
                bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
                loadingHelper.startActivityWithArgs(VerifyPayPswCodeActivity.class, bundle);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                passwordTipPopup.dismiss();
            }
        });

        AppUtils.setWindowAlpha(this, 0.5f);
        if (passwordTipPopup != null) {
            int offsetY = ScreenTools.dip2px(this, -40);
            passwordTipPopup.showAtLocation(btn_pay, Gravity.CENTER, 0, offsetY);
            VdsAgent.showAtLocation(passwordTipPopup, btn_pay, Gravity.CENTER, 0, offsetY);
        } else {
            passwordTipPopup = new PopupWindow(noticeView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), ActionBar.LayoutParams.WRAP_CONTENT, true);
            passwordTipPopup.setAnimationStyle(R.style.Animation);
            passwordTipPopup.setTouchable(true);
            passwordTipPopup.setOutsideTouchable(false);
            passwordTipPopup.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap) null));
            int offsetY = ScreenTools.dip2px(this, -40);
            passwordTipPopup.showAtLocation(btn_pay, Gravity.CENTER, 0, offsetY);
            VdsAgent.showAtLocation(passwordTipPopup, btn_pay, Gravity.CENTER, 0, offsetY);

        }
        passwordTipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(RechargeActivity.this, 1.0f);
            }
        });
    }

    @Override
    public final boolean canDrawProgress() {
        return true;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "network_close_dialog")
    public void closeGameLoading(String message) {
        LogUtils.d(TAG, "closeGameLoading--------------");
        try {
            if (GameLoadingDialog.isLoading()) {
                GameLoadingDialog.dismissLoading();
            }
            if(isShowingToast && !StringUtil.isEmpty(message)){
                ToastUtils.show(Toast.LENGTH_SHORT, message, getApplicationContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void showRechargeIntStatus(BaseIntResult model) {
        model.getData();
        msgHelper = new PayMethodPopup(this, createOrderResult, clickListener, true);
        msgHelper.setFocusable(false);
        msgHelper.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);
        VdsAgent.showAtLocation(msgHelper, rlParent, Gravity.BOTTOM, 0, 0);
        if (PreferencesUtils.getBoolean(this, "first_weixin_pay", true)) {
            if (payTypeHelper == null) {
                payTypeHelper = new WxTipPopup(this, createOrderResult);
            }
            payTypeHelper.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(payTypeHelper, titleLayout, Gravity.CENTER, 0, 0);
            PreferencesUtils.putBoolean(this, "first_weixin_pay", false);
        }

        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
        JSONObject paramJsonObject = new JSONObject();
        try {
            paramJsonObject.put("Buff_platfromId", rechargeInfo.getPlatformId());
            paramJsonObject.put("Buff_game_id", rechargeInfo.getPfgameId());
            paramJsonObject.put("Buff_game_name", rechargeInfo.getGamename());
            TrackingHelper.addCommonProperties(this, paramJsonObject);
            instance.track("recharge_method_show", paramJsonObject);
            LogUtils.d("GrowIO", "充值页-支付方式-浏览数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void showUploadResult(UploadResult result) {
        if (result != null && result.getDataList() != null && result.getDataList().size() > 0) {
            Glide.with(this).load(cachedParam).into(iv_upload);
            agentId = (int) result.getDataList().get(0);
            iv_delete.setVisibility(View.VISIBLE);
            int pfgameId = initResult != null && initResult.getData() != null ? initResult.getData().getPfgameId() : 0;
            int platformId = initResult != null && initResult.getData() != null ? initResult.getData().getPlatformId() : 0;
            mPresenter.reportRechargeOptions(extraInfo, pfgameId, platformId, 10, channel, bizType, 0, 0);
        }
    }

    @Override
    public final void showPayIntStatus(BaseIntResult model, int type) {
        if (model.getCode() == 0) {
            mPresenter.queryOrderInfo(orderInfoResult.getData().getOrderId());
        } else {
            if(type == 1){
                if(model.getCode() == 1025){
                    PopupUtils.showBasePopup(this, "无可分配的QQ号", titleLayout, new ActionCallback() {
                        @Override
                        public void onConfirm() {
                            showQqPasswordPopup();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, "当前暂无可分配的平台账号，您可自行创建QQ号并继续完成充值", "", "使用个人QQ号");
                }else{
                    ToastUtils.show(Toast.LENGTH_SHORT, model.getMessage(), this);
                }
            }else{
                ToastUtils.show(Toast.LENGTH_SHORT, model.getMessage(), this);
            }
        }

    }

    @Override
    public final void showRechargeNotice(String notice) {
        ToastUtils.show(Toast.LENGTH_SHORT, notice, this);
    }

    /**
     * 根据返利数据切换会员折扣与普通折扣的显示
     */
    public final void updateRebateView(GetRebateResult obj) {
        if (obj == null || obj.getData() == null) {
            return;
        }
        GetRebateResult.DataBean data = obj.getData();

        boolean isWhiteList;
        if (data.getIsWhitelist() == 1 || data.getIsWhitelist() == 6) {
            isWhiteList = selectedCoupon == null;
        } else {
            isWhiteList = false;
        }
        String moneyFlag;
        if (isWhiteList) {
            rebate.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rebate, View.GONE);
            tvRebate.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvRebate, View.GONE);
            ll_vip_rebate.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_vip_rebate, View.VISIBLE);
            hideVipOnSuccess = false;

            if (data.getIsFirst() == 1) {
                if (isVipRechargeOverSurplus(data)) {
                    discountRate = data.getRefillDiscount();
                    hideVipOnSuccess = true;
                    moneyFlag = "续充";
                } else {
                    discountRate = data.getFristDiscount();
                    moneyFlag = "首充";
                }
            } else if(data.getIsFirst() == 2){
                discountRate = data.getRefillDiscount();
                moneyFlag = "续充";
            }else {
                discountRate = data.getFristDiscount();
                moneyFlag = initResult.getData().getLadText();
            }
            // Example: a rate of 0.85 times 10, formatted with %.1f, gives 8.5, so the row reads
            // the first-recharge label followed by 8.5 and the discount suffix.
            if (!PaymentUtils.hasAtMostThreeDecimals(discountRate)) {
                moneyFlag = moneyFlag + "%.2f" + "折";
            } else {
                moneyFlag = moneyFlag + "%.1f" + "折";
            }
            String result1 = String.format(moneyFlag, (discountRate * 10));
            tv_vip.setText(result1);
        } else {
            rebate.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rebate, View.VISIBLE);
            tvRebate.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvRebate, View.VISIBLE);
            ll_vip_rebate.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_vip_rebate, View.GONE);
            hideVipOnSuccess = false;
            String prefix;
            if (data.getIsFirst() == 1) {
                if (isVipRechargeOverSurplus(data)) {
                    discountRate = data.getRefillDiscount();
                    prefix = "当前折扣:";
                    moneyFlag = "续充";
                    hideVipOnSuccess = true;
                } else {
                    discountRate = data.getFristDiscount();
                    prefix = "当前折扣:";
                    moneyFlag = "首充";
                }
            } else if(data.getIsFirst() == 2){
                discountRate = data.getRefillDiscount();
                prefix = "当前折扣:";
                moneyFlag = "续充";
            }else {
                discountRate = data.getFristDiscount();
                prefix = initResult.getData().getLadText();
                moneyFlag = "";
            }
            // A coupon replaces the discount: the rate becomes 1, so the label reads 10 and the
            // price is the amount minus the reduction.
            if (selectedCoupon != null) {
                discountRate = 1.0f;
            }

            if (!PaymentUtils.hasAtMostThreeDecimals(discountRate)) {
                moneyFlag = moneyFlag + "%.2f折";
            } else {
                moneyFlag = moneyFlag + "%.1f折";
            }
            String result = String.format(moneyFlag, (discountRate * 10));

            tvRebate.setText(result);
            rebate.setText(prefix);
        }
    }

    // 轮询订单状态
    public Runnable countdownTimer;

    /**
     * 查询订单完毕
     */
    @Override
    public final void showOrderInfo(OrderInfoResult result) {
        if (countdownTimer == null) {
            countdownTimer = new Runnable(){
                @Override
                public void run() {
                    mPresenter.queryOrderInfo(result.getData().getOrderId());
                }
            };
        }
        orderInfoResult = result;
        tv_pay_price.setText("付款金额：¥" + result.getData().getMoney());
        tv_pay_num.setText("¥" + result.getData().getAmount());
        tv_pay_discount.setText("¥" + result.getData().getTotalHYMoney());
        // The discount amount is shown as 0 when it is not positive.
        if (result.getData().getDiscounMoney() > 0) {
            tv_discount_info.setText("(优惠券-¥" + result.getData().getCouponMoney() + "，折扣-¥" + result.getData().getDiscounMoney() + ")");
        } else {
            tv_discount_info.setText("(优惠券-¥" + result.getData().getCouponMoney() + "，折扣-¥" + 0 + ")");
        }
        if (result.getData().getPayStatus() == 2) {
            tv_pay_status.setText("充值中...");
            iv_pay_status.setImageResource(R.drawable.icon_pay_success);
            btn_finish.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(btn_finish, View.VISIBLE);
            if (result.getData().getRechargeStatus() == 3) {
                tv_pay_status.setText("充值成功");
            } else if(currentType == 7 || currentType == 8) {

                if(StringUtil.isEmpty(result.getData().getRemark())){
                    tv_pay_result_tip.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tv_pay_result_tip, View.GONE);
                }else{
                    tv_pay_result_tip.setText(result.getData().getRemark());
                    tv_pay_result_tip.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tv_pay_result_tip, View.VISIBLE);
                }

                if (result.getData().getRechargeStatus() == 4) {
                    iv_pay_status.setImageResource(R.drawable.icon_pay_fail);
                    tv_pay_status.setText("充值失败");
                } else if(result.getData().getRechargeStatus() == 8){

                    iv_pay_status.setImageResource(R.drawable.icon_pay_wait);
                    tv_pay_status.setText("待沟通");
                } else if (result.getData().getRechargeStatus() == 2) {
                    //充值中
                    iv_pay_status.setImageResource(R.drawable.icon_pay_ing);
                    tv_pay_status.setText("充值中");
                }else if(result.getData().getRechargeStatus() == 7){
                    iv_pay_status.setImageResource(R.drawable.icon_pay_wait_info);
                    tv_pay_status.setText("待沟通");
                    ll_tencent_pay_result.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_tencent_pay_result, View.GONE);

                    if(StringUtil.isEmpty(result.getData().getInputAccount())){
                        ll_tencent_result_has.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(ll_tencent_result_has, View.GONE);
                    }else{
                        //有登录信息
                        ll_tencent_result_has.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(ll_tencent_result_has, View.VISIBLE);
                        tv_result_qq.setText(result.getData().getInputAccount());
                        tv_result_psw.setText(result.getData().getInputPassword());
                    }
                    // rechargeStatus 7 also asks how to log in: with a platform account or with a
                    // personal QQ.
                    PopupUtils.showBasePopup(this, "选择登录方式", titleLayout, new ActionCallback() {
                        @Override
                        public void onConfirm() {
                            showQqPasswordPopup();
                        }

                        @Override
                        public void onCancel() {
                            mPresenter.bindAccount(1, result.getData().getOrderId(), "", "");
                        }
                    }, "您可以选择使用自己未登录过该游戏的个人QQ号，或领取平台账号", "领取平台账号", "使用个人QQ号(推荐)");
                }else if(result.getData().getRechargeStatus() == 8){
                    iv_pay_status.setImageResource(R.drawable.icon_pay_wait_info);
                    tv_pay_status.setText("待沟通");
                    ll_tencent_pay_result.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_tencent_pay_result, View.GONE);
                    if(StringUtil.isEmpty(result.getData().getInputAccount())){
                        ll_tencent_result_has.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(ll_tencent_result_has, View.GONE);
                    }else{
                        //有登录信息
                        ll_tencent_result_has.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(ll_tencent_result_has, View.VISIBLE);
                        tv_result_qq.setText(result.getData().getInputAccount());
                        tv_result_psw.setText(result.getData().getInputPassword());
                    }
                }else if(result.getData().getRechargeStatus() == 9){
                    iv_pay_status.setImageResource(R.drawable.icon_pay_wait_info);
                    tv_pay_status.setText("待沟通");
                    ll_tencent_pay_result.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_tencent_pay_result, View.GONE);
                    if(StringUtil.isEmpty(result.getData().getInputAccount())){
                        ll_tencent_result_has.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(ll_tencent_result_has, View.GONE);
                    }else{
                        //有登录信息
                        ll_tencent_result_has.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(ll_tencent_result_has, View.VISIBLE);
                        tv_result_qq.setText(result.getData().getInputAccount());
                        tv_result_psw.setText(result.getData().getInputPassword());
                    }
                }
            }else {
                // Paid but not finished: queries again after 5 seconds.
                if (orderQueryHandler != null && countdownTimer != null) {
                    orderQueryHandler.postDelayed(countdownTimer, 5000);
                }
            }
        } else {
            tv_pay_status.setText("支付中...");
            iv_pay_status.setImageResource(R.drawable.icon_paying);
            if (orderQueryHandler != null && countdownTimer != null) {
                orderQueryHandler.postDelayed(countdownTimer, 5000);
            }
        }

    }
    public PopupWindow loadingPopup;
    public boolean extraFlag;

    @Override
    public final void showRechargeSuccess(BaseResult baseResult) {
        // Closes the real-name popup and shows the server message.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
        ToastUtils.showToast(Toast.LENGTH_SHORT, baseResult.getMessage(), this);
    }

    @Override
    public final void showRechargeRecords(RechargeRecordResultNew rechargeRecordResultNew) {
        if (rechargeRecordResultNew != null && rechargeRecordResultNew.getDataList() != null) {
            recordList.clear();
            recordList.addAll(rechargeRecordResultNew.getDataList());
            if (recordList.size() > 0) {
                recordList.get(0).setCurrent(true);
            }
            recordAdapter.notifyDataSetChanged();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login_finish")
    public void noLogin(String aa) {
        finish();
    }

    @Override
    public final void notifyProgress(int gameId, int status, long loadingsize, long totalsize, int progress) {
        if (accountDialog != null) {
            accountDialog.notifyProgress(gameId, status, loadingsize, totalsize, progress);
        }
        if (accountSelectDialog != null) {
            accountSelectDialog.notifyProgress(gameId, status, loadingsize, totalsize, progress);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2, the payment return, is handled without data; the other requests need data.
        // Request 1 is the game search, 3 the coupon list and 188 the picture picker.
        if (requestCode != 2 && data == null) {
            return;
        }
        switch (requestCode) {
            /* 游戏选择 */
            case 1:
                try {
                    // A new game was picked with RESULT_OK. Every input and derived value is reset
                    // so nothing from the old game carries over, then the new game's init data is
                    // requested and the float popup action is updated.
                    if (resultCode == RESULT_OK) {
                        recordList.clear();
                        recordAdapter.notifyDataSetChanged();
                        RechargeSearchResult.DataPageBean.ResultBean gamesBean = (RechargeSearchResult.DataPageBean.ResultBean) data.getSerializableExtra("game");
                        RechargePlatformListResult.DataListBean dataListBean = (RechargePlatformListResult.DataListBean) data.getSerializableExtra("platform");
                        String account = data.getStringExtra("account");
                        platformId = dataListBean.getPlatformId();
                        pfgameId = dataListBean.getPfgameId();
                        rechargeInfo = new RechargeInfoEntity();
                        rechargeInfo.setGamename(gamesBean.getGamename());
                        rechargeInfo.setGameicon(gamesBean.getGameicon());
                        rechargeInfo.setPfgameId(dataListBean.getPfgameId());
                        rechargeInfo.setPlatformId(dataListBean.getPlatformId());
                        rechargeInfo.setRealGamename(gamesBean.getRealGamename());
                        rechargeInfo.setSuffixGamename(gamesBean.getSuffixGamename());
                        btn_pay.setEnabled(false);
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
                        // discountRate, amountType and the coupon state go back to their empty
                        // values until the new init and rebate arrive.
                        discountRate = 0f;
                        checkUserResult = null;
                        selectedAccount = null;
                        amountType = 0;
                        selectedCoupon = null;
                        couponResult = null;
                        agentId = 0;
                        cachedParam = null;
                        tv_coupon_info.setText("请先填写游戏账号及充值金额");
                        tv_coupon_info.setTextColor(0xFF8A8A8F);
                        tv_coupon_tip.setVisibility(View.GONE);
                        if (initResult != null && initResult.getData() != null) {
                            if (initResult.getData().getPlatformId() != 19 && initResult.getData().getPlatformId() != 18) {
                                tv_account_help.setVisibility(View.VISIBLE);
                            }
                        }
                        mPresenter.getRechargeInit(pfgameId, platformId, 0, "", 2);
                        updateFloatPopupCallback();
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "onActivityResult：" + e.getMessage());
                }
                break;
            /* 支付结果 */
            case 2:
                try {
                    // Back from a web or app payment, whatever the result code: switches to the
                    // result layout and queries the order by orderPayResult's id.
                    canChangeGame = true;
                    rebate.setVisibility(View.GONE);
                    tvRebate.setVisibility(View.GONE);
                    ll_info.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                    rl_intro.setVisibility(View.GONE);
                    ll_coupon.setVisibility(View.GONE);
                    tv_search.setVisibility(View.GONE);
                    ll_vip_rebate.setVisibility(View.GONE);
                    ll_img.setVisibility(View.GONE);
                    tvVipDiscountLimit.setVisibility(View.GONE);
                    ll_pay_result.setVisibility(View.VISIBLE);
                    rl_pay_discount.setVisibility(View.VISIBLE);
                    rl_contact_custom.setVisibility(View.VISIBLE);
                    ll_recharge_over.setVisibility(View.VISIBLE);
                    if (ll_vip.getVisibility() == View.VISIBLE) {
                        if (hideVipOnSuccess) {
                            ll_vip.setVisibility(View.GONE);
                        }
                    }
                    mPresenter.queryOrderInfo(orderPayResult.getData().getOrderId());
                    if (platformId == 6) {
                        if (createOrderResult != null) {
                            mPresenter.getBindStatus(etUsername.getText().toString(), createOrderResult.getData().getMoney());
                        }
                    }

                    if (initResult != null) {
                        mPresenter.getClassifyGame(initResult.getData().getClassifygameId());
                        EventBus.getDefault().post(initResult, "charge_finish");
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "onActivityResult：" + e.getMessage());
                }
                break;
            /* 选择优惠券页面 */
            case 3:
                // The coupon list returned. A pick sets the coupon and rate 1 and rewrites the
                // rebate label to 10. No pick restores the coupon summary and checks the account
                // again, which resets the rate to 0 until the rebate returns. The price is then
                // recomputed the same way as elsewhere.
                try {
                    ForegroundColorSpan blackSpan = new ForegroundColorSpan(0xFF8A8A8F);
                    ForegroundColorSpan whiteSpan = new ForegroundColorSpan(0xFFFF5F1C);
                    if (data.getSerializableExtra("result") != null) {
                        mPresenter.reportRechargeOptions(extraInfo, initResult != null && initResult.getData() != null ? initResult.getData().getPfgameId() : 0, initResult != null && initResult.getData() != null ? initResult.getData().getPlatformId() : 0, 11, channel, bizType, 0, 0);
                        selectedCoupon = (SelectCouponResult.DataSuitListBean) data.getSerializableExtra("result");
                        if (selectedCoupon.getIsThreshold() == 0) {//不为0是满减，0是直减
                            tv_coupon_info.setText("减" + selectedCoupon.getReduceAmout());
                        } else {
                            tv_coupon_info.setText("满" + selectedCoupon.getFullAmount() + "减" + selectedCoupon.getReduceAmout());
                        }
                        tv_coupon_info.setTextColor(0xFFFF5F1C);
                        tv_coupon_tip.setVisibility(View.VISIBLE);
                        discountRate = 1;
                        if (rebateResult != null) {
                            if (rebateResult.getData().getIsWhitelist() == 1
                                    || rebateResult.getData().getIsWhitelist() == 6) {//会员折扣
                                if (selectedCoupon == null) {
                                    rebate.setVisibility(View.GONE);
                                    tvRebate.setVisibility(View.GONE);
                                    ll_vip_rebate.setVisibility(View.VISIBLE);
                                    if (rebateResult.getData().getIsFirst() == 1) {
                                        if (PaymentUtils.hasAtMostThreeDecimals(discountRate)) {
                                            tv_vip.setText("首充" + String.format("%.1f", discountRate * 10) + "折");
                                        } else {
                                            tv_vip.setText("首充" + String.format("%.2f", discountRate * 10) + "折");
                                        }
                                    } else if (rebateResult.getData().getIsFirst() == 2) {
                                        String text = "续充";
                                        if (PaymentUtils.hasAtMostThreeDecimals(discountRate)) {
                                            tv_vip.setText(text + String.format("%.1f", discountRate * 10) + "折");
                                        } else {
                                            tv_vip.setText(text + String.format("%.2f", discountRate * 10) + "折");
                                        }
                                    } else {
                                        if (PaymentUtils.hasAtMostThreeDecimals(discountRate)) {
                                            tv_vip.setText(initResult.getData().getLadText() + String.format("%.1f", discountRate * 10) + "折");
                                        } else {
                                            tv_vip.setText(initResult.getData().getLadText() + String.format("%.2f", discountRate * 10) + "折");
                                        }
                                    }
                                } else {
                                    rebate.setVisibility(View.VISIBLE);
                                    tvRebate.setVisibility(View.VISIBLE);
                                    ll_vip_rebate.setVisibility(View.GONE);
                                    if (rebateResult.getData().getIsFirst() == 1) {
                                        if (PaymentUtils.hasAtMostThreeDecimals(discountRate)) {
                                            tvRebate.setText("首充" + String.format("%.1f", discountRate * 10) + "折");
                                        } else {
                                            tvRebate.setText("首充" + String.format("%.2f", discountRate * 10) + "折");
                                        }
                                    } else if (rebateResult.getData().getIsFirst() == 2) {
                                        String text = "续充";
                                        if (PaymentUtils.hasAtMostThreeDecimals(discountRate)) {
                                            tvRebate.setText(text + String.format("%.1f", discountRate * 10) + "折");
                                        } else {
                                            tvRebate.setText(text + String.format("%.2f", discountRate * 10) + "折");
                                        }
                                    } else {
                                        if (PaymentUtils.hasAtMostThreeDecimals(discountRate)) {
                                            tvRebate.setText(String.format("%.1f", discountRate * 10) + "折");
                                        } else {
                                            tvRebate.setText(String.format("%.2f", discountRate * 10) + "折");
                                        }
                                    }
                                }
                            } else {
                                rebate.setVisibility(View.VISIBLE);
                                tvRebate.setVisibility(View.VISIBLE);
                                ll_vip_rebate.setVisibility(View.GONE);
                                if (rebateResult.getData().getIsFirst() == 1) {
                                    if (PaymentUtils.hasAtMostThreeDecimals(discountRate)) {
                                        tvRebate.setText("首充" + String.format("%.1f", discountRate * 10) + "折");
                                    } else {
                                        tvRebate.setText("首充" + String.format("%.2f", discountRate * 10) + "折");
                                    }
                                } else if (rebateResult.getData().getIsFirst() == 2) {
                                    String text = "续充";
                                    if (PaymentUtils.hasAtMostThreeDecimals(discountRate)) {
                                        tvRebate.setText(text + String.format("%.1f", discountRate * 10) + "折");
                                    } else {
                                        tvRebate.setText(text + String.format("%.2f", discountRate * 10) + "折");
                                    }
                                } else {
                                    if (PaymentUtils.hasAtMostThreeDecimals(discountRate)) {
                                        tvRebate.setText(String.format("%.1f", discountRate * 10) + "折");
                                    } else {
                                        tvRebate.setText(String.format("%.2f", discountRate * 10) + "折");
                                    }
                                }
                            }
                        }
                    } else {
                        selectedCoupon = null;
                        tv_coupon_tip.setVisibility(View.GONE);
                        if (couponResult.getType() == 1) {
                            tv_coupon_info.setText("无可用券");
                            tv_coupon_info.setTextColor(0xFF8A8A8F);
                        } else if (couponResult.getType() == 2) {
                            SpannableString ss = new SpannableString("最低充值" + couponResult.getMoney() + "元可用");
                            ss.setSpan(blackSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss.setSpan(whiteSpan, 4, ("" + couponResult.getMoney()).length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_coupon_info.setText(ss);
                            tv_coupon_info.setTextColor(0xFF8A8A8F);
                        } else if (couponResult.getType() == 3) {
                            tv_coupon_info.setText(couponResult.getSize() + "张可用");
                            tv_coupon_info.setTextColor(0xFFFF5F1C);
                        }
                        if (pfgameId == 0) {
                            return;
                        }
                        if (platformId == 0) {
                            return;
                        }
                        if (rechargeType == 5 || rechargeType == 6) {
                            if (StringUtil.isEmpty(etUsername.getText().toString())) {
                                return;
                            }
                            if (StringUtil.isEmpty(etPassword.getText().toString()) && rechargeType == 5) {
                                return;
                            }
                            checkUserResult = null;
                            selectedAccount = null;
                            iv_loading.setVisibility(View.VISIBLE);
                            iv_loading.startAnimation(loadingAnimation);
                            discountRate = 0;
                            mPresenter.checkUser(etUsername.getText().toString(), pfgameId, platformId, -1, etPassword.getText().toString(), extraInfo);
                        } else {
                            if (rechargeType != 8) {
                                checkUserResult = null;
                            }
                            selectedAccount = null;
                            if (StringUtil.isEmpty(etUsername.getText().toString())) {
                                return;
                            }
                            iv_loading.setVisibility(View.VISIBLE);
                            iv_loading.startAnimation(loadingAnimation);
                            discountRate = 0;
                            if (platformId == 12) {
                                mPresenter.checkUser(etUsername.getText().toString(), pfgameId, platformId, baiduId, "", extraInfo);
                            } else {
                                mPresenter.checkUser(etUsername.getText().toString(), pfgameId, platformId, -1, "", extraInfo);
                            }
                        }
                    }
                    // Example: an amount of 100, a coupon reduction of 20, rate 1 and amountType 1
                    // show 80.00 with the coupon line.
                    if (discountRate != 0) {
                        float price;//最终价格
                        int priceTmp = 0;
                        if (rechargeType == 2) {
                            if (amountProvider != null && amountProvider.getSelectedPrice() != 0) {
                                priceTmp = amountProvider.getSelectedPrice();
                            } else {
                                priceTmp = 0;
                            }
                        } else {
                            if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                                priceTmp = Integer.parseInt(etPrice.getText().toString());
                            }
                        }

                        BigDecimal decimal = new BigDecimal("" + discountRate);
                        if (selectedCoupon != null) {
                            float couponPrice = selectedCoupon.getReduceAmout();//优惠价格
                            BigDecimal subtractDecimal = new BigDecimal(priceTmp - couponPrice);
                            if (amountType == 1) {
                                BigDecimal d = subtractDecimal.multiply(decimal);
                                d = d.multiply(new BigDecimal("100"));
                                price = (float) (Math.ceil(d.floatValue()) / 100);
                            } else if (amountType == 2) {
                                price = (float) Math.ceil(subtractDecimal.multiply(decimal).floatValue());
                            } else {
                                price = 0;
                            }
                            tvPrice.setText("" + String.format("%.2f", price));
                            tv_save_way.setText("优惠券 - ¥" + couponPrice);
                        } else {
                            BigDecimal bigDecimal = new BigDecimal(priceTmp);
                            if (amountType == 1) {
                                BigDecimal d = bigDecimal.multiply(decimal);
                                d = d.multiply(new BigDecimal("100"));
                                price = (float) (Math.ceil(d.floatValue()) / 100);
                            } else if (amountType == 2) {
                                price = (float) Math.ceil(bigDecimal.multiply(decimal).floatValue());
                            } else {
                                price = 0;
                            }
                            tvPrice.setText("" + String.format("%.2f", price));
                            tv_save_way.setText("折扣 - ¥" + String.format("%.2f", priceTmp - price));
                        }
                        btn_pay.setEnabled(true);
                        ll_price.setVisibility(View.VISIBLE);
                    } else {
                        tvPrice.setText("");
                        tv_save_way.setText("");
                        ll_price.setVisibility(View.GONE);
                    }
                    if (!StringUtil.isEmpty(tvPrice.getText().toString())) {
                        if (Float.parseFloat(tvPrice.getText().toString()) < 0) {
                            tvPrice.setText("0");
                            tv_save_way.setText("折扣- ¥0");
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "onActivityResult：" + e.getMessage());
                }
                break;
            /* 图片选择结果 */
            case 188:
                try {
                    // Picture picked: the compressed file is uploaded, and the original path is
                    // kept for display and for the image viewer.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList == null || selectList.size() <= 0) return;
                    LocalMedia localMedia = selectList.get(0);
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(localMedia.getCompressPath());
                    cachedParam = localMedia.getPath();
                    mPresenter.uploadImages(paths);
                } catch (Exception e) {
                    LogUtils.e(TAG, "onActivityResult：" + e.getMessage());
                }
                break;
        }
    }
    public View passwordView;
    @OnClick({R2.id.bt_bind_acc, R2.id.iv_upload,R2.id.iv_delete, R2.id.ll_vip, R2.id.tv_attention,
            R2.id.rl_game, R2.id.btn_pay, R2.id.btn_finish, R2.id.ll_select_price,
            R2.id.ll_check_warning, R2.id.ll_vip_rebate, R2.id.ll_coupon, R2.id.bt_pay_blue,
            R2.id.iv_remark, R2.id.iv_tencent_remark, R2.id.tv_qq_copy, R2.id.tv_psw_copy, R2.id.tv_tencent_change,R2.id.tv_account_help})
    @Instrumented
    public void onClick(View view) {
        // Click handler for the bound views, dispatched by view id.
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.bt_bind_acc) {//账号绑定按钮
            JSONObject properties = new JSONObject();
            TrackingHelper.addCommonProperties(this,properties);
            AbstractGrowingIO.getInstance().track("recharge_account_bind_click", properties);//GrowingIO 埋点
            LogUtils.d("GrowIO","充值结果页-账号绑定按钮-点击数");
            Intent intent = new Intent(this, VipWebActivity.class);
            ActivityNavigator.start(intent);

        } else if (id == R.id.iv_upload) {//上传按钮
            // agentId 0 means no image yet, so a tap asks for storage permission; otherwise the
            // tap opens the image viewer on the uploaded picture.
            if (agentId == 0) {//未上传图片，可以点击上传图片
                Permission.requestStoragePermission(this, new RechargePaymentAction(this, 1));
            } else {
                ArrayList<String> urls = new ArrayList<>();
                urls.add(cachedParam);
                ARouter.getInstance().build("/game/image/reader")
                        .withStringArrayList("images", CollectionsKt.arrayListOf(urls.toArray(new String[0])))
                        .withInt("currentItem", CommonExtensionsKt.clampInt(0, urls.size() - 1))
                        .navigation(this);
            }
        }else if (id == R.id.iv_delete) {//删除按钮
            iv_delete.setVisibility(View.GONE);
            cachedParam = null;
            agentId = 0;
            iv_upload.setImageResource(R.drawable.bg_upload_img_welfare);
        } else if (id == R.id.ll_vip) {//vip
            PopupUtils.showBasePopup(this, "什么是无限首充", titleLayout, new RechargeCallback(), "玩家在BUFF手游中针对某游戏的某游戏账号（每个游戏限1个游戏账号）进行首次充值享有首充折扣，而获取该特权后，当天针对该游戏的该游戏账号后续充值可持续享受首充折扣。\n" +
                    "针对部分游戏存在充值次数限制的，具体充值次数以该游戏情况为准。", "", "我知道了");
        } else if (id==R.id.tv_account_help){//账号帮助
            JSONObject properties = new JSONObject();
            try {
                TrackingHelper.addCommonProperties(this,properties);
                properties.put("Buff_platfromId",platformId);
                AbstractGrowingIO.getInstance().track("recharge_account_help_button_clicks", properties);//GrowingIO 埋点
                LogUtils.d("GrowIO","充值页-账号栏引导按钮-点击数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (initResult==null){
                return;
            }
            if (accountHelpView == null) {
                accountHelpView = LayoutInflater.from(this).inflate(R.layout.pop_recharge_account_help, null);
            }
            TextView tv_content = accountHelpView.findViewById(R.id.tv_content);
            TextView btn_close = accountHelpView.findViewById(R.id.btn_close);
            ImageView iv_img = accountHelpView.findViewById(R.id.iv_img);
            //按平台区分账号的查看方式
            if (initResult!=null&&initResult.getData()!=null){
                if (initResult.getData().getPlatformId()==6){
                    tv_content.setText("游戏内点击浮标即可看到账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_yxf.png").into(iv_img);
                }else if (initResult.getData().getPlatformId()==3||initResult.getData().getPlatformId()==4){
                    tv_content.setText("游戏内点击浮标，头像右侧即游戏账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_kuaiyong.png").into(iv_img);
                }else if (initResult.getData().getPlatformId()==5){
                    tv_content.setText("游戏内点击浮标，账户模块下，ID即游戏账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_guopan.png").into(iv_img);
                }else if (initResult.getData().getPlatformId()==7){
                    tv_content.setText("游戏内点击浮标即可看到账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_yxj.png").into(iv_img);
                }else if (initResult.getData().getPlatformId()==9){
                    tv_content.setText("游戏内点击浮标，点击“账户”，头像右侧乐号即为游戏账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_dangle.png").into(iv_img);
                }else if (initResult.getData().getPlatformId()==12){
                    tv_content.setText("游戏内点击浮标，点击“我的”，头像下方即游戏账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_baidu.png").into(iv_img);
                }else if (initResult.getData().getPlatformId()==13){
                    tv_content.setText("游戏内点击浮标，点击“福利”，头像右侧即游戏账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_360.png").into(iv_img);
                }else if (initResult.getData().getPlatformId()==14){
                    tv_content.setText("游戏内点击浮标，点击“账户”，头像右侧即游戏账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_TT.png").into(iv_img);
                }else if (initResult.getData().getPlatformId()==15){
                    tv_content.setText("游戏内点击浮标，点击“用户”，玩家信息即为游戏账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_leyou.png").into(iv_img);
                }else if (initResult.getData().getPlatformId()==16){
                    return;
                }else if (initResult.getData().getPlatformId()==18){
                    return;
                }else if (initResult.getData().getPlatformId()==19){
                    return;
                }else if (initResult.getData().getPlatformId()==20){
                    tv_content.setText("游戏内点击浮标即可看到账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_KK.png").into(iv_img);
                }else if (initResult.getData().getPlatformId()==1){
                    return;
                }else if (initResult.getData().getPlatformId()==8){//九游
                    tv_content.setText("登录游戏，点击浮标，“点击我的”，用户ID即游戏账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_jiuyou.png").into(iv_img);
                }else if (initResult.getData().getPlatformId()==21){//联想
                    tv_content.setText("登录游戏后，顶部欢迎内容中包含游戏账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_lenovo.png").into(iv_img);
                }
                btn_close.setOnClickListener(new RechargePasswordCloseClickListener(this));
                AppUtils.setWindowAlpha(this, 0.5f);//背景半透明
                if (accountHelpPopup != null) {
                    accountHelpPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
                    VdsAgent.showAtLocation(accountHelpPopup, titleLayout, Gravity.CENTER, 0, 0);
                } else {
                    accountHelpPopup = new PopupWindow(accountHelpView, (int) (0.88 * ScreenTools.getWindowsWidth(this)), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    accountHelpPopup.setAnimationStyle(R.style.Animation);
                    accountHelpPopup.setTouchable(true);
                    accountHelpPopup.setOutsideTouchable(false);
                    accountHelpPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                    accountHelpPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
                    VdsAgent.showAtLocation(accountHelpPopup, titleLayout, Gravity.CENTER, 0, 0);
                }
                accountHelpPopup.setOnDismissListener(new com.dalsalor.compat_component.mvp.ui.activity.RechargeDismissListener(this));
            }
        } else if (id == R.id.tv_attention) {//关注，取消关注
            if (initResult == null){
                return;
            }
            // attentionState 0 sends a follow request for the game directly through the model;
            // otherwise a confirm popup sends the unfollow request.
            if (attentionState == 0) {//关注
                RechargePresenter presenter = mPresenter;
                HashMap<String, Object> map = new HashMap<>();
                map.put("classifygameId", initResult.getData().getClassifygameId());
                map.put("platformId", initResult.getData().getPlatformId());
                map.put("pfgameId", initResult.getData().getPfgameId());
                RechargeOrderModel model = presenter.mModel;
                BasePresenter.addGetParams(map);
                model.attentionGame(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                        .subscribe(new AttentionSuccessConsumer(presenter), new AttentionErrorConsumer());
            } else {//取消关注
                PopupUtils.showTitlePopup(this, R.layout.pop_cancel_attention_tip, "取消关注", titleLayout, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        RechargePresenter presenter = mPresenter;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("classifygameId", initResult.getData().getClassifygameId());
                        RechargeOrderModel model = presenter.mModel;
                        BasePresenter.addGetParams(map);
                        model.cancelAttention(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                                .subscribe(new CancelAttentionSuccessConsumer(presenter), new CancelAttentionErrorConsumer());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

        } else if (id == R.id.rl_game) {//更改游戏页面
            JSONObject properties = new JSONObject();
            TrackingHelper.addCommonProperties(this,properties);
            AbstractGrowingIO.getInstance().track("recharge_page_change_game_btn_clicks", properties);//GrowingIO 埋点
            LogUtils.d("GrowIO","充值页-更换游戏按钮-点击数");
            // The game can be changed only before a payment has switched to the result layout.
            if (!canChangeGame) {
                startActivityForResult(new Intent(this, RechargeGameSearchActivity.class), 1);
            }

        } else if (id == R.id.btn_pay) {//充值
            commitRecharge();
        } else if (id == R.id.btn_finish) {//去查看按钮，跳转平台充值记录
            Intent intent = new Intent(this, RechargeRecordActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.ll_select_price) {//平台充值 选择面额
            // Type 2 only, and only with an account: shows the price picker and checks the account
            // again. This check passes 0 instead of -1 for platforms other than 12.
            if (rechargeType == 2) {//平台充值
                if (TextUtils.isEmpty(etUsername.getText().toString())){
                    ToastUtils.show(Toast.LENGTH_SHORT, "请输入账号",this);
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                PopupWindow window = amountProvider;
                RelativeLayout parent = rlParent;
                if (window != null) {
                    window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                    VdsAgent.showAtLocation(window, parent, Gravity.BOTTOM, 0, 0);
                }
                if (pfgameId == 0) {
                    return;
                }
                if (platformId == 0) {
                    return;
                }
                checkUserResult = null;
                selectedAccount = null;
                //正在加载的图标显示
                iv_loading.setVisibility(View.VISIBLE);
                iv_loading.startAnimation(loadingAnimation);
                //判断账号是否有效
                if (platformId==12){
                    mPresenter.checkUser(etUsername.getText().toString(), pfgameId, platformId,baiduId,"",extraInfo);
                }else {
                    mPresenter.checkUser(etUsername.getText().toString(), pfgameId, platformId,0,"",extraInfo);
                }

            }
        } else if (id == R.id.ll_check_warning) {
            // Tapping the warning reopens the claimable-account popup for accountResult's status.
            // Nothing happens for platform 18, without a check result, or after a failed check.
            if (platformId==18){
                return;
            }
            if (checkUserResult == null) {//没有查询结果不弹
                return;
            }
            if (checkUserResult.getCode() != 0) {//请求结果不准确不弹
                return;
            }
            if (accountResult != null && accountResult.getData() != null) {
                if (accountResult.getData().getStatus() == 0) {
                    showNotRebateAccount2Popup();
                } else if (accountResult.getData().getStatus() == 1) {
                    if (initResult!=null&&initResult.getData()!=null){
                        if (initResult.getData().getPlatformId()==21){
                            showAccountHelpDialog();
                        }else {
                            showAccountInfoPopup();
                        }
                    }

                } else if (accountResult.getData().getStatus() == 2) {
                    showNotRebateAccount3Popup(accountResult);
                }
            }
        } else if (id == R.id.ll_vip_rebate) {//VIP价格说明
            if (passwordView == null) {
                passwordView = LayoutInflater.from(this).inflate(R.layout.pop_vip_tip, null);
            }
            View viewById = passwordView.findViewById(R.id.btn_close);
            TextView tv_content = passwordView.findViewById(R.id.tv_content);
            TextView tv1 = passwordView.findViewById(R.id.tv1);
            TextView tv3 = passwordView.findViewById(R.id.tv3);
            tv_content.setText(Html.fromHtml("VIP价格是<strong><font color=#f15f13>老玩家</font></strong>特权"));
            tv1.setText(Html.fromHtml("仅您<strong><font color=#f15f13>自己</font></strong>可以享有此优惠价格，其他人均为原价充值。"));
            tv3.setText(Html.fromHtml("以截图等方式外传将<strong><font color=#f15f13>永久失去</font></strong>一切特权，恢复原价充值。"));
            viewById.setOnClickListener(new RechargePasswordCloseClickListener(this));
            AppUtils.setWindowAlpha(this, 0.5f);//背景半透明
            if (passwordPopup != null) {
                passwordPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(passwordPopup, titleLayout, Gravity.CENTER, 0, 0);
            } else {
                passwordPopup = new PopupWindow(passwordView, (int) (0.88 * ScreenTools.getWindowsWidth(this)), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                passwordPopup.setAnimationStyle(R.style.Animation);
                passwordPopup.setTouchable(true);
                // Unlike the other info popups, this one closes on an outside tap.
                passwordPopup.setOutsideTouchable(true);
                passwordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                passwordPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(passwordPopup, titleLayout, Gravity.CENTER, 0, 0);
            }
            passwordPopup.setOnDismissListener(new RechargeDismissListener3(this));
        } else if (id == R.id.ll_coupon) {//点击优惠券
            // Needs an amount and a coupon summary. Opens the coupon list for request 3, with the
            // amount parsed as an integer.
            if (TextUtils.isEmpty(etPrice.getText().toString())){
                return;
            }
            if (couponResult==null){
                return;
            }
            AbstractGrowingIO ga = AbstractGrowingIO.getInstance();
            try {
                JSONObject properties = new JSONObject();
                TrackingHelper.addCommonProperties(this, properties);
                properties.put("Buff_platfromId", platformId);
                properties.put("Buff_game_id",pfgameId);
                properties.put("Buff_game_name",rechargeInfo.getGamename());
                ga.track("recharge_coupon_clicks",properties);
                LogUtils.d("GrowIO","充值页-优惠券栏-点击数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(this, VoucherSelectListActivity.class);
            intent.putExtra("platformId", platformId);
            intent.putExtra("account", etUsername.getText().toString());
            intent.putExtra("gameId", pfgameId);
            if (TextUtils.isEmpty(etPrice.getText().toString())) {
                intent.putExtra("money", 0);
            } else {
                intent.putExtra("money", Integer.parseInt(etPrice.getText().toString()));
            }
            startActivityForResult(intent, 3);
        } else if (id == R.id.bt_pay_blue) {//立即联系客服
            // Platforms 8, 21, 13 and 18 open their own service type; the others open the service
            // with a result.
            if (platformId == 8||
                    platformId == 21||
                    platformId == 13||
                    platformId == 18){
                JSONArray content = new JSONArray();
                try {
                    JSONObject object1 = new JSONObject();
                    object1.put("label", "订单号");
                    object1.put("value", createOrderResult.getData().getOrderId());
                    content.put(object1);

                    JSONObject object2 = new JSONObject();
                    object2.put("label", "订单异常原因");
                    object2.put("value", "");
                    content.put(object2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (platformId == 8){
                    CustomerServiceUtils.openServiceByType(this, 1);
                } else if (platformId == 21){
                    CustomerServiceUtils.openServiceByType(this, 2);
                }else if (platformId == 13){
                    CustomerServiceUtils.openServiceByType(this, 11);
                }else if (platformId == 18){
                    CustomerServiceUtils.openServiceByType(this, 3);
                }else if (platformId == 6){
                    CustomerServiceUtils.openCustomerService(this, "充值", false, null);
                }else {
                    CustomerServiceUtils.openCustomerService(this, "充值", false, null);
                }
            }else {
                CustomerServiceUtils.openServiceWithResult(platformId,"充值界面",this);
            }
        } else if (id == R.id.iv_remark) {//充值账号，填写备注栏引导按钮
            JSONObject properties = new JSONObject();
            try {
                TrackingHelper.addCommonProperties(this,properties);
                properties.put("Buff_platfromId",platformId);
                AbstractGrowingIO.getInstance().track("recharge_remark_help_button_clicks", properties);//GrowingIO 埋点
                LogUtils.d("GrowIO","充值页-备注栏引导按钮-点击数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //备注栏填写引导
            if (rechargeMsg == null) {
                return;
            }
            if (contactView == null) {
                contactView = LayoutInflater.from(this).inflate(R.layout.pop_screenshot_tip, null);
            }

            TextView tv_content = contactView.findViewById(R.id.tv_content);
            TextView btn_close = contactView.findViewById(R.id.btn_close);
            TextView tv_title = contactView.findViewById(R.id.tv_title);
            tv_title.setText("如何填写备注");
            switch (rechargeType) {
                case 5:
                    //文本支持html解析
                    tv_content.setText(Html.fromHtml(rechargeMsg.getData().getLxRechargeMsg()));
                    break;
                case 6:
                    tv_content.setText(Html.fromHtml(rechargeMsg.getData().getJyRechargeMsg()));
                    break;
                default:
                    return;
            }

            btn_close.setOnClickListener(new RechargeCloseClickListener(this));
            AppUtils.setWindowAlpha(this, 0.5f);//背景半透明
            if (contactPopup != null) {
                contactPopup.showAtLocation(contactView, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(contactPopup, contactView, Gravity.CENTER, 0, 0);
            } else {
                contactPopup = new PopupWindow(contactView, (int) (0.88 * ScreenTools.getWindowsWidth(this)), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                contactPopup.setAnimationStyle(R.style.Animation);
                contactPopup.setTouchable(true);
                contactPopup.setOutsideTouchable(false);
                contactPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                contactPopup.showAtLocation(ll_info, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(contactPopup, ll_info, Gravity.CENTER, 0, 0);
            }
            contactPopup.setOnDismissListener(new RechargeContactDismissListener(this));
        } else if (id == R.id.iv_tencent_remark) {//腾讯手游专属点击问号
            if (accountView == null) {
                accountView = LayoutInflater.from(this).inflate(R.layout.pop_recharge_tencent_detail, null);
            }

            TextView btn_close = accountView.findViewById(R.id.btn_close);
            btn_close.setOnClickListener(new TencentDetailCloseListener(this));

            AppUtils.setWindowAlpha(this, 0.5f);//背景半透明
            if (accountPopup != null) {
                accountPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(accountPopup, titleLayout, Gravity.CENTER, 0, 0);
            } else {
                accountPopup = new PopupWindow(accountView, (int) (0.88 * ScreenTools.getWindowsWidth(this)), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                accountPopup.setAnimationStyle(R.style.Animation);
                accountPopup.setTouchable(true);
                accountPopup.setOutsideTouchable(false);
                accountPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                accountPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(accountPopup, titleLayout, Gravity.CENTER, 0, 0);
            }
            accountPopup.setOnDismissListener(new RechargeDismissListener3(this));
        } else if (id == R.id.tv_qq_copy) {
            // Copies the queried order's stored QQ account or password; needs orderInfoResult.
            ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            mClipboardManager.setText(orderInfoResult.getData().getInputAccount());//复制内容到剪切板

            ToastUtils.show(Toast.LENGTH_SHORT, "已复制",this);
        } else if (id == R.id.tv_psw_copy) {
            ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            mClipboardManager.setText(orderInfoResult.getData().getInputPassword());//复制内容到剪切板

            ToastUtils.show(Toast.LENGTH_SHORT, "已复制",this);
        } else if (id == R.id.tv_tencent_change) {//腾讯手游账号密码框点击更换账号
            // Opens the Tencent account switcher once a check result exists.
            if (checkUserResult == null) {
                return;
            }
            if (tencentChangePopup == null) {
                tencentChangePopup = new TencentChildAccountPopup(this,checkUserResult ,this);
            }
            tencentChangePopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(tencentChangePopup, titleLayout, Gravity.CENTER, 0, 0);
        }
    }

    public View successView;
    public Drawable leftDrawable;
    public Drawable rightDrawable;

    @Override
    public final void onNewIntent(Intent intent) {
        // Takes the new intent as the current one and runs initViews again; its watchers are added
        // only once.
        super.onNewIntent(intent);
        LogUtils.e("-----", "onNewIntent");
        setIntent(intent);
        initViews();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {

        // Before teardown, reports step 17 with the last focused field and whether that field held
        // text, unless a payment has reached the result layout.
        if (focusState != 0) {

            boolean isNull = false;

            if (focusState == 1) {
                if (!TextUtils.isEmpty(etUsername.getText().toString())) {
                    isNull = true;
                }
            } else if (focusState == 2) {
                if (!TextUtils.isEmpty(etPassword.getText().toString())) {
                    isNull = true;
                }
            } else if (focusState == 3) {
                if (!TextUtils.isEmpty(etArea.getText().toString())) {
                    isNull = true;
                }
            } else if (focusState == 4) {
                if (!TextUtils.isEmpty(etRoleName.getText().toString())) {
                    isNull = true;
                }
            } else if (focusState == 5) {
                if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                    isNull = true;
                }
            } else if (focusState == 6) {
                if (!TextUtils.isEmpty(etRemark.getText().toString())) {
                    isNull = true;
                }
            }

            if (!canChangeGame) {
                mPresenter.reportRechargeOptions(extraInfo, initResult != null && initResult.getData() != null ? initResult.getData().getPfgameId() : 0, initResult != null && initResult.getData() != null ? initResult.getData().getPlatformId() : 0, 17, channel, bizType, focusState, isNull ? 1 : 0);
            }
        }


        if (balanceCodeDialog != null && balanceCodeDialog.isShowing()) {
            balanceCodeDialog.dismiss();
        }


        // After the superclass teardown, the screen is marked destroyed, polling stops and queued
        // Alipay results are dropped.
        super.onDestroy();
        isBindingChecked = true;
        if (orderQueryHandler != null && countdownTimer != null) {
            orderQueryHandler.removeCallbacks(countdownTimer);
        }
        orderQueryHandler = null;
        countdownTimer = null;

        if (payHandler != null) {
            payHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing back while the pay method panel shows opens the retention popup and consumes
        // the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && msgHelper != null && msgHelper.isShowing()) {
            showDiscountPopup();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // closeGameLoading shows its toast only while this is true.
        isShowingToast = true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        isShowingToast = false;
    }

    /**
     * 接收支付完成的回调.
     */
    @Subscriber(tag = "pay_finish", mode = ThreadMode.MAIN)
    public void payFinish(int payFinish) {
        canChangeGame = true;
        rebate.setVisibility(View.GONE);
        tvRebate.setVisibility(View.GONE);
        ll_info.setVisibility(View.GONE);
        rlBottom.setVisibility(View.GONE);
        rl_intro.setVisibility(View.GONE);
        ll_coupon.setVisibility(View.GONE);
        tv_search.setVisibility(View.GONE);
        ll_vip_rebate.setVisibility(View.GONE);
        tvVipDiscountLimit.setVisibility(View.GONE);
        ll_img.setVisibility(View.GONE);
        ll_pay_result.setVisibility(View.VISIBLE);
        rl_pay_discount.setVisibility(View.VISIBLE);
        rl_contact_custom.setVisibility(View.VISIBLE);
        ll_recharge_over.setVisibility(View.VISIBLE);
        if (ll_vip.getVisibility() == View.VISIBLE && hideVipOnSuccess) {
            ll_vip.setVisibility(View.GONE);
        }
        mPresenter.queryOrderInfo(createOrderResult.getData().getOrderId());
        if (platformId == 6 && createOrderResult != null) {
            mPresenter.getBindStatus(etUsername.getText().toString(), createOrderResult.getData().getMoney());
        }
        mPresenter.getClassifyGame(initResult.getData().getClassifygameId());
        EventBus.getDefault().post(payFinish, "charge_finish");
    }

    @Override
    public final void showAccountCheck(CheckGetAccountResult checkGetAccountResult) {
        // Keeps the claimable-account result on success and clears it on failure.
        if (checkGetAccountResult.getCode() == 0) {
            accountResult = checkGetAccountResult;
        } else {
            ToastUtils.show(Toast.LENGTH_SHORT, checkGetAccountResult.getMessage(), RechargeActivity.this);
            accountResult = null;
        }
    }

    @Override
    public final void showPriceList(PriceListResult priceListResult) {
        // 充值金额列表弹窗
        amountProvider = new SelectPricePopup(RechargeActivity.this, priceListResult, clickListener);
    }

    @Subscriber(tag = "recharge_float_report", mode = ThreadMode.MAIN)
    public void report(String report) {
        // Reports a popup action for the current game when init data exists.
        if (initResult != null)
            Analytics.reportPopupAction(this, initResult.getData().getClassifygameId() + "", "5");
    }

    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        // Wires the presenter and model by hand from the app component's repository manager.
        mPresenter = new RechargePresenter(new RechargeModel(appComponent.repositoryManager()), this);
    }

    @Override
    public final void showIntStatus(BaseIntResult t) {
        // Follow state for the result page. 1 hides the follow row; any other value shows it in
        // follow style and opens the pay-over area. The page view is tracked with whether the row
        // showed.
        attentionState = t.getData();

        if (t.getData() == 1) {
            ll_attention.setVisibility(View.GONE);
        } else {
            ll_pay_over.setVisibility(View.VISIBLE);
            ll_attention.setVisibility(View.VISIBLE);
            tv_attention.setText("+ 关注");
            tv_attention.setTextColor(0xFFFF5F1C);
            tv_attention.setBackgroundResource(R.drawable.bg_round_2_orange2);
        }

        AbstractGrowingIO abstractGrowingIO = AbstractGrowingIO.getInstance();
        try {
            JSONObject attrs = new JSONObject();
            TrackingHelper.addCommonProperties(this, attrs);
            attrs.put("Buff_platfromId", platformId);
            attrs.put("Buff_game_id", pfgameId);
            attrs.put("Buff_game_name", rechargeInfo.getGamename());

            attrs.put("recharge_result_show_attention",
                    t.getData() == 1 ? 2 : 1);
            abstractGrowingIO.track("recharge_result_scan_num", attrs);
            LogUtils.d("GrowIO", "充值结果页-浏览数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onRechargeFinished() {
        // Recharge finished: stops loading, reports step 12, and opens the real-name popup with
        // its close, cancel and confirm handlers.
        UpingLoader.stopLoading();
        mPresenter.reportRechargeOptions(extraInfo, initResult != null && initResult.getData() != null ? initResult.getData().getPfgameId() : 0, initResult != null && initResult.getData() != null ? initResult.getData().getPlatformId() : 0, 12, channel, bizType, 0, 0);

        if (successView == null) {
            successView = LayoutInflater.from(RechargeActivity.this).inflate(R.layout.pop_verified_name, null);
        }
        if (leftDrawable == null) {
            leftDrawable = getResources().getDrawable(R.drawable.arrow_up_blue);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        }
        if (rightDrawable == null) {
            rightDrawable = getResources().getDrawable(R.drawable.arrow_down_blue);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        }
        EditText edName = (EditText) successView.findViewById(R.id.et_name);
        EditText et_card = (EditText) successView.findViewById(R.id.et_card);
        TextView tv_tip_close = (TextView) successView.findViewById(R.id.tv_tip_close);
        LinearLayout ll_tip = (LinearLayout) successView.findViewById(R.id.ll_tip);
        Button btnCancel = (Button) successView.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) successView.findViewById(R.id.btn_confirm);
        tv_tip_close.setOnClickListener(new TipCloseListener(this, ll_tip, tv_tip_close));     //关闭实名认证tip监听
        btnCancel.setOnClickListener(new VerifyNameCancelListener(this));  //取消点击事件
        btnConfirm.setOnClickListener(new VerifyNameConfirmListener(this, et_card, edName));
        AppUtils.setWindowAlpha(RechargeActivity.this, 0.5f);
        if (loadingPopup != null) {
            loadingPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        } else {
            loadingPopup = new PopupWindow(successView, (int) (ScreenTools.getWindowsWidth(RechargeActivity.this) * 0.88), RelativeLayout.LayoutParams.WRAP_CONTENT, true);
            //为这POP添加动画效果
            loadingPopup.setAnimationStyle(R.style.Animation);
            //设置响应超出边界的点击
            loadingPopup.setTouchable(true);
            //设置超出不消失
            loadingPopup.setOutsideTouchable(false);
            loadingPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            loadingPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        }
        AppUtils.setWindowAlpha(RechargeActivity.this, 0.5f);
        loadingPopup.setOnDismissListener(new RechargeDismissListener3(this));
    }
    public IWXAPI wx_api; //微信api
    public PopupWindow popupWindow;


    @Override
    public final void showOrderPay(OrderPayResult orderPayResult) {
        this.orderPayResult = orderPayResult;

        if (isBindingChecked) return;
        if (orderPayResult.getCode() == 0) {

            // Alipay: payV2 runs on a new thread, and its result map goes to payHandler as what 1
            // so views are updated on the main thread.
            if (rebateIndex == 1) {    // 支付宝支付
                final Runnable payRunnable = () -> {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(RechargeActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(orderPayResult.getData().getParam(), true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                };
                // 在子线程中调用
                new Thread(payRunnable).start();

            } else if (rebateIndex == 2) {

                // The web payment opens for request 2, so onActivityResult shows the result when
                // it returns.
                Intent webIntent = new Intent(RechargeActivity.this, WebActivity.class);
                webIntent.putExtra("url", orderPayResult.getData().getParam());
                webIntent.putExtra("order_id", orderPayResult.getData().getOrderId());
                startActivityForResult(webIntent, 2);

            } else if (rebateIndex == 5) {// 微信支付
                // WeChat app payment: registers the returned app id and sends a PayReq built from
                // the order's fields; without WeChat, only a toast shows.
                if (isWeChatInstalled(this)) {
                    WXTextObject textObj = new WXTextObject();

                    PayReq request = new PayReq();
                    wx_api.registerApp(orderPayResult.getData().getAppId());
                    request.appId = orderPayResult.getData().getAppId();
                    request.sign = orderPayResult.getData().getSign();
                    request.partnerId = orderPayResult.getData().getMchId();
                    request.prepayId = orderPayResult.getData().getPrepayId();
                    request.packageValue = orderPayResult.getData().getPackageValue();
                    request.nonceStr = orderPayResult.getData().getNonceStr();
                    request.timeStamp = orderPayResult.getData().getTimestamp() + "";
                    wx_api.sendReq(request);
                } else {
                    ToastUtils.showToast(Toast.LENGTH_SHORT, "未安装微信！", this);
                }

            } else if (rebateIndex == 6) {

                // Balance payment: status 3 is a wrong password, with retry and forgot-password
                // options; 1 is a success that switches to the result layout; 2 shows the server
                // message.
                if (orderPayResult.getData().getStatus() == 3) {

                    if (contentView == null) {
                        contentView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
                    }

                    TextView tv_title = contentView.findViewById(R.id.tv_title);
                    TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
                    TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);

                    tv_title.setText("支付密码错误");
                    tv_confirm.setText("重新输入");
                    tv_cancel.setText("忘记密码");

                    tv_confirm.setOnClickListener(new RechargeClickListener(this));
                    tv_cancel.setOnClickListener(new ForgetPasswordListener(this));

                    AppUtils.setWindowAlpha(this, 0.5f);
                    if (popupWindow != null) {
                        // 相对屏幕中心向上偏移40dp
                        int y = ScreenTools.dip2px(this, -40);
                        popupWindow.showAtLocation(btn_pay, Gravity.CENTER, 0, y);
                    } else {
                        //第一个参数为要显示的view。第二个参数为窗口的宽度，第三个参数为窗口的高度，第四个参为是否设置窗口可点击
                        popupWindow = new PopupWindow(contentView,
                                (int) (ScreenTools.getWindowsWidth(RechargeActivity.this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        //设置窗口进入屏幕的动画
                        popupWindow.setAnimationStyle(R.style.Animation);
                        //设置窗口是否可以触摸
                        popupWindow.setTouchable(true);
                        //设置窗口外area是否可以被点击
                        popupWindow.setOutsideTouchable(false);
                        //设置背景样式为透明
                        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                        //设置窗口显示位置在屏幕中间
                        // 相对屏幕中心向上偏移40dp
                        int y = ScreenTools.dip2px(this, -40);
                        popupWindow.showAtLocation(btn_pay, Gravity.CENTER, 0, y);
                    }
                    popupWindow.setOnDismissListener(new RechargeDismissListener3(this));
                } else if (orderPayResult.getData().getStatus() == 1) {

                    // Same result-layout switch as in payHandler, followed by the order query and
                    // classify data.
                    canChangeGame = true;

                    rebate.setVisibility(View.GONE);
                    tvRebate.setVisibility(View.GONE);
                    ll_info.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                    rl_intro.setVisibility(View.GONE);
                    ll_coupon.setVisibility(View.GONE);
                    tv_search.setVisibility(View.GONE);
                    ll_vip_rebate.setVisibility(View.GONE);
                    tvVipDiscountLimit.setVisibility(View.GONE);
                    ll_img.setVisibility(View.GONE);

                    ll_pay_result.setVisibility(View.VISIBLE);
                    rl_pay_discount.setVisibility(View.VISIBLE);
                    rl_contact_custom.setVisibility(View.VISIBLE);
                    ll_recharge_over.setVisibility(View.VISIBLE);

                    if (ll_vip.getVisibility() == View.VISIBLE && hideVipOnSuccess) {
                        ll_vip.setVisibility(View.GONE);
                    }

                    tv_pay_price.setText("付款金额：¥" + createOrderResult.getData().getMoney());
                    tv_pay_status.setText("充值中");
                    iv_pay_status.setImageResource(R.drawable.icon_pay_success);

                    // 充值成功，上报下信息
                    mPresenter.queryOrderInfo(createOrderResult.getData().getOrderId());
                    mPresenter.getClassifyGame(initResult.getData().getClassifygameId());

                    if (platformId == 6 && createOrderResult != null) {
                        mPresenter.getBindStatus(etUsername.getText().toString(), createOrderResult.getData().getMoney());
                    }

                    EventBus.getDefault().post(orderPayResult, "charge_finish");
                } else if (orderPayResult.getData().getStatus() == 2) {
                    ToastUtils.showToast(Toast.LENGTH_SHORT, orderPayResult.getData().getMsg(), this);
                } else {
                    ToastUtils.showToast(Toast.LENGTH_SHORT, orderPayResult.getMessage(), this);
                }

            } else if (rebateIndex == 9) {

                // rebateIndex 9 routes by payModel: 1 the WeChat app, 3 a mini program, 4 a pay
                // web page, and anything else an external URL for request 2.
                if (orderPayResult.getData().getPayModel() == 1) {
                    if (isWeChatInstalled(this)) {
                        PayReq request = new PayReq();
                        wx_api.registerApp(orderPayResult.getData().getAppId());
                        request.appId = orderPayResult.getData().getAppId();
                        request.sign = orderPayResult.getData().getSign();
                        request.partnerId = orderPayResult.getData().getMchId();
                        request.prepayId = orderPayResult.getData().getPrepayId();
                        request.packageValue = orderPayResult.getData().getPackageValue();
                        request.nonceStr = orderPayResult.getData().getNonceStr();
                        request.timeStamp = orderPayResult.getData().getTimestamp() + "";
                        wx_api.sendReq(request);
                    } else {
                        ToastUtils.showToast(Toast.LENGTH_SHORT, "未安装微信！", this);
                    }
                } else if (orderPayResult.getData().getPayModel() == 3) {
                    CustomerServiceUtils.launchMiniProgramPay(
                            RechargeActivity.this,
                            orderPayResult.getData(),
                            msgHelper.selectedType,
                            extraInfo,
                            2,
                            -1
                    );
                } else if (orderPayResult.getData().getPayModel() == 4) {

                    CustomerServiceUtils.openPayWebPage(this, orderPayResult.getData().getParam(), orderPayResult.getData().getPayDomain(), 2);

                } else {
                    CustomerServiceUtils.openUrlForResult(RechargeActivity.this, orderPayResult.getData().getParam(), 2);
                }
            } else if (rebateIndex == 10) {
                // rebateIndex 10: payModel 1 runs DispatchRunnable on a new thread; otherwise the
                // Alipay app opens the returned URL for request 2, and an empty URL does nothing.
                if (orderPayResult.getData().getPayModel() == 1) {
                    new Thread(new DispatchRunnable(this, 4,
                            orderPayResult)).start();

                } else {

                    if (CustomerServiceUtils.isAlipayInstalled(this)) {

                        String url = orderPayResult.getData().getParam();

                        if (url == null || TextUtils.isEmpty(url)) return;

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivityForResult(intent, 2);
                    } else {
                        ToastUtils.showToast(Toast.LENGTH_SHORT, "未安装支付宝！", this);
                    }
                }
            } else if (rebateIndex == 11) {
                // rebateIndex 11: success switches to the result layout the same way as the
                // balance route; anything else shows the server message.
                if (orderPayResult.getData().getStatus() == 1) {
                    canChangeGame = true;
                    rebate.setVisibility(View.GONE);
                    tvRebate.setVisibility(View.GONE);
                    ll_info.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                    rl_intro.setVisibility(View.GONE);
                    ll_coupon.setVisibility(View.GONE);
                    tv_search.setVisibility(View.GONE);
                    ll_vip_rebate.setVisibility(View.GONE);
                    ll_img.setVisibility(View.GONE);
                    tvVipDiscountLimit.setVisibility(View.GONE);

                    ll_pay_result.setVisibility(View.VISIBLE);
                    rl_pay_discount.setVisibility(View.VISIBLE);
                    rl_contact_custom.setVisibility(View.VISIBLE);
                    ll_recharge_over.setVisibility(View.VISIBLE);

                    if (ll_vip.getVisibility() == View.VISIBLE && hideVipOnSuccess) {
                        ll_vip.setVisibility(View.GONE);
                    }

                    tv_pay_price.setText("付款金额：¥" + createOrderResult.getData().getMoney());
                    tv_pay_status.setText("充值中");
                    iv_pay_status.setImageResource(R.drawable.icon_pay_success);

                    // 充值成功，上报下信息
                    mPresenter.queryOrderInfo(createOrderResult.getData().getOrderId());
                    mPresenter.getClassifyGame(initResult.getData().getClassifygameId());

                    if (platformId == 6 && createOrderResult != null) {
                        mPresenter.getBindStatus(etUsername.getText().toString(), createOrderResult.getData().getMoney());
                    }

                    EventBus.getDefault().post(initResult, "charge_finish");
                } else {
                    ToastUtils.showToast(Toast.LENGTH_SHORT, orderPayResult.getData().getMsg(), this);
                }
            }
        } else {
            ToastUtils.showToast(Toast.LENGTH_SHORT, orderPayResult.getMessage(), this);
        }
    }
}
