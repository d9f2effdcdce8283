package com.dalsalor.compat_component.mvp.ui.activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.Analytics;
import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.PresenterFactory;
import com.dalsalor.compat_component.mvp.model.RepositoryModelFactory;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.CheckGetAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.PriceListResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeInitResult;
import com.dalsalor.compat_component.mvp.presenter.RechargePresenter;
import com.dalsalor.compat_component.mvp.ui.dialog.DialogPlatformBalanceCode;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import app.contract.RechargeView2;
import module.ModuleModelFactory;
import module.ModuleViewFactory;
import module.RechargeModule;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;
import app.popup.ChildAccountPopup;
import app.popup.PayMethodPopup;
import app.popup.SelectPricePopup;
import app.popup.TencentChildAccountPopup;
import providers.ErrorHandlerProvider;
import providers.RepositoryProvider;
import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;

/**
 * Recharge screen opened through the router path. It serves as the presenter's view and as the
 * callback for both child-account popups.
 */
@Route(path = "/common_compat/recharge")
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeView2, ChildAccountPopup.ChildAccountCallback, TencentChildAccountPopup.TencentAccountCallback {


    /**
     * Filled by the router from the launch extras. It stays 0 when the caller passes none, and it
     * is sent unchanged with every page event report.
     */
    @Autowired
    public int channel = 0;

    public String extraInfo;
    public int pfgameId;
    public int platformId;
    public CheckGetAccountResult accountResult;
    public PopupWindow loadingPopup;
    public SelectPricePopup amountProvider;
    public CreateOrderResult createOrderResult;
    public RechargeInfoEntity rechargeInfo;
    public boolean canChangeGame = false;
    public boolean isShowingToast = false;

    public boolean hideVipOnSuccess = false;

    public DialogPlatformBalanceCode balanceCodeDialog = null;

    public int focusState = 0; //0：没点击。1：账号，2：密码，3：区服，4：角色名，5：金额，6：备注
    public int bizType = 0;

    public PayMethodPopup msgHelper;
    /**
     * Message what == 1 re-queries the created order. It needs createOrderResult and its data to
     * be set. Any other message is ignored.
     */
    public Handler orderQueryHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    presenter.getOrderInfo(createOrderResult.getData().getOrderId());
                    break;
            }
        }
    };

    public View successView;
    public Drawable leftDrawable;
    public Drawable rightDrawable;
    public RechargeInitResult initResult;
    public OrderInfoResult orderInfoResult;
    public int attentionState = 0;//0：没关注，1：已关注
    public boolean isBindingChecked;
    public OrderQueryTask countdownTimer;

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;

    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;// 充值账号信息布局
    @BindView(R.id.et_username)
    EditText etUsername;//用户名
    @BindView(R.id.et_password)
    EditText etPassword;//密码
    @BindView(R.id.et_area)
    EditText etArea;// 区服
    @BindView(R.id.et_role_name)
    EditText etRoleName;// 角色名称
    @BindView(R.id.et_price)
    EditText etPrice;// 充值金额
    @BindView(R.id.et_remark)
    EditText etRemark; // 备注

    @BindView(R.id.ll_vip_rebate)
    LinearLayout ll_vip_rebate; // VIP用户折扣
    @BindView(R.id.tv_vip_discount_limit)
    TextView tvVipDiscountLimit; // 折扣及限额信息

    @BindView(R.id.tv_rebate)
    TextView tvRebate; // 折扣说明
    @BindView(R.id.rebate)
    TextView rebate; // 折扣说明
    @BindView(R.id.tv_search)
    TextView tv_search;//搜索
    @BindView(R.id.tv_attention)
    TextView tv_attention;

    @BindView(R.id.ll_pay_result)
    LinearLayout ll_pay_result;
    @BindView(R.id.ll_attention)
    LinearLayout ll_attention;
    @BindView(R.id.rl_pay_discount)
            RelativeLayout rl_pay_discount;

    @BindView(R.id.ll_recharge_over)
    LinearLayout ll_recharge_over;
    @BindView(R.id.rl_contact_custom)
            RelativeLayout rl_contact_custom;
    @BindView(R.id.rl_intro)
    RelativeLayout rl_intro;
    @BindView(R.id.ll_pay_over)
    LinearLayout ll_pay_over;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @BindView(R.id.ll_img)
    RelativeLayout ll_img;

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.e("-----", "onNewIntent");
        // Replace the stored intent before initViews, otherwise getIntent would still return the
        // first launch intent and the screen would be rebuilt from stale extras.
        setIntent(intent);
        initViews();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {

        // Only when the user has focused an input (states 1 to 6) is the field they left on
        // reported. State 0 sends nothing.
        if (focusState != 0) {

            // Becomes true when the check on the focused field returns false, and is reported as
            // 1, otherwise 0.
            boolean isNull = false;

            if (focusState == 1) {
                if (!android.support.v4.media.a_2.u(etUsername)) {
                    isNull = true;
                }
            } else if (focusState == 2) {
                if (!android.support.v4.media.a_2.u(etPassword)) {
                    isNull = true;
                }
            } else if (focusState == 3) {
                if (!android.support.v4.media.a_2.u(etArea)) {
                    isNull = true;
                }
            } else if (focusState == 4) {
                if (!android.support.v4.media.a_2.u(etRoleName)) {
                    isNull = true;
                }
            } else if (focusState == 5) {
                if (!android.support.v4.media.a_2.u(etPrice)) {
                    isNull = true;
                }
            } else if (focusState == 6) {
                if (!android.support.v4.media.a_2.u(etRemark)) {
                    isNull = true;
                }
            }

            // canChangeGame is set by payFinish, so leaving a finished recharge does not send this
            // report. Event type is 17, and game and platform ids fall back to 0 while init data
            // is missing.
            if (!canChangeGame) {
                presenter.reportPageEvent(extraInfo, initResult != null && initResult.getData() != null ? initResult.getData().getPfgameId() : 0, initResult != null && initResult.getData() != null ? initResult.getData().getPlatformId() : 0, 17, channel, bizType, focusState, isNull ? 1 : 0);
            }
        }


        // Dismiss the dialog while the window still exists so it is not leaked past destruction.
        if (balanceCodeDialog != null && balanceCodeDialog.isShowing()) {
            balanceCodeDialog.dismiss();
        }


        super.onDestroy();
        isBindingChecked = true;
        // Cancel the pending countdown before dropping the handler, or a queued task could still
        // run against a destroyed screen.
        if (orderQueryHandler != null && countdownTimer != null) {
            orderQueryHandler.removeCallbacks(countdownTimer);
        }
        orderQueryHandler = null;
        countdownTimer = null;

        if (payResultHandler != null) {
            // Null clears every pending callback and message on this handler.
            payResultHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the pay-method popup is open opens the discount popup and consumes the key
        // instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && msgHelper != null && msgHelper.isShowing()) {
            showDiscountPopup();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // True only between onResume and onPause, i.e. while the screen is in the foreground.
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
        // Marks the recharge as done, which stops onDestroy from reporting the focused field.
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
        // The VIP row is hidden only when hideVipOnSuccess was requested.
        if (ll_vip.getVisibility() == View.VISIBLE && hideVipOnSuccess) {
            ll_vip.setVisibility(View.GONE);
        }
        // Requires createOrderResult and initResult to hold data by the time payment finishes.
        presenter.getOrderInfo(createOrderResult.getData().getOrderId());
        // The account name is reported only for platform 6.
        if (platformId == 6 && createOrderResult != null) {
            presenter.reportRechargeAccount(etUsername.getText().toString(), createOrderResult.getData().getMoney());
        }
        presenter.getAttentionStatus(initResult.getData().getClassifygameId());
        // Forward the same value under another tag so other subscribers learn the charge is
        // finished.
        EventBus.getDefault().post(payFinish, "charge_finish");
    }

    @Override
    public final void showAccountCheck(CheckGetAccountResult checkGetAccountResult) {
        // Code 0 keeps the result. Any other code shows the server message and clears the stored
        // account so a stale one is not used.
        if (checkGetAccountResult.getCode() == 0) {
            accountResult = checkGetAccountResult;
        } else {
            ToastUtils.show(0, checkGetAccountResult.getMessage(), RechargeActivity.this);
            accountResult = null;
        }
    }

    /**
     * Each new price list replaces the previous popup.
     */
    @Override
    public final void showPriceList(PriceListResult priceListResult) {
        // 充值金额列表弹窗
        amountProvider = new SelectPricePopup(RechargeActivity.this, priceListResult, buttonClickListener);
    }

    @Subscriber(tag = "recharge_float_report", mode = ThreadMode.MAIN)
    public void report(String report) {
        // Only initResult is checked here. Its data is assumed present.
        if (initResult != null)
            Analytics.reportEvent(this, initResult.getData().getClassifygameId() + "", "5");
    }

    /**
     * The factories are built in dependency order: repository, then model, then view and error
     * handler, and finally the presenter from those providers.
     */
    @Override
    public final void setupComponent(e9.a_2 appComponent) {
        RechargeModule rechargeModule = new RechargeModule(this);
        RepositoryProvider repositoryProvider = new RepositoryProvider(appComponent);
        xa.a_2 modelProvider = dagger.internal.a_2.b(new RepositoryModelFactory(repositoryProvider, 5));
        xa.a_2 moduleModelProvider = dagger.internal.a_2.b(new ModuleModelFactory(rechargeModule, modelProvider, 19));
        xa.a_2 viewProvider = dagger.internal.a_2.b(new ModuleViewFactory(19, rechargeModule));
        ErrorHandlerProvider errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        presenter = (RechargePresenter) dagger.internal.a_2.b(new PresenterFactory(moduleModelProvider, viewProvider, errorHandlerProvider, 23))
                .get();
    }

    @Override
    public final void showIntStatus(BaseIntResult t) {
        // 1 means already followed. Any other value shows the follow button.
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
            // rechargeInfo must be set here. Only JSONException is caught.
            attrs.put("Buff_game_name", rechargeInfo.getGamename());

            attrs.put("recharge_result_show_attention",
                    t.getData() == 1 ? 2 : 1);
            abstractGrowingIO.track("recharge_result_scan_num", attrs);
            LogUtils.d("GrowIO", "充值结果页-浏览数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the loading state, reports event 12, then shows the real-name popup. The view,
     * drawables and window are created once and reused on later calls.
     */
    @Override
    public final void onRechargeFinished() {
        UpingLoader.stopLoading();
        presenter.reportPageEvent(extraInfo,
                initResult != null && initResult.getData() != null ? initResult.getData().getPfgameId() : 0, initResult != null && initResult.getData() != null ? initResult.getData().getPlatformId() : 0, 12, channel, bizType, 0, 0);

        if (successView == null) {
            successView = LayoutInflater.from(RechargeActivity.this).inflate(R.layout.pop_verified_name, null);
        }
        if (leftDrawable == null) {
            // Bounds are set to the minimum size because setCompoundDrawables draws nothing for a
            // drawable without bounds.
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
        btnCancel.setOnClickListener(new CancelClickListener(this));  //取消点击事件
        btnConfirm.setOnClickListener(new ConfirmClickListener(this, et_card, edName));
        AppUtils.setWindowAlpha(RechargeActivity.this, 0.5f);
        if (loadingPopup != null) {
            loadingPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        } else {
            // Width is 88% of the window, e.g. 1080 px gives (int) 950.4 = 950 px. Passing true
            // makes the popup focusable.
            loadingPopup = new PopupWindow(successView, (int) (ScreenTools.getWindowsWidth(RechargeActivity.this) * 0.88), RelativeLayout.LayoutParams.WRAP_CONTENT, true);
            //为这POP添加动画效果
            loadingPopup.setAnimationStyle(R.style.Animation);
            //设置响应超出边界的点击
            loadingPopup.setTouchable(true);
            //设置超出不消失
            loadingPopup.setOutsideTouchable(false);
            // An empty background is still a non-null drawable, which the popup needs to handle
            // back-key dismissal.
            loadingPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            loadingPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        }
        AppUtils.setWindowAlpha(RechargeActivity.this, 0.5f);
        // Setting the listener again on every call replaces the previous one, so only one listener
        // is attached.
        loadingPopup.setOnDismissListener(new PopupDismissListener(this));
    }
}
