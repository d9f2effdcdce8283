package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.ActionCallback;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.PopupUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.CheckGetAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.CheckUserResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeInitResult;
import com.dalsalor.compat_component.mvp.model.entity.SelectCouponResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.CheckGetAccountConsumer;
import com.dalsalor.compat_component.mvp.presenter.CheckGetAccountErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.RechargePresenter;
import com.dalsalor.compat_component.mvp.ui.dialog.RechargeTipDialog;
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import app.contract.RechargeOrderModel;
import app.contract.RechargeView2;
import navigation.ActivityNavigator;
import app.popup.ChildAccountPopup;
import app.popup.GiveUpPayPopup;
import app.popup.NotRebateAccountPopup;
import app.popup.PayMethodPopup;
import app.popup.SelectPricePopup;
import app.popup.TencentChildAccountPopup;
import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;
import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/common_compat/recharge")
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeView2, ChildAccountPopup.ChildAccountCallback, TencentChildAccountPopup.TencentAccountCallback {
    @BindView(R2.id.etPrice)
    EditText etPrice;
    @BindView(R2.id.rlParent)
    RelativeLayout rlParent;
    @BindView(R2.id.tvName)
    GameNameTextView tvName;
    @BindView(R2.id.llCheckWarning)
    LinearLayout llCheckWarning;
    @BindView(R2.id.etUsername)
    EditText etUsername;
    @BindView(R2.id.bottom_container)
    View v4;
    @BindView(R2.id.btn_pay)
    Button btn_pay;
    @BindView(R2.id.iv_loading)
    ImageView iv_loading;
    @BindView(R2.id.titleLayout)
    TitleLayout titleLayout;

    public RechargeTipDialog dialog;

    public ChildAccountPopup accountPopup2;
    public float discountRate = 0.0f;
    public PopupWindow payPsdPopup;
    public View orderView;// 输密码视图
    public int payPasswordState = 1;
    public PayMethodPopup msgHelper;
    public SelectPricePopup amountProvider;
    public SelectCouponResult.DataSuitListBean selectedCoupon;
    public CheckUserResult checkUserResult;
    public CheckUserResult.DataListBean selectedAccount;
    public int rechargeType;
    public int platformId, pfgameId;
    public RechargeInitResult initResult;
    public String extraInfo;
    public static final int ATTENTION_PAGE_MARK;
    public boolean isBindingChecked;

    // 余额不足
    public final void showBalanceNotEnoughPopup() {

        // The view and the popup are created once and reused. Click listeners are set again on
        // every call, so they act on the current popup field.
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

        // The window is dimmed before showing. The dismiss listener set below restores full alpha
        // however the popup is closed.
        AppUtils.setWindowAlpha(this, 0.5f);
        if (balanceNotEnoughPopup == null) {
            // Width is 80% of the window, e.g. 1080 px wide gives 864 px. The height wraps the
            // content.
            balanceNotEnoughPopup = new PopupWindow(balanceNotEnoughView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            balanceNotEnoughPopup.setAnimationStyle(R.style.Animation);
            balanceNotEnoughPopup.setTouchable(true);
            balanceNotEnoughPopup.setOutsideTouchable(false);
            // A background, even an empty bitmap, is set so the popup handles the back key and
            // dismissal on older Android versions.
            balanceNotEnoughPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            // Centered on screen and moved 40 dp upward by the negative y offset.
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
                // Cancelling does not simply close: it offers a choice again. Confirm reopens this
                // popup, and cancel commits mode 1 with empty QQ and password.
                guidePopup.dismiss();
                //取消时弹出登录方式选择框
                PopupUtils.showBasePopup(RechargeActivity.this, "选择登录方式", titleLayout, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        showQqPasswordPopup();
                    }

                    @Override
                    public void onCancel() {
                        // orderInfoResult must already be loaded when either button is pressed,
                        // because its order id is read here.
                        presenter.commitQqAccount(1, orderInfoResult.getData().getOrderId(), "", "");
                    }
                }, "您可以选择使用自己未登录过该游戏的个人QQ号，或领取平台账号", "领取平台账号", "使用个人QQ号(推荐)");
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With either field empty, the popup stays open and nothing is submitted.
                if (android.support.v4.media.a_2.u(et_qq) || android.support.v4.media.a_2.u(et_psw)) {
                    ToastUtils.show(0, "请输入QQ号和密码", RechargeActivity.this);
                    return;
                }
                // Mode 2 sends the entered QQ number and password. The popup closes only after the
                // request is started.
                presenter.commitQqAccount(2, orderInfoResult.getData().getOrderId(), et_qq.getText().toString(), et_psw.getText().toString());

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

    public NotRebateAccountPopup accountDialog;
    public CheckGetAccountResult accountResult;


    // 折扣提醒框
    public GiveUpPayPopup discountPopup;
    public RechargeInfoEntity rechargeInfo;

    // 输入密码
    public final void showPayPsdInput(int state) {
        // Stored so other code can tell which mode the password popup was opened in. The default
        // is 1.
        payPasswordState = state;

        if (orderView == null) {
            orderView = LayoutInflater.from(this).inflate(R.layout.pop_input_pay_psw, null);
        }

        ImageView iv_close = (ImageView) orderView.findViewById(R.id.iv_input_pay_psw_close);
        PayPsdInputView payPsdInputView = (PayPsdInputView) orderView.findViewById(R.id.payview);
        final TextView tv_money = (TextView) orderView.findViewById(R.id.tv_input_pay_psw_money);
        TextView tv_title = (TextView) orderView.findViewById(R.id.tv_title);
        LinearLayout ll_content = (LinearLayout) orderView.findViewById(R.id.ll_content);

        // The keyboard is toggled on here and toggled again after the password is complete.
        KeyboardUtils.toggleSoftInput(this);

        payPsdInputView.setFocusable(true);
        payPsdInputView.setFocusableInTouchMode(true);
        payPsdInputView.requestFocus();
        // State 0 is the plain verification layout without the amount row. Any other state shows
        // the order amount.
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
            // This reads createOrderResult, so an order must have been created before any non-zero
            // state is shown.
            tv_money.setText(createOrderResult.getData().getMoney() + "");
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payPsdPopup.dismiss();
            }
        });
        // The view is reused, so digits from an earlier attempt are removed before showing.
        payPsdInputView.clear();

        PayPsdInputView.PasswordInputListener inputListener = new PayPsdInputView.PasswordInputListener() {
            @Override
            public void inputFinished(String password) {
                //输入密码完毕

                LogUtils.e(className, "密碼输入完毕");

                // Payment is sent with the order id from createOrderResult, the entered password
                // and the current extraInfo.
                presenter.payOrder(createOrderResult.getData().getOrderId(), 6,
                        password, 0, extraInfo, "");

                UpingLoader.showLoading(RechargeActivity.this);
                // The payment method popup may not exist yet, hence the null check before closing
                // it.
                if (msgHelper != null) {
                    msgHelper.dismiss();
                }
                payPsdPopup.dismiss();
                KeyboardUtils.toggleSoftInput(RechargeActivity.this);
            }

            @Override
            public void onDifference(String oldPsd, String newPsd) {
                //两次输入密码不同
                LogUtils.e(className, "兩次密碼輸入不同");
            }

            @Override
            public void onEqual(String p) {
                //密码想通
                LogUtils.e(className, "密碼想同");
            }
        };
        payPsdInputView.comparePassword = "";
        // The listener is replaced on each call, so it always refers to the current
        // createOrderResult.
        payPsdInputView.listener = inputListener;
        AppUtils.setWindowAlpha(this, 0.5f);

        if (payPsdPopup == null) {
            // Created on first use only. Later calls reuse it with the same size and style.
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

    public CreateOrderResult createOrderResult;
    public OrderInfoResult orderInfoResult;

    public final void showDiscountPopup() {
        // Built once with the message and rechargeInfo present at first use, then reused on later
        // calls.
        if (discountPopup == null) {
            //创建弹窗
            discountPopup = new GiveUpPayPopup(this, popupClickListener, "游戏的充值折扣随时可能变化，请及时完成支付哦~", rechargeInfo);
        }
        //显示在屏幕正中央
        discountPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);

        // A close-click event is tracked every time this popup is shown.
        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();

        try {
            // If any put throws, the remaining fields are skipped and the event is not tracked.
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

    public final void showAccountInfoPopup() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden first so it does not cover the centered popup.
        imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (accountDialog == null) {
            // Built once with the accountResult held at the first call. Later calls show the same
            // instance.
            accountDialog = new NotRebateAccountPopup(this, popupClickListener, rechargeInfo, accountResult);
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
        // Guarded because this result can arrive when the view is not bound.
        if (iv_loading != null) {
            iv_loading.clearAnimation();
            iv_loading.setVisibility(View.GONE);
        }

        // A null result still stops the loading animation above, but leaves every other field and
        // view as it was.
        if (result == null) return;
        // Type 8 keeps the earlier checkUserResult, so a check made in that mode never replaces
        // the stored result.
        if (rechargeType != 8) {
            checkUserResult = result;
        }

        // Code 0 means the check succeeded. Any other code shows the server message.
        if (result.getCode() == 0) {

            // A success code with an empty list is handled as a failed check: it is tracked with
            // result 2, the warning is shown and claimable accounts are queried.
            if (result.getDataList().size() > 0) {
                //账号校验-检测成功-点击数：
                AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("Buff_detection_result", 1);
                    // Types 5 and 6 are reported as 2 and every other type as 1; the same mapping
                    // is used in the failure branch.
                    jsonObject.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                    jsonObject.put("Buff_platfromId", rechargeInfo.getPlatformId());

                    TrackingHelper.addCommonProperties(this, jsonObject);

                    instance.track("recharge_account_bar_detection_counts", jsonObject);
                    LogUtils.d("GrowIO", "充值页-账号栏-检测数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                llCheckWarning.setVisibility(View.GONE);
                // The first entry is selected even when several accounts come back, before the
                // choice popup is shown.
                selectedAccount = result.getDataList().get(0);
                if (result.getDataList().size() == 1) {
                    // Type 7 keeps the platform, game ids and names already held in rechargeInfo;
                    // other types take them from the single returned account.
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

                    // Type 2 takes the amount from the price popup. Coupons are only requested
                    // once a non-zero price is picked and no coupon is selected, so an existing
                    // choice is not replaced.
                    if (rechargeType == 2) {
                        if (amountProvider != null && amountProvider.getSelectedPrice() != 0 && selectedCoupon == null) {
                            presenter.getSuitCoupon(platformId, etUsername.getText().toString(),
                                    pfgameId, amountProvider.getSelectedPrice());
                        }
                    } else {
                        // Other types take the typed price, and a coupon is requested only when
                        // the field is not empty and no coupon is selected.
                        if (!android.support.v4.media.a_2.u(etPrice) && selectedCoupon == null) {
                            presenter.getSuitCoupon(platformId, etUsername.getText().toString(),
                                    pfgameId, android.support.v4.media.a_2.a(etPrice));
                        }
                    }

                    // This reads the ids from rechargeInfo, so the setters above must run first
                    // for the fresh values to be sent.
                    presenter.checkAccountInfo(rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId(),
                            result.getDataList().get(0).getAccount(), selectedAccount.getChannel());

                } else {
                    // In type 8 nothing is shown when several accounts match, and checkUserResult
                    // also stays unchanged.
                    if (rechargeType != 8) {
                        accountPopup2 = new ChildAccountPopup(this, result, RechargeActivity.this);
                        // The keyboard is hidden after the account list is shown at the bottom, so
                        // the list stays visible.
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
                // Cleared so later steps do not use an account from an earlier successful check.
                selectedAccount = null;

                // 查询该游戏下可领取的账号
                RechargePresenter rechargePresenter = this.presenter;
                // The lookup uses the ids in rechargeInfo, not those from the failed result.
                int gameId = rechargeInfo.getPfgameId();
                int platform = rechargeInfo.getPlatformId();
                HashMap<String, Object> map = new HashMap<>();
                map.put("pfgameId", gameId);
                map.put("platformId", platform);
                map.put("appUserId", AppParamsUtils.getAppUserId());
                RechargeOrderModel model = rechargePresenter.model;
                // Common parameters are added to the same map after the specific keys, right
                // before the request is built.
                BasePresenter.putCommonParams(map);
                // The claimable-account request is subscribed here, and its result and error go to
                // the presenter's consumers.
                android.support.v4.media.a_2.r(2, 0, model.getCheckGetAccount(map).subscribeOn(wa.a_2.c).observeOn(pa.a_2.a()))
                        .subscribe(new CheckGetAccountConsumer(rechargePresenter), new CheckGetAccountErrorConsumer());
            }
        } else {
            // Any non-zero code shows the server message and clears the selection, but does not
            // query claimable accounts.
            ToastUtils.show(0, result.getMessage(), this);
            llCheckWarning.setVisibility(View.VISIBLE);
            selectedAccount = null;
        }
    }

}
