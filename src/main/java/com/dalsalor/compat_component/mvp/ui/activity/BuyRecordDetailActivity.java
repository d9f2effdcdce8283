/*
 * Shows one account purchase record, identified by recordId, and drives paying for it, cancelling
 * it and downloading its game. initViews asks the presenter for the record, and
 * showBuyRecordDetail renders one of the pay states. That render also requests the game's download
 * info, which showDownloadObject wires to the download button. For an unpaid record it starts a
 * countdown and builds createOrderResult. From there, btn1 checks pay channels, showIntResult
 * opens the method popup, and popupClickListener maps the chosen type and calls orderPay, asking
 * for a password first for the coin path. showPayResult then hands the returned parameters to a
 * web page, Alipay, WeChat or the coin flow. Payment callbacks, results with request code 2, the
 * "pay_finish" event and the timer's end all request the record again, so the screen follows the
 * server's state.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.dalsalor.compat_component.mvp.model.BuyRecordDetailModel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.buff.download.DownloadCenter;
import com.dalsalor.buff.download.OnClickListener;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.ActivityUtil;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.utils.RoundedCornersTransformation;
import com.dalsalor.compat_component.app.view.ObservableScrollView;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BuyRecordDetailResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.DownLoadObject;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.PayResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.BuyRecordDetailPresenter;
import com.dalsalor.compat_component.mvp.presenter.BuyRecordDownloadInfoConsumer;
import com.dalsalor.compat_component.mvp.presenter.BuyRecordDownloadInfoErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.BuyRecordPayCheckConsumer;
import com.dalsalor.compat_component.mvp.presenter.BuyRecordPayCheckErrorConsumer;
import com.dalsalor.compat_component.mvp.ui.dialog.GameLoadingDialog;
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;
import com.dalsalor.data_component.entity.DownloadTaskEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.contract.BuyRecordView;
import app.contract.BuyRecordDetailContractModel;
import app.popup.GiveUpPayPopup;
import app.popup.PayMethodPopup;
import com.dalsalor.common_component.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

//交易详情
@Route(path = "/user_compat/account_buy_detail")
public class BuyRecordDetailActivity extends ADownloadActivity<BuyRecordDetailPresenter> implements BuyRecordView {
    /**
     * Id of the purchase record. It is filled from the "id" extra by router injection and again in
     * initViews, and it is the argument of every getBuyRecordDetail call in this class.
     */
    @Autowired
    public int recordId;
    @BindView(R2.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R2.id.tv_status)
    TextView tvStatus;
    @BindView(R2.id.tv_fan_account)
    TextView tvFanAccount;
    @BindView(R2.id.tv_fan_psw)
    TextView tvFanPsw;
    @BindView(R2.id.btn1)
    TextView btn1;
    @BindView(R2.id.btn2)
    TextView btn2;
    @BindView(R2.id.pay_status)
    TextView pay_status;
    @BindView(R2.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R2.id.tv_role)
    TextView tvRole;
    @BindView(R2.id.tv_name)
    GameNameTextView tv_name;
    @BindView(R2.id.tv_server)
    TextView tvServer;
    @BindView(R2.id.tv_order)
    TextView tvOrder;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.iv_img)
    ImageView ivImg;
    @BindView(R2.id.sv)
    ObservableScrollView sv;
    @BindView(R2.id.titleLayout)
    TitleLayout titleLayout;

    @BindView(R2.id.ll_success)
    LinearLayout ll_success;
    @BindView(R2.id.ll_success2)
    LinearLayout ll_success2;
    @BindView(R2.id.two_root)
    View two_root;
    @BindView(R2.id.tv_two_psw)
    TextView tv_two_psw;
    @BindView(R2.id.btn_download)
    DownloadProgressButton btnDownload;
    @BindView(R2.id.tv_game_status)
    TextView tv_game_status;
    @BindView(R2.id.tv_fan_copy)
    TextView tv_fan_copy;

    public RequestOptions glideOptions;
    public PayMethodPopup payTypePopup;
    public ActivityUtil activityUtil;
    public CustomerServiceUtils payHelper;
    public IWXAPI wxApi;
    /**
     * Pay method code sent to orderPay. popupClickListener sets it after remapping the popup's
     * selection, and showPayResult reads it to choose how to continue, so it must hold the code of
     * the request whose result is arriving.
     */
    public int payType;
    /**
     * Last record rendered. It stays null until the first showBuyRecordDetail; showLoading, btn1
     * and tv_fan_copy dereference it without a null check.
     */
    public BuyRecordDetailResult detailResult;
    /**
     * Order built locally from an unpaid record, and assigned only when paystatus is 0.
     * showIntResult, the balance check, showPasswordInput and orderPay all read it, so those paths
     * need a pending record to have been shown first.
     */
    public CreateOrderResult createOrderResult;
    /**
     * Payment countdown for an unpaid record. It is cancelled at the start of each render and in
     * onDestroy, so reloads never leave two timers rewriting btn1.
     */
    public CountDownTimer countDownTimer;
    /**
     * The popups here and below are each created on first use and reused afterwards. The views
     * that follow are inflated lazily from pop_only_display_title, or from pop_input_pay_psw for
     * the password entry.
     */
    public PopupWindow setPasswordPopup;
    public PopupWindow balancePopup;
    public PopupWindow cancelConfirmPopup;
    public PopupWindow wrongPasswordPopup;
    public PopupWindow passwordPopup;

    /**
     * Download info for the shown game. notifyProgress compares incoming ids against its platform
     * and game ids, and ignores all progress events while it is null.
     */
    public DownLoadObject downloadObject;

    public GiveUpPayPopup cancelPayPopup;
    public View passwordInputView;
    public View passwordSetupView;
    public View balancePopupView;
    public View wrongPasswordView;
    public View cancelOrderView;

    /**
     * True between onResume and onPause. closeGameLoading shows its toast only while this is set.
     */
    public boolean isResumed = false;
    public static final int EMPTY_CODE = 0;
    /**
     * Delayed reload. Message 1 requests the record again; the paystatus 4 branch posts it with a
     * 4000 ms delay. onDestroy clears this handler's queue so no reload fires after the screen is
     * gone.
     */
    public final Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mPresenter.getBuyRecordDetail(recordId);
                    break;
            }
        }
    };


    /**
     * Brings the Alipay SDK result back to the main thread from the pay thread started in
     * showPayResult. Message 1 carries the result map; only result status "9000" skips the failure
     * toast, and both branches reload the record.
     */
    @SuppressLint("HandlerLeak")
    public final Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mPresenter.getBuyRecordDetail(recordId);
                    } else {
                        ToastUtils.show(Toast.LENGTH_SHORT, "支付失败！", BuyRecordDetailActivity.this);
                        mPresenter.getBuyRecordDetail(recordId);
                    }
                    break;
            }
        }
    };
    /**
     * Builds the presenter from a BuyRecordDetailModel over the app's repository manager, with
     * this activity as its view; other methods also reach mPresenter.mModel directly to make
     * requests.
     */
    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        mPresenter = new BuyRecordDetailPresenter(new BuyRecordDetailModel(appComponent.repositoryManager()), this);
    }

    @Override
    public final boolean canDrawProgress() {
        return true;
    }

    /**
     * Keeps the download info and binds btnDownload to a task. An existing task is looked up in
     * DownloadCenter by platform and game id; otherwise a new one starting at status 0 is made.
     * The url is refreshed either way, the click listener gets the task, and updateDownloadStatus
     * draws the button's current state.
     */
    @Override
    public final void showDownloadObject(DownLoadObject downLoadObject) {
        this.downloadObject = downLoadObject;
        if (downLoadObject != null) {
            int pfgameId = downloadObject.getData().getPfgameId();
            int platformId = downloadObject.getData().getPlatformId();
            DownloadTaskEntity taskEntity = DownloadCenter.getInstance(this).getTask(platformId, pfgameId);
            if (taskEntity == null) {
                taskEntity = new DownloadTaskEntity();
                taskEntity.setStatus(0);
                taskEntity.setPlatformId(platformId);
                taskEntity.setPfGameId(pfgameId);
            }
            taskEntity.setUrl(downloadObject.getData().getGameDownUrl());
            // Name and icon come from the rendered record, and are left unset when no record has
            // been stored yet.
            if(detailResult!=null){
                taskEntity.setGamename(detailResult.getData().getGameName());
                taskEntity.setIcon(detailResult.getData().getGameicon());
            }


            OnClickListener onClickListener = new OnClickListener(this, taskEntity, this);
            btnDownload.setOnClickListener(onClickListener);
            updateDownloadStatus(btnDownload,taskEntity);
        }
    }

    /**
     * Progress events can arrive for other tasks too. Only an event whose platformId and pfGameId
     * both match the shown game redraws btnDownload.
     */
    @Override
    public final void notifyProgress(int platformId, int pfGameId, long curLength, long totalLength, int status) {
        if (downloadObject != null && downloadObject.getData() != null) {
            if (pfGameId == downloadObject.getData().getPfgameId() && platformId == downloadObject.getData().getPlatformId()) { //过滤同一款游戏ID
                drawProgress(btnDownload,platformId,pfGameId,curLength,totalLength,status);
            }
        }
    }

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_buy_record_detail;
    }

    /**
     * Runs setup in a fixed order: inject recordId, set the screen density and a light status bar,
     * initialise ActivityUtil constants if not yet done, create the pay helper and WeChat API,
     * build the Glide options and title bar, then request the record. The request must come last
     * because it uses recordId.
     */
    @Override
    public final void initViews() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        activityUtil = ActivityUtil.getActivityUtil();
        // ActivityUtil is shared. Its constants are initialised only when getInitState reports
        // false, so later screens skip this step.
        if (!activityUtil.getInitState()) {
            activityUtil.initConstants(this);
        }

        payHelper = new CustomerServiceUtils(this, this);
        //微信SDK初始化
        wxApi = WXAPIFactory.createWXAPI(BuyRecordDetailActivity.this, "YOUR_WECHAT_APP_ID");

        glideOptions = new RequestOptions();
        // Rounded corners, a loading placeholder and a fallback image on error;
        // showBuyRecordDetail reuses these options on each render of ivImg.
        glideOptions.transform(new RoundedCornersTransformation()).placeholder(R.drawable.ic_game_loading).error(R.drawable.classify_list_default);
        titleLayout.setTitleText("交易记录");
        titleLayout.setOnTitleListener(new BuyRecordDetailTitleListener(this));
        // Reads the same "id" extra again with default 0, so a launch without the extra requests
        // record 0.
        recordId = getIntent().getIntExtra("id", 0);
        mPresenter.getBuyRecordDetail(recordId);

    }

    /**
     * Stops the loader before showing anything, so an error never leaves the spinner running; an
     * empty message is only logged, with no toast.
     */
    @Override
    public final void showMessage(String message) {
        UpingLoader.stopLoading();
        LogUtils.i(tag, "showErrorMessage : " + message);
        if (!StringUtil.isEmpty(message)) {
            ToastUtils.show(Toast.LENGTH_SHORT, message, this);
        }
    }

    /**
     * Depends on detailResult already being set. A non-zero code toasts its message, and code 0
     * requests the record again.
     */
    @Override
    public final void showLoading() {
        if (detailResult.getCode() != 0) {
            ToastUtils.show(Toast.LENGTH_SHORT, detailResult.getMessage(), this);
        } else {
            mPresenter.getBuyRecordDetail(recordId);
        }
    }

    /**
     * Clears the stored login, stops the loader, tells the user the login has expired and opens
     * MainActivity.
     */
    @Override
    public final void hideLoading() {
        AppParamsUtils.loginOut(this);
        UpingLoader.stopLoading();
        ToastUtils.show(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!", this);
        ArmsUtils.startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Stores the result and stops the loader, then requests download info and cancels any old
     * countdown. It renders the pay-status branch and finally fills the fields common to every
     * state. A paystatus outside 0 to 5 changes only those common fields.
     */
    @Override
    public final void showBuyRecordDetail(BuyRecordDetailResult result) {
        this.detailResult = result;
        UpingLoader.stopLoading();
        //获取游戏信息
        int pfgameid = result.getData().getPfgameid();
        int platformid = result.getData().getPlatformid();
        // The game's platform and game ids, after BasePresenter.addGetParams, form the query. It
        // runs on the io scheduler, delivers on the main thread and retries through
        // RetryWithDelay(2, 0); success and failure go to the two BuyRecordDownloadInfo consumers.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pfgameId", pfgameid);
        map.put("platformId", platformid);
        BuyRecordDetailContractModel model = mPresenter.mModel;
        BasePresenter.addGetParams(map);
        model.getDownloadObject(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new BuyRecordDownloadInfoConsumer(mPresenter), new BuyRecordDownloadInfoErrorConsumer());

        // Each render may start a new timer, so the previous one is stopped first. Without this,
        // reloads would stack timers that all write btn1 and all reload on finish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (result.getData().getPaystatus() == 0) {//待付款
            //先伪造 一个 创建订单 的结果 来配合弹窗
            createOrderResult = new CreateOrderResult();
            CreateOrderResult.DataBean mData = new CreateOrderResult.DataBean();
            mData.setMoney(result.getData().getBuymoney());
            mData.setAppUserBalance(result.getData().getBalance());
            mData.setOrderId(result.getData().getBuytradeno());
            createOrderResult.setData(mData);

            tvFanAccount.setVisibility(View.GONE);
            tvFanPsw.setVisibility(View.GONE);
            tvStatus.setText("待付款");
            rlBottom.setVisibility(View.VISIBLE);
            btn1.setBackgroundResource(R.drawable.bg_round_2_yellow);
            btn1.setTextColor(getResources().getColor(R.color.txt_black1));
            btn1.setText("支付");
            btn2.setVisibility(View.VISIBLE);
            // getTime() is in seconds, scaled to milliseconds with a 1000 ms tick. For example,
            // time 90 gives 90000 ms, so btn1 shows "支付" plus TimeUtils.getMmSs of the remaining
            // time about 90 times before onFinish.
            countDownTimer = new CountDownTimer(result.getData().getTime()*1000, 1000) {
                @Override
                public void onTick(long l) {
                    // A tick does nothing while btn1 is null, and also skips the update when
                    // TimeUtils.getMmSs gives an empty string.
                    if (btn1 != null) {
                        if (!TextUtils.isEmpty(TimeUtils.getMmSs(l))) {
                            btn1.setText("支付" +TimeUtils.getMmSs(l));
                        }
                    }
                }

                @Override
                public void onFinish() {
                    mPresenter.getBuyRecordDetail(recordId);
                }
            }.start();

            pay_status.setText("需付");
            tvPayPrice.setText("¥" + result.getData().getBuymoney());
            ll_success.setVisibility(View.GONE);
            ll_success2.setVisibility(View.GONE);
        } else if (result.getData().getPaystatus() == 1) {//已完成
            tvFanAccount.setText(result.getData().getBuyaccount());
            tvFanPsw.setText(result.getData().getBuyaccountpwd());
            tvFanAccount.setVisibility(View.VISIBLE);
            tvFanPsw.setVisibility(View.VISIBLE);
            tvStatus.setText("已完成");
            rlBottom.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.GONE);
            btn1.setText("联系客服");
            btn1.setBackgroundResource(R.drawable.btn_round_2_blue);
            btn1.setTextColor(getResources().getColor(R.color.blue1));
            pay_status.setText("实付");
            tvPayPrice.setText("¥" + result.getData().getBuymoney());

            ll_success.setVisibility(View.VISIBLE);
            ll_success2.setVisibility(View.VISIBLE);
            String twoPassword = result.getData().getTwoPassword();
            // The second-password row appears only when the server sends a non-empty value.
            if (TextUtils.isEmpty(twoPassword)){
                two_root.setVisibility(View.GONE);
            }else {
                two_root.setVisibility(View.VISIBLE);
                tv_two_psw.setText(twoPassword);
            }

        } else if (result.getData().getPaystatus() == 2) {//已取消
            tvFanAccount.setVisibility(View.GONE);
            tvFanPsw.setVisibility(View.GONE);
            tvStatus.setText("已取消");
            rlBottom.setVisibility(View.GONE);
            ll_success.setVisibility(View.GONE);
            ll_success2.setVisibility(View.GONE);
        } else if (result.getData().getPaystatus() == 3) {//交易失败
            tvFanAccount.setVisibility(View.GONE);
            tvFanPsw.setVisibility(View.GONE);
            tvStatus.setText("交易失败");
            rlBottom.setVisibility(View.GONE);
            ll_success.setVisibility(View.GONE);
            ll_success2.setVisibility(View.GONE);
        } else if (result.getData().getPaystatus() == 4) {//延迟刷新页面
            ll_success.setVisibility(View.GONE);
            ll_success2.setVisibility(View.GONE);
            UpingLoader.showLoading(this);
            refreshHandler.sendEmptyMessageDelayed(1, 4000);
        } else if (result.getData().getPaystatus() == 5) {//已退款
            tvFanAccount.setVisibility(View.GONE);
            tvFanPsw.setVisibility(View.GONE);
            tvStatus.setText("已退款");
            rlBottom.setVisibility(View.GONE);
            ll_success.setVisibility(View.GONE);
            ll_success2.setVisibility(View.GONE);
        }
        // Fields shared by every status: trade number, formatted creation time, game icon, role,
        // game name with suffix, and zone.
        tvOrder.setText(result.getData().getBuytradeno());
        tvTime.setText(TimeUtils.second5String(result.getData().getCreatetime()));
        Glide.with(BuyRecordDetailActivity.this)
                .load(result.getData().getGameicon())
                .apply(glideOptions)
                .into(ivImg);
        tvRole.setText(result.getData().getAccountrole());
        tv_name.setGameName(result.getData().getRealGamename(),result.getData().getSuffixGamename());
        tvServer.setText(result.getData().getAccountzone());

        //进入页面 强制 滚动scrollview 到最上面
        sv.post(new Runnable() {
            @Override
            public void run() {
                sv.scrollTo(0, 0);
            }
        });
    }


    //展示放弃支付确认弹窗
    public final void showCancelPopup() {
        if (cancelPayPopup == null) {
            cancelPayPopup = new GiveUpPayPopup(this, popupClickListener, "订单会保留一段时间，请尽快支付", null);
        }
        cancelPayPopup.showAtLocation(rlBottom, Gravity.CENTER, 0, 0);
    }

    /**
     * Ignores the value in the result and builds a new PayMethodPopup over createOrderResult each
     * time. Because the popup is not focusable, the back key still reaches onKeyDown, which turns
     * it into the give-up prompt.
     */
    @Override
    public final void showIntResult(BaseIntResult baseIntResult) {
        baseIntResult.getData();
        payTypePopup = new PayMethodPopup(this, createOrderResult, popupClickListener,false);
        payTypePopup.setFocusable(false);
        payTypePopup.showAtLocation(rlBottom, Gravity.BOTTOM, 0, 0);
    }

    //展示支付密码弹窗
    public final void showPasswordInput() {
        if (passwordInputView == null) {
            passwordInputView = LayoutInflater.from(this).inflate(R.layout.pop_input_pay_psw, null);
        }
        ImageView closeIv = passwordInputView.findViewById(R.id.iv_input_pay_psw_close);
        PayPsdInputView psdInputView = passwordInputView.findViewById(R.id.payview);
        TextView amountTv = passwordInputView.findViewById(R.id.tv_input_pay_psw_money);
        KeyboardUtils.toggleSoftInput(this);
        amountTv.setText("" + createOrderResult.getData().getMoney());
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordPopup.dismiss();
            }
        });
        psdInputView.comparePassword = "";
        psdInputView.passwordListener = new PayPsdInputView.PasswordInputListener() {
            @Override
            public void inputFinished(String inputPsd) { //输入完成回掉
                LogUtils.e(tag, "密碼输入完毕");
                mPresenter.orderPay(payType, createOrderResult.getData().getOrderId(), inputPsd);
                UpingLoader.showLoading(BuyRecordDetailActivity.this);
                payTypePopup.dismiss();
                passwordPopup.dismiss();
            }

            @Override
            public void onDifference(String oldPsd, String newPsd) {
                LogUtils.e(tag, "兩次密碼輸入不同");
            }

            @Override
            public void onEqual(String psd) {
                LogUtils.e(tag, "密碼想同");
            }
        };
        AppUtils.setWindowAlpha(this, 0.5f);
        if (passwordPopup != null) {
            passwordPopup.showAtLocation(rlBottom, Gravity.CENTER, 0, ScreenTools.dip2px(BuyRecordDetailActivity.this, -40));
        } else {
            // The popup is 80 percent of the window width, for example 864 px on a 1080 px window,
            // and sits 40 dip above centre.
            int width = (int) (ScreenTools.getWindowsWidth(this) * 0.8);
            passwordPopup = new PopupWindow(passwordInputView, width, WRAP_CONTENT, true);
            passwordPopup.setAnimationStyle(R.style.Animation);
            passwordPopup.setTouchable(true);
            passwordPopup.setOutsideTouchable(false);
            passwordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            passwordPopup.showAtLocation(rlBottom, Gravity.CENTER, 0, ScreenTools.dip2px(BuyRecordDetailActivity.this, -40));
        }
        passwordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(BuyRecordDetailActivity.this, 1.0f);
            }
        });
    }

    /**
     * Code 0 branches on the payType stored when paying; any other code only toasts the message.
     * Pages opened with request code 2 come back through onActivityResult, which reloads the
     * record.
     */
    @Override
    public final void showPayResult(OrderPayResult orderPayResult) {
        if (orderPayResult.getCode() == 0) {
            if (payType == 1) {
                Intent alipayIntent = new Intent(this, WebActivity.class);
                alipayIntent.putExtra("url", orderPayResult.getData().getParam());
                alipayIntent.putExtra("order_id", orderPayResult.getData().getOrderId());
                startActivityForResult(alipayIntent, 2);
            } else if (payType == 2) {//支付宝原生
                // PayTask.payV2 blocks until Alipay returns, so it runs on a new thread, and its
                // result map is posted to payResultHandler as message 1.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(BuyRecordDetailActivity.this);
                        Map<String, String> result = alipay.payV2(orderPayResult.getData().getParam(), true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        payResultHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (payType == 4) {//微信支付
                // Registers the app id returned for this order, then fills PayReq from the
                // server's fields and sends it; the timestamp is turned into a string because
                // PayReq expects one.
                if (isWeChatInstalled(BuyRecordDetailActivity.this)) {
                    WXTextObject textObj = new WXTextObject();
                    PayReq req = new PayReq();
                    wxApi.registerApp(orderPayResult.getData().getAppId());
                    req.appId = orderPayResult.getData().getAppId();// 微信开放平台审核通过的应用APPID
                    req.sign = orderPayResult.getData().getSign();
                    req.partnerId = orderPayResult.getData().getMchId();// 微信支付分配的商户号
                    req.prepayId = orderPayResult.getData().getPrepayId();// 预支付订单
                    req.packageValue = orderPayResult.getData().getPackageValue();
                    req.nonceStr = orderPayResult.getData().getNonceStr();// 随机字符串
                    req.timeStamp = orderPayResult.getData().getTimestamp() + "";// 时间戳
                    wxApi.sendReq(req);


                } else {
                    ToastUtils.show(Toast.LENGTH_SHORT, "未安装微信！", this);
                }

            } else if (payType == 5) {//9币支付
                // Coin payment outcomes: status 3 offers retry or forgot password, 1 reloads the
                // record, 2 toasts the data message, and any other value toasts the top-level
                // message.
                if (orderPayResult.getData().getStatus() == 3) {//支付密码错误
                    if (wrongPasswordView == null) {
                        wrongPasswordView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
                    }
                    TextView titleTv = wrongPasswordView.findViewById(R.id.tv_title);
                    TextView cancelTv = wrongPasswordView.findViewById(R.id.tv_cancel);
                    TextView confirmTv = wrongPasswordView.findViewById(R.id.tv_confirm);
                    titleTv.setText("支付密码错误");
                    confirmTv.setText("重新输入");
                    cancelTv.setText("忘记密码");
                    // Retry and forgot-password are handled by the named listener classes, and the
                    // window alpha is reset when the popup is dismissed.
                    confirmTv.setOnClickListener(new BuyRecordDismissClickListener(this));
                    cancelTv.setOnClickListener(new BuyRecordForgetPwdClickListener(this));
                    AppUtils.setWindowAlpha(this, 0.5f);
                    if (wrongPasswordPopup != null) {
                        wrongPasswordPopup.showAtLocation(rlBottom, Gravity.CENTER, 0, ScreenTools.dip2px(BuyRecordDetailActivity.this, -40));
                    } else {
                        int width = (int) (ScreenTools.getWindowsWidth(BuyRecordDetailActivity.this) * 0.8);
                        wrongPasswordPopup = new PopupWindow(wrongPasswordView, width, WRAP_CONTENT, true);
                        wrongPasswordPopup.setAnimationStyle(R.style.Animation);
                        wrongPasswordPopup.setTouchable(true);
                        wrongPasswordPopup.setOutsideTouchable(false);
                        wrongPasswordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                        wrongPasswordPopup.showAtLocation(rlBottom, Gravity.CENTER, 0, ScreenTools.dip2px(BuyRecordDetailActivity.this, -40));
                    }
                    wrongPasswordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            AppUtils.setWindowAlpha(BuyRecordDetailActivity.this, 1.0f);

                        }
                    });
                } else if (orderPayResult.getData().getStatus() == 1) {
                    //支付成功请求 后台查询当前订单结果
                    mPresenter.getBuyRecordDetail(recordId);
                } else if (orderPayResult.getData().getStatus() == 2) {
                    ToastUtils.show(Toast.LENGTH_SHORT, orderPayResult.getData().getMsg(), BuyRecordDetailActivity.this);
                } else {
                    ToastUtils.show(Toast.LENGTH_SHORT, orderPayResult.getMessage(), this);
                }

            } else if (payType == 9) {
                if (orderPayResult.getData().getPayModel() == 1) {//直接发起微信支付
                    if (isWeChatInstalled(BuyRecordDetailActivity.this)) {
                        PayReq req = new PayReq();
                        wxApi.registerApp(orderPayResult.getData().getAppId());
                        req.appId = orderPayResult.getData().getAppId();// 微信开放平台审核通过的应用APPID
                        req.sign = orderPayResult.getData().getSign();
                        req.partnerId = orderPayResult.getData().getMchId();// 微信支付分配的商户号
                        req.prepayId = orderPayResult.getData().getPrepayId();// 预支付订单
                        req.packageValue = orderPayResult.getData().getPackageValue();
                        req.nonceStr = orderPayResult.getData().getNonceStr();// 随机字符串
                        req.timeStamp = orderPayResult.getData().getTimestamp() + "";// 时间戳
                        wxApi.sendReq(req);
                    } else {
                        ToastUtils.show(Toast.LENGTH_SHORT, "未安装微信！", this);
                    }
                } else if (orderPayResult.getData().getPayModel() == 3) {
                    CustomerServiceUtils.launchMiniProgramPay(this, orderPayResult.getData(), payTypePopup.selectedType, "", 3, -1);
                } else if (orderPayResult.getData().getPayModel() == 4) {
                    CustomerServiceUtils.openPayWebPage(this, orderPayResult.getData().getParam(), orderPayResult.getData().getPayDomain(), 2);
                } else {
                    CustomerServiceUtils.openUrlForResult(this, orderPayResult.getData().getParam(), 2);
                }

            } else if (payType == 10) {//支付宝
                // payModel 1 runs a native Alipay payment through PayThreadRunnable on a new
                // thread. Otherwise the url is opened with request code 2, but only when Alipay is
                // installed.
                if (orderPayResult.getData().getPayModel() == 1) {
                    Thread payAlipayThread = new Thread(new PayThreadRunnable(this, 1, orderPayResult));
                    payAlipayThread.start();
                } else {
                    if (CustomerServiceUtils.isAlipayInstalled(this)) {
                        CustomerServiceUtils.openUrlForResult(this, orderPayResult.getData().getParam(), 2);
                    } else {
                        ToastUtils.show(Toast.LENGTH_SHORT, "未安装支付宝！", this);
                    }
                }
            }

        } else {
            ToastUtils.show(Toast.LENGTH_SHORT, orderPayResult.getMessage(), this);
        }
    }

    /**
     * Scans every installed package for the WeChat package name. It returns false when the list is
     * null or has no match, so the cost grows with the number of installed apps.
     */
    public static boolean isWeChatInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Request code 2 is used by the payment pages opened here, and any result for it reloads the
     * record whatever the resultCode.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            mPresenter.getBuyRecordDetail(recordId);
        }
    }

    //点击事件
    public final View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_pay) {
                // Converts popup type codes to order pay codes: 1 to 2, 2 to 1, 5 to 4 and 6 to 5,
                // while other values such as 9 and 10 pass unchanged. For example, popup type 6
                // becomes payType 5 and takes the coin branch below.
                payType = payTypePopup.selectedType;
                if (payType == 1) {
                    payType = 2;
                } else if (payType == 2) {
                    payType = 1;
                } else if (payType == 5) {//微信
                    payType = 4;
                } else if (payType == 6) {//九币支付
                    payType = 5;
                }

                if (payType == 5) {//九币支付
                    int paypwd = AppParamsUtils.getUserData().getPaypwd();
                    if (paypwd == 0) {//用户未设置支付密码
                        if (passwordSetupView == null) {
                            passwordSetupView = LayoutInflater.from(BuyRecordDetailActivity.this).inflate(R.layout.pop_only_display_title, null);
                        }
                        TextView titleTv = passwordSetupView.findViewById(R.id.tv_title);
                        TextView cancelTv = passwordSetupView.findViewById(R.id.tv_cancel);
                        TextView confirmTv = passwordSetupView.findViewById(R.id.tv_confirm);
                        titleTv.setText("请先设置安全密码");
                        confirmTv.setText("设置密码");
                        cancelTv.setText("取消");
                        confirmTv.setOnClickListener(new BuyRecordVerifyClickListener(BuyRecordDetailActivity.this));
                        cancelTv.setOnClickListener(new BuyRecordDetailCloseClickListener(BuyRecordDetailActivity.this));
                        AppUtils.setWindowAlpha(BuyRecordDetailActivity.this, 0.5f);
                        if (setPasswordPopup != null) {
                            setPasswordPopup.showAtLocation(rlBottom, Gravity.CENTER, 0, ScreenTools.dip2px(BuyRecordDetailActivity.this, -100));
                        } else {
                            int width = (int) (ScreenTools.getWindowsWidth(BuyRecordDetailActivity.this) * 0.8);
                            setPasswordPopup = new PopupWindow(passwordSetupView, width, WRAP_CONTENT, true);
                            setPasswordPopup.setAnimationStyle(R.style.Animation);
                            setPasswordPopup.setTouchable(true);
                            setPasswordPopup.setOutsideTouchable(false);
                            setPasswordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                            setPasswordPopup.showAtLocation(rlBottom, Gravity.CENTER, 0, ScreenTools.dip2px(BuyRecordDetailActivity.this, -100));
                        }
                        setPasswordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                AppUtils.setWindowAlpha(BuyRecordDetailActivity.this, 1.0f);
                            }
                        });
                    } else {//用户已经设置支付密码
                        // Balance must cover the order. For example, balance 50 against money 30
                        // opens password entry, while money 60 opens the recharge prompt.
                        if (createOrderResult.getData().getAppUserBalance() >= createOrderResult.getData().getMoney()) {
                            showPasswordInput();
                        } else {//九币数量不足 前往充值九币
                            if (balancePopupView == null) {
                                balancePopupView = LayoutInflater.from(BuyRecordDetailActivity.this).inflate(R.layout.pop_only_display_title, null);
                            }
                            TextView titleTv = balancePopupView.findViewById(R.id.tv_title);
                            TextView cancelTv = balancePopupView.findViewById(R.id.tv_cancel);
                            TextView confirmTv = balancePopupView.findViewById(R.id.tv_confirm);
                            titleTv.setText("账户平台币不足");
                            confirmTv.setText("充值平台币");
                            cancelTv.setText("确定");
                            confirmTv.setOnClickListener(new BuyRecordRechargeClickListener(BuyRecordDetailActivity.this));
                            cancelTv.setOnClickListener(new BuyRecordBalanceCloseClickListener(BuyRecordDetailActivity.this));
                            AppUtils.setWindowAlpha(BuyRecordDetailActivity.this, 0.5f);
                            if (balancePopup != null) {
                                balancePopup.showAtLocation(rlBottom, Gravity.CENTER, 0, ScreenTools.dip2px(BuyRecordDetailActivity.this, -40));
                            } else {
                                int width = (int) (ScreenTools.getWindowsWidth(BuyRecordDetailActivity.this) * 0.8);
                                balancePopup = new PopupWindow(balancePopupView, width, WRAP_CONTENT, true);
                                balancePopup.setAnimationStyle(R.style.Animation);
                                balancePopup.setTouchable(true);
                                balancePopup.setOutsideTouchable(false);
                                balancePopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                                balancePopup.showAtLocation(rlBottom, Gravity.CENTER, 0, ScreenTools.dip2px(BuyRecordDetailActivity.this, -40));
                            }
                            balancePopup.setOnDismissListener(new BuyRecordDetailBalanceDismissListener(BuyRecordDetailActivity.this));
                        }
                    }

                    // Whichever coin popup was shown, the method popup is closed; payment
                    // continues from that popup.
                    payTypePopup.dismiss();
                } else {//其他支付方式
                    // Other methods need no password, so orderPay gets an empty string, the loader
                    // starts and showPayResult takes over.
                    mPresenter.orderPay(payType, createOrderResult.getData().getOrderId(), "");
                    UpingLoader.showLoading(BuyRecordDetailActivity.this);
                    payTypePopup.dismiss();
                }
            } else if (view.getId() == R.id.pop_cancel) {
                showCancelPopup();
            } else if (view.getId() == R.id.tv_cancel) {
                // Only acts when the give-up popup exists; confirming it leaves the screen.
                if (cancelPayPopup != null) {
                    cancelPayPopup.dismiss();
                    finish();
                }
            }
        }
    };

    /**
     * One handler for the buttons bound by ButterKnife, branching on the view id.
     */
    @OnClick({R2.id.tv_copy, R2.id.btn1, R2.id.btn2, R2.id.tv_to_qa, R2.id.tv_fan_copy,R2.id.btn_download})
    public void onViewClicked(View view) {
        int resId = view.getId();
        if (resId == R.id.btn_download) {
            // btn_download only filters repeat taps within 500 ms here and does nothing further in
            // this method.
            if (TimeUtils.isFastDoubleClick(500)){
                return;
            }
        } else if (resId == R.id.tv_copy) {
            // Copies the trade number; it does nothing until a record has been shown.
            if (detailResult == null) return;
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(detailResult.getData().getBuytradeno());
            ToastUtils.show(Toast.LENGTH_SHORT, "已复制", getApplicationContext());
        } else if (resId == R.id.btn1) {
            // Branches on buystatus rather than paystatus. Status 0 queries pay channels with type
            // 3, whose consumers receive the presenter, and status 1 opens trade customer service.
            if (detailResult.getData().getBuystatus() == 0) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", 3);
                BuyRecordDetailContractModel model = mPresenter.mModel;
                BasePresenter.addGetParams(map);
                model.selectPayChannel(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                        .subscribe(new BuyRecordPayCheckConsumer(mPresenter), new BuyRecordPayCheckErrorConsumer());
            } else if (detailResult.getData().getBuystatus() == 1) {
                CustomerServiceUtils.openTradeRecordService(this);
            }
        } else if (resId == R.id.btn2) {
            // Confirmation before cancelling the order. Unlike the other popups it is centred on
            // titleLayout with no offset, and its "是" button runs the cancel request listener.
            if (cancelOrderView == null) {
                cancelOrderView = LayoutInflater.from(BuyRecordDetailActivity.this).inflate(R.layout.pop_only_display_title, null);
            }
            TextView titleTv = cancelOrderView.findViewById(R.id.tv_title);
            TextView cancelTv = cancelOrderView.findViewById(R.id.tv_cancel);
            TextView confirmTv = cancelOrderView.findViewById(R.id.tv_confirm);
            titleTv.setText("确认取消订单？");
            confirmTv.setText("是");
            cancelTv.setText("否");
            confirmTv.setOnClickListener(new BuyRecordDetailRequestClickListener(BuyRecordDetailActivity.this));
            cancelTv.setOnClickListener(new BuyRecordDetailCancelConfirmCloseClickListener(BuyRecordDetailActivity.this));
            AppUtils.setWindowAlpha(BuyRecordDetailActivity.this, 0.5f);
            if (cancelConfirmPopup != null) {
                cancelConfirmPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            } else {
                int width = (int) (ScreenTools.getWindowsWidth(BuyRecordDetailActivity.this) * 0.8);
                cancelConfirmPopup = new PopupWindow(cancelOrderView, width, WRAP_CONTENT, true);
                cancelConfirmPopup.setAnimationStyle(R.style.Animation);
                cancelConfirmPopup.setTouchable(true);
                cancelConfirmPopup.setOutsideTouchable(false);
                cancelConfirmPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                cancelConfirmPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            }
            cancelConfirmPopup.setOnDismissListener(new BuyRecordDetailCancelConfirmDismissListener(BuyRecordDetailActivity.this));
        } else if (resId == R.id.tv_to_qa) {

            // Opens the help page in WebQueActivity with a title and the fixed id 350.
            Intent intent = new Intent(this, WebQueActivity.class);
            intent.putExtra("title", "详细说明");
            intent.putExtra("id", 350);
            startActivity(intent);

        } else if (resId == R.id.tv_fan_copy) {
            // Copies the bought account name; unlike tv_copy it has no null check on detailResult.
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(detailResult.getData().getBuyaccount());
            ToastUtils.show(Toast.LENGTH_SHORT, "已复制", getApplicationContext());
        }
    }

    /**
     * "pay_finish" event on the main thread reloads the record; the int payload is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "pay_finish")
    public void payFinish(int a) {
        mPresenter.getBuyRecordDetail(recordId);

    }

    /**
     * "login_finish" event closes this screen; the payload is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_finish")
    public void noLogin(String a) {
        this.finish();
    }

    /**
     * Closes the game loading dialog if it is showing. A non-empty message is toasted only while
     * the screen is resumed, and any exception is printed rather than thrown.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "network_close_dialog")
    public void closeGameLoading(String msg) {
        LogUtils.d(tag, "closeGameLoading--------------");
        try {
            if (GameLoadingDialog.isLoading()) {
                GameLoadingDialog.dismissLoading();
            }
            if (isResumed && !StringUtil.isEmpty(msg)) {
                ToastUtils.show(Toast.LENGTH_SHORT, msg, getApplicationContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;
    }

    /**
     * Back while the pay-method popup is showing opens the give-up prompt and consumes the key;
     * otherwise the default handling runs.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (payTypePopup != null && payTypePopup.isShowing()) {
                showCancelPopup();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        // Pending refresh messages are removed before teardown so none can reload after destroy;
        // the countdown is then cancelled too.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
