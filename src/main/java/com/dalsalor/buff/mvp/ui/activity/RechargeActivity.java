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

/**
 * Recharge screen. It collects the account details, creates an order, hands payment off, then
 * swaps the form for a result view. It also reacts to account selection, account binding and
 * attention callbacks from its popups.
 */
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeContract.RechargeView, AccountChooserPopup.AccountSelectListener, PayTypeDialog.BindAccountListener, AccountSelectPopup.AttentionListener {
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_role_name)
    EditText etRoleName;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.rl_feature)
    RelativeLayout rl_feature;
    @BindView(R.id.rl_intro_new)
    RelativeLayout rlIntroNew;
    @BindView(R.id.ll_check_warning)
    LinearLayout llCheckWarning;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.ll_attention)
    LinearLayout ll_attention;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_qq_tip)
    TextView tv_qq_tip;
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
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    @BindView(R.id.tv_result_psw)
    TextView tv_result_psw;
    @BindView(R.id.tv_result_qq)
    TextView tv_result_qq;
    @BindView(R.id.iv_pay_status)
    ImageView iv_pay_status;
    @BindView(R.id.tv_select_price)
    TextView tv_select_price;
    @BindView(R.id.tv_pay_num)
    TextView tv_pay_num;
    @BindView(R.id.tv_pay_discount)
    TextView tv_pay_discount;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.tv_intro3)
            TextView tv_intro3;
    @BindView(R.id.tv_intro4)
            TextView tv_intro4;
    @BindView(R.id.iv_icon)
            ImageView ivIcon;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.btn_finish)
    TextView btn_finish;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.bt_bind_acc)
    Button bt_bind_acc;
    @BindView(R.id.et_tencent_area)
    EditText et_tencent_area;

    @BindView(R.id.et_tencent_role_name)
    EditText et_tencent_role_name;
    @BindView(R.id.et_tencent_password)
    EditText et_tencent_password;
    @BindView(R.id.et_tencent_remark)
    EditText et_tencent_remark;
    @BindView(R.id.rl_bind_acc)
    RelativeLayout rl_bind_acc;
    @BindView(R.id.ll_tencent)
    LinearLayout ll_tencent;
    @BindView(R.id.ll_et_username)
    LinearLayout ll_et_username;
    @BindView(R.id.ll_tencent_remark)
    LinearLayout ll_tencent_remark;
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
    @BindView(R.id.iv_intro_pic2)
    ImageView ivIntroPic2;
    @BindView(R.id.iv_intro_pic4)
    ImageView ivIntroPic4;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.scroll_view)
    InterceptScrollView scrollView;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    @BindView(R.id.ll_vip_rebate)
    LinearLayout ll_vip_rebate;
    @BindView(R.id.rl_game)
    RelativeLayout rlGame;
    @BindView(R.id.tv_vip_score)
    TextView tv_vip_score;
    @BindView(R.id.ll_tidan)
    LinearLayout ll_tidan;

    @BindView(R.id.iv_delete)
    ImageView iv_delete;



    @BindView(R.id.ll_img)
    RelativeLayout ll_img;

    @BindView(R.id.ll_recharge_over)
    LinearLayout ll_recharge_over;

    @BindView(R.id.username)
    TextView username;

    @BindView(R.id.v4)
    View v4;

    @BindView(R.id.rl_contact_custom)
    RelativeLayout rl_contact_custom;

    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;

    @BindView(R.id.tv_coupon_info)
    TextView tv_coupon_info;

    @BindView(R.id.iv_select_price)
    ImageView iv_select_price;

    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;

    @BindView(R.id.rl_area)
    LinearLayout rlArea;

    @BindView(R.id.ll_pay_result)
    LinearLayout ll_pay_result;

    @BindView(R.id.ll_pay_over)
    LinearLayout ll_pay_over;

    @BindView(R.id.tv_qq_price_tip)
    TextView tv_qq_price_tip;

    @BindView(R.id.ll_tencent_pay_result)
    LinearLayout ll_tencent_pay_result;

    @BindView(R.id.ll_tencent_result_has)
    LinearLayout ll_tencent_result_has;

    @BindView(R.id.tv_pay_result_tip)
    TextView tv_pay_result_tip;

    @BindView(R.id.tv_discount_info)
    TextView tv_discount_info;

    @BindView(R.id.input_tip)
    TextView input_tip;


    @BindView(R.id.tv_bag_intro1)
    TextView tv_bag_intro1;

    @BindView(R.id.tv_bag_intro2)
    TextView tv_bag_intro2;

    @BindView(R.id.tv_bag_intro3)
    TextView tv_bag_intro3;


    @BindView(R.id.tv_fan_iv1)
    TextView tv_fan_iv1;


    @BindView(R.id.tv_fan_iv2)
    TextView tv_fan_iv2;



    @BindView(R.id.tv_save_way)
    TextView tv_save_way;

    @BindView(R.id.ll_contact)
    LinearLayout ll_contact;

    @BindView(R.id.et_contact)
    EditText etContact;

    @BindView(R.id.tv_account_help)
    TextView tv_account_help;

    @BindView(R.id.iv_upload)
    ImageView iv_upload;
    SelectCouponResult selectedCoupon;



    RechargeMsgResult rechargeMsg;

    /**
     * Read by payResultHandler so a payment result delivered after teardown does not touch views
     * that are already gone.
     */
    boolean isDestroyed = false;

    String account;
    RequestOptions requestOptions;
    RequestOptions avatarOptions;

    Animation loadingAnimation;

    PopupWindow loadingWindow;
    public int pfgameId;
    RechargeInitResult rechargeInitResult;
    public int platformId;
    RechargeInfoEntity rechargeInfoEntity;

    PayMethodPopup payMethodView;
    RechargeGuidePopup rechargeGuidePopup;
    String accountName;
    LoadingDialog2 loadingDialog2;
    private InputDialog keyboardPanel;
    @BindView(R.id.rebate)
    TextView rebate;
    @BindView(R.id.tv_rebate)
    TextView tvRebate;
    boolean hasChecked = false;

    private IWXAPI wxApi;

    AccountChooserPopup accountPopup;


    int multiple = 0;

    private int passwordMode = 1;
    OrderInfoResult orderInfo;

    Runnable pendingRunnable;
    ConfirmPayPopup createOrderPopup;
    CheckUserResult checkUserResult;
    CheckUserResult.DataListBean checkUserBean;
    CancelOrderPopup cancelDialog;
    /**
     * Starts empty rather than null, so the record adapter can be built from it before any records
     * load.
     */
    private ArrayList<RechargeRecordResultNew.DataList> recordList = new ArrayList<>();
    private RechargeRecordAdapter recordAdapter;
    @BindView(R.id.username_record)
    LinearLayout llRecord;
    @BindView(R.id.recyclerView)
    RecyclerView listRecord;
    PopupWindow priceWindow;
    View popupView;

    float discountRate = 0.0f;
    boolean isPaid = false;

    View priceView;
    View drawingsTipsView;
    View recordView;
    View serviceView;
    View passwordView;
    private View customerView;


    PopupWindow rechargeResultWindow;
    View rechargeResultView;

    PopupWindow payResultWindow;
    View payResultView;
    View payMethodView2;
    PopupWindow priceWindow2;

    private boolean isPollingOrder = false;

    int payType;
    int discountType;
    int discountType2;
    private OrderPayResult orderPayResult;

    Drawable arrowDownDrawable;
    Drawable arrowUpDrawable;

    /**
     * Tracks only what the listener reports, so it stays false until the first show callback.
     */
    boolean keyboardShown = false;

    /**
     * Keeps the floating tip out of the way of the soft keyboard. It is hidden while the keyboard
     * is up and shown again once it closes.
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
            // show(false) returns a fresh panel on each keyboard hide. The stored reference always
            // points to the latest one.
            keyboardPanel = FloatTipManager.getInstance(RechargeActivity.this).show(false);
            // Rerun after the keyboard closes so the service button is set up again alongside the
            // restored floating tip.
            initServiceButton();
        }
    };

    AccountSelectPopup accountSelectPopup;

    PopupWindow confirmWindow;
    View confirmView;

    PopupWindow couponWindow;
    View couponView;
    PopupWindow guideWindow;
    View guideView;
    PopupWindow accountHelpPopup;
    View accountHelpView;

    NoticeDialog firstDialog;
    GamePopup gamePopup;
    AccountTipPopup accountListDialog;

    int payType2;
    int position = 0;
    int countdown = 0;
    int step = 0;

    // Polls the order state while a payment is pending
    Handler pollHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 triggers a query; other messages are ignored. Each query uses the
            // current createOrderResult, so a newer order replaces the one being polled.
            if(msg.what == 1){
                mPresenter.getOrderInfo(createOrderResult.getData().getOrderId());
            }
        }
    };

    int baiduId = -1;

    AccountInfoPopup accountInfoPopup;
    ActivityNavigator accountInfo;

    PopupWindow checkWindow;
    View checkView;

    PopupWindow successWindow;

    // Shows the result screen once the payment SDK reports back
    @SuppressLint("HandlerLeak")
    private Handler payResultHandler = new Handler() {

        // The handler is an inner class, so it keeps the activity reachable while messages are
        // queued. A result can therefore arrive after the screen has closed, which is why the
        // destroyed check runs first.
        @Override
        public void handleMessage(Message msg) {


            if(isDestroyed){
                return;
            }

                super.handleMessage(msg);
                if (msg.what == 1) {
                    // The sender must post what == 1 with a Map<String, String> as obj. Any other
                    // type fails this unchecked cast, and other what values are ignored.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // Marked before the layout switch. From here on the screen is showing a result
                    // rather than the editable form.
                    isPaid = true;
                    // Hide the input form, coupon, rebate and search parts and show the result
                    // panels. This happens for both success and pending, so the form cannot be
                    // submitted twice.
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
                    // The amount shown is the created order's money, not the text in the price
                    // field, so coupons or discounts applied server-side are reflected.
                    tv_pay_price.setText("\u4ed8\u6b3e\u91d1\u989d\uff1a\u00a5" + createOrderResult.getData().getMoney());
                    // Needs rechargeInitResult already loaded; it is dereferenced without a check.
                    mPresenter.getClassifyGame(rechargeInitResult.getData().getClassifygameId());
                    // "9000" is the status of a successful payment
                    if(TextUtils.equals(payResult.getResultStatus(),"9000")){
                        tv_pay_status.setText("\u5145\u503c\u4e2d");
                        iv_pay_status.setImageResource(R.drawable.icon_pay_success);
                        btn_finish.setVisibility(View.VISIBLE);
                        // The order is queried on success as well, because the SDK status only
                        // reports the payment. The order's own state still has to be fetched.
                        mPresenter.getOrderInfo(createOrderResult.getData().getOrderId());

                        // Subscribers registered with the "charge_finish" tag receive the init
                        // result. This happens only on the success branch, not while the payment
                        // is pending.
                        EventBus.getDefault().post(rechargeInitResult,"charge_finish");

                        // Only for platformId 6. The bind check uses the entered username and the
                        // order's money.
                        if(platformId == 6 && createOrderResult != null) mPresenter.getBindStatus(etUsername.getText().toString(),  createOrderResult.getData().getMoney());


                    } else {
                        // Any status other than the success code is treated as still paying, not
                        // as failed, and the order is queried to learn the real outcome.
                        tv_pay_status.setText("\u652f\u4ed8\u4e2d...");
                        iv_pay_status.setImageResource(R.drawable.icon_paying);
                        mPresenter.getOrderInfo(createOrderResult.getData().getOrderId());


                    }
                }

        }
    };

    /**
     * Both handlers read the order id and money from here, so it must be set before a payment
     * result or poll message arrives. Otherwise handling the message throws.
     */
    CreateOrderResult createOrderResult;

    PopupWindow payPasswordPopup;
    PopupWindow balanceInsufficientPopup;

    PopupWindow confirmPopup;
    PopupWindow customerWindow;
    CouponTipPopup couponPopup;
    SelectCouponResult.DataSuitListBean selectedCoupon2;

    CheckGetAccountResult accountCheckResult;
    GetRebateResult rebateResult;
}
