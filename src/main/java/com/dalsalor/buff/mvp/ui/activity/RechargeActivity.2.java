package com.dalsalor.buff.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.dalsalor.buff.R;
import com.dalsalor.buff.app.BuffApplication;
import com.dalsalor.buff.app.utils.AccountUtils;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.CircleCropTransform;
import com.dalsalor.buff.app.utils.DensityUtils;
import com.dalsalor.buff.app.utils.ImageTransform;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.di.component.DaggerRechargeComponent;
import com.dalsalor.buff.di.module.RechargeModule;
import com.dalsalor.buff.mvp.contract.RechargeContract;
import com.dalsalor.buff.mvp.model.entity.CheckGetAccountResult;
import com.dalsalor.buff.mvp.model.entity.CheckUserResult;
import com.dalsalor.buff.mvp.model.entity.CreateOrderResult;
import com.dalsalor.buff.mvp.model.entity.RechargeInitResult;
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
import com.dalsalor.buff.mvp.ui.view.CouponTipPopup;
import com.dalsalor.buff.mvp.ui.view.GamePopup;
import com.dalsalor.buff.mvp.ui.view.InputDialog;
import com.dalsalor.buff.mvp.ui.view.InterceptScrollView;
import com.dalsalor.buff.mvp.ui.view.NoticeDialog;
import com.dalsalor.buff.mvp.ui.view.PayMethodPopup;
import com.dalsalor.buff.mvp.ui.view.PayTypeDialog;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.SoftKeyBoardListener;
import com.dalsalor.common.utils.StringUtil;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.a.a.a_2;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Recharge screen where the user enters the game account, role and server, picks an amount, sees
 * the discounted price and pays through the pay-method popup. Past recharge accounts can be picked
 * to fill the fields.
 */
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeContract.RechargeView,
        AccountChooserPopup.AccountSelectListener, PayTypeDialog.BindAccountListener,
        AccountSelectPopup.AttentionListener {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_role_name)
    EditText etRoleName;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_save_way)
    TextView tv_save_way;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.tv_select_price)
    TextView tv_select_price;

    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView listRecord;
    @BindView(R.id.username_record)
    LinearLayout llRecord;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.scroll_view)
    InterceptScrollView scrollView;

    private RechargeRecordAdapter recordAdapter;
    /**
     * The adapter holds this same list, so it must be changed in place, never replaced.
     */
    private ArrayList<RechargeRecordResultNew.DataList> recordList = new ArrayList<>();

    public int platformId, pfgameId;
    private IWXAPI wxApi;
    int discountType2;
    String account;
    int payType2;

    CancelOrderPopup cancelDialog;
    NoticeDialog firstDialog;
    GamePopup gamePopup;
    AccountTipPopup accountListDialog;
    CouponTipPopup couponPopup;
    PayMethodPopup loadingDialog;
    AccountInfoPopup accountPopup;
    View rootView;

    private InputDialog keyboardPanel;
    LoadingDialog2 loadingDialog2;
    ActivityNavigator accountInfo;

    RequestOptions requestOptions;
    RequestOptions avatarOptions;

    CheckGetAccountResult accountCheckResult;

    RechargeInfoEntity rechargeInfo;
    CreateOrderResult createOrderResult;

    SelectCouponResult selectedCoupon;
    SelectCouponResult.DataSuitListBean selectedCoupon2;
    CheckUserResult checkUserResult;
    RechargeInitResult rechargeInitResult;
    Animation loadingAnimation;

    /**
     * discountRate 0 means no discount. discountType 1 rounds the price up to the cent and 2 up to
     * a whole unit.
     */
    float discountRate = 0f;
    int discountType = 0;
    int payType = 0;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Both get-account buttons issue the same check for the current game and platform,
                // so rechargeInfo must be set before either is clicked.
                case R.id.btn_get_account:
                    aK.checkGetAccount(rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId());
                    break;
                case R.id.btn_get_account1:
                    aK.checkGetAccount(rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId());
                    break;
                case R.id.btn_pay:
                    payType2 = loadingDialog.getPayType();
                    if (payType2 == 6) {//余额支付
                        if (AppParamsUtils.getUserData().getPaypwd() == 0) {
                            //显示设置支付密码的弹框
                            showSetPayPasswordPopup(1);
                        } else {
                            // Only reached when createOrderResult has been set. The user's balance
                            // must cover the whole order money, otherwise the insufficient-balance
                            // popup is shown instead.
                            if (createOrderResult.getData().getAppUserBalance() >= (createOrderResult.getData().getMoney())) {
                                //显示输入密码弹框
                                showPayPasswordInput(1);
                            } else {
                                //显示余额不足
                                showBalanceInsufficientPopup();
                            }
                        }
                        // The pay-method popup is dismissed on every balance branch, after the
                        // next popup has been requested.
                        loadingDialog.dismiss();
                    } else {//其他支付
                        aK.orderPay(createOrderResult.getData().getOrderId(), loadingDialog.getPayType(), "", account);
                        // The loading indicator is shown right after the pay request is issued,
                        // and the popup is then closed.
                        UpingLoader.showLoading(RechargeActivity.this);
                        loadingDialog.dismiss();
                    }
                    break;
                case R.id.btn_close3:
                    // Each close button dismisses its own popup, then returns focus to the
                    // username field and clears it so the account can be typed again.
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
                case R.id.btn_confirm:
                    // An index of -1 means no amount was picked; a toast asks for one instead.
                    if (accountPopup.getSelectedIndex() != -1) {
                        tv_select_price.setText(accountPopup.getSelectedAmount() + "");
                        accountPopup.dismiss();

                        float discountPrice = 0f;
                        // A rate of 0 means no discount. The price row is hidden and the pay
                        // button is not enabled on this path.
                        if (discountRate != 0) {
                            // The rate goes through its decimal string, so 0.85f becomes exactly
                            // 0.85 and not the longer binary value of the float.
                            BigDecimal discountRate2 = new BigDecimal(discountRate + "");
                            if (selectedCoupon2 != null) {
                                float couponPrice = selectedCoupon2.getReduceAmout();
                                BigDecimal price = new BigDecimal(accountPopup.getSelectedAmount() - couponPrice);
                                if (discountType == 1) {//精确到分向上取整
                                    // Rounds up to the cent: the price is scaled by 100, ceiled
                                    // and scaled back. With amount 3, no coupon and rate 0.333:
                                    // 0.999 × 100 = 99.9, ceiled to 100, shown as 1.00.
                                    discountPrice = (float) (Math.ceil(price.multiply(discountRate2).multiply(new BigDecimal("100")).floatValue()) / 100.0);
                                } else if (discountType == 2) {//向上取整
                                    // Rounds up to a whole unit. With amount 100, coupon 10 and
                                    // rate 0.85: 90 × 0.85 = 76.5, shown as 77.00.
                                    discountPrice = (float) Math.ceil(price.multiply(discountRate2).floatValue());
                                }
                                tvPrice.setText("" + String.format("%.2f", discountPrice));
                                tv_save_way.setText("优惠券" + " - ¥" + couponPrice);

                            } else {
                                BigDecimal price = new BigDecimal(accountPopup.getSelectedAmount());
                                if (discountType == 1) {//精确到分向上取整
                                    discountPrice = (float) (Math.ceil(price.multiply(discountRate2).multiply(new BigDecimal("100")).floatValue()) / 100.0);
                                } else if (discountType == 2) {//向上取整
                                    discountPrice = (float) Math.ceil(price.multiply(discountRate2).floatValue());
                                }
                                tvPrice.setText("" + String.format("%.2f", discountPrice));
                                // The saving shown is the amount minus the rounded price. With
                                // amount 100 and price 85.00 it reads "折扣 - ¥15.00".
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

                        // A coupon larger than the amount gives a negative price, which is shown
                        // as 0. The empty check comes first because parsing "" would throw a
                        // NumberFormatException.
                        if (!StringUtil.isEmpty(tvPrice.getText().toString()) && Float.parseFloat(tvPrice.getText().toString()) < 0) {
                            tvPrice.setText("0");
                            tv_save_way.setText("折扣" + " - ¥" + "0");
                        }
                    } else {
                        ToastUtils.show(RechargeActivity.this, "请选择金额");
                    }
                    break;
                case R.id.btn_use:
                    // Fills the account and password from the last account check. The + "" turns
                    // the password value into text.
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
                case com.dalsalor.buff.yingyongbao.R.id.tv_cancel:
                    cancelDialog.dismiss();
                    loadingDialog.dismiss();

                    // The give-up event is tracked first. A JSONException only drops the event;
                    // the move to the record page and finish still happen.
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @TargetApi(3)
    public void focusEditText(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRecordList() {
        // Deferred with post because ll_info's top is only known once layout has run. Read
        // earlier, it would be 0.
        ll_info.post(this::updateRecordLayoutMargin);
        listRecord.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new RechargeRecordAdapter(R.layout.item_recharge_record_account, recordList);
        listRecord.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener((adapter, view, position) -> onRecordItemClick(adapter, view, position));
    }

    private void updateRecordLayoutMargin() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llRecord.getLayoutParams();
        // Places the record list 90dp below the top of ll_info. With a top of 300px at density 2:
        // 300 + 80 + 100 = 480px.
        layoutParams.topMargin = ll_info.getTop() + DensityUtils.dp2px(this, 40) + DensityUtils.dp2px(this, 50);
        llRecord.setLayoutParams(layoutParams);
    }

    private void onRecordItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (RechargeRecordResultNew.DataList dataList : recordList) {//先把所有标为非选中状态
            dataList.setCurrent(false);
        }
        // Keeps a single selected record: all are cleared first, then the clicked one is set. The
        // position indexes recordList directly because the adapter is built on that same list.
        recordList.get(position).setCurrent(true);//将当前点击的记录标为选定状态
        adapter.notifyDataSetChanged();
        setRecordVisible(false);
        etUsername.setText(recordList.get(position).getAccount());
        etRoleName.setText(recordList.get(position).getInputRolename());
        etArea.setText(recordList.get(position).getInputServer());
        // Puts the cursor after the filled account text.
        etUsername.setSelection(recordList.get(position).getAccount().length());

        // rechargeInitResult stays null until the init response has arrived.
        if (rechargeInitResult!=null) {
            AccountUtils.onRecordSelected(this, rechargeInitResult.getData().getClassifygameId() + "");
        }
    }

    private void setRecordVisible(boolean set) {
        // An empty record list is never shown, even when set is true. The scroll view's intercept
        // flag always follows the list's visibility.
        if (!set || recordList.size() <= 0) {
            llRecord.setVisibility(View.GONE);
            scrollView.setIntercept(false);
        } else {
            llRecord.setVisibility(View.VISIBLE);
            scrollView.setIntercept(true);
        }
    }
    
    @Override
    public void a(@NonNull a_2 appComponent) {
        DaggerRechargeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .rechargeModule(new RechargeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays until the
        // privacy terms are accepted.
        if(!BuffApplication.isPrivacyAccepted)getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        loadingDialog2 = new LoadingDialog2(this);
        return R.layout.activity_recharge;
    }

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

        // Without a login the login screen is opened and setup stops here. The activity is not
        // finished, and everything below, including the init request, is skipped.
        if (!AppParamsUtils.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        requestOptions = new RequestOptions();
        requestOptions.transform(new ImageTransform(this)).placeholder(R.drawable.ic_game_loading).error(R.drawable.classify_list_default);

        avatarOptions = new RequestOptions();
        avatarOptions.transform(new CircleCropTransform(this));

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        initRechargeViews();

        aK.rechargeInit(account, pfgameId, platformId, 1, discountType2, payType, 0, 0);
        // The keyboard listener and the initial focus are only set when the view is bound.
        if (etUsername == null)
            return;
        focusEditText(etUsername);
        SoftKeyBoardListener.initListener(this, keyboardListener);
    }

    /**
     * Runs on the main thread for the "change_pay_psw_finish" tag. It repeats the init request
     * with 18 in place of the 1 used at start.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "change_pay_psw_finish")
    private void changeFinished(String orderId) {
        if (aK != null) {
            aK.rechargeInit(account, pfgameId, platformId, 18, discountType2, payType, 0, 0);
        }
    }

    private void initServiceButton() {
        // Nothing is set up until the panel exists.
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
            // Final copies are needed because the lambda cannot capture rechargeType or
            // ticketType, which the switch reassigns.
            final int rechargeTypeFinal = rechargeType;
            final int ticketTypeFinal = ticketType;
            keyboardPanel.setOnServiceClickListener(v -> onServiceClick(ticketTypeFinal, rechargeTypeFinal, v));
        } else {
            keyboardPanel.setIcon(R.drawable.iv_service);
            // Platforms outside the four listed get the default icon and no click handler. The
            // cast fixes which setter type the null argument takes.
            keyboardPanel.setOnServiceClickListener((View.OnClickListener) null);
        }
    }

    private void onServiceClick(int ticketType, int rechargeType, View v) {
        GrowingIO instance = GrowingIO.getInstance();
        JSONObject json = new JSONObject();
        try {
            // Sends 1 when the "discount_not_satisfied" preference is set and 2 otherwise. The
            // event is tracked even when the service page cannot open.
            int buff_ball_click_condition = PreferencesUtils.getBoolean(RechargeActivity.this, "discount_not_satisfied", false) ? 1 : 2;
            json.put("buff_ball_click_condition", buff_ball_click_condition);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackingUtils.addCommonParams(this,json);
        instance.track("contract_customer_service_pop_click", json);
        LogUtils.d("GrowIO", "联系客服悬浮窗-点击数");
        // Before the init result arrives there is no game to pass on, so the click is tracked but
        // ends here.
        if (rechargeInitResult == null) {
            return;
        }

        AccountUtils.onServiceClicked(RechargeActivity.this, rechargeInitResult.getData().getClassifygameId() + "", ticketType + "");
        ActivityNavigator.openCustomerService(RechargeActivity.this, rechargeType, rechargeInitResult.getData().getGamename(), "充值页咨询弹框");
    }

}
