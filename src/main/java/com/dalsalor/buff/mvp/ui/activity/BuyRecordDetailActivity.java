/*
 * Shows one purchase record, chosen by the "id" extra of the launching intent, and lets the user
 * pay for it, cancel it, copy its order details or download its game. Each load goes through
 * mPresenter.getRecordDetail, whose reply reaches showBuyRecordDetail; that method rebuilds the
 * screen for the record's payment status and asks for download info, which comes back through
 * showDownloadInfo into loadDownloadButton. When the presenter calls showPayTypePopup, the user
 * picks a method, popupClickListener maps it to a payType code, and the order is paid either at
 * once or, for the wallet, after password and balance checks. onOrderPayResult then starts the
 * flow for that channel. Many paths end by reloading the record: request code 2, the pay_finish
 * event, the Alipay result handler, the countdown end and the status-4 poll.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DaggerBuyRecordComponent;
import com.dalsalor.buff.di.module.BuyRecordModule;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.ImageTransform;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.ObservableScrollView;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.buff.mvp.contract.BuyRecordDetailContract;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.BuyRecordDetailResult;
import com.dalsalor.buff.mvp.model.entity.CreateOrderResult;
import com.dalsalor.buff.mvp.model.entity.DownLoadObject;
import com.dalsalor.buff.mvp.model.entity.OrderPayResult;
import com.dalsalor.buff.mvp.model.entity.PayResult;
import com.dalsalor.buff.mvp.presenter.BuyRecordDetailPresenter;
import com.dalsalor.buff.mvp.ui.dialog.LoadingDialog;
import com.dalsalor.buff.mvp.ui.dialog.NetworkDialog;
import com.dalsalor.buff.mvp.ui.view.CancelOrderPopup;
import com.dalsalor.buff.mvp.ui.view.PayMethodPopup;
import com.dalsalor.buff.mvp.ui.view.PayPsdInputView;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.ActivityUtil;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Inherits the download helpers used below (getOrCreateTask, createClickListener,
 * updateDownloadStatus, drawProgress) from ADownloadActivity, and fulfils the view side of
 * BuyRecordDetailContract for the injected presenter.
 */
public class BuyRecordDetailActivity extends ADownloadActivity<BuyRecordDetailPresenter> implements BuyRecordDetailContract.View {


    /**
     * Although bound to R.id.pay_num, this view holds the price caption: the amount-due wording
     * while unpaid and the amount-paid wording once completed.
     */
    @BindView(R.id.pay_num)
    TextView pay_status;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    /**
     * Built once in initData with the image transform, a loading placeholder and an error
     * drawable, then applied to every icon load in showBuyRecordDetail.
     */
    RequestOptions glideOptions;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.sv)
    ObservableScrollView sv;
    @BindView(R.id.btn_download)
    DownloadProgressButton btnDownload;
    @BindView(R.id.tv_fan_account)
    TextView tvFanAccount;
    @BindView(R.id.tv_fan_psw)
    TextView tvFanPsw;
    /**
     * Record id read from the intent in initData. Every reload and the delete request reuse it, so
     * it must be set before any of those run.
     */
    int recordId;
    @BindView(R.id.ll_success)
    LinearLayout ll_success;
    @BindView(R.id.ll_success2)
    LinearLayout ll_success2;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_fan_copy)
    TextView tv_fan_copy;
    /**
     * Latest record from the server, replaced on each showBuyRecordDetail. The btn1 and copy
     * handlers read it, so they depend on a detail having arrived.
     */
    BuyRecordDetailResult detailResult;
    /**
     * Download info for this record's game. It stays null until showDownloadInfo runs, and both
     * loadDownloadButton and notifyProgress do nothing while it is null.
     */
    DownLoadObject downloadObject;
    @BindView(R.id.tv_game_status)
    TextView tv_game_status;
    @BindView(R.id.two_root)
    View two_root;
    @BindView(R.id.tv_two_psw)
    TextView tv_two_psw;
    /**
     * True only between onResume and onPause. The event subscribers check it so they open screens
     * or show toasts only while this activity is in front.
     */
    private boolean resumed = false;
    private ActivityUtil activityUtil;
    private ActivityNavigator navigator;

//定义浮动窗口布局
    private View cancelPopupView;
    /**
     * Created on the first showCancelOrderPopup and reused afterwards; its content view is
     * inflated once into cancelPopupView.
     */
    private PopupWindow cancelOrderPopup;
    /**
     * Wait-reminder popup. It is shared with popupClickListener, whose tv_cancel branch dismisses
     * it and closes the activity.
     */
    CancelOrderPopup payWaitPopup;
    /**
     * Created in initData. Before each client-side WeChat payment, onOrderPayResult registers it
     * with the appId returned by the server.
     */
    private IWXAPI wxApi;
    /**
     * Mapped payment code set in popupClickListener. It is sent to orderPay and chooses the branch
     * in onOrderPayResult, so it must not change while a pay request is in flight.
     */
    int payType;
    /**
     * Built from the record only while its paystatus is 0. It carries the amount, the wallet
     * balance and the order id, which the pay popup, the password popup and the balance check all
     * read.
     */
    CreateOrderResult createOrderResult;
    /**
     * Each of the following PopupWindow and View pairs is lazily inflated and created on first
     * show, then reused with freshly bound text and listeners.
     */
    PopupWindow wrongPswPopup;
    View wrongPswPopupView;
    PopupWindow insufficientBalancePopup;
    View insufficientPopupView;
    PopupWindow setPayPswPopup;
    View setPayPswPopupView;
    PopupWindow passwordPopup;
    View passwordPopupView;


    /**
     * Returns true to the download base class, which decides on that answer whether drawProgress
     * is used for this screen.
     */
    @Override
    public boolean canDrawProgress() {
        return true;
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component plus a BuyRecordModule bound to this
        // view, and injects the mPresenter used throughout.
        DaggerBuyRecordComponent
                .builder()
                .appComponent(appComponent)
                .buyRecordModule(new BuyRecordModule(this))
                .build()
                .inject(this);
    }


    /**
     * Sets up the download button after download info arrives. It gets or creates the download
     * task keyed by platform id and pfgame id, fills in the URL and, when a record is loaded, the
     * game name and icon, then attaches the base-class click listener and shows the task's current
     * state.
     */
    void loadDownloadButton(){
        if (downloadObject != null) {
            //设置下载任务数据.
            int pfgameid = downloadObject.getData().getPfgameId();
            // The platform id and pfgame id pair used as the key here is the same pair
            // notifyProgress compares against, so progress events reach this button only for this
            // task.
            DownloadTask task = getOrCreateTask(downloadObject.getData().getPlatformId(), pfgameid);
            task.setUrl(downloadObject.getData().getGameDownUrl());
            if (detailResult != null) {
                task.setGamename(detailResult.getData().getGameName());
                task.setIcon(detailResult.getData().getGameicon());
            }
            View.OnClickListener onClickListener = createClickListener(task);
            btnDownload.setOnClickListener(onClickListener);
            //更新下载状态.
            updateDownloadStatus(btnDownload,task);
        }
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_buy_record_detail;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Applies the custom screen density first, so the layout metrics used by later popup
        // sizing follow it.
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        activityUtil = ActivityUtil.getActivityUtil();
        // ActivityUtil is a shared instance; its constants are initialised only the first time any
        // caller finds them not yet initialised.
        if (!activityUtil.getInitState()) {
            activityUtil.initConstants(this);
        }
        navigator = new ActivityNavigator(this,this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        glideOptions = new RequestOptions();
        // The placeholder shows while the icon loads, and classify_list_default replaces it if the
        // load fails.
        glideOptions.transform(new ImageTransform(this)).placeholder(R.drawable.ic_game_loading).error(R.drawable.classify_list_default);
        titleLayout.setTitleText("交易记录");
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                // The title's back arrow just finishes the activity; the hardware back key is
                // handled separately in onKeyDown.
                goBack();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });
        // A missing "id" extra yields 0, and that 0 is still sent to the presenter.
        recordId = getIntent().getIntExtra("id", 0);
        // Starts the first load. Its reply drives showBuyRecordDetail, which fills the whole
        // screen.
        mPresenter.getRecordDetail(recordId);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    public void goBack() {
        finish();
    }

    @OnClick({R.id.btn1, R.id.btn2, R.id.tv_copy, R.id.tv_fan_copy, R.id.btn_download,R.id.tv_to_qa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                // btn1 branches on buystatus rather than paystatus: 0 asks the presenter for
                // recharge information, 1 opens customer service with this page's label, and any
                // other value does nothing.
                if (detailResult.getData().getBuystatus() == 0) {
                    mPresenter.getRechargeMsg();
                } else if (detailResult.getData().getBuystatus() == 1) {
                    ActivityNavigator.openCustomerService(this,"交易记录页",0);
                }
                break;
            case R.id.btn2:
                showCancelOrderPopup();
                break;
            case R.id.tv_copy:
                // Returns early when no record has loaded yet, since the trade number comes from
                // detailResult.
                if (detailResult == null) return;
                //获取剪贴板管理器
                if (Build.VERSION.SDK_INT >= 11) {
                    ClipboardManager c = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    c.setText(detailResult.getData().getBuytradeno());
                } else {
                    android.content.ClipboardManager c = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建ClipData对象
                    ClipData clipData = ClipData.newPlainText(null, detailResult.getData().getBuytradeno());
                    // 添加ClipData对象到剪切板中
                    c.setPrimaryClip(clipData);
                }
                ToastUtils.show(getApplicationContext(), "已复制");
                break;
            case R.id.tv_fan_copy:
                // Same two-branch clipboard copy as tv_copy, but it copies the purchased account
                // name.
                if (Build.VERSION.SDK_INT >= 11) {
                    ClipboardManager c = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    c.setText(detailResult.getData().getBuyaccount());
                } else {
                    android.content.ClipboardManager c = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建ClipData对象
                    ClipData clipData = ClipData.newPlainText(null, detailResult.getData().getBuyaccount());
                    // 添加ClipData对象到剪切板中
                    c.setPrimaryClip(clipData);
                }
                ToastUtils.show(getApplicationContext(), "已复制");
                break;
            case R.id.btn_download:
                // A second click within 500 ms returns at once. Otherwise the case only breaks,
                // and the download work is left to the listener set in loadDownloadButton.
                if (TimeUtils.isFastDoubleClick(500)) {//500毫秒内防止重复点击
                    return;
                }
                break;
            case R.id.tv_to_qa:
                // Opens the help page in WebQueActivity, passing a fixed title and the content id
                // 350.
                Intent intent = new Intent(this, WebQueActivity.class);
                intent.putExtra("title", "详细说明");
                intent.putExtra("id", 350);
                startActivity(intent);
                break;

        }
    }

    /**
     * Asks the user to confirm cancelling the order. Confirming dismisses the popup and calls
     * deleteRecord, whose reply comes back through onCancelResult.
     */
    public void showCancelOrderPopup() {
        // The layout is inflated only once; every call rebinds the title, the button labels and
        // the listeners onto that same view.
        if (cancelPopupView == null){
            cancelPopupView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title,null);
        }
        TextView tvTitle = (TextView) cancelPopupView.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) cancelPopupView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tvConfirm = (TextView) cancelPopupView.findViewById(R.id.tv_confirm);
        tvTitle.setText("确认取消订单？");
        tvConfirm.setText("是");
        tvCancel.setText("否");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelOrderPopup.dismiss();
                mPresenter.deleteRecord(recordId);
            }

        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelOrderPopup.dismiss();
            }
        });

        // Dims the activity window to half opacity while the popup is up; the dismiss listener
        // below sets it back to 1.0.
        WindowAlphaUtils.setBackgroundAlpha(this,0.5f);
        if (cancelOrderPopup != null){
            cancelOrderPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        }else {
            // Width is 80% of the window width; for a 1080 px window that is (int)(1080 * 0.8) =
            // 864 px. Height wraps content, and the final true makes the popup focusable.
            cancelOrderPopup =
                    new PopupWindow(cancelPopupView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            cancelOrderPopup.setAnimationStyle(R.style.Animation);
            cancelOrderPopup.setTouchable(true);
            cancelOrderPopup.setOutsideTouchable(false);
            cancelOrderPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            cancelOrderPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        }
        // Reassigned on every show. It restores full window alpha however the popup closes, by
        // either button or by the system.
        cancelOrderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(BuyRecordDetailActivity.this,1.0f);
            }
        });
    }

    /**
     * 判断是否安装了微信
     *
     * @param context
     * @return true 为安装了微信， false 为未安装微信
     */
    public static boolean isWeChatInstalled(Context context) {
        // Scans every installed package for the package name used by WeChat. It returns true on
        // the first match and false when the list is null or has no match.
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

    @Override
    public void showBuyRecordDetail(BuyRecordDetailResult detailResult) {
        this.detailResult = detailResult;
        UpingLoader.stopLoading();
        // Download info is re-requested on every reload, and its reply goes through
        // showDownloadInfo to loadDownloadButton.
        mPresenter.getDownloadObject(detailResult.getData().getPfgameid(), detailResult.getData().getPlatformid());
        // Cancels any earlier countdown so that reloads never leave two timers writing to btn1.
        if (payCountDownTimer!=null){
            payCountDownTimer.cancel();
        }
        // paystatus 0 means awaiting payment: the account fields are hidden, the yellow pay button
        // and the cancel button are shown, and a countdown starts.
        if (detailResult.getData().getPaystatus() == 0) {
            // Builds the order data that the pay popup, the password popup and the wallet balance
            // check read, using values copied from the record.
            createOrderResult = new CreateOrderResult();
            CreateOrderResult.DataBean dataBean = new CreateOrderResult.DataBean();
            dataBean.setMoney(detailResult.getData().getBuymoney());
            dataBean.setAppUserBalance(detailResult.getData().getBalance());
            dataBean.setOrderId(detailResult.getData().getBuytradeno());
            createOrderResult.setData(dataBean);

            tvFanAccount.setVisibility(View.GONE);
            tvFanPsw.setVisibility(View.GONE);
            tvStatus.setText("待付款");
            rlBottom.setVisibility(View.VISIBLE);
            btn1.setBackgroundResource(R.drawable.bg_round_2_yellow);
            btn1.setTextColor(getResources().getColor(R.color.txt_black1));
            btn1.setText("支付");
            btn2.setVisibility(View.VISIBLE);
            // getTime() is taken as seconds. For example, a value of 90 gives a 90000 ms timer
            // that ticks about once a second and appends the remaining time from TimeUtils.getMmSs
            // to the pay label.
            payCountDownTimer = new CountDownTimer(detailResult.getData().getTime() * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // Skips the update when the bound view is already null, so a tick that arrives
                    // after the views are gone does nothing.
                    if (btn1 == null) return;
                    if (!TextUtils.isEmpty(TimeUtils.getMmSs(l))) {
                        btn1.setText("支付" + TimeUtils.getMmSs(l));
                    }
                }

                @Override
                public void onFinish() {
                    // When the countdown runs out, the record is reloaded so the screen shows
                    // whatever status the server now reports.
                    mPresenter.getRecordDetail(recordId);
                }
            }.start();
            pay_status.setText("需付");
            tvPayPrice.setText("¥" + detailResult.getData().getBuymoney());

            ll_success.setVisibility(View.GONE);
            ll_success2.setVisibility(View.GONE);
        } else if (detailResult.getData().getPaystatus() == 1) {
            tvFanAccount.setText(detailResult.getData().getBuyaccount());
            tvFanPsw.setText(detailResult.getData().getBuyaccountpwd());

            tvFanAccount.setVisibility(View.VISIBLE);
            tvFanPsw.setVisibility(View.VISIBLE);
            tvStatus.setText("已完成");

            rlBottom.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.GONE);
            btn1.setText("联系客服");
            btn1.setBackgroundResource(R.drawable.btn_round_2_blue);
            btn1.setTextColor(getResources().getColor(R.color.blue1));
            pay_status.setText("实付");
            tvPayPrice.setText("¥" + detailResult.getData().getBuymoney());
            ll_success.setVisibility(View.VISIBLE);
            ll_success2.setVisibility(View.VISIBLE);

            // The second-password row appears only when the server sends a non-empty value.
            String twoPassword = detailResult.getData().getTwoPassword();
            if (TextUtils.isEmpty(twoPassword)){
                two_root.setVisibility(View.GONE);
            }else {
                two_root.setVisibility(View.VISIBLE);
                tv_two_psw.setText(twoPassword);
            }

        } else if (detailResult.getData().getPaystatus() == 2) {
            tvFanAccount.setVisibility(View.GONE);
            tvFanPsw.setVisibility(View.GONE);
            tvStatus.setText("已取消");
            rlBottom.setVisibility(View.GONE);
            ll_success.setVisibility(View.GONE);
            ll_success2.setVisibility(View.GONE);
        } else if (detailResult.getData().getPaystatus() == 3) {
            tvFanAccount.setVisibility(View.GONE);
            tvFanPsw.setVisibility(View.GONE);
            tvStatus.setText("交易失败");
            rlBottom.setVisibility(View.GONE);
            ll_success.setVisibility(View.GONE);
            ll_success2.setVisibility(View.GONE);
        } else if (detailResult.getData().getPaystatus() == 4) {
            ll_success.setVisibility(View.GONE);
            ll_success2.setVisibility(View.GONE);
            UpingLoader.showLoading(this);
            pollHandler.sendEmptyMessageDelayed(1,4000);
        } else if (detailResult.getData().getPaystatus() == 5) {
            tvFanAccount.setVisibility(View.GONE);
            tvFanPsw.setVisibility(View.GONE);
            tvStatus.setText("已退款");
            rlBottom.setVisibility(View.GONE);
            ll_success.setVisibility(View.GONE);
            ll_success2.setVisibility(View.GONE);

        }
        // The fields below are filled for every status, including unknown ones.
        tvOrder.setText(detailResult.getData().getBuytradeno());
        tvTime.setText(TimeUtils.second5String(detailResult.getData().getCreatetime()));
        Glide.with(this).load(detailResult.getData().getGameicon()).apply(glideOptions).into(ivImg);
        tvRole.setText(detailResult.getData().getAccountrole());
        tv_name.setText(detailResult.getData().getGameName());
        tvServer.setText(detailResult.getData().getAccountzone());

        // The scroll is posted so it runs after the new content has been laid out, which returns
        // the view to the top of the page.
        sv.post(new Runnable() {
            @Override
            public void run() {
                sv.scrollTo(0, 0);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Marks the screen as in front for the event subscribers that check resumed.
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        // Pending poll messages are removed before teardown so no reload reaches a destroyed
        // screen. The countdown is cancelled afterwards.
        pollHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (payCountDownTimer!=null){
            payCountDownTimer.cancel();
        }
    }

    @Override
    public void registerDownloadReceiver() {
        AppParamsUtils.loginOut(this);
        UpingLoader.stopLoading();
        ToastUtils.show(this, "您的登录信息已失效，请重新登录!");
        launchIntent(new Intent(this, MainActivity.class));
    }

    @Override
    public void showError(String message) {
        UpingLoader.stopLoading();
        LogUtils.i(mTag, "showErrorMessage : " + message);
        if (StringUtil.isEmpty(message)) return;
        ToastUtils.show(this, message);
    }

    @Override
    public void onCancelResult(BaseResult result) {
        if (result.getCode() != 0) {
            ToastUtils.show(this, result.getMessage());
        }else {
            mPresenter.getRecordDetail(recordId);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login_finish")
    public void noLogin(String message) {
    finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新一遍数据
        switch (requestCode) {
            case 2:
                mPresenter.getRecordDetail(recordId);
                break;
            default:
                break;
        }
    }

    CountDownTimer payCountDownTimer;
    /**
     * Created on the main thread while the activity is constructed, so its messages run there.
     * Message 1 reloads the record and is the tick of the status-4 poll.
     */
    Handler pollHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                mPresenter.getRecordDetail(recordId);
            }
        }
    };
    /**
     * Receives the Alipay result map from the payment threads as message 1. Any status other than
     * "9000" shows a failure toast, and both outcomes reload the record.
     */
    private Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    mPresenter.getRecordDetail(recordId);
                } else {
                    ToastUtils.show(BuyRecordDetailActivity.this, "支付失败！");
                    mPresenter.getRecordDetail(recordId);
                }
            }
        }
    };


    @Override
    public void onOrderPayResult(OrderPayResult result) {
        if (result.getCode() == 0) {
            // Opens the returned URL in WebFullActivity with request code 2, so onActivityResult
            // reloads the record when the page returns.
            if (payType == 1) {
                Intent mIntent = new Intent(BuyRecordDetailActivity.this, WebFullActivity.class);
                mIntent.putExtra("url", result.getData().getParam());
                mIntent.putExtra("order_id", result.getData().getOrderId());
                startActivityForResult(mIntent, 2);
            } else if (payType == 2) {
                //客户端支付宝支付
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(BuyRecordDetailActivity.this);
                        Map<String, String> payResultMap = alipay.payV2(result.getData().getParam(), true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = payResultMap;
                        payResultHandler.sendMessage(msg);
                    }
                };
                // payV2 blocks until the Alipay flow returns, so it runs on a new thread and hands
                // its result back to the main thread through payResultHandler.
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (payType == 3) {
                //微信手机支付
                boolean isWChatInstalled = isWeChatInstalled(BuyRecordDetailActivity.this);
                if (isWChatInstalled) {
                    Intent mIntent = new Intent(BuyRecordDetailActivity.this, WebFullActivity.class);
                    mIntent.putExtra("url", result.getData().getParam());
                    mIntent.putExtra("order_id", result.getData().getOrderId());
                    startActivityForResult(mIntent, 2);
                } else {
                    ToastUtils.show(BuyRecordDetailActivity.this, "未安装微信！");
                }

            } else if (payType == 4) {
                //客户端微信支付
                boolean isWChatInstalled = isWeChatInstalled(BuyRecordDetailActivity.this);
                // Fills a PayReq entirely from server-signed fields and sends it through wxApi.
                // Nothing here reloads the record after this request.
                if (isWChatInstalled) {
                    WXTextObject textObj = new WXTextObject();
                    PayReq req = new PayReq();
                    // The app is registered with the appId from this reply just before the
                    // request, so each payment uses the id the server returns.
                    wxApi.registerApp(result.getData().getAppId()); //将该app注册到微信
                    req.appId = result.getData().getAppId();
                    req.sign = result.getData().getSign();//签名
                    req.partnerId = result.getData().getMchId();//商户号
                    req.prepayId = result.getData().getPrepayId();//预支付交易会话ID
                    req.packageValue = result.getData().getPackageValue();//扩展字段
                    req.nonceStr = result.getData().getNonceStr();
                    // The timestamp is sent as a string because PayReq.timeStamp is a String
                    // field.
                    req.timeStamp = result.getData().getTimestamp() + "";
                    wxApi.sendReq(req);
                } else {
                    ToastUtils.show(BuyRecordDetailActivity.this, "未安装微信！");

                }


            } else if (payType == 5) {
                //钱包支付
                if (result.getData().getStatus() == 3) {
                    showWrongPswPopup();
                } else if (result.getData().getStatus() == 1) {
                    //支付成功
                    mPresenter.getRecordDetail(recordId);
                } else if (result.getData().getStatus() == 2) {
                    ToastUtils.show(BuyRecordDetailActivity.this, result.getData().getMsg());
                } else {
                    ToastUtils.show(BuyRecordDetailActivity.this, result.getMessage());
                }

            } else if (payType == 9) {
                // payModel 1 sends a WeChat PayReq built as in code 4, payModel 3 starts the
                // yingyongbao store payment with the type selected in the popup, and any other
                // payModel opens the H5 page with request code 2.
                if (result.getData().getPayModel() == 1) {
                    //客户端支付
                    boolean wChatInstalled =
                            isWeChatInstalled(BuyRecordDetailActivity.this);
                    if (wChatInstalled) {
                        PayReq req = new PayReq();
                        wxApi.registerApp(result.getData().getAppId());
                        req.appId = result.getData().getAppId();
                        req.sign = result.getData().getSign();
                        req.partnerId = result.getData().getMchId();
                        req.prepayId = result.getData().getPrepayId();
                        req.packageValue = result.getData().getPackageValue();
                        req.nonceStr = result.getData().getNonceStr();
                        req.timeStamp = result.getData().getTimestamp() + "";
                        //调起微信支付
                        wxApi.sendReq(req);

                    } else {
                        ToastUtils.show(BuyRecordDetailActivity.this, "未安装微信！");
                    }

                } else if (result.getData().getPayModel() == 3) {
                    //应用宝支付
                    ActivityNavigator.startAppStorePay(this, result.getData(), payTypePopup.getSelectedPayType(),"",ActivityNavigator.PAY_SOURCE,-1,"com.dalsalor.buff.yingyongbao");
                } else {
                    //h5支付
                    ActivityNavigator.openPayPage(result.getData().getParam(), this, 2);
                }

            } else if (payType == 10) {
                // payModel 1 runs the Alipay PayTask on a new thread, as code 2 does; otherwise
                // the H5 page opens only when the Alipay app is installed.
                if (result.getData().getPayModel() == 1) {
                    //客户端支付
                    new Thread(() -> {
                        PayTask alipay = new PayTask(BuyRecordDetailActivity.this);
                        Map<String, String> payResult = alipay.payV2(result.getData().getParam(), true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = payResult;
                        payResultHandler.sendMessage(msg);

                    }).start();
                } else {
                    if (ActivityNavigator.isAlipayInstalled(this)) {
                        ActivityNavigator.openPayPage(result.getData().getParam(), this, 2);
                    } else {
                        ToastUtils.show(BuyRecordDetailActivity.this, "未安装支付宝！");
                    }
                }
            }

        } else {
            // A non-zero reply code ends the flow here, showing the server message and leaving the
            // record unreloaded.
            ToastUtils.show(BuyRecordDetailActivity.this, result.getMessage());
        }
    }

    @Override
    public void showDownloadInfo(DownLoadObject download) {
        this.downloadObject = download;
        loadDownloadButton();
    }

    /**
     * Set only in showPayTypePopup. popupClickListener, showPasswordInput and onKeyDown read it.
     */
    PayMethodPopup payTypePopup;

    @Override
    public void showPayTypePopup(BaseIntResult result) {
        // Creates a new pay-method popup each time from createOrderResult and the option data in
        // the reply. Because it is not focusable, the back key still reaches onKeyDown.
        payTypePopup = new PayMethodPopup(this, createOrderResult, popupClickListener, result.getData());
        payTypePopup.setFocusable(false);
        payTypePopup.showAtLocation(rlBottom, Gravity.BOTTOM, 0, 0);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && payTypePopup !=null && payTypePopup.isShowing()) {
            showPayWaitPopup();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showPayWaitPopup() {
        // Built once and reused; it shares popupClickListener with the pay-method popup.
        if (payWaitPopup == null) {
            payWaitPopup = new CancelOrderPopup(this, popupClickListener, "订单会保留一段时间，请尽快支付", null);
        }
        payWaitPopup.showAtLocation(rlBottom, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows the wallet password pad with the order amount. When six-digit style input finishes,
     * the order is paid with the password, the loader is shown and both popups close; the reply
     * arrives through onOrderPayResult with payType 5.
     */
    public void showPasswordInput() {
        if (passwordPopupView == null) {
            passwordPopupView = LayoutInflater.from(this).inflate(R.layout.pop_input_pay_psw, null);
        }
        ImageView ivClose = passwordPopupView.findViewById(R.id.iv_input_pay_psw_close);
        PayPsdInputView passwordInput = passwordPopupView.findViewById(R.id.payview);
        TextView tvPrice = passwordPopupView.findViewById(R.id.tv_input_pay_psw_money);
        // Toggles the soft keyboard so the password field can be typed into as soon as the popup
        // appears.
        KeyboardUtils.toggleSoftInput(this);
        tvPrice.setText("" + createOrderResult.getData().getMoney());
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordPopup.dismiss();
            }
        });

        // The listener is replaced on each show. Only inputFinished acts; onDifference and onEqual
        // just log.
        passwordInput.setPasswordListener("", new PayPsdInputView.PasswordInputListener() {
            @Override
            public void onDifference(String oldPsw, String newPsw) {
                LogUtils.e(mTag, "兩次密碼輸入不同");
            }

            @Override
            public void onEqual(String psw) {
                LogUtils.e(mTag, "密碼想同");

            }

            @Override
            public void inputFinished(String inputPsw) {
                LogUtils.e(mTag, "密碼输入完毕");

                // Sends the same order id and payType chosen in popupClickListener, together with
                // the entered password.
                mPresenter.orderPay(createOrderResult.getData().getOrderId(), payType, inputPsw);
                UpingLoader.showLoading(BuyRecordDetailActivity.this);
                payTypePopup.dismiss();
                passwordPopup.dismiss();
            }
        });
        WindowAlphaUtils.setBackgroundAlpha(this,0.5f);
        if (passwordPopup != null){
            passwordPopup.showAtLocation(rlBottom, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40));
        }else {
            passwordPopup =
                    new PopupWindow(passwordPopupView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            passwordPopup.setAnimationStyle(R.style.Animation);
            passwordPopup.setTouchable(true);
            passwordPopup.setOutsideTouchable(false);
            passwordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            passwordPopup.showAtLocation(rlBottom, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40));
        }

        passwordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(BuyRecordDetailActivity.this,1.0f);
            }
        });
    }

    /**
     * 点击事件
     */
    View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Serves both the pay-method popup and the wait reminder: pop_cancel shows the
            // reminder, btn_pay starts payment, and tv_cancel dismisses the reminder and closes
            // the screen.
            int i = view.getId();
            if (i == R.id.pop_cancel) {
                showPayWaitPopup();
            } else if (i == R.id.btn_pay) {
                // The popup's selection is remapped to the server code: 1 becomes 2, 2 becomes 1,
                // 5 becomes 4 and 6 becomes 5, and other values pass through unchanged. The chain
                // is else-if, so for example a selection of 1 ends as 2 and is not mapped again.
                payType = payTypePopup.getSelectedPayType();
                if (payType == 1) {
                    payType = 2;
                } else if (payType == 2) {
                    payType = 1;
                } else if (payType == 5) {
                    payType = 4;
                } else if (payType == 6) {
                    payType = 5;
                }
                // Only code 5, the mapped selection 6, takes the wallet path: it shows the
                // set-password prompt when the user has no pay password, otherwise the password
                // pad or the low-balance prompt.
                if (payType == 5) {
                    if (AppParamsUtils.getUserData().getPaypwd() == 0) {
                        showSetPswPopup();
                    } else {
                        // Compares balance and amount from the record. Equal values count as
                        // enough, so a balance of 50 covers an amount of 50.
                        if (createOrderResult.getData().getAppUserBalance() >= createOrderResult.getData().getMoney()) {
                            showPasswordInput();
                        } else {
                            showInsufficientBalancePopup();
                        }
                    }
                    payTypePopup.dismiss();
                } else {

                    // Every other code is paid at once with an empty password, with the loader
                    // shown until onOrderPayResult arrives.
                    mPresenter.orderPay(createOrderResult.getData().getOrderId(), payType, "");
                    UpingLoader.showLoading(BuyRecordDetailActivity.this);
                    payTypePopup.dismiss();
                }
            } else if (i == com.dalsalor.buff.yingyongbao.R.id.tv_cancel) {
                // This id comes from the yingyongbao R class. Closing the wait reminder by this
                // button also finishes the activity.
                if (payWaitPopup != null) {
                    payWaitPopup.dismiss();
                    finish();

                }
            }
        }
    };

    /**
     * Tells the user the wallet balance is short. Confirming opens RechargeBalanceActivity,
     * cancelling just closes the popup; it uses the same lazy build, dimming and restore pattern
     * as the cancel-order popup.
     */
    public void showInsufficientBalancePopup() {
        if (insufficientPopupView == null){
            insufficientPopupView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title,null);
        }
        TextView tvTitle = (TextView) insufficientPopupView.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) insufficientPopupView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tvConfirm = (TextView) insufficientPopupView.findViewById(R.id.tv_confirm);
        tvTitle.setText("账户余额不足");
        tvConfirm.setText("充值余额");
        tvCancel.setText("确定");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                insufficientBalancePopup.dismiss();
                launchIntent(new Intent(BuyRecordDetailActivity.this, RechargeBalanceActivity.class));
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                insufficientBalancePopup.dismiss();
            }
        });
        WindowAlphaUtils.setBackgroundAlpha(this,0.5f);
        if (insufficientBalancePopup != null){

            // It is placed 40 dp above centre, converted to pixels by dip2px, and anchored on the
            // bottom bar.
            insufficientBalancePopup.showAtLocation(rlBottom, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40));
        }else {
            insufficientBalancePopup =
                    new PopupWindow(insufficientPopupView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            insufficientBalancePopup.setAnimationStyle(R.style.Animation);
            insufficientBalancePopup.setTouchable(true);
            insufficientBalancePopup.setOutsideTouchable(false);
            insufficientBalancePopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            insufficientBalancePopup.showAtLocation(rlBottom, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40));
        }

        insufficientBalancePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(BuyRecordDetailActivity.this,1.0f);
            }
        });
    }

    /**
     * Prompts the user to set a pay password. Confirming opens VerifyPayPswCodeActivity with the
     * user's phone number and user id from AppParamsUtils.
     */
    public void showSetPswPopup() {
        if (setPayPswPopupView == null){
            setPayPswPopupView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title,null);
        }
        TextView tvTitle = (TextView) setPayPswPopupView.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) setPayPswPopupView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tvConfirm = (TextView) setPayPswPopupView.findViewById(R.id.tv_confirm);
        tvTitle.setText("请先设置安全密码");
        tvConfirm.setText("设置密码");
        tvCancel.setText("取消");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPayPswPopup.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
                bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
                navigator.startActivity(VerifyPayPswCodeActivity.class, bundle);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPayPswPopup.dismiss();
            }
        });
        WindowAlphaUtils.setBackgroundAlpha(this,0.5f);
        if (setPayPswPopup != null){
            // This popup sits 100 dp above centre, higher than the other prompts, which use 40 dp.
            setPayPswPopup.showAtLocation(rlBottom, Gravity.CENTER, 0, ScreenTools.dip2px(this, -100));
        }else {
            setPayPswPopup =
                    new PopupWindow(setPayPswPopupView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            setPayPswPopup.setAnimationStyle(R.style.Animation);
            setPayPswPopup.setTouchable(true);
            setPayPswPopup.setOutsideTouchable(false);
            setPayPswPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            setPayPswPopup.showAtLocation(rlBottom, Gravity.CENTER, 0, ScreenTools.dip2px(this, -100));
        }

        setPayPswPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(BuyRecordDetailActivity.this,1.0f);
            }
        });
    }

    /**
     * Shown when the wallet reports status 3. Re-enter reopens the password pad for the same order
     * and payType; forgot opens the same verification screen as the set-password prompt.
     */
    public void showWrongPswPopup() {
        if (wrongPswPopupView == null){
            wrongPswPopupView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title,null);
        }
        TextView tvTitle = (TextView) wrongPswPopupView.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) wrongPswPopupView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tvConfirm = (TextView) wrongPswPopupView.findViewById(R.id.tv_confirm);
        tvTitle.setText("支付密码错误");
        tvConfirm.setText("重新输入");
        tvCancel.setText("忘记密码");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wrongPswPopup.dismiss();
                showPasswordInput();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wrongPswPopup.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
                bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
                navigator.startActivity(VerifyPayPswCodeActivity.class, bundle);
            }
        });
        WindowAlphaUtils.setBackgroundAlpha(this,0.5f);
        if (wrongPswPopup != null){
            wrongPswPopup.showAtLocation(rlBottom, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40));
        }else {
            wrongPswPopup =
                    new PopupWindow(wrongPswPopupView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            wrongPswPopup.setAnimationStyle(R.style.Animation);
            wrongPswPopup.setTouchable(true);
            wrongPswPopup.setOutsideTouchable(false);
            wrongPswPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            wrongPswPopup.showAtLocation(rlBottom, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40));
        }

        wrongPswPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(BuyRecordDetailActivity.this,1.0f);
            }
        });
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "pay_finish")
    public void payFinish(int i) {
        mPresenter.getRecordDetail(recordId);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "get_h5_game_url")
    public void getH5GameUrl(DownloadTask downloadTask) {
        LogUtils.d(mTag,"getH5GameUrl=======");
        try {
            if (LoadingDialog.isDialogShowing()) {
                LoadingDialog.dismissDialog();
            }
            if (resumed){
                Intent intent = new Intent(this, H5GameActivity.class);
                intent.putExtra("url", downloadTask.getUrl());
                intent.putExtra("gameId", downloadTask.getGameId());
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "network_close_dialog")
    public void closeGameLoading(String toast) {
        LogUtils.d(mTag,"closeGameLoading--------------");

        try {
            if (LoadingDialog.isDialogShowing()) {
                LoadingDialog.dismissDialog();
            }
            if (NetworkDialog.isDialogShowing()) {
                NetworkDialog.dismissDialog();
            }

            if (resumed){
                if (StringUtil.isEmpty(toast)) return;
                ToastUtils.show(getApplicationContext(), toast);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyProgress(int platform, int packageId, long currId, long readId, int readStatus) {
        if (downloadObject != null && downloadObject.getData() != null) {
            if (packageId == downloadObject.getData().getPfgameId() && platform == downloadObject.getData().getPlatformId()) {
                drawProgress(btnDownload, platform, packageId, currId, readId, readStatus);
            }
        }
    }

}
