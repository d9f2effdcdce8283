/*
 * Runs the app's main screen. It shows tab fragments 0 to 3 from FragmentCache in one container,
 * keeps the bottom bar's selection in step with the current tab, and runs a chain of startup
 * popups driven by MainPresenter callbacks. initData starts download polling, asks for
 * permissions, reads routing extras from the launching Intent and jumps to the matching screen,
 * then schedules either the first-run guide or the news popup. Popups follow one another through
 * shared flags (recGuideFinished, seePropFinished, couponPending, couponNoShow) and through
 * MainHandler messages: guide, news, clipboard code, coupon, batch grant, VIP level, then account
 * binding. EventBus subscribers let other screens switch tabs, report login and logout, and record
 * downloads, and download progress goes to each cached fragment that implements IUIProgress.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.contract.MainView;
import app.databinding.HomeTabsBinding;
import com.dalsalor.compat_component.R;
import com.dalsalor.buff.app.utils.AccountUtils;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.LoginRouteUtils;
import com.dalsalor.buff.app.utils.PeriodicTaskRunner;
import com.dalsalor.buff.app.view.MaxHeightRecyclerView;
import com.dalsalor.buff.download.DownloadCenter;
import com.dalsalor.buff.download.IUIProgress;
import com.dalsalor.buff.download.YPDownLoadManager;
import com.dalsalor.buff.mvp.ui.activity.DummyActivity;
import com.dalsalor.user_component.ui.activities.user_voucher.UserVoucherActivity;
import navigator.GameNavigator;
import com.dalsalor.compat_component.mvp.ui.adapter.AccAutoBindFanAdapter;
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity;
import com.dalsalor.buff.mvp.ui.adapter.BatchGrantListAdapter;
import com.dalsalor.buff.mvp.ui.dialog.UpdateDialog;
import com.dalsalor.buff.mvp.ui.view.FloatTipManager;
import com.dalsalor.buff.mvp.ui.view.FloatTipView;
import com.dalsalor.buff.mvp.ui.view.RebateAccountPopup;
import com.dalsalor.compat_component.app.AppInstallReceiver;
import com.dalsalor.compat_component.app.BuffApplication;
import com.dalsalor.compat_component.app.FragmentCache;
import com.dalsalor.compat_component.app.SubPackageService;
import com.dalsalor.compat_component.app.utils.ActionCallback;
import com.dalsalor.compat_component.app.utils.ActivityUtils;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.ItemClickListener;
import com.dalsalor.compat_component.app.utils.LoginHelper;
import com.dalsalor.compat_component.app.utils.PopupUtils;
import com.dalsalor.compat_component.app.utils.NetworkListener.NetWorkMonitorManager;
import com.dalsalor.compat_component.app.utils.NetworkListener.NetWorkState;
import com.dalsalor.compat_component.mvp.model.GameCollectionTopicModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseDataResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BatchGrantCouponResult;
import com.dalsalor.compat_component.mvp.model.entity.CouponOpenDetailsResult;
import com.dalsalor.compat_component.mvp.model.entity.CouponOpenListResult;
import com.dalsalor.compat_component.mvp.model.entity.FanBindPhoneResult;
import com.dalsalor.compat_component.mvp.model.entity.FirstFanUserListResult;
import com.dalsalor.compat_component.mvp.model.entity.GetCouponByIdResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.GetVipLeverResult;
import com.dalsalor.compat_component.mvp.model.entity.InitMyGameResult;
import com.dalsalor.compat_component.mvp.model.entity.IntegerDataResult;
import com.dalsalor.compat_component.mvp.model.entity.MainNewsPopupResult;
import com.dalsalor.compat_component.mvp.model.entity.SeePropResult;
import com.dalsalor.compat_component.mvp.model.entity.ServiceListResult;
import com.dalsalor.compat_component.mvp.model.entity.UpdateBean;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.VersionResult;
import com.dalsalor.compat_component.mvp.presenter.MainPresenter;
import com.dalsalor.compat_component.mvp.ui.dialog.DialogVIPUpgrade;
import com.dalsalor.compat_component.mvp.ui.helper.ClickHelper;
import com.dalsalor.compat_component.mvp.ui.view.VerifyCodeView;
import com.dalsalor.compat_component.mvp.ui.viewmodel.MainViewModel;
import com.dalsalor.compat_component.mvp.ui.helper.AppUpdateHelper;
import com.dalsalor.common_component.extension.FlowExtKt;
import androidx.lifecycle.LifecycleOwnerKt;
import com.dalsalor.common_component.utils.bridge.GlobalNotifyBridge;
import com.dalsalor.data_component.bean.DownloadRecord;
import com.dalsalor.data_component.entity.DownloadTaskEntity;
import com.dalsalor.data_component.enums.HomeTabsType;
import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.common_component.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qiyukf.unicorn.api.Unicorn;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xiaomi.mipush.sdk.MiPushClient;

import config.AppUrls;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import tracking.TrackingHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * MainPresenter drives this activity through the MainView callbacks further down, and
 * ItemClickListener receives row clicks from the batch-grant and coupon-list adapters. Most popups
 * are kept in fields and their views are inflated only on first use. Later calls reuse the same
 * PopupWindow and View and bind texts and listeners again, so a change to a popup layout affects
 * every later showing in the same activity.
 */
public class MainActivity extends ADownloadActivity<MainPresenter> implements ItemClickListener, MainView {

    /**
     * fragmentManager is fetched again in switchTab if it is still null. onDestroy clears
     * fragmentCache and sets it to null, so hideFragments, notifyProgress and PollingRunnable each
     * check it before use.
     */
    private FragmentManager fragmentManager;
    private FragmentCache fragmentCache;

    /**
     * Route taken from the Intent's "path" extra. parseUriData sets it to "" when the extra is
     * missing, so the String switch in handleUriJump never receives null.
     */
    private String uriPath;
    /**
     * Filled by parseUriData from int extras, and only for the fields the current route needs.
     * getIntExtra returns 0 when an extra is absent, and handleUriJump treats 0 as "no id" for
     * /gameinfo and /limit_time.
     */
    private int uriGameId, uriClassifyGameId, uriWelfareId, uriTopicId, uriTopicType, uriAccountId,
            uriGiftId, uriGameIdAlt, uriPlatformType, uriLimitTimeId;
    /**
     * Set only for /goodsDetail and /commitRebate. getStringExtra leaves them null when the extra
     * is absent, and they are passed on unchanged.
     */
    private String uriGoodsNo, rebateAccount, rebateServer, rebateRole;

    /* 账号绑定 */
    public String account, password;
    /**
     * The first back press sets this flag and posts MainHandler message 100, which clears it one
     * second later. Only a second press inside that window ends the app.
     */
    private Boolean exitPending = false;
    /**
     * Index last passed to switchTab (0 home, 1 my games, 2 income centre, 3 category). The rocket
     * subscribers act only on 0, and the logout handler leaves tab 1.
     */
    public int currentTab = 0;
    DownloadTaskManager downloadTaskManager;
    /**
     * Becomes true at startup when the guide was already shown before, or when the float tip after
     * the guide is dismissed. onResume shows the float tip only when this is true, and coupon
     * popups wait for it.
     */
    private boolean recGuideFinished = false;//新手引导是否结束
    /**
     * Read from the isFirstMainRechGui preference once the root view is attached. While it is
     * true, showCouponOpenDetails defers coupon popups instead of showing them.
     */
    private boolean isFirstRechGuide = false;//新手引导是否弹过
    private boolean seePropFinished = false;//看见对象是否展示结束
    AppInstallReceiver installReceiver;
    /**
     * The two flags record which coupon step showCouponOpenDetails deferred. couponPending means
     * details arrived and should be shown; couponNoShow means none arrived and batchGrantCoupon
     * should run. resumeDialogQueue acts on one of them, couponPending first, and clears it.
     */
    private boolean couponPending = false;//优惠券是否等待中
    private boolean couponNoShow = false;
    /**
     * Game id opened by openSpreadGameDetail. It is set either from the spread classify-game
     * parameter on first launch or from the digits after "game/" in clipboard text.
     */
    private int spreadGameId = 0;//推广游戏id
    /**
     * Set when a type-4 login result or an activity result with request code 3 asks for coupon
     * details again. MainHandler message 321 then receives the coupon straight away instead of
     * showing the coupon popup, and clears the flag.
     */
    private boolean pendingLoginBind = false;
    /**
     * Gate for checkClipboardInvite. It stays false until the news step has finished, either
     * because no news data came back or because the news popup was dismissed. Until then the
     * onResume call returns at once.
     */
    private boolean inviteChecked = false;
    /**
     * Only onNewbieConfirm clears this; showNewbieWelfarePopup sets it to true on each showing.
     * onNewbieDismiss shows the reminder toast while it is still true, so closing without
     * confirming reminds the user.
     */
    public boolean newbieWelfareActive = true;
    /**
     * True when coupon details come back with type 1. MainHandler message 321 then shows the
     * newbie welfare popup instead of the regular coupon popup.
     */
    private boolean showNewbieWelfare = false;
    /**
     * Lets the first onResume after creation skip the VIP-level request. Every later resume calls
     * getVipLevel(true).
     */
    boolean resumeSkipFlag = true;
    private Handler mainHandler = null;
    /**
     * Delay between runs of pollRunnable, in milliseconds, both for the first post and for each
     * repost. With 6000 the runnable runs about every six seconds while polling is active.
     */
    private Integer pollIntervalMs = 6000;
    /**
     * Guards against posting pollRunnable twice. onResume and switchTab(0) post it only when this
     * is false; onPause and tabs 1 to 3 remove the callback and clear it.
     */
    private boolean pollingActive = false;
    private PollingRunnable pollRunnable = null;
    int pendingTab = 1;
    int maxTab = 7;
    /**
     * Tells showIntegerData which list the stored index belongs to: true for couponOpenListResult
     * rows (couponListIndex), false for batch-grant rows (batchGrantIndex). onItemClick sets it
     * together with the index.
     */
    boolean fromCouponList = true;
    PeriodicTaskRunner periodicTask;
    DownloadCenter downloadCenter;
    YPDownLoadManager ypDownLoadManager;

    /**
     * Anchor for the centred popups. Each show method checks that it is non-null and that the
     * activity is neither finishing nor destroyed before calling showAtLocation.
     */
    FrameLayout flFragment;
    View rootView;
    /**
     * Bound from ClickHelper's HomeTabsBinding in initData. The mLlGame, mIvGame and mTvGame
     * fields take the binding's llMe views, which the click switch treats as the my-games tab.
     */
    View mLlHome;
    ImageView mIvHome;
    TextView mTvHome;
    View mLlGame;
    ImageView mIvGame;
    TextView mTvGame;
    View mLlCategory;
    ImageView mIvCategory;
    TextView mTvCategory;
    ImageView mIvIncomeCenter;
    TextView mTvIncomeCenter;
    View mRlIncomeCenter;
    /**
     * Download-count badge. Every use checks it for null first.
     */
    TextView mPointTv;
    /**
     * Set to rootView in initData. It anchors the rebate account popup and the PopupUtils base
     * popup shown for coupon code 1024.
     */
    View titleLayout;
    MainViewModel viewModel;
    ClickHelper clickHelper;
    AppUpdateHelper appUpdateHelper;

    /**
     * Glide options with DiskCacheStrategy.ALL. They are built once in initData and applied to the
     * news popup image.
     */
    RequestOptions requestOptions;
    /**
     * JSON for a MainNewsPopupResult.DataBean, taken from the "openScreenNews" extra. initData
     * parses it to decide whether to post message 111, and MainHandler parses it again at that
     * point to follow its link.
     */
    String openScreenNews;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both are created before super.onCreate, so any code reached during the base activity's
        // creation finds them set; initData and switchTab post to mainHandler. PollingRunnable
        // holds the activity only through a WeakReference, so a queued post does not keep a
        // destroyed activity alive.
        mainHandler = new MainHandler(this);
        pollRunnable = new PollingRunnable(new WeakReference<>(this));

        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the presenter with this activity as its view and gives it the Application. It
        // then hands the shared DownloadCenter instance to YPDownLoadManager through setCenter.
        mPresenter = new MainPresenter(new GameCollectionTopicModel.MainModel(appComponent.repositoryManager()), this);
        mPresenter.application = appComponent.application();

        downloadCenter = DownloadCenter.getInstance(this);
        ypDownLoadManager = YPDownLoadManager.getInstance(this);
        ypDownLoadManager.setCenter(downloadCenter);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void onBackPressed() {
        // Two-press exit. The first press shows a toast and posts message 100 after 1000 ms, and
        // MainHandler turns that message back into exitPending = false. A second press within that
        // second finishes the activity, then kills the process and calls System.exit.
        if (exitPending) {
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } else {
            exitPending = true;
            ToastUtils.show(this, "再按一次退出程序");

            mainHandler.sendEmptyMessageDelayed(100, 1000);
        }
    }

    /**
     * Opens tab 1. It first resets the home tab to its 推荐 icon and label, in case the rocket state
     * was showing, hides the download badge, and posts onresume_my_game_download so the tab
     * refreshes. With position 1 it also selects sub-page 1 through my_game_select and the
     * navigate flow. With position 0, used by the bottom-bar click, the sub-page stays as it was.
     */
    private void showMyGameTab(int position) {
        mIvHome.setImageResource(R.drawable.img_recommend_selector);
        mTvHome.setText("推荐");
        animateClick(mLlGame);
        switchTab(1);
        if (mPointTv != null) {
            mPointTv.setVisibility(View.GONE);
        }
        // 切换到我的游戏页签,刷新我的游戏页签
        EventBus.getDefault().post("", "onresume_my_game_download");
        if (position == 1) {
            EventBus.getDefault().post(1, "my_game_select");
            // 我的游戏 → 下载中 (MyFragment hands 4011 to UserGameFragment, which selects page 1)
            GlobalNotifyBridge.INSTANCE.getNavigateFlow().setValue("buff://main/my?childTabId=4000&grandsonTabId=4011");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads BuffApplication.isPrivacyAccepted from preferences on every resume, with false
        // as the default. switchTab reads it when deciding whether to add or clear FLAG_SECURE.
        BuffApplication.isPrivacyAccepted = PreferencesUtils.getBoolean(this, "asjdkfjkls", false);
        // Restarts polling that onPause stopped. The pollingActive check keeps a second post from
        // being queued when switchTab(0) has already started it.
        if (!pollingActive) {
            pollingActive = true;
            mainHandler.postDelayed(pollRunnable, pollIntervalMs);
        }
        // Returns at once until inviteChecked is set, so on resumes before the news step finishes
        // the clipboard is not read.
        checkClipboardInvite(this);
        // 显示悬浮窗
        if (recGuideFinished) {
            FloatTipManager.getInstance(this).show();
        }

        if (!resumeSkipFlag) {
            mPresenter.getVipLevel(true);
        } else {
            resumeSkipFlag = false;
        }

        // 接收到通知，跳转到我的游戏页面
        int notifyInt = getIntent().getIntExtra("notify_click", 0);
        if (notifyInt == 1) {
            LogUtils.d(TAG, "通知栏点击");
            showMyGameTab(1);
        }
        // versionResult stays null until showUpdateDialog stores a result. So the version check is
        // repeated on each resume until an answer has been received, even if that answer has no
        // data.
        if (mPresenter != null && this.versionResult == null) {
            mPresenter.checkVersion();
        }
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject trackProp = new JSONObject();
        TrackingHelper.addCommonProperties(this,trackProp);
        try {
            trackProp.put("Buff_is_loading_success","否");
            growingIO.track("home_page_loading_time",trackProp);
            LogUtils.d("GrowIO","首页-加载总时间（进入首页-第一页加载完）");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        GrowingIO growingIO1 = GrowingIO.getInstance();
        JSONObject trackProp1 = new JSONObject();
        TrackingHelper.addCommonProperties(this,trackProp1);
        try {
            trackProp1.put("Buff_is_loading_success","否");
            growingIO1.track("home_page_control_view_loading_time",trackProp1);
            LogUtils.d("GrowIO","首页-控件加载总时间（进入首页-控件加载完成）");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        GrowingIO growingIO2 = GrowingIO.getInstance();
        JSONObject trackProp2 = new JSONObject();
        TrackingHelper.addCommonProperties(this,trackProp2);
        try {
            trackProp2.put("Buff_is_loading_success","否");
            growingIO2.track("home_page_fill_content_tome",trackProp2);
            LogUtils.d("GrowIO","首页-内容填充总时间（进入首页-第一页内容加载完成）");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return R.layout.fragment_tab;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The custom density is set before any view is bound or inflated here, so later layout
        // sizes use it.
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, 0xFFFFFFFF);

        // The ViewModel has to exist before ClickHelper and AppUpdateHelper, which both take it in
        // their constructors.
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        clickHelper = new ClickHelper(rootView, this, viewModel);
        // The update dialog's steps reach the server from here while the main screen is started.
        appUpdateHelper = new AppUpdateHelper(viewModel);
        // Each status emitted on the global app-update flow is passed, with this activity's
        // lifecycle scope, to AppUpdateStatusHandler. Collection goes through collectAtStarted
        // with this activity as the lifecycle owner.
        AppUpdateStatusHandler updateStatusHandler = new AppUpdateStatusHandler(this);
        FlowExtKt.collectAtStarted(GlobalNotifyBridge.INSTANCE.getAppUpdateStatusFlow(), this,
                (status, continuation) -> updateStatusHandler.invoke(LifecycleOwnerKt.getLifecycleScope(this), status, continuation));
        // The tab views come from ClickHelper's binding, so ClickHelper must be built first.
        // switchTab dereferences these fields and must not run before this mapping.
        HomeTabsBinding tabs = clickHelper.getTabsBinding();
        mLlHome = tabs.llHome;
        mIvHome = tabs.ivHome;
        mTvHome = tabs.tvHome;
        mLlGame = tabs.llMe;
        mIvGame = tabs.ivMe;
        mTvGame = tabs.tvMe;
        mLlCategory = tabs.llCategory;
        mIvCategory = tabs.ivCategory;
        mTvCategory = tabs.tvCategory;
        mIvIncomeCenter = tabs.ivIncomeCenter;
        mTvIncomeCenter = tabs.tvIncomeCenter;
        mRlIncomeCenter = tabs.llIncomeCenter;
        titleLayout = rootView;
        // Tabs of type SPECIAL are selected inside ClickHelper. All other tabs go to
        // onViewClicked, which dispatches on the clicked view's id. Unit.INSTANCE is returned
        // because the listener is a Kotlin function type.
        clickHelper.setOnTabSelected((view, type) -> {
            if (type == HomeTabsType.SPECIAL) {
                clickHelper.selectTab(type);
            } else {
                onViewClicked(view);
            }
            return Unit.INSTANCE;
        });
        // fragmentManager and fragmentCache must be set before switchTab(0), which adds the home
        // fragment the first time it is shown.
        fragmentManager = getSupportFragmentManager();
        fragmentCache = FragmentCache.create();
        requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        switchTab(0);

        // Starts SubPackageService once per creation. Its polling interval is described at
        // startDownloadPolling.
        startDownloadPolling();
        // The family code from AppParamsUtils is submitted at startup. getLoginResult submits it
        // again after a login; showBaseData stores the invite code that comes back.
        mPresenter.submitInviteCode(AppParamsUtils.getFamilyCode(this));
        mPresenter.getServiceList();

        downloadTaskManager = new DownloadTaskManager();

        // Runs after switchTab(0), so a TabPosition extra replaces the home tab and a
        // game_position extra selects a my-games sub-page.
        handleTabPosition();

        // The spread game opens only on the first launch that has a non-empty spread id; the
        // preference is cleared before opening. After that jump initData returns, so this creation
        // skips the install receiver, permissions, routing, the guide, login setup, the
        // open-screen link, the device report and showIncomeCenter. Example: spread id "57" gives
        // spreadGameId 57.
        boolean isFirstOpenGame = PreferencesUtils.getBoolean(this, "spread_first_game_info", true);
        if (!(StringUtil.isEmpty(AppParamsUtils.getSpreadClassifyGameId(this))) && isFirstOpenGame) {
            spreadGameId = Integer.parseInt(AppParamsUtils.getSpreadClassifyGameId(this));
            PreferencesUtils.putBoolean(this, "spread_first_game_info", false);
            openSpreadGameDetail();
            return;
        }
        // Registered here and unregistered in onDestroy; onDestroy checks for null because the
        // spread-game return above leaves it unset.
        installReceiver = new AppInstallReceiver();
        installReceiver.register(this);

        // The first callback ignores the grant result. It reads the IMEI, stores it in
        // Constant.imei and requests coupon details whether or not the permissions were granted.
        // An exception while reading the IMEI is caught and printed, and then no coupon request is
        // made. An error from the permission stream itself is only printed.
        new RxPermissions(this)
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE
                ).subscribe(granted -> {
            try {
                String imei = AppParamsUtils.getIMEI(MainActivity.this);
                Constant.imei = imei;
                mPresenter.getCouponOpenDetails(imei);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, throwable -> throwable.printStackTrace());
        // parseUriData fills the route fields that handleUriJump reads, so this order must be
        // kept.
        parseUriData();// 接收xrouter参数处理的方法
        handleUriJump();

        // Runs on the main thread once the root view is attached. If the guide was already shown,
        // the float tip appears and the news popup is requested with Constant.imei. Otherwise
        // message 501 shows the guide popup, and its dismissal leads to the float tip and then the
        // news request.
        titleLayout.post(new Runnable() {
            @Override
            public void run() {
                isFirstRechGuide = PreferencesUtils.getBoolean(MainActivity.this, "isFirstMainRechGui", true);
                if (!isFirstRechGuide) {
                    recGuideFinished = true;
                    FloatTipManager.getInstance(MainActivity.this).show();
                    if (mPresenter != null) {
                        mPresenter.getMainNewsPopup(Constant.imei);
                    }
                } else {
                    recGuideFinished = false;
                    mainHandler.sendEmptyMessage(501);
                }
            }
        });

        // For a logged-in user, sets the GrowingIO user id to the user id and the user-data id
        // joined by "_" (for example "u1" and 42 give "u1_42"), records the VIP level name, sets
        // the push alias from the app user id and loads user data.
        if (AppParamsUtils.isLogin()) {
            GrowingIO growingIO = GrowingIO.getInstance();
            growingIO.setUserId(AppParamsUtils.getUserid()+"_"+AppParamsUtils.getUserData().getId());
            growingIO.setPeopleVariable("buff_vip_level",AppParamsUtils.getUserData().getLevelName());

            MiPushClient.setAlias(this, "alias_appuserid_"+AppParamsUtils.getAppUserId(),null);

            if (mPresenter!=null){
                mPresenter.loadUserData();
            }
        }

        /* 开屏广告-开屏图 */
        openScreenNews = getIntent().getStringExtra("openScreenNews");
        if (!"".equals(openScreenNews)) {
            Gson gson = new GsonBuilder().serializeNulls().create();
            MainNewsPopupResult.DataBean bean = gson.fromJson(openScreenNews, MainNewsPopupResult.DataBean.class);
            if (bean != null){
                mainHandler.sendEmptyMessageDelayed(111, 2000);
            }
        }


        // The IMEI and Wi-Fi MAC are read inside the task each time it runs, not once here. The
        // report is skipped if the presenter is null at that moment.
        periodicTask = new PeriodicTaskRunner(2, 1);
        periodicTask.execute(new Runnable() {
            @Override
            public void run() {
                String wifiMac = AppParamsUtils.getLocalMacAddressFromWifiInfo(MainActivity.this);
                String imei = AppParamsUtils.getIMEI(MainActivity.this);
                if (mPresenter != null) {
                    mPresenter.reportDevice(imei, wifiMac);
                }
            }
        });

        showIncomeCenter();
    }

    /**
     * Shows the income-centre tab unless the key_enable_income_center preference is false. A
     * missing key counts as true.
     */
    public void showIncomeCenter() {
        boolean enableIncomeCenter = PreferencesUtils.getBoolean(this,"key_enable_income_center", true);
        if (enableIncomeCenter) {
            mRlIncomeCenter.setVisibility(View.VISIBLE);
        } else {
            mRlIncomeCenter.setVisibility(View.GONE);
        }
    }

    private void startDownloadPolling() {
        // Every 20 seconds, starting at once, SubPackageService asks each waiting task for its
        // subpackage URL and hands the download on.
        startService(new Intent(this, SubPackageService.class));
    }

    /**
     * Sends a broadcast limited to this app's package by setPackage. The bundle carries the task's
     * platformid and pfgameid and actionType 4. The receiver of this action decides what each
     * actionType means.
     */
    private void sendFailedBroadcast(DownloadTaskEntity task) {
        // 请求3次后失败，发送广播通知下载页面
        Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
        intent.setPackage(MainActivity.this.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putInt("platformid", task.getPlatformId());
        bundle.putInt("pfgameid", task.getPfGameId());
        bundle.putInt("actionType", 4);
        intent.putExtras(bundle);
        MainActivity.this.sendBroadcast(intent);
    }

    /**
     * Same action, package and id extras as sendFailedBroadcast, but with actionType 3.
     * onNetworkChanged sends one per task with status 14 after cancelling all downloads.
     */
    private void sendNetworkPauseBroadcast(DownloadTaskEntity task) {
        // 网络断开时，发送广播通知下载页面
        Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
        intent.setPackage(MainActivity.this.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putInt("platformid", task.getPlatformId());
        bundle.putInt("pfgameid", task.getPfGameId());
        bundle.putInt("actionType", 3);
        intent.putExtras(bundle);
        MainActivity.this.sendBroadcast(intent);
    }

    @Override
    public void showServiceList(ServiceListResult serviceListResult) {
        Gson gson = new Gson();
        if (serviceListResult.getCode() == 0) {
            PreferencesUtils.putString(this, "service_list_cache", gson.toJson(serviceListResult));
        } else {
            PreferencesUtils.putString(this, "service_list_cache", "");
        }
    }


    /**
     * xrouter 属性
     */
    private void parseUriData() {
        Intent intent = getIntent();
        uriPath = intent.getStringExtra("path");
        LogUtils.d(TAG, "getUriData path : " + uriPath);
        // TextUtils.isEmpty treats null and "" the same, so both end in the else branch that
        // stores "".
        if (!TextUtils.isEmpty(uriPath)) {
            switch (uriPath) {
                case "/vip":
                    break;
                case "/gameinfo":
                    uriGameId = intent.getIntExtra("gameId", 0);
                    uriGameIdAlt = intent.getIntExtra("GameId", 0);
                    uriPlatformType = intent.getIntExtra("platformType", 0);
                    break;
                case "/gametopic":
                    uriTopicId = intent.getIntExtra("id", 0);
                    uriTopicType = intent.getIntExtra("topicType", 0);
                    break;
                case "/rebateInfo":
                    uriClassifyGameId = intent.getIntExtra("classifygameId", 0);
                    uriWelfareId = intent.getIntExtra("welfareId", 0);
                    break;
                case "/buyAccount":
                    uriAccountId = intent.getIntExtra("id", 0);
                    break;
                case "/giftDetail":
                    uriGiftId = intent.getIntExtra("id", 0);
                    break;
                case "/goodsDetail":
                    uriGoodsNo = intent.getStringExtra("goodsNo");
                    break;
                case "/commitRebate":
                    uriClassifyGameId = intent.getIntExtra("classifygameId", 0);
                    uriWelfareId = intent.getIntExtra("welfareId", 0);
                    rebateAccount = intent.getStringExtra("account");
                    rebateServer = intent.getStringExtra("server");
                    rebateRole = intent.getStringExtra("role");
                    break;
                case "/limit_time":
                    uriLimitTimeId = intent.getIntExtra("id", 0);
                    break;
                default:
                    break;
            }
        } else {
            uriPath = "";
        }

    }

    /**
     * Opens the screen matching uriPath. Routes that need an id but got 0 either fall back to
     * another lookup (/gameinfo) or do nothing (/limit_time). An empty path matches no case and
     * does nothing.
     */
    private void handleUriJump() {
        switch (uriPath) {
            // Each branch creates a new java.util.Timer and starts the activity from the Timer's
            // thread after 1000 ms. When not logged in, LoginActivity gets type 6, and the
            // matching login result later opens VipWebActivity through loginResult6.
            case "/vip":
                if (AppParamsUtils.isLogin()) {
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(MainActivity.this, VipWebActivity.class);
                            startActivity(intent);
                        }
                    };
                    new Timer().schedule(timerTask, 1000);
                } else {
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            intent.putExtra("type", 6);
                            startActivity(intent);
                        }
                    };
                    new Timer().schedule(timerTask, 1000);
                }
                break;
            // A non-zero gameId opens the detail page directly. Only when it is 0 does a non-zero
            // GameId go to the presenter's getSdkInfo together with platformType. If both are 0,
            // nothing opens.
            case "/gameinfo":
                if (uriGameId != 0) {
                    // 跳转游戏详情
                    Intent intent = new Intent(this, GameDetailActivity.class);
                    intent.putExtra("gameId", uriGameId);
                    startActivity(intent);
                } else if (mPresenter != null && uriGameIdAlt != 0) {
                    mPresenter.getSdkInfo(uriGameIdAlt, uriPlatformType);
                }
                break;
            // Topic type 1 opens SingleInfoTopicActivity and 2 opens InfoTopicActivity. Any other
            // value, including 0 from a missing extra, opens GameCollectionTopicActivity. The id
            // is sent as a string, so topic 12 is passed as "12".
            case "/gametopic":
                // 跳转专题详情
                Intent intentTopicInfo = null;
                if (uriTopicType == 1) {
                    intentTopicInfo = new Intent(this, SingleInfoTopicActivity.class);
                } else if (uriTopicType == 2) {
                    intentTopicInfo = new Intent(this, InfoTopicActivity.class);
                } else {
                    intentTopicInfo = new Intent(this, GameCollectionTopicActivity.class);
                }
                intentTopicInfo.putExtra("id", String.valueOf(uriTopicId));
                startActivity(intentTopicInfo);
                break;
            case "/rebateInfo":
                Intent intentRebateInfo = new Intent(this, RebateInfoActivity.class);
                intentRebateInfo.putExtra("classifygameId", uriClassifyGameId);
                intentRebateInfo.putExtra("welfareId", uriWelfareId);
                startActivity(intentRebateInfo);
                break;
            case "/buyAccount":
                Intent intentAccountInfo = new Intent(this, BuyAccountActivity.class);
                intentAccountInfo.putExtra("id", uriAccountId);
                startActivity(intentAccountInfo);
                break;
            case "/giftDetail":
                GameNavigator.openGiftDetail(this, uriGiftId);
                break;
            case "/goodsDetail":
                Intent intentGoodsDetail = new Intent(this, GoodsDetailActivity.class);
                intentGoodsDetail.putExtra("goodsNo", uriGoodsNo);
                startActivity(intentGoodsDetail);
                break;
            // Carries every rebate extra on to CommitRebateActivity, with isApplyAgain fixed at 0
            // and scheme at true. The gameId extra is uriGameIdAlt.
            case "/commitRebate":
                Intent intentCommitRebate = new Intent(this, CommitRebateActivity.class);
                intentCommitRebate.putExtra("classifygameId", uriClassifyGameId);
                intentCommitRebate.putExtra("welfareId", uriWelfareId);
                intentCommitRebate.putExtra("account", rebateAccount);
                intentCommitRebate.putExtra("server", rebateServer);
                intentCommitRebate.putExtra("role", rebateRole);
                intentCommitRebate.putExtra("isApplyAgain", 0);
                intentCommitRebate.putExtra("scheme", true);
                intentCommitRebate.putExtra("gameId", uriGameIdAlt);
                startActivity(intentCommitRebate);
                break;
            // The id is sent as a string, so 35 becomes "35". An id of 0 opens nothing.
            case "/limit_time":
                if (uriLimitTimeId != 0) {
                    Intent intentAct = new Intent(this, LimitTimeDiscountActivity.class);
                    intentAct.putExtra("activityId", uriLimitTimeId + "");
                    startActivity(intentAct);
                }
                break;
            default:
                break;
        }
    }

    /**
     * showUserInfo posts this tag after a type-6 login, the type that the /vip route gives
     * LoginActivity. The VIP page then opens after the same one-second Timer delay that
     * handleUriJump uses, and only if the login actually took effect.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_type6")
    private void loginResult6(String obj) {
        if (AppParamsUtils.isLogin()) {
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    Intent intent = new Intent(MainActivity.this, VipWebActivity.class);
                    startActivity(intent);
                }
            };
            new Timer().schedule(timerTask, 1000);
        }
    }

    @Override
    public void showBaseInt(BaseIntResult baseIntResult) {
        Intent intent = new Intent(this, GameDetailActivity.class);
        intent.putExtra("gameId", baseIntResult.getData());
        startActivity(intent);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Hides only fragments that are already added, because a fragment never shown has nothing to
     * hide. An empty cache is created if it was nulled, so the loop finds nothing. Any exception
     * is logged instead of thrown, so switchTab can still commit its transaction.
     */
    private void hideFragments(FragmentTransaction transaction, int... indexes) {
        try {
            if (fragmentCache == null) {
                fragmentCache = new FragmentCache();
            }
            for (int index : indexes) {
                Fragment baseFragment = fragmentCache.get(index);
                if (baseFragment != null && baseFragment.isAdded()) {
                    transaction.hide(baseFragment);
                }
            }
        } catch (Exception e) {
            LogUtils.e(this.getClass().getSimpleName(), " error:" + e.getMessage());
        }
    }

    /**
     * Adds the target fragment in its own transaction the first time it is needed, then clears all
     * four tab indicators. A second transaction hides the other tabs and shows the target. Tab 0
     * restarts polling and tabs 1 to 3 stop it. FLAG_SECURE is added only on tab 1 and cleared on
     * the others, and only while privacy has not been accepted. commitAllowingStateLoss lets a
     * switch go through even after the state has been saved.
     */
    private void switchTab(int index) {
        currentTab = index;
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        // When fragmentCache is null (after onDestroy) the add step is skipped. A fragment that is
        // already added is never added a second time.
        if (fragmentCache != null && !fragmentCache.get(index).isAdded()) {
            FragmentTransaction newTransaction = fragmentManager.beginTransaction();
            Fragment fragment = fragmentCache.get(index);
            // transaction.add is called inside the argument list, so the fragment is added before
            // VdsAgent receives the result.
            VdsAgent.onFragmentTransactionAdd(newTransaction, R.id.fl_fragment, fragment, newTransaction.add(R.id.fl_fragment, fragment));
            newTransaction.commitAllowingStateLoss();
        }
        mTvHome.setSelected(false);
        mIvHome.setEnabled(false);
        mTvGame.setSelected(false);
        mIvGame.setEnabled(false);
        mTvCategory.setSelected(false);
        mIvCategory.setEnabled(false);
        mTvIncomeCenter.setSelected(false);
        mIvIncomeCenter.setEnabled(false);
        // Each indicator pair uses setSelected for the label and setEnabled for the icon; the
        // switch below turns on only the target tab's pair.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (index) {
            case 0:
                if (mainHandler != null) {
                    if (!pollingActive) {
                        pollingActive = true;
                        mainHandler.postDelayed(pollRunnable, pollIntervalMs);
                    }
                }
                if (!BuffApplication.isPrivacyAccepted) {
                    // 取消游戏页防截屏
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
                mTvHome.setSelected(true);
                mIvHome.setEnabled(true);
                hideFragments(transaction, 1, 2, 3);
                // 显示主页
                Fragment baseFragment = fragmentCache.get(0);
                VdsAgent.onFragmentShow(transaction, baseFragment, transaction.show(baseFragment));
                break;
            case 1:
                // 关闭定时自动刷新
                if (mainHandler != null) {
                    if (pollingActive) {
                        mainHandler.removeCallbacks(pollRunnable);
                        pollingActive = false;
                    }
                }
                if (!BuffApplication.isPrivacyAccepted) {
                    // 游戏页防截屏
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
                mTvGame.setSelected(true);
                mIvGame.setEnabled(true);
                hideFragments(transaction, 0, 3, 2);

                Fragment downloadFragment = fragmentCache.get(1);
                VdsAgent.onFragmentShow(transaction, downloadFragment, transaction.show(downloadFragment));
                break;
            case 2:
                if (mainHandler != null) {
                    if (pollingActive) {
                        pollingActive = false;
                        mainHandler.removeCallbacks(pollRunnable); // 关闭定时自动刷新
                    }
                }
                if (!BuffApplication.isPrivacyAccepted) {
                    // 取消游戏页防截屏
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
                mTvIncomeCenter.setSelected(true);
                mIvIncomeCenter.setEnabled(true);
                hideFragments(transaction, 0, 1, 3);
                // 显示收益中心页
                Fragment fragment = fragmentCache.get(2);
                VdsAgent.onFragmentShow(transaction, fragment, transaction.show(fragment));
                break;
            case 3:
                if (mainHandler != null) {
                    if (pollingActive) {
                        pollingActive = false;
                        mainHandler.removeCallbacks(pollRunnable); // 关闭定时自动刷新
                    }
                }
                if (!BuffApplication.isPrivacyAccepted) {
                    // 取消游戏页防截屏
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
                mTvCategory.setSelected(true);
                mIvCategory.setEnabled(true);
                hideFragments(transaction, 0, 1, 2);
                // 显示分类页
                Fragment fragment1 = fragmentCache.get(3);
                VdsAgent.onFragmentShow(transaction, fragment1, transaction.show(fragment1));
                break;
        }

        transaction.commitAllowingStateLoss();
    }

    /**
     * Acts only on tab 0, and only if the label is not already 回顶部, so repeated events do not
     * reload the icon. The icon and label then become the rocket state that onViewClicked checks
     * before scrolling to the top.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "in_rocket")
    public void goInRocket(String object) {
        if (currentTab == 0) {
            if (!mTvHome.getText().equals("回顶部")) {
                mTvHome.setText("回顶部");
                Glide.with(this).resumeRequests();
                mIvHome.setImageResource(R.drawable.ic_recommend_rocket);
            }
        }
    }

    /**
     * Reverses goInRocket on tab 0, putting back the 推荐 label and the selector icon unless they
     * are already showing.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "out_rocket")
    public void goOutRocket(String object) {
        if (currentTab == 0) {
            if (!mTvHome.getText().equals("推荐")) {
                mTvHome.setText("推荐");
                Glide.with(this).resumeRequests();
                mIvHome.setImageResource(R.drawable.img_recommend_selector);
            }
        }
    }

    /**
     * Dispatches bottom-bar clicks by view id. Every branch except my games resets the home tab to
     * 推荐 or checks it before calling switchTab. Glide requests are resumed first so that paused
     * image loads continue on the new tab.
     */
    public void onViewClicked(View view) {
        Glide.with(this).resumeRequests();
        switch (view.getId()) {
            case R.id.ll_home:// 首页--回顶部
                // On tab 0 with the rocket label, message 444 posts click_recommend_btn after 500
                // ms. From any other tab, set_rocket is posted before switching to home.
                if (currentTab == 0) {
                    if (mTvHome.getText().equals("回顶部")) {
                        mIvHome.setImageResource(R.drawable.ic_recommend_rocket);
                        mainHandler.sendEmptyMessageDelayed(444, 500);
                    }
                } else {
                    EventBus.getDefault().post("","set_rocket");
                }

                if (mTvHome.getText().equals("推荐")) {
                    mTvHome.setText("推荐");
                    Glide.with(this).resumeRequests();
                    mIvHome.setImageResource(R.drawable.img_recommend_selector);
                }
                animateClick(mLlHome);
                switchTab(0);
                break;
            case R.id.ll_me:// 我的游戏
                showMyGameTab(0);
                break;
            // Changes tab and then calls AccountUtils.openIncomeCenter, so the income-centre
            // fragment is already shown when that call runs.
            case R.id.ll_income_center:// 收益中心
                mIvHome.setImageResource(R.drawable.img_recommend_selector);
                mTvHome.setText("推荐");
                mIvIncomeCenter.setImageResource(R.drawable.img_income_center_selector);
                animateClick(mRlIncomeCenter);
                switchTab(2);
                AccountUtils.openIncomeCenter(this);
                break;
            // The category page-view event is sent after switchTab(3), so each click on the
            // category tab counts as one view, even if the tab was already selected.
            case R.id.ll_category://分类
                mIvHome.setImageResource(R.drawable.img_recommend_selector);
                mTvHome.setText("推荐");
                animateClick(mLlCategory);
                switchTab(3);
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject trackProp = new JSONObject();
                TrackingHelper.addCommonProperties(this,trackProp);
                growingIO.track("classify_page_views",trackProp);
                LogUtils.d("GrowIO","分类页-浏览数");
                break;
        }
    }

    /**
     * Both animation sets pivot on the view's centre and keep their end state. The second
     * startAnimation, after clearAnimation, replaces the first on the view, so the view finishes
     * at full scale after the 100 ms grow from 0.9.
     */
    private void animateClick(View view) {
        AnimationSet set1 = new AnimationSet(true);
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(100);
        animation.setFillAfter(true);
        set1.addAnimation(animation);
        set1.setFillAfter(true);
        view.clearAnimation();
        view.startAnimation(set1);

        AnimationSet set = new AnimationSet(true);
        ScaleAnimation animation1 = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation1.setDuration(100);
        animation1.setFillAfter(true);
        set.addAnimation(animation1);
        set.setFillAfter(true);
        view.clearAnimation();
        view.startAnimation(set);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException for a null intent, so nothing is
     * started.
     */
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        startActivity(intent);
    }

    /**
     * Both extras default to -1, which means "not given". A TabPosition switches the tab directly.
     * A game_position is posted to my_game_select for the my-games fragment and does not switch
     * the tab on its own.
     */
    private void handleTabPosition() {
        int position = getIntent().getIntExtra("TabPosition", -1);
        int gamePosition = getIntent().getIntExtra("game_position", -1);
        LogUtils.d(TAG, "position==" + position);
        if (position != -1) {
            switchTab(position);
        }

        if (gamePosition != -1) {
            EventBus.getDefault().post(gamePosition, "my_game_select");
        }
    }

    /**
     * The network monitor is registered on each start and unregistered in onDestroy.
     */
    @Override
    protected void onStart() {
        super.onStart();
        NetWorkMonitorManager.getInstance().register(this);
    }

    /**
     * Compares the enum constant's name. WIFI and GPRS both call netSuccess. NONE cancels every
     * download and sends the pause broadcast for each task whose status is 14. Any other state
     * does nothing.
     */
    public void onNetworkChanged(NetWorkState netWorkState) {
        LogUtils.d(TAG, "---" + netWorkState.name());
        if ("WIFI".equals(netWorkState.name())) {// wifi
            DownloadCenter.getInstance(this).netSuccess();
        } else if ("GPRS".equals(netWorkState.name())) {// 数据流量
            DownloadCenter.getInstance(this).netSuccess();
        } else if ("NONE".equals(netWorkState.name())) {// 网络断开 NONE
            DownloadCenter.getInstance(this).cancelAll();
            List<DownloadTaskEntity> tasks = DownloadCenter.getInstance(this).all();
            for (DownloadTaskEntity task : tasks) {
                if (task.getStatus() == 14) {
                    sendNetworkPauseBroadcast(task);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        fragmentCache.clear();
        fragmentCache = null;
        if (installReceiver != null){
            installReceiver.unregister(this);
        }
        FloatTipManager.getInstance(this).dismiss();
        NetWorkMonitorManager.getInstance().unregister(this);
        startActivity(new Intent(this, DummyActivity.class));
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        setIntent(intent);
        LogUtils.e(TAG, "onNewIntent==");
        if (intent != null) {
            handleTabPosition();
            parseUriData();// 接收xrouter参数处理的方法
            handleUriJump();

            boolean exit = intent.getBooleanExtra("exit", false);
            if (exit) {
                finish();
            }
        }
    }

    /**
     * 扫描完成数据处理
     *
     * @param successTips
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "scan_finish")
    private void scanFinished(String successTips) {
        boolean isFirstEnterHome = PreferencesUtils.getBoolean(this, "isFirstEnterHome", true);
        if (isFirstEnterHome) {
            if (!(TextUtils.isEmpty(successTips))) {
                PreferencesUtils.putBoolean(this, "isFirstEnterHome", false);
            }
        }
    }

    /**
     * 充值支付成功数据存储
     *
     * @param successChargeMoney
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "charge_finish")
    private void chargeFinish(String successChargeMoney) {
        boolean isFirstBuy = PreferencesUtils.getBoolean(this, "isFirstBuy", true);
        if (isFirstBuy) {
            PreferencesUtils.putBoolean(this, "isFirstBuy", false);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login_out")
    private void getLogoutResult(String token) {
        LogUtils.d(TAG, "getLogoutResult====");
        if (currentTab == 1) {
            switchTab(0);
        }
        // 客服注销
        Unicorn.logout();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private void getLoginResult(UserDataBean token) {
        LogUtils.d(TAG, "getLoginResult====");
        try {
            if (mPresenter != null) {
                mPresenter.submitInviteCode(AppParamsUtils.getFamilyCode(this));
                LogUtils.d(TAG, "getLoginResult====couponopendetails");
                mPresenter.getServiceList();
                mPresenter.getFirstFanUserList();
                AppParamsUtils.setSdkToke();
            }
        } catch (Exception e) {
            LogUtils.d("", "getInviteCode==err:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 更新下载数量
     *
     * @param newEvent
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "to_download_activity")
    public void showDownloadSize(String newEvent) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int size = DownloadCenter.getInstance(MainActivity.this).all().size();
                    LogUtils.d(TAG, "showDownloadSize==size:" + size);
                    if (mPointTv != null && 0 != size) {
                        mPointTv.setVisibility(View.VISIBLE);
                        mPointTv.setText(size + "");
                    }
                }
            });
        } catch (Exception err) {
            err.printStackTrace();
            LogUtils.d(TAG, "showDownloadSize==err:" + err.getMessage());
        }
    }

    public void onLoginInvalid() {
        AppParamsUtils.loginOut(this);
    }

    VersionResult versionResult;

    /**
     * The result is stored before the data check, so even a result without data stops onResume
     * from asking again. Only a result with data shows UpdateDialog, whose listener has no
     * overrides.
     */
    public void showUpdateDialog(VersionResult result) {
        versionResult = result;
        if (result.getData() == null) {
            return;
        }
        UpdateDialog dialog = new UpdateDialog(this, R.style.MyDialog, result.getData(), new UpdateDialog.UpdateDialogListener() {});
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    @Override
    public void showBaseData(BaseDataResult baseDataResult) {
        PreferencesUtils.putString(this, "invite_code", baseDataResult.getData());
    }

    public boolean canDrawProgress() {
        return true;
    }

    PopupWindow rechGuidePopup;
    View rechGuideView;

    /**
     * Runs only while isFirstRechGuide is true. The preference is set to false before showing, so
     * the next launch skips the guide. The window is dimmed to 0.5 alpha. Dismissal restores full
     * alpha and calls showFloatTip, which continues the startup chain.
     */
    public void showRechGuidePopup() {
        //首页新手指引弹出框只弹一次
        if (!isFirstRechGuide) {
            return;
        }
        PreferencesUtils.putBoolean(MainActivity.this, "isFirstMainRechGui", false);
        recGuideFinished = false;
        if (rechGuideView == null) {
            rechGuideView = LayoutInflater.from(this).inflate(R.layout.pop_main_rech_gui_tip, null);
        }
        if (rechGuidePopup == null) {
            // Width is 8/9 of the window width with integer division: 1080 px gives 960 px. The
            // popup is focusable and its height wraps its content.
            rechGuidePopup = new PopupWindow(rechGuideView, ScreenTools.getWindowsWidth(this) * 8 / 9, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        }
        rechGuidePopup.setBackgroundDrawable(new BitmapDrawable());
        rechGuidePopup.setTouchable(true);
        rechGuidePopup.setOutsideTouchable(true);

        rechGuidePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                try {
                    AppUtils.setWindowAlpha(MainActivity.this, 1f);
                    showFloatTip();
                } catch (Exception e) {
                    LogUtils.e("", "e:" + e.getMessage());
                }
            }
        });
        AppUtils.setWindowAlpha(this, 0.5f);
        if (flFragment != null && !isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                return;
            }
            rechGuidePopup.showAtLocation(flFragment, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(rechGuidePopup, flFragment, Gravity.CENTER, 0, 0);
        }

    }

    /**
     * A new FloatTipView is built for each call. Its dismissal shows the float tip manager, marks
     * the guide as finished and requests the news popup, which moves the chain to the news step.
     */
    public void showFloatTip() {
        FloatTipView tipView = new FloatTipView(this);
        tipView.showTip();
        tipView.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 显示悬浮窗
                FloatTipManager.getInstance(MainActivity.this).show();
                recGuideFinished = true;
                mPresenter.getMainNewsPopup(Constant.imei);
            }
        });
    }

    @Override
    public void showNewsPopup(MainNewsPopupResult mainNewsResult) {
        if (mainNewsResult.getData() == null) {
            inviteChecked = true;
            checkClipboardInvite(this);

        } else {
            this.mainNewsResult = mainNewsResult;
            mainHandler.sendEmptyMessageDelayed(543, 1000);
        }
    }

    MainNewsPopupResult mainNewsResult;
    PopupWindow mainNewsPopup;
    View mainNewsView;
    ActivityNavigator navigator;

    /**
     * Width is 4/5 of the window width (1080 px gives 864 px). An image URL is loaded through
     * Glide with requestOptions; an empty one shows the default drawable. Tapping the image or the
     * close button sends its own tracking event; only the image tap also follows the news link.
     * The dismiss listener restores alpha, opens the inviteChecked gate and reads the clipboard.
     */
    public void showMainNewsPopup(MainNewsPopupResult mainNewsResult) {
        if (mainNewsView == null) {
            mainNewsView = LayoutInflater.from(this).inflate(R.layout.pop_main_news, null);
        }
        if (mainNewsPopup == null) {
            mainNewsPopup = new PopupWindow(mainNewsView, ScreenTools.getWindowsWidth(this) * 4 / 5, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        }
        mainNewsPopup.setBackgroundDrawable(new BitmapDrawable());
        mainNewsPopup.setTouchable(true);
        mainNewsPopup.setOutsideTouchable(true);

        RoundImageView mainNewsImgView = mainNewsView.findViewById(R.id.iv_img);
        if (!(StringUtil.isEmpty(mainNewsResult.getData().getImage()))) {
            Glide.with(this).load(mainNewsResult.getData().getImage()).apply(requestOptions)
                    .into(mainNewsImgView);
        } else {
            mainNewsImgView.setImageResource(R.drawable.classify_list_default);
        }
        mainNewsImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject trackProp = new JSONObject();
                try {
                    TrackingHelper.addCommonProperties(MainActivity.this,trackProp);
                    trackProp.put("Buff_start_pop_id",mainNewsResult.getData().getId());
                    growingIO.track("start_pop_area_click",trackProp);
                    LogUtils.d("GrowIO","开屏弹框-弹框区域-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                handleNewsLink(mainNewsResult.getData());
                mainNewsPopup.dismiss();
            }
        });
        ImageView cancleBtn = (ImageView) mainNewsView.findViewById(R.id.iv_coupon_opened_cancle);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject trackProp = new JSONObject();
                try {
                    TrackingHelper.addCommonProperties(MainActivity.this,trackProp);
                    trackProp.put("Buff_start_pop_id",mainNewsResult.getData().getId());
                    growingIO.track("start_pop_close_btn_clicks",trackProp);
                    LogUtils.d("GrowIO","开屏弹框-关闭按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mainNewsPopup.dismiss();
            }
        });
        mainNewsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                try {
                    LogUtils.e(TAG, "onDismiss666");
                    AppUtils.setWindowAlpha(MainActivity.this, 1f);
                    inviteChecked = true;
                    checkClipboardInvite(MainActivity.this);
                } catch (Exception e) {
                    LogUtils.e("", "e:" + e.getMessage());
                }
            }
        });
        AppUtils.setWindowAlpha(this, 0.5f);
        if (flFragment != null && !isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                return;
            }
            mainNewsPopup.showAtLocation(flFragment, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(mainNewsPopup, flFragment, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Opens a target chosen by the link type. Types 2 and 11 parse jumpurl as an int. Types 4 and
     * 7 post home_to_sort with the parsed id, or 0 when jumpurl is empty. Type 13 saves the URL
     * and asks for login first if needed. Types 17 to 20 end on the category tab. Type 9 and any
     * type not listed do nothing.
     */
    public void handleNewsLink(MainNewsPopupResult.DataBean data) {
        navigator = new ActivityNavigator(this, this);
        int betLinkType = data.getLinkType();

        // Subject type 1 opens SingleInfoTopicActivity, 2 or 4 opens InfoTopicActivity, and 3
        // opens GameCollectionTopicActivity. jumpurl is passed as the "id" string.
        if (data.getLinkType() == 1) {// 专题
            Intent intent = new Intent();
            if (data.getSubjectType() == 1) {
                intent.setClass(this, SingleInfoTopicActivity.class);
            } else if (data.getSubjectType() == 2 || data.getSubjectType() == 4) {
                intent.setClass(this, InfoTopicActivity.class);
            } else if (data.getSubjectType() == 3) {// 游戏合集
                intent.setClass(this, GameCollectionTopicActivity.class);
            }
            intent.putExtra("id", data.getJumpurl());
            launchActivity(intent);
        } else if (data.getLinkType() == 2) {// 游戏
            Intent intent = new Intent(this, GameDetailActivity.class);
            intent.putExtra("gameId", Integer.parseInt(data.getJumpurl()));
            intent.putExtra("platformId", 0);
            startActivity(intent);
        } else if (data.getLinkType() == 3) {// 网址
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", data.getJumpurl());
            startActivity(intent);
        } else if (data.getLinkType() == 4) {
            String jumpurl = data.getJumpurl();
            if (!(StringUtil.isEmpty(jumpurl))) {
                int classifyId = Integer.parseInt(jumpurl);
                EventBus.getDefault().post(classifyId, "home_to_sort");
            } else {
                EventBus.getDefault().post(0, "home_to_sort");
            }

        } else if (data.getLinkType() == 5) {// 搜索游戏
            Intent intent = new Intent(this, SelectGameActivity.class);
            intent.putExtra("isForResult", false);
            startActivity(intent);
        } else if (data.getLinkType() == 7) {// 游戏分类
            String jumpurl = data.getJumpurl();
            if (!(StringUtil.isEmpty(jumpurl))) {
                int classifyId = Integer.parseInt(jumpurl);
                EventBus.getDefault().post(classifyId, "home_to_sort");
            } else {
                EventBus.getDefault().post(0, "home_to_sort");
            }
        } else if (data.getLinkType() == 8) {// Q币充值
            Intent intent = new Intent(this, RechargeQQCoinActivity.class);
            startActivity(intent);
        } else if (data.getLinkType() == 9) {
        } else if (data.getLinkType() == 10) {// 游戏开服表
            startActivity(new Intent(this, GameOpenServerActivity.class));
        } else if (data.getLinkType() == 11) {// 跳转话题详情
            Intent intent = new Intent(this, TopicListActivity.class);
            intent.putExtra("tagId", Integer.parseInt(data.getJumpurl()));
            startActivity(intent);
        } else if (data.getLinkType() == 12) {// 手游角色搜索页
            Intent intent = new Intent(this, RoleMarketActivity.class);
            intent.putExtra("isForResult", false);
            startActivity(intent);
        } else if (data.getLinkType() == 13) {// 跳转网易手游网页地址
            PreferencesUtils.putString(this, "netease_url", data.getJumpurl());
            if (!AppParamsUtils.isLogin()) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                Intent intent = new Intent(this, WebNeteaseActivity.class);
                intent.putExtra("url", data.getJumpurl());
                startActivity(intent);
            }

        } else if (betLinkType == 17) {// 跳转分类(游戏分类一级页面)
            toSortFragment(-1024);
        } else if (betLinkType == 18) {// 跳转分类(游戏分类二级页面)
            jumpClassSubPage(betLinkType);
        } else if (betLinkType == 19) {// 跳转分类(游戏分类二级页面)
            jumpClassSubPage(betLinkType);
        } else if (betLinkType == 20) {// 跳转分类(游戏分类二级页面)
            jumpClassSubPage(betLinkType);
        }


    }

    /**
     * 读取剪贴板中的口令
     */
    public void checkClipboardInvite(Context context) {
        if (!inviteChecked) {
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!clipboardManager.hasPrimaryClip()) {
            LogUtils.i(TAG, "GangUpInvite无任何数据时直接返回111");
            resumeDialogQueue();
            return;
        }

        // getPrimaryClip is read only after hasPrimaryClip returned true, and only the first item
        // is looked at.
        ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
        if (item == null) {
            LogUtils.i(TAG, "GangUpInvite无任何数据时直接返回222");
            resumeDialogQueue();
            return;
        }
        if (item.getText() == null) {
            LogUtils.i(TAG, "GangUpInvite无任何数据时直接返回333");
            resumeDialogQueue();
            return;
        }
        String content = item.getText().toString();
        LogUtils.i(TAG, "GangUpInvite content : " + content);
        if (TextUtils.isEmpty(content)) {
            LogUtils.i(TAG, "GangUpInvite无任何数据时直接返回444");
            resumeDialogQueue();
            return;
        }
        if (content.contains("打开BUFF手游APP即可查看")) {
            String familyCodeAlt = content.replace("打开BUFF手游APP即可查看", "");
            familyCodeAlt = familyCodeAlt.substring(familyCodeAlt.indexOf("】") + 1);
            // On this path resumeDialogQueue is not called here. It runs later from showSeeProp on
            // an error code or from the see-prop popup's dismissal.
            mPresenter.getSeeProp(familyCodeAlt);

            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(
                    Context.CLIPBOARD_SERVICE);

            clipboard.setText("");
        } else {
            resumeDialogQueue();
        }
        // This check runs separately from the one above, so one clipboard text can trigger both.
        // The digits right after "game/" are read with parseInt; text without them opens nothing.
        // Example: "...game/123" gives spreadGameId 123.
        if (content.contains("口令打开游戏详情页")) {
            String classifygame = content.substring(content.indexOf("game/") + 5);
            try {
                spreadGameId = Integer.parseInt(classifygame.replaceFirst("(?s)^(\\d+).*", "$1"));
                openSpreadGameDetail();
            } catch (NumberFormatException e) {
                LogUtils.e(TAG, "classifygame: " + e.getMessage());
            }

            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(
                    Context.CLIPBOARD_SERVICE);

            clipboard.setText("");
        }
    }

    /**
     * Marks the see-prop step as done, then resumes whichever coupon step was deferred.
     * couponPending goes to message 321 to show the coupon; couponNoShow goes straight to
     * batchGrantCoupon. Each flag is cleared before it is used, so the step runs once.
     */
    private void resumeDialogQueue() {
        seePropFinished = true;
        if (couponPending) {
            couponPending = false;
            mainHandler.sendEmptyMessage(321);
        } else if (couponNoShow) {
            couponNoShow = false;
            mPresenter.batchGrantCoupon();
        }
    }

    /**
     * Always passes platformId 0 together with spreadGameId. Both the startup spread path and the
     * clipboard path come through here.
     */
    private void openSpreadGameDetail() {
        Intent intent = new Intent(this, GameDetailActivity.class);
        intent.putExtra("gameId", spreadGameId);
        intent.putExtra("platformId", 0);
        startActivity(intent);
    }

    SeePropResult seePropResult;
    PopupWindow seePropPopup;
    View seePropView;


    @Override
    public void showSeeProp(SeePropResult seePropResult) {
        if (seePropResult.getCode() == 0) {
            this.seePropResult = seePropResult;
            mainHandler.sendEmptyMessageDelayed(432, 500);
        } else {
            resumeDialogQueue();
        }
    }

    /**
     * Reads from the seePropResult field that showSeeProp stored before posting message 432. The
     * popup is 8/9 of the window width, and its dismissal restores alpha and resumes the coupon
     * step.
     */
    public void showSeePropPopup() {
        if (seePropView == null) {
            seePropView = LayoutInflater.from(this).inflate(R.layout.pop_main_see_prop, null);
        }
        if (seePropPopup == null) {
            seePropPopup = new PopupWindow(seePropView, ScreenTools.getWindowsWidth(this) * 8 / 9, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        }
        seePropPopup.setBackgroundDrawable(new BitmapDrawable());
        seePropPopup.setTouchable(true);
        seePropPopup.setOutsideTouchable(true);

        TextView sysTv = seePropView.findViewById(R.id.tv_system_name);
        RoundImageView imgView = seePropView.findViewById(R.id.iv_img);
        TextView titleTv = seePropView.findViewById(R.id.tv_title);
        TextView serverTv = seePropView.findViewById(R.id.tv_server_value);
        TextView priceTv = seePropView.findViewById(R.id.tv_final_money);
        TextView tipTv = seePropView.findViewById(R.id.tv_tip);
        TextView prevTv = seePropView.findViewById(R.id.tv_begin_money);
        TextView buyTv = seePropView.findViewById(R.id.tv_buy);

        // Goods device 1 is shown as 安卓, 2 as 苹果 and 3 as H5; any other value, including 0, keeps
        // 通用.
        String sysName = "通用";
        if (seePropResult.getData().getGoodsDevice() == 1) {
            sysName = "安卓";
        } else if (seePropResult.getData().getGoodsDevice() == 2) {
            sysName = "苹果";
        } else if (seePropResult.getData().getGoodsDevice() == 3) {
            sysName = "H5";
        }
        sysTv.setText(sysName+" - "+seePropResult.getData().getClassifygameName());
        if (!StringUtil.isEmpty(seePropResult.getData().getClassifygameIcon())) {
            ArmsUtils.obtainAppComponentFromContext(getApplicationContext()).imageLoader()
                    .loadImage( this,
                            ImageConfigImpl.builder().url(seePropResult.getData().getClassifygameIcon())
                                    .placeholder(R.drawable.ic_game_loading)
                                    .errorPic(R.drawable.classify_list_default)
                                    .imageRadius(0)
                                    .imageView(imgView)
                                    .build());
        }

        titleTv.setText(seePropResult.getData().getGoodsName());

        // Joins the server names with 、 and drops the trailing one: ["S1","S2"] gives "S1、S2". An
        // empty list gives "", which is why isEmpty is checked before substring.
        List<String> serviceNameList = seePropResult.getData().getServerNameList();
        String serviceNames = "";
        for (int i = 0; i < serviceNameList.size(); i++) {
            serviceNames += serviceNameList.get(i) + "、";
        }
        serverTv.setText(serviceNames.isEmpty() ? "" : serviceNames.substring(0, serviceNames.length() - 1));
        priceTv.setText(seePropResult.getData().getSalesPrice() + "");
        tipTv.setText(seePropResult.getData().getChangeName());
        // The cost price is shown, struck through, only when the sale price is lower: a sale of 8
        // against a cost of 10 shows "¥10". Otherwise that view is hidden.
        if (seePropResult.getData().getSalesPrice() < seePropResult.getData().getCostPrice()) {
            prevTv.setVisibility(View.VISIBLE);
            prevTv.setText("¥" + seePropResult.getData().getCostPrice());
            prevTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            prevTv.setVisibility(View.GONE);
        }
        buyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(MainActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodsNo", seePropResult.getData().getGoodsNo());
                startActivity(intent);
            }
        });

        seePropPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                try {
                    AppUtils.setWindowAlpha(MainActivity.this, 1f);
                    resumeDialogQueue();
                } catch (Exception e) {
                    LogUtils.e("", "e:" + e.getMessage());
                }
            }
        });
        AppUtils.setWindowAlpha(this, 0.5f);
        if (flFragment != null && !isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                return;
            }
            seePropPopup.showAtLocation(flFragment, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(seePropPopup, flFragment, Gravity.CENTER, 0, 0);
        }
    }

    CouponOpenDetailsResult couponResult;
    CouponOpenListResult couponOpenListResult;

    @Override
    public void showCouponOpenDetails(CouponOpenDetailsResult couponOpenDetailsResult) {
        LogUtils.d("", "couponopendetails isFirst1 : " + isFirstRechGuide + " isFirstRecGuideFinish : " + recGuideFinished + " isSeePropFinish : " + seePropFinished);

        if (couponOpenDetailsResult.getData() == null || "".equals(couponOpenDetailsResult.getData())) {
            if (!isFirstRechGuide && recGuideFinished && seePropFinished) {
                mPresenter.batchGrantCoupon();
            } else {
                couponPending = false;
                couponNoShow = true;
            }
        } else {
            // Type 1 routes message 321 to the newbie welfare popup. The result is stored either
            // way, because message 321 and the coupon popups read couponResult.
            showNewbieWelfare = couponOpenDetailsResult.getType() == 1;
            couponResult = couponOpenDetailsResult;
            if (!isFirstRechGuide && recGuideFinished && seePropFinished) {
                mainHandler.sendEmptyMessageDelayed(321, 1000);
            } else {
                couponPending = true;
            }
        }
    }

    GetCouponByIdResult couponByIdResult;
    PopupWindow couponOpenPopup;
    public PopupWindow couponPopup;
    View openDetailsView;

    /**
     * Returns without showing if either coupon popup is already visible, so two 321 messages
     * cannot stack. The login tip is shown only for logged-in users. BuffApplication.isFirstLaunch
     * is set just before the popup is shown, and only when it actually is shown.
     */
    public void showOpenDetailsPopup(String title, String money, String id) {
        LogUtils.e(TAG, "showOpenDetailsPop");
        if (couponOpenPopup != null && couponOpenPopup.isShowing()) {
            return;
        }
        if (couponPopup != null && couponPopup.isShowing()) {
            return;
        }

        if (openDetailsView == null) {
            openDetailsView = LayoutInflater.from(this).inflate(R.layout.pop_coupon_open_tip, null);
        }
        if (couponPopup == null) {
            couponPopup = new PopupWindow(openDetailsView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        }
        couponPopup.setTouchable(true);
        couponPopup.setOutsideTouchable(false);
        // A drawable with a null bitmap gives the popup a transparent background. Together with
        // setOutsideTouchable(false), this means a tap outside does not close it.
        couponPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        TextView titleTv = (TextView) openDetailsView.findViewById(R.id.tv_coupon_open_title);
        TextView moneyTv = (TextView) openDetailsView.findViewById(R.id.tv_coupon_open_money);
        TextView tipTv = (TextView) openDetailsView.findViewById(R.id.tv_close_tip);
        LinearLayout openBt = (LinearLayout) openDetailsView.findViewById(R.id.ll_coupon_open_bt);
        LinearLayout cancleBt = (LinearLayout) openDetailsView.findViewById(R.id.ll_coupon_open_cancle);

        titleTv.setText(title);
        moneyTv.setText(money);
        if (AppParamsUtils.isLogin()) {
            tipTv.setVisibility(View.VISIBLE);
        } else {
            tipTv.setVisibility(View.GONE);
        }

        cancleBt.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                couponPopup.dismiss();

                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject trackProp = new JSONObject();
                try {
                    trackProp.put("buff_coupon_acitivity_name", couponResult.getData().getActivityName());
                    trackProp.put("Buff_coupon_activity_id", couponResult.getData().getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                TrackingHelper.addCommonProperties(MainActivity.this,trackProp);
                growingIO.track("home_coupon_pop_close_btn_click",trackProp);
                LogUtils.d("GrowIO","首页-弹窗优惠券-关闭按钮-点击数");
            }
        });
        openBt.setOnClickListener(new MainCouponClickListener(this, id));

        couponPopup.setOnDismissListener(new MainDismissListener(this));
        if (flFragment != null && !isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                return;
            }
            BuffApplication.isFirstLaunch = true;
            AppUtils.setWindowAlpha(this, 0.5f);
            couponPopup.showAtLocation(flFragment, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(couponPopup, flFragment, Gravity.CENTER, 0, 0);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 3) {
            pendingLoginBind = true;
            mPresenter.getCouponOpenDetails(Constant.imei);
        }
    }

    /**
     * Does nothing while couponResult is null. The money and id are turned into strings for the
     * popup (an id of 7 becomes "7"). The view event is sent after the show attempt, even if the
     * popup was blocked.
     */
    private void showCouponOpenDetailsPopup() {
        if (!(couponResult == null)) {
            showOpenDetailsPopup(couponResult.getData().getActivityName(), couponResult.getData().getCouponTmoney() + "", couponResult.getData().getId() + "");

            GrowingIO growingIO = GrowingIO.getInstance();
            JSONObject trackProp = new JSONObject();
            try {
                trackProp.put("buff_coupon_acitivity_name", couponResult.getData().getActivityName());
                trackProp.put("Buff_coupon_activity_id", couponResult.getData().getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            TrackingHelper.addCommonProperties(MainActivity.this,trackProp);
            growingIO.track("home_coupon_pop_view",trackProp);
            LogUtils.d("GrowIO","首页-弹窗优惠券-浏览数");
        }
    }

    /**
     * Returns if the shared coupon popup is already showing. Otherwise it binds the newbie buttons
     * and listeners and shows the popup full screen with a transparent, non-outside-touchable
     * background.
     */
    private void showNewbieWelfarePopup() {
        AccountUtils.trackNewbieShow(this);
        if (couponPopup != null && couponPopup.isShowing()) {
            return;
        }
        // openDetailsView and couponPopup are shared with showOpenDetailsPopup and are built
        // only once. Whichever method runs first fixes the layout and size used by both. Both look
        // up ll_coupon_open_bt and ll_coupon_open_cancle, so both layouts must keep those ids.
        if (openDetailsView == null) {
            openDetailsView = LayoutInflater.from(this).inflate(R.layout.pop_newbie_welfare, null);
        }
        LinearLayout openBt = openDetailsView.findViewById(R.id.ll_coupon_open_bt);
        LinearLayout cancleBt = openDetailsView.findViewById(R.id.ll_coupon_open_cancle);
        LinearLayout rootLayout = openDetailsView.findViewById(R.id.ll_root);
        rootLayout.setOnClickListener(v -> onNewbieRootClick(v));
        cancleBt.setOnClickListener(v -> onNewbieCancel(v));
        newbieWelfareActive = true;
        openBt.setOnClickListener(v -> onNewbieConfirm(v));

        if (couponPopup == null) {
            couponPopup = new PopupWindow(openDetailsView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        }
        couponPopup.setOnDismissListener(this::onNewbieDismiss);
        couponPopup.setFocusable(true);
        couponPopup.setTouchable(true);
        couponPopup.setOutsideTouchable(false);
        couponPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        if (flFragment != null && !isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                return;
            }
            BuffApplication.isFirstLaunch = true;
            AppUtils.setWindowAlpha(this, 0.5f);
            couponPopup.showAtLocation(flFragment, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(couponPopup, flFragment, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * The reminder toast appears on any dismissal except one caused by confirm. Focus is dropped
     * and full alpha restored so the screen works normally again.
     */
    private void onNewbieDismiss() {
        if (newbieWelfareActive) {
            ToastUtils.show(this, "新人活动限时有效，记得来参加哦");
        }
        couponPopup.setFocusable(false);
        AppUtils.setWindowAlpha(this, 1f);
    }

    /**
     * newbieWelfareActive is cleared before dismiss because dismiss runs onNewbieDismiss
     * synchronously; in the other order the reminder toast would appear on confirm.
     */
    private void onNewbieConfirm(View v) {
        VdsAgent.lambdaOnClick(v);
        AccountUtils.trackNewbieConfirm(this);
        newbieWelfareActive = false;
        couponPopup.dismiss();
        Intent intent = new Intent(MainActivity.this, WebActivity.class);
        intent.putExtra("url", AppUrls.NEWBIE_WELFARE_URL);
        startActivity(intent);
    }

    /**
     * newbieWelfareActive stays true here, so the dismissal from cancel shows the reminder toast.
     */
    private void onNewbieCancel(View v) {
        VdsAgent.lambdaOnClick(v);
        AccountUtils.trackNewbieCancel(this);
        couponPopup.dismiss();
        AppUtils.setWindowAlpha(MainActivity.this, 1f);
    }

    // 拦截弹窗根布局的点击
    private static void onNewbieRootClick(View v) {
        VdsAgent.lambdaOnClick(v);
    }


    @Override
    public void showCouponById(GetCouponByIdResult result) {
        couponByIdResult = result;
        if (result.getCode() == 0) {
            mPresenter.batchGrantCoupon();
        } else if (result.getCode() == 1022) {
            showCouponErrorPopup(result.getMessage());
        } else if (result.getCode() == 1024) {
            PopupUtils.showBasePopup(this, result.getMessage(), titleLayout, new EmptyActionCallback(), "", "", "确定");
        } else {
            ToastUtils.show(this, result.getMessage());
            mPresenter.batchGrantCoupon();
        }

        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject trackProp = new JSONObject();
        try {
            trackProp.put("buff_coupon_acitivity_name", couponResult.getData().getActivityName());
            trackProp.put("Buff_coupon_activity_id", couponResult.getData().getId());
            trackProp.put("Buff_coupon_result", result.getCode() == 0 ? 1 : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackingHelper.addCommonProperties(this,trackProp);
        growingIO.track("home_coupon_pop_get_result",trackProp);
        LogUtils.d("GrowIO","首页-优惠券领取结果-浏览数");
    }


    BatchGrantCouponResult batchGrantResult;
    PopupWindow batchGrantPopup;
    View batchGrantView;

    @Override
    public void showBatchGrantCoupon(BatchGrantCouponResult result) {
        batchGrantResult = result;
        if (result == null || result.getDataList() == null || result.getDataList().size() <= 0) {
            mPresenter.getVipLevel(false);
        } else {
            PreferencesUtils.putBoolean(this, "coupon_red", true);
            showBatchGrantPopup();
            batchGrantAdapter.setCouponResult(batchGrantResult);
            EventBus.getDefault().post(1, "coupon_red");
        }
    }

    DialogVIPUpgrade vipUpgradeDialog;

    @Override
    public void showVipLevel(GetVipLeverResult result) {
        showVipLevel(result, false);
    }

    /**
     * A result with data shows the VIP popup, and its dismissal moves on to the fan list. Without
     * data, the fan list is requested directly unless fromHome is true, in which case the chain
     * stops here.
     */
    public void showVipLevel(GetVipLeverResult result, boolean fromHome) {
        if (result.getData() != null) {
            showVipPopup(result);
            EventBus.getDefault().post("", "vip_pop_show");
        } else if (!fromHome) {
            mPresenter.getFirstFanUserList();
        }
    }

    /**
     * A new dialog is built for each call, unlike the reused PopupWindows. The type 1 and type 2
     * events are tracked only when the dialog was actually shown.
     */
    public void showVipPopup(GetVipLeverResult result) {
        LogUtils.e(TAG, "showOldAccountPop");
        // The VIP level popup of the current program is DialogVIPUpgrade on the pop_home_vip
        // layout; its two buttons close it.
        vipUpgradeDialog = new DialogVIPUpgrade(this, result);
        vipUpgradeDialog.setOnDismissListener(dialog -> {
            try {
                mPresenter.getFirstFanUserList();
            } catch (Exception e) {
                LogUtils.e("", "e:" + e.getMessage());
            }
        });
        if (flFragment != null && !isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                return;
            }
            vipUpgradeDialog.show();
            VdsAgent.showDialog(vipUpgradeDialog);

            if (result.getData().getType() == 1) {
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject trackProp = new JSONObject();
                TrackingHelper.addCommonProperties(this,trackProp);
                growingIO.track("vip_online_pop",trackProp);
                LogUtils.d("GrowIO","会员功能上线弹窗-浏览数");

            } else if (result.getData().getType() == 2) {
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject trackProp = new JSONObject();
                TrackingHelper.addCommonProperties(this,trackProp);
                growingIO.track("vip_update_pop",trackProp);
                LogUtils.d("GrowIO","会员升级弹窗-浏览数");
            }
        }
    }

    /**
     * The adapter and layout manager are rebuilt on each showing from the current
     * batchGrantResult. The underlined link opens UserVoucherActivity. Dismissal asks for the VIP
     * level with fromHome false, which leads on to the fan list.
     */
    public void showBatchGrantPopup() {
        LogUtils.e(TAG, "showBatchGrantPop");
        if (batchGrantView == null) {
            batchGrantView = LayoutInflater.from(this).inflate(R.layout.pop_batch_grant_coupon, null);
        }
        if (batchGrantPopup == null) {
            batchGrantPopup = new PopupWindow(batchGrantView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        }
        batchGrantPopup.setBackgroundDrawable(new BitmapDrawable());
        batchGrantPopup.setTouchable(true);
        batchGrantPopup.setOutsideTouchable(true);

        TextView titleTv = (TextView) batchGrantView.findViewById(R.id.tv_coupon_opened_title);
        ImageView cancleBtn = (ImageView) batchGrantView.findViewById(R.id.iv_coupon_opened_cancle);
        batchGrantList = (MaxHeightRecyclerView) batchGrantView.findViewById(R.id.rv_list);

        if (batchGrantResult != null) {
            titleTv.setText(batchGrantResult.getActivityName());
        }

        TextView openListTv = (TextView) batchGrantView.findViewById(R.id.tv_coupon_user);
        openListTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        openListTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                startActivity(new Intent(MainActivity.this, UserVoucherActivity.class));
            }
        });

        batchGrantLayoutManager = new LinearLayoutManager(this);
        batchGrantList.setLayoutManager(batchGrantLayoutManager);

        batchGrantAdapter = new BatchGrantListAdapter(this, batchGrantResult, this);
        batchGrantList.setAdapter(batchGrantAdapter);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                batchGrantPopup.dismiss();
            }
        });

        batchGrantPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                try {
                    mPresenter.getVipLevel(false);
                } catch (Exception e) {
                    LogUtils.e("", "e:" + e.getMessage());
                }
            }
        });
        if (flFragment != null && !isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                return;
            }
            batchGrantPopup.showAtLocation(flFragment, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(batchGrantPopup, flFragment, Gravity.CENTER, 0, 0);
        }

    }

    PopupWindow oldAccountPopup;
    View oldAccountView;

    /**
     * Expects couponByIdResult to have been set by showCouponById just before; its activity name
     * becomes the title when present. Dismissal continues the chain with getVipLevel(false), like
     * the batch-grant popup.
     */
    public void showCouponErrorPopup(String msg) {
        LogUtils.e(TAG, "showOldAccountPop");
        if (oldAccountView == null) {
            oldAccountView = LayoutInflater.from(this).inflate(R.layout.pop_old_account_coupon, null);
        }
        if (oldAccountPopup == null) {
            oldAccountPopup = new PopupWindow(oldAccountView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        }
        oldAccountPopup.setBackgroundDrawable(new BitmapDrawable());
        oldAccountPopup.setTouchable(true);
        oldAccountPopup.setOutsideTouchable(true);

        TextView titleTv = (TextView) oldAccountView.findViewById(R.id.tv_coupon_opened_title);
        TextView contentTv = (TextView) oldAccountView.findViewById(R.id.tv_content);
        TextView cancleBtn = (TextView) oldAccountView.findViewById(R.id.iv_coupon_opened_cancle);
        contentTv.setText(msg);

        if (couponByIdResult.getActivityName() != null) {
            titleTv.setText(couponByIdResult.getActivityName());
        }
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                oldAccountPopup.dismiss();

                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject trackProp = new JSONObject();
                try {
                    trackProp.put("buff_coupon_acitivity_name", couponResult.getData().getActivityName());
                    trackProp.put("Buff_coupon_activity_id", couponResult.getData().getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                TrackingHelper.addCommonProperties(MainActivity.this,trackProp);
                growingIO.track("home_coupon_pop_close_btn_click",trackProp);
                LogUtils.d("GrowIO","首页-优惠券领取结果-关闭按钮-点击数");

            }
        });

        oldAccountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                try {
                    mPresenter.getVipLevel(false);
                } catch (Exception e) {
                    LogUtils.e("", "e:" + e.getMessage());
                }
            }
        });
        if (flFragment != null && !isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                return;
            }
            oldAccountPopup.showAtLocation(flFragment, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(oldAccountPopup, flFragment, Gravity.CENTER, 0, 0);
        }

    }

    LinearLayoutManager batchGrantLayoutManager;
    MaxHeightRecyclerView batchGrantList;

    BatchGrantListAdapter batchGrantAdapter;

    int couponListIndex;
    int batchGrantIndex;

    @Override
    public void onItemClick(View view, int position) {
        if (view.getId() == R.id.tv_platform) {
            batchGrantIndex = position;
            fromCouponList = false;
            mPresenter.checkPlatformGame((batchGrantResult.getDataList().get(position)).getPlatformid(), (batchGrantResult.getDataList().get(position)).getPfgameid());
        } else {
            couponListIndex = position;
            fromCouponList = true;
            mPresenter.checkPlatformGame(((couponOpenListResult.getDataPage().getResult().get(position))).getPlatformId(), ((couponOpenListResult.getDataPage().getResult().get(position))).getPfgameId());
        }
    }

    @Override
    public void showIntegerData(IntegerDataResult result) {
        if (result.getData() == 1) {
            Intent intent = new Intent(this, GameDetailActivity.class);
            if (fromCouponList) {
                intent.putExtra("gameId", couponOpenListResult.getDataPage().getResult().get(couponListIndex).getClassifygameid());
                intent.putExtra("platformId", couponOpenListResult.getDataPage().getResult().get(couponListIndex).getPlatformId());
            } else {
                intent.putExtra("gameId", batchGrantResult.getDataList().get(batchGrantIndex).getClassifygameid());
                intent.putExtra("platformId", batchGrantResult.getDataList().get(batchGrantIndex).getPlatformid());
            }
            startActivity(intent);
        } else {
            ToastUtils.show(this, "对应游戏无法充值");
        }
    }

    PopupWindow vipPopup;
    View accountBindTipView;

    PopupWindow accBindPopup;
    View accBindView;
    PopupWindow accVerifyPopup;
    View accVerifyView;
    TextView accVerifyErrorView;
    PopupWindow bindPhonePopup;
    View bindPhoneView;
    PopupWindow bindFanPopup;
    View autoBindView;
    PopupWindow bindFanDialog;
    View autoBindListView;
    PopupWindow bindStatusPopup;
    View bindStatusView;

    @Override
    public void showFirstFanList(FirstFanUserListResult result) {

        if (result.getData().getState() == 0) {
            return;
        }

        if (result.getData().getState() == 1) {
            showAccBindGuide();
            return;
        }
        if (result.getData().getState() == 2) {
            showAutoBindList(result);
            return;
        }
        if (result.getData().getState() == 3) {
            showBindStatusChange(result);
            return;
        }
        showAccountBindTip(result.getData().getBindAccountNumber());
    }

    /**
     * 有账号但未导入至APP
     */
    public void showAccountBindTip(int addAccountNumber) {
        if (accountBindTipView == null) {
            accountBindTipView = LayoutInflater.from(this).inflate(R.layout.pop_account_bind_tip, null);
        }
        if (vipPopup == null) {
            vipPopup = new PopupWindow(accountBindTipView, ScreenTools.getWindowsWidth(this) * 8 / 9, LinearLayout.LayoutParams.MATCH_PARENT, true);
        }
        vipPopup.setBackgroundDrawable(new BitmapDrawable());
        vipPopup.setTouchable(true);
        vipPopup.setOutsideTouchable(true);

        TextView closeBtn = accountBindTipView.findViewById(R.id.btn_close);
        TextView contentTv = accountBindTipView.findViewById(R.id.tv_content);
        TextView okBtn = accountBindTipView.findViewById(R.id.btn_ok);

        String content = "根据游戏fan的手机号绑定记录，检测到你有"+addAccountNumber+"个账号可导入到BUFF，享受BUFF VIP成长值累积及多项特权服务";
        contentTv.setText(content);

        closeBtn.setOnClickListener(new VipTipClickListener(this));

        okBtn.setOnClickListener(new MainVipClickListener(this));

        vipPopup.setOnDismissListener(new MainDismissListener(this));
        AppUtils.setWindowAlpha(this, 0.5f);
        if (flFragment != null && !isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                return;
            }
            vipPopup.showAtLocation(flFragment, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(vipPopup, flFragment, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Finish only closes the popup. Yes closes it and opens the account verification popup. No
     * closes it and tells the presenter that binding was skipped. Each close passes through
     * MainDismissListener.
     */
    public void showAccBindGuide() {
        if (accBindView == null) {
            accBindView = LayoutInflater.from(this).inflate(R.layout.pop_main_acc_bind_tip, null);
        }
        if (accBindPopup == null) {
            accBindPopup = new PopupWindow(accBindView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        }
        accBindPopup.setBackgroundDrawable(new BitmapDrawable());
        accBindPopup.setTouchable(true);
        accBindPopup.setOutsideTouchable(true);


        LinearLayout finishBtn = (LinearLayout) accBindView.findViewById(R.id.ll_finish);
        RelativeLayout yesBtn = (RelativeLayout) accBindView.findViewById(R.id.rl_yes);
        RelativeLayout noBtn = (RelativeLayout) accBindView.findViewById(R.id.rl_non);

        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                accBindPopup.dismiss();
            }
        });
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                accBindPopup.dismiss();
                showAccVerifyPopup();
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                accBindPopup.dismiss();
                mPresenter.skipAccBind();
            }
        });


        accBindPopup.setOnDismissListener(new MainDismissListener(this));
        AppUtils.setWindowAlpha(this, 0.5f);
        if (flFragment != null && !isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                return;
            }
            accBindPopup.showAtLocation(flFragment, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(accBindPopup, flFragment, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * The account, password and error fields are cleared on each showing, because the view is
     * reused. The soft keyboard is requested before the popup is shown. Its dismissal goes to
     * MainAccVerifyPopupDismissListener.
     */
    public void showAccVerifyPopup() {
        if (accVerifyView == null) {
            accVerifyView = LayoutInflater.from(this).inflate(R.layout.pop_acc_verify_yxf_title, null);
        }
        if (accVerifyPopup == null) {
            accVerifyPopup = new PopupWindow(accVerifyView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        }
        accVerifyPopup.setBackgroundDrawable(new BitmapDrawable());
        accVerifyPopup.setTouchable(true);
        accVerifyPopup.setOutsideTouchable(true);
        EditText accEt = (EditText) accVerifyView.findViewById(R.id.et_acc);
        EditText pwdEt = (EditText) accVerifyView.findViewById(R.id.et_pwd);
        accVerifyErrorView = (TextView) accVerifyView.findViewById(R.id.tv_error);
        accEt.setText("");
        pwdEt.setText("");
        accVerifyErrorView.setText("");

        LinearLayout finishBtn = (LinearLayout) accVerifyView.findViewById(R.id.ll_finish);
        TextView confirmBtn = (TextView) accVerifyView.findViewById(R.id.tv_confirm);
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                accVerifyPopup.dismiss();
            }
        });
        // Account and password are kept in fields because showBindPhoneVerify later sends
        // them again with the verification code.
        confirmBtn.setOnClickListener(new MainLoginClickListener(this, accEt, pwdEt));


        accVerifyPopup.setOnDismissListener(new MainAccVerifyPopupDismissListener(this));

        KeyboardUtils.showSoftInput(this);

        if (flFragment != null && !isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                return;
            }
            accVerifyPopup.showAtLocation(flFragment, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(accVerifyPopup, flFragment, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void showFanBindPhone(FanBindPhoneResult result) {
        if (result.getCode() == 0) {
            if (result.getData().getIsBindingFlag() == 1) {
                dismissAccVerifyPopup();

                ToastUtils.show(getApplicationContext(), result.getMessage());
                launchActivity(new Intent(this, AccBindFanActivity.class));
            } else if (result.getData().getIsBindingFlag() == 3) {
                dismissAccVerifyPopup();

                ToastUtils.show(getApplicationContext(), result.getMessage());
                showBindPhoneVerify(result.getData().getOldPhone());
            } else {
                if (accVerifyPopup != null && accVerifyPopup.isShowing()) {
                    if (accVerifyErrorView != null) {
                        accVerifyErrorView.setText(result.getMessage());
                        accVerifyErrorView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            if (accVerifyPopup != null && accVerifyPopup.isShowing()) {
                if (accVerifyErrorView != null) {
                    accVerifyErrorView.setText(result.getMessage());
                    accVerifyErrorView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    PopupWindow rebateAccountPopup;

    @Override
    public void showRebateAccount(GetRebateAccountResult result, int type) {
        if (result.getCode() == 0) {
            if (type == 0) {
                showAutoBindPopup(result.getData().getAccount(), result.getData().getPassword());
            } else {
                showRebateAccountPopup(result, type);
            }
        }
    }

    /**
     * The error text is hidden before dismissing, so a reused view does not open with an old
     * error. It does nothing if the popup is not showing.
     */
    private void dismissAccVerifyPopup() {
        if (accVerifyPopup != null && accVerifyPopup.isShowing()) {
            if (accVerifyErrorView != null) {
                accVerifyErrorView.setVisibility(View.INVISIBLE);
            }
            accVerifyPopup.dismiss();
        }
    }

    /**
     * The phone number is shown as "验证手机：" plus oldPhone and is also handed to the submit
     * listener. Both input-complete callbacks do nothing, so the code is sent only from the
     * confirm button.
     */
    public void showBindPhoneVerify(String oldPhone) {
        if (bindPhoneView == null) {
            bindPhoneView = LayoutInflater.from(this).inflate(R.layout.pop_acc_bind_phone_verify, null);
        }
        if (bindPhonePopup == null) {
            bindPhonePopup = new PopupWindow(bindPhoneView, ScreenTools.getWindowsWidth(this) * 8 / 9, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        }
        bindPhonePopup.setBackgroundDrawable(new BitmapDrawable());
        bindPhonePopup.setTouchable(true);
        bindPhonePopup.setOutsideTouchable(true);


        TextView tipTv = bindPhoneView.findViewById(R.id.tv_content);
        tipTv.setText("验证手机：" + oldPhone);
        VerifyCodeView verifyCodeView = (VerifyCodeView) bindPhoneView.findViewById(R.id.verify_code_view);
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
            }

            @Override
            public void onInputIncomplete() {
            }
        });

        TextView confirmBtn = (TextView) bindPhoneView.findViewById(R.id.tv_confirm);
        // Only a 4-character code is sent; shorter or longer input stops with a toast.
        confirmBtn.setOnClickListener(new VerifyCodeSubmitListener(this, verifyCodeView, oldPhone));

        bindPhonePopup.setOnDismissListener(new MainDismissListener(this));
        AppUtils.setWindowAlpha(this, 0.5f);
        if (flFragment != null && !isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                return;
            }
            bindPhonePopup.showAtLocation(flFragment, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(bindPhonePopup, flFragment, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void showBaseResult(BaseResult baseResult) {
        ToastUtils.show(getApplicationContext(), baseResult.getMessage());
        if (baseResult.getCode() == 0) {
            if (bindPhonePopup != null && bindPhonePopup.isShowing()) {
                bindPhonePopup.dismiss();
            }
            launchActivity(new Intent(this, AccBindFanActivity.class));
        }
    }

    /**
     * Shows the given account and password as plain text. No dismiss listener or dimming is set
     * here; the confirm button is handled by MainBindFanClickListener.
     */
    public void showAutoBindPopup(String acc, String pwd) {
        if (autoBindView == null) {
            autoBindView = LayoutInflater.from(this).inflate(R.layout.pop_auto_bind_yxf_acc, null);
        }
        if (bindFanPopup == null) {
            bindFanPopup = new PopupWindow(autoBindView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        }
        bindFanPopup.setBackgroundDrawable(new BitmapDrawable());
        bindFanPopup.setTouchable(true);
        bindFanPopup.setOutsideTouchable(true);

        TextView accTv = autoBindView.findViewById(R.id.tv_acc);
        TextView pwdTv = autoBindView.findViewById(R.id.tv_pwd);
        accTv.setText(acc);
        pwdTv.setText(pwd);

        TextView confirmBtn = (TextView) autoBindView.findViewById(R.id.tv_confirm);
        confirmBtn.setOnClickListener(new MainBindFanClickListener(this));

        if (flFragment != null && !isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                return;
            }
            bindFanPopup.showAtLocation(flFragment, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(bindFanPopup, flFragment, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * A new adapter in mode 1 is built from the result on each showing; the bottom button goes to
     * MainBindFanDialogClickListener.
     */
    public void showAutoBindList(FirstFanUserListResult result) {
        if (autoBindListView == null) {
            autoBindListView = LayoutInflater.from(this).inflate(R.layout.pop_main_auto_bind_yxf_acc, null);
        }
        if (bindFanDialog == null) {
            bindFanDialog = new PopupWindow(autoBindListView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        }
        bindFanDialog.setBackgroundDrawable(new BitmapDrawable());
        bindFanDialog.setTouchable(true);
        bindFanDialog.setOutsideTouchable(true);

        RecyclerView recyclerView = autoBindListView.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AccAutoBindFanAdapter(this, result, 1));

        Button bottomBtn = (Button) autoBindListView.findViewById(R.id.bt_bottom);
        bottomBtn.setOnClickListener(new MainBindFanDialogClickListener(this));

        if (flFragment != null && !isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                return;
            }
            bindFanDialog.showAtLocation(flFragment, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(bindFanDialog, flFragment, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * The add and delete sections are hidden when their lists are empty. The two lists use adapter
     * modes 2 and 3 on the same result. The bottom button only closes the popup.
     */
    public void showBindStatusChange(FirstFanUserListResult result) {
        if (bindStatusView == null) {
            bindStatusView = LayoutInflater.from(this).inflate(R.layout.pop_main_acc_bind_status_change, null);
        }
        if (bindStatusPopup == null) {
            bindStatusPopup = new PopupWindow(bindStatusView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        }
        bindStatusPopup.setBackgroundDrawable(new BitmapDrawable());
        bindStatusPopup.setTouchable(true);
        bindStatusPopup.setOutsideTouchable(true);

        LinearLayout addBtn = bindStatusView.findViewById(R.id.ll_add);
        LinearLayout delBtn = bindStatusView.findViewById(R.id.ll_del);
        if (result.getData().getChangeData().getSaveFanUserList().size() == 0) {
            addBtn.setVisibility(View.GONE);
        }
        if (result.getData().getChangeData().getDeleteFanUserList().size() == 0) {
            delBtn.setVisibility(View.GONE);
        }
        RecyclerView recyclerView1 = bindStatusView.findViewById(R.id.rv_list1);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView1.setAdapter(new AccAutoBindFanAdapter(this, result, 2));
        RecyclerView recyclerView2 = bindStatusView.findViewById(R.id.rv_list2);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setAdapter(new AccAutoBindFanAdapter(this, result, 3));

        Button bottomBtn = (Button) bindStatusView.findViewById(R.id.bt_bottom);
        bottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                bindStatusPopup.dismiss();
            }
        });
        if (flFragment != null && !isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                return;
            }
            bindStatusPopup.showAtLocation(flFragment, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(bindStatusPopup, flFragment, Gravity.CENTER, 0, 0);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "download_get_account")
    public void getAccount(DownloadRecord event) {
        // Only the activity on top handles the event, so no popup is built for a screen that is
        // covered or closed.
        if (!ActivityUtils.isActivityOnTop(this)) {
            return;
        }
        mPresenter.getRebateAccount(event.getGameid(), event.getPlatformid());
    }

    /**
     * Any rebate popup still showing is dismissed and replaced by a new one each time. It is
     * anchored on titleLayout and has no flFragment or finishing check.
     */
    public void showRebateAccountPopup(GetRebateAccountResult result, int type) {
        if (rebateAccountPopup != null && rebateAccountPopup.isShowing()) {
            rebateAccountPopup.dismiss();
        }
        rebateAccountPopup = new RebateAccountPopup(this, result, type);
        rebateAccountPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(rebateAccountPopup, titleLayout, Gravity.CENTER, 0, 0);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "home_to_sort")
    public void toSortFragment(int betLinkType) {
        switchTab(3);
        if (betLinkType != 0) {
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "home_to_new_class")
    public void jumpClassSubPage(int betLinkType) {
        if (betLinkType == 17) {// 跳转分类(游戏分类一级页面)
            toSortFragment(-1024);
        } else {
            switchTab(3);
        }
    }

    /**
     * 跳转分组对应的游戏单页
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "home_bottom_to_sort")
    public void BottomToSortFragment(int betLinkType) {
        switchTab(3);
        if (betLinkType != 0) {
        }
    }

    /**
     * 跳转我的游戏界面
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "home_to_mygame")
    private void toMyGameFragment(int betLinkType) {
        switchTab(1);
        EventBus.getDefault().post(1, "my_game_select");
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "back2app")
    private void back2app(String obj) {
        String imei = AppParamsUtils.getIMEI(this);
        Constant.imei = imei;

        String sd = AppParamsUtils.getSdcardUUID();
        if (TextUtils.isEmpty(sd)) {
            sd = AppParamsUtils.getCacheUUID();
            if (TextUtils.isEmpty(sd)) {
                sd = UUID.randomUUID().toString();
                AppParamsUtils.setCacheUUID(sd);
            } else {
                AppParamsUtils.setSdcardUUID(sd);
            }
        }
        if (mPresenter != null) {
            mPresenter.reportBackToApp(this, imei, sd);
        }
    }

    @Override
    public void showUserInfo(UserInfoResult result, int type) {
        LoginHelper.saveUserInfo(result);
        ToastUtils.show(this, "登录成功");

        EventBus.getDefault().post("", "vip_pop_show");
        EventBus.getDefault().post(result.getData(), "login_result_data");

        if (type < 0) {
            LoginRouteUtils.handleLogin(this, 0, 0);
            type = Math.abs(type);
        } else {
            LoginRouteUtils.handleLoginWithFlag(this, 0, 0, true);
        }

        if (type == 1) {
            EventBus.getDefault().post("", "login_result_type1");
        } else if (type == 2) {
            EventBus.getDefault().post("", "login_result_type2");
        } else if (type == 3) {
            EventBus.getDefault().post("", "login_result_type3");
        } else if (type == 4) {
            EventBus.getDefault().post("", "login_result_type4");
        } else if (type == 5) {
            EventBus.getDefault().post("", "login_result_type5");
        } else if (type == 6) {
            EventBus.getDefault().post("", "login_result_type6");
        }
    }

    /**
     * 微信登录结果
     *
     * @param resp resp
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "wechat_login")
    private void wechatResult(SendAuth.Resp resp) {
        LogUtils.e("resp", resp.state);
        if (!AppParamsUtils.isLogin()) {
            int type = Integer.parseInt(resp.state);
            mPresenter.loginWithWechat(this, resp, type);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_type4")
    private void loginResult(String obj) {
        pendingLoginBind = true;
        mPresenter.getCouponOpenDetails(Constant.imei);
    }

    /**
     * Status 1 reaches only fragments that are visible at that moment. Every other status reaches
     * all cached fragments that implement IUIProgress, hidden or not.
     */
    private void notifyFragmentProgress(int progress, int total, long transferredBytes, long totalBytes, int status, Fragment baseFragment) {
        if (status == 1) {
            if (baseFragment.isVisible() && baseFragment instanceof IUIProgress) {
                ((IUIProgress) baseFragment).notifyProgress(progress, total, transferredBytes, totalBytes, status);
                LogUtils.d(TAG, "下载进度只通知当前可见tab " + baseFragment.toString());
            }
        } else {
            if (baseFragment instanceof IUIProgress) {
                ((IUIProgress) baseFragment).notifyProgress(progress, total, transferredBytes, totalBytes, status);
            }
        }
    }

    /**
     * Sends the same values to every cached fragment; after onDestroy the cache is null and
     * nothing is sent.
     */
    public void notifyProgress(int progress, int total, long transferredBytes, long totalBytes, int status) {
        Map<Integer, Fragment> fragments = fragmentCache == null ? new HashMap<>() : fragmentCache.getAll();
        if (!fragments.isEmpty()) {
            Set<Integer> keys = fragments.keySet();
            for (Integer key : keys) {
                Fragment baseFragment = fragments.get(key);
                notifyFragmentProgress(progress, total, transferredBytes, totalBytes, status, baseFragment);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pollingActive = false;
        mainHandler.removeCallbacks(pollRunnable);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "shownomainthreadtoast")
    public void showNoMainThreadToast(String content) {
        if (!isFinishing()) {
            runOnUiThread(() -> showToast(content));
        }
    }

    private void showToast(String content) {
        Toast toast = Toast.makeText(this, "" + content, Toast.LENGTH_LONG);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Subscriber(mode = ThreadMode.ASYNC, tag = "post_download_record")
    public void postDownlaodRecord(DownloadRecord event) {
        LogUtils.d(TAG, "postDownlaodRecord============");
        if (AppParamsUtils.isLogin()) {
            int userId = AppParamsUtils.getUserData().getId();
            HashMap<String, Object> params = new HashMap<>();
            params.put("platformId", event.getPlatformid());
            params.put("pfgameId", event.getGameid());
            params.put("appUserId", userId);
            params.put("downloadStatus", 0);
            ArmsUtils.obtainAppComponentFromContext(getApplicationContext()).repositoryManager().obtainRetrofitService(CommonService.class).savegamedownrecord(SubPackageService.buildPostBody(params))
                    .observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                    .subscribe(new DeleteAfterInstallConsumer(), new ErrorConsumer());
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "jump_wx_bind_gzx")
    public void jump_wx(String tip) {
        mainHandler.postDelayed(() -> openWechat(), 3000);
    }

    /**
     * Gets the launch intent for the com.tencent.mm package and changes its action to ACTION_VIEW
     * before starting it.
     */
    private void openWechat() {
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        // 未安装微信时无法启动
        if (intent == null) {
            return;
        }
        intent.setAction(Intent.ACTION_VIEW);
        startActivity(intent);
    }

    @Subscriber(mode = ThreadMode.ASYNC, tag = "update_version_report")
    public void updateVersionReport(UpdateBean updateBean) {
        if (mPresenter != null) {
            mPresenter.reportUpdateStatus(updateBean);
        }
    }

    @Override
    public void showMyGame(InitMyGameResult result) {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Static and holding a WeakReference, so queued delayed messages do not keep a destroyed
     * activity. Each message id runs one step: 100 clears exitPending, 501 shows the guide, 543
     * the news popup, 432 the see-prop popup, 321 a coupon step, 444 posts click_recommend_btn and
     * 111 follows the open-screen link.
     */
    static class MainHandler extends Handler {
        WeakReference<MainActivity> activityRef;

        public MainHandler(MainActivity activity) {
            activityRef = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the activity was collected are dropped with a log line.
            if (activityRef.get() == null) {
                LogUtils.e("MainHander", "MainActivity 回收了");
                return;
            }
            if (msg.what == 100) {
                activityRef.get().exitPending = false;
            }
            if (msg.what == 501) {
                activityRef.get().showRechGuidePopup();
            }
            if (msg.what == 543) {
                activityRef.get().showMainNewsPopup(activityRef.get().mainNewsResult);
            }
            if (msg.what == 432) {
                activityRef.get().showSeePropPopup();
            }
            // The newbie popup wins when showNewbieWelfare is set. Otherwise pendingLoginBind
            // leads to receiveCoupon with the stored coupon id, as a string, and is cleared first.
            // Without that flag the coupon popup is shown.
            if (msg.what == 321) {
                if (activityRef.get().showNewbieWelfare) {
                    activityRef.get().showNewbieWelfarePopup();
                } else {
                    if (activityRef.get().pendingLoginBind) {
                        activityRef.get().pendingLoginBind = false;
                        activityRef.get().mPresenter.receiveCoupon(Constant.imei,
                                activityRef.get().couponResult.getData().getId() + "");
                    } else {
                        activityRef.get().showCouponOpenDetailsPopup();
                    }
                }
            }
            if (msg.what == 444) {
                EventBus.getDefault().post("","click_recommend_btn");
            }
            // openScreenNews is parsed again here rather than kept from initData, and the bean is
            // passed to handleNewsLink.
            if (msg.what == 111) {
                Gson gson = new GsonBuilder().serializeNulls().create();
                MainNewsPopupResult.DataBean bean = gson.fromJson(activityRef.get().openScreenNews, MainNewsPopupResult.DataBean.class);
                activityRef.get().handleNewsLink(bean);
            }
        }
    }

    /**
     * Reposts itself on mainHandler every pollIntervalMs for as long as it stays posted. onPause
     * and switchTab stop it with removeCallbacks; the WeakReference ends the cycle once the
     * activity has been collected.
     */
    static class PollingRunnable implements Runnable {
        WeakReference<MainActivity> activityRef;

        public PollingRunnable(WeakReference<MainActivity> activityRef) {
            this.activityRef = activityRef;
        }

        @Override
        public void run() {
            if (activityRef.get() == null) {
                return;
            }
            FragmentCache cache = activityRef.get().fragmentCache;
            Map<Integer, Fragment> fragments = cache == null ? new HashMap<>() : cache.getAll();
            if (!fragments.isEmpty()) {
                Set<Integer> keys = fragments.keySet();
                for (Integer key : keys) {
                    Fragment baseFragment = fragments.get(key);
                }
            }
            activityRef.get().mainHandler.postDelayed(this, activityRef.get().pollIntervalMs);
        }
    }

    /**
     * No-op ActionCallback for the code-1024 popup, where confirm and cancel both only close it.
     */
    public static class EmptyActionCallback implements ActionCallback {
        @Override
        public void onConfirm() {
        }

        @Override
        public void onCancel() {
        }

    }

    /**
     * Posts 1 to delete_after_install for every successful response, whatever its result code.
     */
    public static class DeleteAfterInstallConsumer implements Consumer<BaseResult> {
        @Override
        public void accept(BaseResult resp) {
            EventBus.getDefault().post(1, "delete_after_install");
        }

    }

    /**
     * Only prints the error; the download record is not saved again.
     */
    public static class ErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
