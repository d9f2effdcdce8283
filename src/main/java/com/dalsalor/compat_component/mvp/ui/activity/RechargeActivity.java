package com.dalsalor.compat_component.mvp.ui.activity;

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

import adapter.RechargeRecordAdapter;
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
import com.dalsalor.compat_component.mvp.ui.dialog.DialogPlatformBalanceCode;
import com.dalsalor.compat_component.mvp.ui.dialog.RechargeTipDialog;
import com.dalsalor.compat_component.mvp.ui.float_popup.CallCenterFloatPopup;
import com.dalsalor.compat_component.mvp.ui.float_popup.FloatPopupCustomerServiceHelp;
import com.dalsalor.compat_component.mvp.ui.view.CustomerServiceFloatViewNew;
import com.dalsalor.compat_component.mvp.ui.view.InterceptScrollView;
import com.dalsalor.data_component.bean.RechargeParams;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import app.contract.RechargeView2;
import java.util.ArrayList;
import java.util.Map;
import org.simple.eventbus.EventBus;
import app.popup.ChildAccountPopup;
import app.popup.GiveUpPayPopup;
import app.popup.NotRebateAccount2Popup;
import app.popup.NotRebateAccount3Popup;
import app.popup.NotRebateAccountPopup;
import app.popup.NotRebateAccountPopup2;
import app.popup.PayMethodPopup;
import app.popup.RechargeTencentPopup;
import app.popup.SelectPricePopup;
import app.popup.TencentChildAccountPopup;
import app.popup.WxTipPopup;

@Route(path = "/common_compat/recharge")
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeView2, ChildAccountPopup.ChildAccountCallback, TencentChildAccountPopup.TencentAccountCallback {
    public boolean isBindingChecked;
    public static final int ATTENTION_PAGE_MARK;
    public PayMethodPopup payMethodPopup;
    public int platformId;
    public WxTipPopup payTypeHelper;
    public int accountType;
    public IWXAPI wxApi;
    public PopupWindow accountPopup;
    public View accountView;
    public String extraInfo;
    public TencentChildAccountPopup tencentChangePopup;
    public PopupWindow couponListPopup;
    public View couponListView;
    public SelectPricePopup selectPricePopup;
    public PopupWindow giftListPopup;
    /** 旋转动画 */
    public Animation loadingAnimation;
    public View giftListView;
    public CustomerServiceUtils loadingHelper;
    public PopupWindow accountHelpPopup;
    public View accountHelpView;
    public PopupWindow contactPopup;
    public View contactView;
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
    public RechargeTencentPopup successHelper;
    public GetRebateResult rebateResult;
    public NotRebateAccountPopup mNotRebateAccountPopup;
    public PopupWindow payTipPopup;
    public NotRebateAccountPopup2 notRebateAccountPopup2;
    public View payTipView;
    public NotRebateAccount2Popup notRebateAccount2Popup;
    public PopupWindow exchangeAccountPopup;
    public NotRebateAccount3Popup notRebateAccount3Popup;
    @BindView(5713)
    Button bt_bind_acc;
    @BindView(5756)
    TextView btn_finish;
    @BindView(5767)
    Button btn_pay;
    public PopupWindow accountExchangeRulePopup;
    public PopupWindow countNoPayBackPopup;
    @BindView(5971)
    EditText etArea;
    @BindView(5979)
    EditText etContact;
    @BindView(5997)
    EditText etPassword;
    @BindView(5999)
    EditText etPrice;
    @BindView(6008)
    EditText etRemark;
    @BindView(6010)
    EditText etRoleName;
    @BindView(6019)
    EditText etUsername;
    @BindView(6013)
    EditText et_tencent_area;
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
    public RechargeRecordAdapter recordAdapter;
    public View accountExchangeRuleView;
    public View countNoPayBackView;
    @BindView(6963)
    RecyclerView listRecord;
    @BindView(6446)
    LinearLayout llCheckWarning;
    @BindView(6537)
    LinearLayout llPassword;
    @BindView(8027)
    LinearLayout llRecord;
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
    @BindView(6544)
    LinearLayout ll_price;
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
    @BindView(6588)
    LinearLayout ll_vip;
    @BindView(6589)
    LinearLayout ll_vip_rebate;
    public OrderPayResult orderPayResult;
    public GiveUpPayPopup discountPopup;
    public String accountName;
    public CreateOrderResult createOrderResult;
    public int pfgameId;
    public int amount;
    public RechargeInfoEntity rechargeInfo;
    public OrderStatusTask orderStatusTask;
    public RequestOptions requestOptions;
    public CheckUserResult checkUserResult;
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
    @BindView(7046)
    RelativeLayout rlParent;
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
    public CheckUserResult.DataListBean selectedAccount;
    public PopupWindow balancePopup;
    @BindView(7137)
    InterceptScrollView scrollView;
    public RechargeInitResult initResult;
    public View balanceView;
    @BindView(7324)
    TitleLayout titleLayout;
    @BindView(7699)
    GameNameTextView tvName;
    @BindView(7717)
    TextView tvNull;
    @BindView(7772)
    TextView tvPrice;
    @BindView(7812)
    TextView tvRebate;
    @BindView(7978)
    TextView tvVipDiscountLimit;
    @BindView(7393)
    TextView tv_account_help;
    @BindView(7416)
    TextView tv_attention;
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
    @BindView(7854)
    TextView tv_save_way;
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
    @BindView(8035)
    View v4;
    @BindView(8036)
    View v5;
    public PopupWindow orderPopup;
    public int selectedIndex;
    public View orderView;
    /**
     * Filled from the navigation extras when ARouter injection runs; it stays 0 until then.
     */
    @Autowired
    public int i = 0;
    /**
     * The reference never changes; the record list is only modified in place.
     */
    public final ArrayList<RechargeRecordResultNew.DataList> recordList = new ArrayList<>();
    public float discount = 0.0F;
    public boolean canChangeGame = false;
    public int activitySystem = 0;
    public boolean amountEditFocus = false;
    public int focusState = 0;
    public int payPasswordState = 1;
    public boolean hideVipOnSuccess = false;
    public PlatformBalancePayCodeResult balancePayCodeResult = null;
    public DialogPlatformBalanceCode balanceCodeDialog = null;
    public CallCenterFloatPopup floatPopup = null;
    public boolean isPaying = false;
    /**
     * isPaying mirrors the soft keyboard here: true while it is shown, false once it hides.
     */
    public final SoftKeyBoardListener.OnSoftKeyBoardChangeListener keyBoardListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public final void keyBoardHide(int height) {
            isPaying = false;
            (floatPopup = new CallCenterFloatPopup(RechargeActivity.this)).show();
            // The callback must be attached to the popup just created, so it runs after show.
            updateFloatPopupCallback();
        }

        @Override
        public final void keyBoardShow(int height) {
            isPaying = true;
            CallCenterFloatPopup popup = floatPopup;
            // Nothing is dismissed if the keyboard opens before the first hide has created a
            // popup; the customer-service float view is then left as it is.
            if (popup != null) {
                if (popup.showing) {
                    // The manager is asked to dismiss only a popup that is showing.
                    ActivityFloatPopupManager.Holder.INSTANCE.dismiss(popup);
                }
                ((CountDownTimer) popup.getHideDelegate().timerLazy.getValue()).cancel();
                // 键盘弹出时关闭客服悬浮窗
                FloatPopupCustomerServiceHelp help = FloatPopupCustomerServiceHelp.Companion.getInstance();
                CustomerServiceFloatViewNew floatView = help.floatView;
                if (floatView != null) {
                    PopupWindow popupWindow = floatView.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
                // The singleton's reference is cleared even when no view was attached, so a later
                // show builds a fresh float view.
                help.floatView = null;
            }
        }
    };
    public int bizType = 0;
    public int payWay = 0;
    /**
     * Message 1 re-queries the order created last, so createOrderResult must be set before this
     * message is sent. It shares what-codes with payHandler, but the two handlers never see each
     * other's messages.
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
    /**
     * Starts at -1, which stays until an order query result sets it.
     */
    public int orderStatus = -1;
    @SuppressLint("HandlerLeak")
    public final Handler payHandler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            // While isBindingChecked is true every payment result is dropped here, before any view
            // change or order query, so that result is never shown or rechecked.
            if (isBindingChecked) return;
            super.handleMessage(msg);
            // Only message 1 is handled; every other code is ignored.
            switch (msg.what) {
                case 1:
                    // msg.obj must be the Map of raw payment fields; any other object fails this
                    // cast with ClassCastException.
                    PayResult payResult = new PayResult((Map) msg.obj);
                    // Set as soon as a result arrives, whatever its status, so the game can be
                    // changed after a payment attempt.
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

                    // ll_vip is hidden only when it is showing and hideVipOnSuccess is set;
                    // otherwise its visibility is left alone.
                    if (ll_vip.getVisibility() == View.VISIBLE && hideVipOnSuccess) {
                        ll_vip.setVisibility(View.GONE);
                    }
                    // The paid amount comes from the created order's money as returned, not from
                    // the price field.
                    tv_pay_price.setText("付款金额：¥" + createOrderResult.getData().getMoney());

                    // initResult must already hold data here, or this call throws.
                    mPresenter.loadRechargeOverInfo(initResult.getData().getClassifygameId());

                    // TextUtils.equals treats a null status as unequal to "9000", so a missing
                    // status falls through to the pending branch and still triggers a server
                    // query.
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        tv_pay_status.setText("充值中");
                        iv_pay_status.setImageResource(R.drawable.icon_pay_success);
                        btn_finish.setVisibility(View.VISIBLE);
                        // Even on reported success the order is queried from the server; the
                        // client status only switches the label to "充值中", not to a final state.
                        mPresenter.queryOrderInfo(createOrderResult.getData().getOrderId());

                        // Only the success branch posts initResult under the "charge_finish" tag;
                        // subscribers to that tag never hear about pending payments.
                        EventBus.getDefault().post(initResult, "charge_finish");
                        // The upload happens only for platform 6 and uses the current username
                        // field text, not a stored account name.
                        if ((platformId == 6) && createOrderResult != null) {
                            mPresenter.uploadRechargeInfo(etUsername.getText().toString(), createOrderResult.getData().getMoney());
                        }

                    } else {
                        // 未确认成功，查询服务器付款结果
                        tv_pay_status.setText("支付中...");
                        iv_pay_status.setImageResource(R.drawable.icon_paying);
                        // Both branches end in the same order query, so the screen always waits on
                        // the server for the final outcome.
                        mPresenter.queryOrderInfo(createOrderResult.getData().getOrderId());
                    }

                    break;
                default:
                    break;
            }
        }
    };
}
