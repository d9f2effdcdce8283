/*
 * Shows an account listed for sale and drives its purchase through to payment. Details load in
 * initViews and render in showTransactionDetails. The buy button in onClick checks login,
 * real-name and adult status, shows the trade terms and asks the presenter to create an order. The
 * order result triggers a pay-channel query and then the pay-method popup from showIntResult.
 * payDialogListener maps the chosen method into payType and either asks for the balance password
 * or calls payOrder, and showPayResult sends the result down the matching payment path. Most end
 * paths call goToRecordDetail, which the jumped flag limits to one jump.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.annotation.SuppressLint;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.BuyAccountModel;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.ActivityUtil;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.common_component.manager.UserInfoManager;
import com.dalsalor.common_component.utils.BuffFlavorChecks;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.CallbackDispatcher;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.utils.RoundedCornersTransformation;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.PayResult;
import com.dalsalor.compat_component.mvp.model.entity.RoleTradeExplainResult;
import com.dalsalor.compat_component.mvp.model.entity.TradeExplainBean;
import com.dalsalor.compat_component.mvp.model.entity.TransactionDetailsResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.BuyAccountDetailsConsumer;
import com.dalsalor.compat_component.mvp.presenter.BuyAccountErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.BuyAccountPayConfigConsumer;
import com.dalsalor.compat_component.mvp.presenter.BuyAccountPayConfigErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.BuyAccountPresenter;
import com.dalsalor.compat_component.mvp.presenter.MultiActionClickListener;
import com.dalsalor.compat_component.mvp.ui.dialog.CommonConfirmDialog;
import com.dalsalor.compat_component.mvp.ui.dialog.TipsDialog;
import com.dalsalor.compat_component.mvp.ui.view.EllipsizingTextView;
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;
import com.dalsalor.data_component.data.UserInfoBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ui.adapter.ScreenAdapter;
import app.contract.BuyAccountContractModel;
import app.contract.TransactionView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import com.jess.arms.utils.ArmsUtils;
import pay.PayStatus;
import app.popup.GiveUpPayPopup;
import app.popup.PayMethodPopup;
import com.alibaba.android.arouter.launcher.ARouter;
import app.tasks.DispatchRunnable;
import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/game_compat/buy_account")
public class BuyAccountActivity extends BuffBaseActivity<BuyAccountPresenter> implements TransactionView {

    /**
     * Result code that every server response here must carry to count as success; any other code
     * shows the response message instead.
     */
    public static final int NO_CODE = 0;

    public ActivityUtil activityUtil;
    /**
     * Filled by the ARouter injector from the "id" extra, then read again from the extras in
     * initViews and sent as the "id" parameter of the details request.
     */
    @Autowired(name = "id")
    public int accountId;
    /**
     * Trade number read from the "tradeno" extra in initViews; it is used only as a tracking
     * attribute when the buy button is pressed before the order page is entered.
     */
    public int tradeNo;
    /**
     * Set only by a successful showTransactionDetails; the order-creation branch of onClick
     * dereferences it without a null check, so the details must have loaded before that branch
     * runs.
     */
    public TransactionDetailsResult detailResult;
    /**
     * Set by a successful showCreateOrderResult and read by showIntResult, the pay-dialog listener
     * and the password dialog, so those all require an order to have been created first.
     */
    public CreateOrderResult orderResult;
    /**
     * Payment route after the remapping in payDialogListener; showPayResult branches on it, so it
     * must be set before payOrder is called.
     */
    public int payType;
    /**
     * Record id passed to BuyRecordDetailActivity by goToRecordDetail; it is overwritten first by
     * the created order and then by the pay result.
     */
    public int buyRecordId;
    public RoleTradeExplainResult explainResult;
    /**
     * Once true, goToRecordDetail does nothing, so the several callbacks that may each try to open
     * the record page open it only once.
     */
    public boolean jumped = false;
    /**
     * Set when the pay button or the popup's cancel button is pressed; while false, dismissing the
     * pay-method popup with an order present jumps to the record page.
     */
    public boolean payClicked = false;
    /**
     * Chooses the buy-button path in onClick: true creates an order at once, false shows or
     * fetches the trade terms first; it is never set inside this class.
     */
    public boolean enterOrderPage = false;
    /**
     * Reset each time the password popup opens and set when input finishes or the close icon is
     * pressed; the popup's dismiss listener jumps to the record page only while it is still false.
     */
    public boolean pwdInputDone = false;

    @BindView(R2.id.title_layout)
    TitleLayout title_layout;
    @BindView(R2.id.buy_account_iv_top)
    ImageView buy_account_iv_top;
    @BindView(R2.id.buy_account_tv_recommend)
    EllipsizingTextView buy_account_tv_recommend;
    @BindView(R2.id.buy_account_tv_title)
    TextView buy_account_tv_title;
    @BindView(R2.id.buy_account_tv_up_time)
    TextView buy_account_tv_up_time;
    @BindView(R2.id.buy_account_tv_state)
    TextView buy_account_tv_state;
    @BindView(R2.id.buy_account_tv_state_suc)
    TextView buy_account_tv_state_suc;
    @BindView(R2.id.buy_account_tv_price)
    TextView buy_account_tv_price;
    @BindView(R2.id.buy_account_tv_actual_cost_money)
    TextView buy_account_tv_actual_cost_money;
    @BindView(R2.id.buy_account_tv_server_zone)
    TextView buy_account_tv_server_zone;
    @BindView(R2.id.buy_account_tv_role)
    TextView buy_account_tv_role;
    @BindView(R2.id.buy_account_rv_game_pics)
    RecyclerView buy_account_rv_game_pics;
    @BindView(R2.id.btn_drawings_commit)
    TextView btn_drawings_commit;
    @BindView(R2.id.ll_btn_drawings_commit)
    LinearLayout ll_btn_drawings_commit;

    public RequestOptions glideOptions;
    public ScreenAdapter picAdapter;
    public CustomerServiceUtils payHelper;

    /**
     * Each view/popup pair below is inflated and built on first use and then reused, so later
     * showings only rebind texts and listeners.
     */
    public View tipsView;
    public PopupWindow tipsPopup;

    public View setPwdView;
    public PopupWindow setPwdPopup;

    public View balanceLackView;
    public PopupWindow balanceLackPopup;

    public View errorPwdView;
    public PopupWindow errorPwdPopup;

    public GiveUpPayPopup cancelDialog;

    public View pwdView;
    public PopupWindow pwdPopup;

    public Drawable arrowUpDrawable;
    public Drawable arrowDownDrawable;
    public PopupWindow nameAuthPopup;
    public View nameAuthView;

    /**
     * WeChat API handle created in initViews; showPayResult registers the app id returned by the
     * server on it just before each payment request.
     */
    public IWXAPI wxApi;

    @Override
    public void showTransactionDetails(TransactionDetailsResult result) {
        // Only a success code renders the page; any other code leaves every view untouched and
        // only toasts the server message.
        if (result.getCode() == NO_CODE) {
            detailResult = result;
            // The share button in the title bar is always given its icon, but it is enabled only
            // when BuffFlavorChecks.isBuffLike() holds.
            title_layout.setRight1Style(R.drawable.ic_share_black, "");
            title_layout.setRight1Enable(BuffFlavorChecks.isBuffLike());
            // Records a page-view event carrying the trade number, game category id and game name;
            // a JSONException only prints its stack trace and rendering goes on.
            AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
            JSONObject attributes = new JSONObject();
            TrackingHelper.addCommonProperties(BuyAccountActivity.this, attributes);
            try {
                attributes.put("Buff_trade_goods_number", detailResult.getActivityTradeSaleVo().getSaletradeno());
                attributes.put("Buff_classified_id", detailResult.getActivityTradeSaleVo().getClassifygameid());
                attributes.put("Buff_classifed_name", detailResult.getActivityTradeSaleVo().getGamename());
                growingIO.track("account_page_views", attributes);
                LogUtils.d("GrowIO", "账号详情页-浏览量");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // glideOptions comes from initViews, so this call needs initViews to have run first
            // for the rounded corners and the placeholder and error images to apply.
            Glide.with(this).load(result.getActivityTradeSaleVo().getGameicon()).apply(glideOptions).into(buy_account_iv_top);
            buy_account_tv_recommend.setMaxLines(2);
            buy_account_tv_recommend.setText(result.getActivityTradeSaleVo().getRecommendedreasons());
            buy_account_tv_title.setText(result.getActivityTradeSaleVo().getSaletradetitle());
            // The listing's check time is formatted by TimeUtils.second4String and followed by a
            // label meaning it was put on sale.
            buy_account_tv_up_time.setText(TimeUtils.second4String(result.getActivityTradeSaleVo().getChecktime()) + " 上架");
            // Status 5 hides the normal state label and the buy button and shows the other state
            // label; every other status does the opposite. Each visibility change is also reported
            // to the GrowingIO agent.
            if (result.getActivityTradeSaleVo().getStatus() == 5) {
                buy_account_tv_state.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(buy_account_tv_state, View.INVISIBLE);
                buy_account_tv_state_suc.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(buy_account_tv_state_suc, View.VISIBLE);
                ll_btn_drawings_commit.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(ll_btn_drawings_commit, View.INVISIBLE);
            } else {
                buy_account_tv_state.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(buy_account_tv_state, View.VISIBLE);
                buy_account_tv_state_suc.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(buy_account_tv_state_suc, View.INVISIBLE);
                ll_btn_drawings_commit.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_btn_drawings_commit, View.VISIBLE);
            }

            buy_account_tv_price.setText("¥" + result.getActivityTradeSaleVo().getSalemoney());
            buy_account_tv_actual_cost_money.setText("¥" + result.getActivityTradeSaleVo().getAccountamount());
            buy_account_tv_server_zone.setText(result.getActivityTradeSaleVo().getAccountzone());
            buy_account_tv_role.setText(result.getActivityTradeSaleVo().getAccountrole());
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            buy_account_rv_game_pics.setLayoutManager(mLayoutManager);
            // The screenshot list gets an adapter only when it has at least one image; with zero
            // images the RecyclerView keeps its horizontal layout manager but shows nothing.
            if (result.getActivityTradeSaleVo().getAccountimg().size() > 0) {
                picAdapter = new ScreenAdapter(this, R.layout.rcv_game_rect_screen_item, result.getActivityTradeSaleVo().getAccountimg(), activityUtil);
                buy_account_rv_game_pics.setAdapter(picAdapter);
                // Taps on a screenshot are handled by MultiActionClickListener with action 2 and
                // the full details result.
                picAdapter.setOnItemClickListener(new MultiActionClickListener(this, 2, result));
            }
        } else {
            showMessage(result.getMessage());
        }
    }

    @Override
    public void showRoleTradeExplain(RoleTradeExplainResult explainResult) {
        // Cached so onClick can build the terms popup without fetching again; initViews always
        // requests it, and onClick requests it again when it is still null.
        this.explainResult = explainResult;
    }

    /**
     * Receives the Alipay SDK result from the background pay thread on the thread that created the
     * activity; only messages with what 1 are handled.
     */
    public final Handler payHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Per the check below, resultStatus "9000" is success; success and failure both
                // open the record page, failure first showing a toast.
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        goToRecordDetail();
                    } else {
                        ToastUtils.showToast(Toast.LENGTH_SHORT, "支付失败！", BuyAccountActivity.this);
                        goToRecordDetail();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    public PayMethodPopup payDialog;

    /**
     * Shared by the pay-method popup and the give-up popup; it tells their buttons apart by view
     * id: pay, cancel on the pay popup, and confirm-leave on the give-up popup.
     */
    public final View.OnClickListener payDialogListener = new View.OnClickListener() {
        @SuppressLint("SetTextI18n")
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (view.getId() == R.id.btn_pay) {
                payClicked = true;
                // Converts the popup's selected type into the payType the server and showPayResult
                // expect: 2 becomes 1, 1 becomes 2, 5 becomes 4 and 6 becomes 5; every other
                // value, such as 9 or 10, passes through unchanged.
                payType = payDialog.selectedType;
                if (payType == 2) {
                    payType = 1;
                } else if (payType == 1) {
                    payType = 2;
                } else if (payType == 5) {
                    payType = 4;
                } else if (payType == 6) { //余额支付
                    payType = 5;
                }
                // payType 5 is the balance payment, marked by the existing comment above; it needs
                // a payment password and enough balance before payOrder can be called.
                if (payType == 5) {
                    // A paypwd value of 0 means no payment password has been set, so a prompt to
                    // set one is shown instead of the password input.
                    if (AppParamsUtils.getUserData().getPaypwd() == 0) {
                        if (setPwdView==null){
                            setPwdView = LayoutInflater.from(BuyAccountActivity.this).inflate(R.layout.pop_only_display_title, null);
                        }
                        TextView title = setPwdView.findViewById(R.id.tv_title);
                        TextView cancle = setPwdView.findViewById(R.id.tv_cancel);
                        TextView confirm = setPwdView.findViewById(R.id.tv_confirm);
                        title.setText("请先设置安全密码");
                        confirm.setText("设置密码");
                        cancle.setText("取消");
                        confirm.setOnClickListener(new BuyAccountVerifyClickListener(BuyAccountActivity.this));
                        cancle.setOnClickListener(new BuyAccountSetPwdCancelClickListener(BuyAccountActivity.this));
                        // Dims the activity window to half opacity while the prompt shows;
                        // restoring it is left to the dismiss listener attached below.
                        AppUtils.setWindowAlpha(BuyAccountActivity.this, 0.5f);
                        if (setPwdPopup == null) {
                            // The popup is 80% of the window width (864 px on a 1080 px screen)
                            // and focusable; it is centred on the buy button and moved 100 dp up.
                            setPwdPopup = new PopupWindow(setPwdView, (int) (ScreenTools.getWindowsWidth(BuyAccountActivity.this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                            setPwdPopup.setAnimationStyle(R.style.Animation);
                            setPwdPopup.setTouchable(true);
                            setPwdPopup.setOutsideTouchable(false);
                            setPwdPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                            setPwdPopup.showAtLocation(btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -100));
                            VdsAgent.showAtLocation(setPwdPopup, btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -100));
                        } else {
                            setPwdPopup.showAtLocation(btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -100));
                            VdsAgent.showAtLocation(setPwdPopup, btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -100));
                        }
                        setPwdPopup.setOnDismissListener(new BuyAccountSetPwdDismissListener(BuyAccountActivity.this));
                    } else {
                        // 判断用户钱包余额是否不足
                        if (orderResult.getData().getAppUserBalance() >= orderResult.getData().getMoney()) {
                            showPwdInputDialog();
                        } else {
                            if (balanceLackView==null){
                                balanceLackView = LayoutInflater.from(BuyAccountActivity.this).inflate(R.layout.pop_only_display_title, null);
                            }
                            TextView title = balanceLackView.findViewById(R.id.tv_title);
                            TextView cancle = balanceLackView.findViewById(R.id.tv_cancel);
                            TextView confirm = balanceLackView.findViewById(R.id.tv_confirm);
                            title.setText("账户平台币不足");
                            confirm.setText("充值平台币");
                            cancle.setText("确定");
                            confirm.setOnClickListener(new BuyAccountRechargeClickListener(BuyAccountActivity.this));
                            cancle.setOnClickListener(new BuyAccountDismissClickListener(BuyAccountActivity.this));

                            AppUtils.setWindowAlpha(BuyAccountActivity.this, 0.5f);
                            if (balanceLackPopup == null) {
                                balanceLackPopup = new PopupWindow(balanceLackView, (int) (ScreenTools.getWindowsWidth(BuyAccountActivity.this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                                balanceLackPopup.setAnimationStyle(R.style.Animation);
                                balanceLackPopup.setTouchable(true);
                                balanceLackPopup.setOutsideTouchable(false);
                                balanceLackPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                                balanceLackPopup.showAtLocation(btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -40));
                                VdsAgent.showAtLocation(balanceLackPopup, btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -40));

                            } else {
                                balanceLackPopup.showAtLocation(btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -40));
                                VdsAgent.showAtLocation(balanceLackPopup, btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -40));
                            }
                            balanceLackPopup.setOnDismissListener(new BuyAccountBalanceLackDismissListener(BuyAccountActivity.this));
                        }
                    }
                    // The pay-method popup is closed on every balance-payment branch; payClicked
                    // was already set, so its dismiss listener does not jump to the record page.
                    payDialog.dismiss();
                } else {
                    // Non-balance routes need no password, so an empty string is sent; the loading
                    // indicator stays up until a later callback stops it.
                    mPresenter.payOrder(payType, orderResult.getData().getOrderId(), "");
                    UpingLoader.showLoading(BuyAccountActivity.this);
                    payDialog.dismiss();
                }
            } else if (view.getId() == R.id.pop_cancel) {
                // Setting payClicked here stops a later dismissal of the pay-method popup from
                // jumping away while the give-up popup is showing.
                payClicked = true;
                showCancelDialog();
            } else if (view.getId() == R.id.tv_cancel) {
                // This id comes from the give-up popup; leaving closes it and finishes the
                // activity without opening the record page.
                if (cancelDialog != null) {
                    cancelDialog.dismiss();
                    finish();
                }

            }
        }
    };

    /**
     * Shows the password input for a balance payment and sends payOrder with the typed password
     * once input finishes. It reads orderResult, so an order must exist, and it must run after
     * payType is set to 5.
     */
    public void showPwdInputDialog() {
        if (pwdView== null){
            pwdView = LayoutInflater.from(BuyAccountActivity.this).inflate(R.layout.pop_input_pay_psw, null);
        }

        ImageView iv_input_pay_psw_close = pwdView.findViewById(R.id.iv_input_pay_psw_close);

        PayPsdInputView payView = (PayPsdInputView) pwdView.findViewById(R.id.payview);
        TextView tv_input_pay_psw_money = pwdView.findViewById(R.id.tv_input_pay_psw_money);

        // Toggles the soft keyboard so the password can be typed as soon as the popup appears; the
        // close icon and the finished input hide it again.
        KeyboardUtils.toggleSoftInput(this);

        tv_input_pay_psw_money.setText(orderResult.getData().getMoney() + "");
        // The close icon counts as done before the popup is dismissed, so the dismiss listener
        // does not call goToRecordDetail a second time; jumped would block a second jump anyway.
        iv_input_pay_psw_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                pwdInputDone = true;
                KeyboardUtils.hideSoftInput(BuyAccountActivity.this);
                goToRecordDetail();
                pwdPopup.dismiss();

            }
        });
        // The input view is reused between showings, so earlier digits are cleared and the done
        // flag reset before each new attempt.
        payView.clearInput();
        pwdInputDone = false;
        // Only inputFinished acts; the other two callbacks just log, because the comparison value
        // is empty here.
        PayPsdInputView.PasswordInputListener inputListener = new PayPsdInputView.PasswordInputListener() {
            @Override
            public void inputFinished(String password) {
                pwdInputDone = true;
                LogUtils.e(TAG, "密碼输入完毕");
                // The pay call carries the typed password; a wrong password comes back to
                // showPayResult as status 3.
                mPresenter.payOrder(payType, orderResult.getData().getOrderId(), password);
                UpingLoader.showLoading(BuyAccountActivity.this);
                payDialog.dismiss();
                pwdPopup.dismiss();
            }

            @Override
            public void onEqual(String password) {
                LogUtils.e(TAG, "密碼想同");
            }

            @Override
            public void onDifference(String first, String second) {
                LogUtils.e(TAG, "兩次密碼輸入不同");
            }
        };
        payView.comparePassword = "";
        payView.passwordListener = inputListener;

        AppUtils.setWindowAlpha(BuyAccountActivity.this, 0.5f);
        if (pwdPopup == null) {
            pwdPopup = new PopupWindow(pwdView, (int) (ScreenTools.getWindowsWidth(BuyAccountActivity.this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            pwdPopup.setAnimationStyle(R.style.Animation);
            pwdPopup.setTouchable(true);
            pwdPopup.setOutsideTouchable(false);
            pwdPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

            pwdPopup.showAtLocation(btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -40));
            VdsAgent.showAtLocation(pwdPopup, btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -40));

        } else {
            pwdPopup.showAtLocation(btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -40));
            VdsAgent.showAtLocation(pwdPopup, btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -40));
        }
        // Dismissal always restores full window opacity; when no input was finished and the order
        // has an id, the order already exists, so the page moves to the record page.
        pwdPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(BuyAccountActivity.this, 1f);
                if (!pwdInputDone && !TextUtils.isEmpty(orderResult.getData().getOrderId())) {
                    // 当订单已经生成,但若本界面已经跳转到订单界面,就跳过
                    pwdInputDone = false;
                    goToRecordDetail();
                }
            }
        });

    }

    /**
     * Builds the give-up popup once with the shared listener, so its leave button reaches the
     * tv_cancel branch of payDialogListener; later calls only show it again, centred on the title
     * bar.
     */
    public void showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = new GiveUpPayPopup(this, payDialogListener, "订单会保留一段时间，请尽快支付", null);
        }
        cancelDialog.showAtLocation(title_layout, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(cancelDialog, title_layout, Gravity.CENTER, 0, 0);
    }

    @Override
    public void showMessage(String message) {
        LogUtils.i(TAG, "showErrorMessage : " + message);
        ToastUtils.showToast(Toast.LENGTH_SHORT, message, this);
    }

    /**
     * This callback clears the session: it posts a "login_out" event, logs the user out, toasts
     * that the login has expired and starts MainActivity.
     */
    @Override
    public void hideLoading() {
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.showToast(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!", this);
        Intent intent = new Intent(this, MainActivity.class);
        LogUtils.i(TAG, "killMyself");
        ArmsUtils.startActivity(intent);
    }

    /**
     * Opens the pay-method popup for the current orderResult; the result's data is read but not
     * used. It needs showCreateOrderResult to have stored the order first.
     */
    @Override
    public void showIntResult(final BaseIntResult result) {
        result.getData();
        payDialog = new PayMethodPopup(this, orderResult, payDialogListener, false);
        // The popup is not focusable, so the back key reaches onKeyDown, which shows the give-up
        // popup instead of leaving.
        payDialog.setFocusable(false);
        payDialog.showAtLocation(btn_drawings_commit, Gravity.BOTTOM, 0, 0);
        VdsAgent.showAtLocation(payDialog, btn_drawings_commit, Gravity.BOTTOM, 0, 0);
        // Closing the popup without pressing pay or cancel, while an order id exists, opens the
        // record page so the unpaid order can still be found.
        payDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!payClicked && !TextUtils.isEmpty(orderResult.getData().getOrderId())) {
                    // 当订单已经生成,但若本界面已经跳转到订单界面,就跳过
                    payClicked = false;
                    goToRecordDetail();
                }
            }
        });
    }

    /**
     * Closes the real-name popup when it exists and toasts the server message; it does not check
     * the result code.
     */
    @Override
    public void showBaseResult(BaseResult result) {
        if (nameAuthPopup != null) {
            nameAuthPopup.dismiss();
        }
        ToastUtils.showToast(Toast.LENGTH_SHORT, result.getMessage(), this);
    }

    /**
     * Stops the loader and shows the real-name popup with name and ID-card fields; its confirm
     * listener gets both fields, and the tip row can be collapsed by its close text.
     */
    @Override
    public void showEmpty() {
        UpingLoader.stopLoading();
        if (nameAuthView == null) {
            nameAuthView = LayoutInflater.
                    from(BuyAccountActivity.this).
                    inflate(R.layout.pop_verified_name, null);
        }

        // The arrow drawables are loaded once and given bounds equal to their minimum size, as
        // compound drawables need, before any listener uses them.
        if (arrowUpDrawable == null) {
            arrowUpDrawable = getResources().getDrawable(R.drawable.arrow_up_blue);
            arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());
        }
        if (arrowDownDrawable == null) {
            arrowDownDrawable = getResources().getDrawable(R.drawable.arrow_down_blue);
            arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());
        }

        EditText name = nameAuthView.findViewById(R.id.et_name);
        EditText card = nameAuthView.findViewById(R.id.et_card);
        Button cancel = nameAuthView.findViewById(R.id.btn_cancel);
        Button confirm = nameAuthView.findViewById(R.id.btn_confirm);
        LinearLayout ll_tip = nameAuthView.findViewById(R.id.ll_tip);
        TextView tv_tip_close = nameAuthView.findViewById(R.id.tv_tip_close);

        tv_tip_close.setOnClickListener(new BuyAccountTipCloseClickListener(this, ll_tip, tv_tip_close));

        cancel.setOnClickListener(new BuyAccountAuthCancelClickListener(this));
        confirm.setOnClickListener(new BuyAccountClickListener(this, card, name));

        AppUtils.setWindowAlpha(BuyAccountActivity.this, 0.5f);
        if (nameAuthPopup == null) {
            // This popup is wider than the others, 88% of the window width, and is centred on the
            // title bar rather than on the buy button.
            nameAuthPopup = new PopupWindow
                    (nameAuthView, (int) (ScreenTools.getWindowsWidth(BuyAccountActivity.this) * 0.88),
                            ViewGroup.LayoutParams.WRAP_CONTENT, true);
            nameAuthPopup.setAnimationStyle(R.style.Animation);
            nameAuthPopup.setTouchable(true);
            nameAuthPopup.setOutsideTouchable(false);
            nameAuthPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            nameAuthPopup.showAtLocation(title_layout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(nameAuthPopup, title_layout, Gravity.CENTER, 0, 0);
        } else {
            nameAuthPopup.showAtLocation(title_layout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(nameAuthPopup, title_layout, Gravity.CENTER, 0, 0);
        }

        AppUtils.setWindowAlpha(BuyAccountActivity.this, 0.5f);
        nameAuthPopup.setOnDismissListener(new BuyAccountAuthDismissListener(this));
    }

    /**
     * Stops the loader and, on success, stores the order and its record id, then requests the pay
     * channels (type 3) directly from the model, retrying up to twice with no delay. Results go to
     * BuyAccountPayConfigConsumer on the main thread.
     */
    @Override
    public void showCreateOrderResult(CreateOrderResult result) {
        UpingLoader.stopLoading();
        if (result.getCode() == NO_CODE) {
            buyRecordId = result.getData().getId();
            orderResult = result;
            BuyAccountPresenter presenter = mPresenter;
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", 3);
            BuyAccountContractModel model = presenter.mModel;
            // Adds the shared request parameters to the map before the request is built.
            BasePresenter.addGetParams(map);
            model.selectPayChannel(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new BuyAccountPayConfigConsumer(presenter), new BuyAccountPayConfigErrorConsumer());
        } else {
            ToastUtils.showToast(Toast.LENGTH_SHORT, result.getMessage(), this);
        }
    }

    @Override
    public void showPayResult(OrderPayResult result) {
        // Every successful result stores its record id first, so whatever payment path follows,
        // goToRecordDetail opens this payment's record.
        if (result.getCode() == NO_CODE) {
            buyRecordId = result.getData().getId();
            // Route 1 opens the returned URL in WebActivity with request code 2, and
            // onActivityResult opens the record page when it returns.
            if (payType == 1) {
                Intent intent = new Intent(BuyAccountActivity.this, WebActivity.class);
                intent.putExtra("url", result.getData().getParam());
                intent.putExtra("order_id", result.getData().getOrderId());
                startActivityForResult(intent, 2);
            } else if (payType == 2) {
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                // its result map goes back to payHandler as message 1.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(BuyAccountActivity.this);
                        Map<String, String> payResult = alipay.payV2(result.getData().getParam(), true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = payResult;
                        payHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (payType == 4) {
                // The order data fills a PayReq field by field, the timestamp turned into text.
                // The server's app id is registered on wxApi before the request is sent.
                if (isWechatInstalled(BuyAccountActivity.this)) {
                    new WXTextObject();
                    PayReq req = new PayReq();
                    wxApi.registerApp(result.getData().getAppId());
                    req.appId = result.getData().getAppId();
                    req.sign = result.getData().getSign();
                    req.partnerId = result.getData().getMchId();
                    req.prepayId = result.getData().getPrepayId();
                    req.packageValue = result.getData().getPackageValue();
                    req.nonceStr = result.getData().getNonceStr();
                    req.timeStamp = result.getData().getTimestamp() + "";
                    wxApi.sendReq(req);
                } else {
                    ToastUtils.showToast(Toast.LENGTH_SHORT, "未安装微信！", BuyAccountActivity.this);
                }

            }else if (payType == 5) { // 余额支付
                // Balance results by status: 3 is a wrong password (per the comment), shown with
                // retry and forgot-password choices; 1 goes straight to the record page; 2 toasts
                // the data message and any other status the top-level message before going there.
                if (result.getData().getStatus() == 3) {
                    //密码错误
                    if (errorPwdView==null){
                        errorPwdView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
                    }

                    TextView title = errorPwdView.findViewById(R.id.tv_title);
                    TextView cancle = errorPwdView.findViewById(R.id.tv_cancel);
                    TextView confirm = errorPwdView.findViewById(R.id.tv_confirm);
                    title.setText("支付密码错误");
                    confirm.setText("重新输入");
                    cancle.setText("忘记密码");
                    // Retry and forgot-password actions live in their own listener classes; this
                    // popup only offers them and dims the window while it shows.
                    confirm.setOnClickListener(new BuyAccountRetryPwdClickListener(this));
                    cancle.setOnClickListener(new BuyAccountForgetPwdClickListener(this));

                    AppUtils.setWindowAlpha(BuyAccountActivity.this, 0.5f);
                    if (errorPwdPopup == null) {
                        errorPwdPopup = new PopupWindow(errorPwdView, (int) (ScreenTools.getWindowsWidth(BuyAccountActivity.this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        errorPwdPopup.setAnimationStyle(R.style.Animation);
                        errorPwdPopup.setTouchable(true);
                        errorPwdPopup.setOutsideTouchable(false);
                        errorPwdPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                        errorPwdPopup.showAtLocation(btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -40));
                        VdsAgent.showAtLocation(errorPwdPopup, btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -40));
                    } else {
                        errorPwdPopup.showAtLocation(btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -40));
                        VdsAgent.showAtLocation(errorPwdPopup, btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -40));
                    }
                    errorPwdPopup.setOnDismissListener(new BuyAccountErrorPwdDismissListener(this));
                } else if (result.getData().getStatus() == 1) { // 余额支付成功
                    goToRecordDetail();
                } else if (result.getData().getStatus() == 2) {
                    ToastUtils.showToast(Toast.LENGTH_SHORT, result.getData().getMsg(), this);
                    goToRecordDetail();
                } else {
                    ToastUtils.showToast(Toast.LENGTH_SHORT, result.getMessage(), this);
                    goToRecordDetail();
                }
            } else if (payType == 9) {
                // Route 9 picks its method from payModel: 1 is the WeChat SDK, 3 a mini program, 4
                // an H5 page and any other value an external URL. The mini-program call is given
                // the popup's raw selected type, not payType.
                if (result.getData().getPayModel() == 1) {
                    if (isWechatInstalled(BuyAccountActivity.this)) {
                        PayReq req = new PayReq();
                        wxApi.registerApp(result.getData().getAppId());
                        req.appId = result.getData().getAppId();
                        req.sign = result.getData().getSign();
                        req.partnerId = result.getData().getMchId();
                        req.prepayId = result.getData().getPrepayId();
                        req.packageValue = result.getData().getPackageValue();
                        req.nonceStr = result.getData().getNonceStr();
                        req.timeStamp = result.getData().getTimestamp() + "";
                        wxApi.sendReq(req);
                    } else {
                        ToastUtils.showToast(Toast.LENGTH_SHORT, "未安装微信！", BuyAccountActivity.this);
                    }
                } else if (result.getData().getPayModel() == 3) { // 小程序
                    CustomerServiceUtils.launchMiniProgramPay(BuyAccountActivity.this, result.getData(), payDialog.selectedType, "", 3, -1);
                }else if (result.getData().getPayModel() == 4) { // H5
                    // The H5 and URL paths use request code 2, so returning from them opens the
                    // record page through onActivityResult.
                    CustomerServiceUtils.openPayWebPage(BuyAccountActivity.this, result.getData().getParam(), result.getData().getPayDomain(), 2);
                }
                else {
                    CustomerServiceUtils.openUrlForResult(BuyAccountActivity.this, result.getData().getParam(), 2);
                }
            } else if (payType == 10) {
                // Route 10 with payModel 1 hands the result to DispatchRunnable (mode 2) on a new
                // thread; otherwise the URL opens only when Alipay is installed. Any payType not
                // handled above does nothing on success.
                if (result.getData().getPayModel() == 1) { // SDK支付
                    new Thread(new DispatchRunnable(this, 2, result)).start();
                } else {
                    if (CustomerServiceUtils.isAlipayInstalled(BuyAccountActivity.this)) {
                        CustomerServiceUtils.openUrlForResult(BuyAccountActivity.this, result.getData().getParam(), 2);
                    } else {
                        ToastUtils.showToast(Toast.LENGTH_SHORT, "未安装支付宝！", BuyAccountActivity.this);
                    }
                }
            }
        } else {
            ToastUtils.showToast(Toast.LENGTH_SHORT, result.getMessage(), this);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is used by every external payment screen started here, so returning from
        // any of them, paid or not, opens the record page.
        switch (requestCode) {
            case 2:
                goToRecordDetail();
                break;

        }
    }

    @SuppressLint("NewApi")
    @OnClick({R2.id.btn_drawings_commit})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // A second tap within 1000 ms is ignored, so one press can't create two orders or stack
        // two popups.
        if (TimeUtils.isFastDoubleClick(1000)) {
            return;
        }
        if (AppParamsUtils.isLogin()) {
            UserInfoBean userData = UserInfoManager.Holder.instance.getUserInfo();
            // A missing user object ends the click silently; the real-name check runs before the
            // adult check, and either one shows a dialog and stops.
            if (userData == null) return;
            //未实名认证
            if (userData.getRealnameStatus() == 0) {
                CommonConfirmDialog.Builder builder = new CommonConfirmDialog.Builder();
                builder.title = "实名认证";
                builder.content = "请先实名认证后购买小号";
                builder.confirmText = "前往认证";
                // The confirm button of the real-name dialog is handled by CallbackDispatcher with
                // action 7.
                builder.listener = new CallbackDispatcher(7, BuyAccountActivity.this);
                Dialog dialog = new CommonConfirmDialog(BuyAccountActivity.this, builder);
                dialog.show();
                VdsAgent.showDialog(dialog);
                return;
            } else if (userData.isAdult() == 0) { //未成年人禁止进行交易
                final TipsDialog.TipsConfig config = new TipsDialog.TipsConfig();
                config.title = "提示";
                config.content = "未成年人禁止进行账号交易";
                config.confirmText = "确定";
                Dialog dialog = new TipsDialog(BuyAccountActivity.this, config);
                dialog.show();
                VdsAgent.showDialog(dialog);
                return;
            }
            // Once enterOrderPage is true the click tracks the event and creates an order from the
            // sale's trade number and price; otherwise it tracks with the trade number from the
            // extras and shows the terms.
            if (enterOrderPage) {
                AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
                JSONObject attributes = new JSONObject();
                TrackingHelper.addCommonProperties(BuyAccountActivity.this, attributes);
                try {
                    attributes.put("Buff_trade_goods_number", detailResult.getActivityTradeSaleVo().getSaletradeno());
                    attributes.put("Buff_is_enter_into_order_page", "true");
                    attributes.put("Buff_classified_id", detailResult.getActivityTradeSaleVo().getClassifygameid());
                    attributes.put("Buff_classifed_name", detailResult.getActivityTradeSaleVo().getGamename());
                    growingIO.track("account_detail_pge_buy_now_btn_clicks", attributes);
                    LogUtils.d("GrowIO", "账号详情页-立即购买按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                BuyAccountPresenter buyAccountPresenter = mPresenter;
                // Sends both user ids with the sale's trade number and price; the result arrives
                // in showCreateOrderResult.
                buyAccountPresenter.createOrder(AppParamsUtils.getAppUserId(), AppParamsUtils.getUserid(),
                        detailResult.getActivityTradeSaleVo().getSaletradeno(),
                        detailResult.getActivityTradeSaleVo().getSalemoney());
            } else {
                AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
                JSONObject attributes1 = new JSONObject();
                TrackingHelper.addCommonProperties(BuyAccountActivity.this, attributes1);
                try {
                    attributes1.put("Buff_trade_goods_number", tradeNo);
                    attributes1.put("Buff_is_enter_into_order_page", "false");
                    // When the details are missing, the category id falls back to 0 and the name
                    // to an empty string, so the event is still sent.
                    if (detailResult != null && detailResult.getActivityTradeSaleVo() != null) {
                        attributes1.put("Buff_classified_id", detailResult.getActivityTradeSaleVo().getClassifygameid());
                        attributes1.put("Buff_classifed_name", detailResult.getActivityTradeSaleVo().getGamename());
                    } else {
                        attributes1.put("Buff_classified_id", 0);
                        attributes1.put("Buff_classifed_name", "");
                    }
                    growingIO.track("account_detail_pge_buy_now_btn_clicks", attributes1);
                    LogUtils.d("GrowIO", "账号详情页-立即购买按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // With no terms loaded yet, this click only requests them; the user must press
                // again to see the popup.
                if (explainResult == null) {
                    mPresenter.getRoleTradeExplain();
                } else {
                    // The terms view is built once, one row per explain item, so later changes to
                    // explainResult are not shown in a view that already exists.
                    if (tipsView == null) {
                        LayoutInflater inflater = LayoutInflater.from(this);
                        tipsView = inflater.inflate(R.layout.pop_buyer_tips, null);
                        LinearLayout llyContent = tipsView.findViewById(R.id.lly_content);
                        for (TradeExplainBean tradeExplainBean : explainResult.getDataList()) {
                            View roleView = inflater.inflate(R.layout.view_role, llyContent, false);
                            TextView textView = roleView.findViewById(R.id.tv_content);
                            textView.setText(tradeExplainBean.getContent());
                            // A colour string that Color.parseColor rejects is caught, and the row
                            // keeps its default text colour.
                            if (StringUtil.isNotEmpty(tradeExplainBean.getColor())) {
                                try {
                                    int color = Color.parseColor(tradeExplainBean.getColor());
                                    textView.setTextColor(color);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            llyContent.addView(roleView);
                        }
                    }
                    if (tipsPopup == null) {
                        // Unlike the other popups, the terms popup is 89% wide and closes on an
                        // outside touch; its dismiss listener is set anew on every showing.
                        tipsPopup = new PopupWindow(tipsView, (int) (ScreenTools.getWindowsWidth(this) * 0.89), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    }
                    TextView cancel = tipsView.findViewById(R.id.btn_cancel);
                    TextView agree = tipsView.findViewById(R.id.btn_agree);
                    CheckBox cbTip = tipsView.findViewById(R.id.cb_tip);
                    cancel.setOnClickListener(new BuyAccountTipsCancelClickListener(this));
                    // The agree listener gets the checkbox so it can read whether the terms were
                    // ticked.
                    agree.setOnClickListener(new BuyAccountTipsAgreeClickListener(this, cbTip));
                    tipsPopup.setAnimationStyle(R.style.Animation);
                    tipsPopup.setTouchable(true);
                    tipsPopup.setOutsideTouchable(true);
                    tipsPopup.setOnDismissListener(new BuyAccountDismissListener(this));

                    AppUtils.setWindowAlpha(this, 0.5f);
                    tipsPopup.showAtLocation(btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40));
                    VdsAgent.showAtLocation(tipsPopup, btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40));
                }
            }
        } else { // 未登陆跳转登录界面
            // Users not logged in are tracked only when the details have loaded, then sent to
            // LoginActivity; the activity stays open.
            AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
            JSONObject attributes2 = new JSONObject();
            TrackingHelper.addCommonProperties(BuyAccountActivity.this, attributes2);
            try {
                if (detailResult != null) {
                    attributes2.put("Buff_trade_goods_number", detailResult.getActivityTradeSaleVo().getSaletradeno());
                    attributes2.put("Buff_is_enter_into_order_page", "false");
                    attributes2.put("Buff_classified_id", detailResult.getActivityTradeSaleVo().getClassifygameid());
                    attributes2.put("Buff_classifed_name", detailResult.getActivityTradeSaleVo().getGamename());
                    growingIO.track("account_detail_pge_buy_now_btn_clicks", attributes2);
                    LogUtils.d("GrowIO", "账号详情页-立即购买按钮-点击数");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the pay-method popup shows, back opens the give-up popup and consumes the key;
        // otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && payDialog != null && payDialog.isShowing()) {
            showCancelDialog();
            // 不会执行销毁操作,在这里直接return,不执行下面的方法
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes the page when a "login_finish" event is posted on the event bus.
     */
    @Subscriber(tag = "login_finish", mode = ThreadMode.MAIN)
    public void noLogin(String flag) {
        finish();
    }


    @Override
    public void initViews() {
        ARouter.getInstance();
        ARouter.getInstance().inject(this);
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        payHelper = new CustomerServiceUtils(this, this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        title_layout.setTitleText("交易详情");
        title_layout.setOnTitleListener(new BuyAccountTitleListener(this));
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation();
        glideOptions = new RequestOptions();
        // The Glide options round the corners and show a loading image while fetching and a
        // default image on error.
        glideOptions.transform(roundedCornersTransformation).placeholder(R.drawable.ic_game_loading).error(R.drawable.classify_list_default);
        activityUtil = ActivityUtil.getActivityUtil();
        // The shared ActivityUtil is set up only once, on first use; later activities find it
        // already initialised.
        if (!activityUtil.getInitState()) {
            activityUtil.initConstants(this);
        }
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            accountId = extras.getInt("id");
            tradeNo = extras.getInt("tradeno");
            BuyAccountPresenter presenter = mPresenter;
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", accountId);
            BuyAccountContractModel model = presenter.mModel;
            BasePresenter.addGetParams(map);
            // The details are fetched through the model directly on an IO thread and delivered on
            // the main thread. The request retries up to twice with no delay, then errors go to
            // BuyAccountErrorConsumer.
            model.getTransactionDetails(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new BuyAccountDetailsConsumer(presenter), new BuyAccountErrorConsumer(presenter));
        }
        // The trade terms are requested on every start, even without extras, so they are usually
        // cached before the buy button is pressed.
        mPresenter.getRoleTradeExplain();
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_buy_account;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On devices whose model name contains "OPPO R9", a PayStatus.flag of 1 opens the record
        // page on resume; the flag is reset to 0 on every resume on all devices.
        if (Build.MODEL.contains("OPPO R9")) {
            if (PayStatus.flag == 1) {
                goToRecordDetail();
            }
        }
        PayStatus.flag = 0;

    }

    /**
     * A "pay_finish" event opens the record page, except on those OPPO devices while the flag is
     * 1, where onResume makes the jump instead.
     */
    @Subscriber(tag = "pay_finish", mode = ThreadMode.MAIN)
    public void payFinish(int flag) {
        if (Build.MODEL.contains("OPPO R9")) {
            if (PayStatus.flag == 1) {
                return;
            }
        }
        goToRecordDetail();
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The presenter is built here from a model that uses the app's repository manager;
        // initViews and every click handler use mPresenter.
        mPresenter = new BuyAccountPresenter(new BuyAccountModel(appComponent.repositoryManager()), this);
    }

    /**
     * Opens the record page with buyRecordId and finishes this activity; the jumped flag means
     * only the first of the pay handler, dismiss listeners, activity results and events makes the
     * jump.
     */
    public void goToRecordDetail() {
        if (!jumped) {
            jumped = true;
            Intent intent = new Intent(this, BuyRecordDetailActivity.class);
            intent.putExtra("id", buyRecordId);
            startActivity(intent);
            finish();
        }
    }

    /**
     * @Title: isWechatInstalled
     * @Description:  判断微信是否安装
     **/
    public static boolean isWechatInstalled(Context context) {
        // Scans every installed package for the WeChat package name and returns false when the
        // list is null or no entry matches.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String pn = packageInfos.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }


}
