/*
 * Runs the launch screen: it reads an optional deep-link route from the launching intent, shows a
 * privacy dialog until the user accepts it, then requests permissions and sets up the device id,
 * IMEI and first presenter requests. Presenter callbacks fill caches, decide whether a splash
 * image is shown from the file cache or downloaded, and count finished steps in openCount. The
 * flags jumped, readyToProceed, pendingNavigate and timerActive, the Timer and the countdown
 * Handler decide together when MainActivity starts. Each way out calls putRouteExtras, so
 * parseUriData must have run first and set path.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.contract.SplashContractView;
import com.dalsalor.compat_component.R;
import config.AppUrls;
import com.dalsalor.compat_component.app.utils.AppUtils;
import tracking.TrackingHelper;
import com.dalsalor.compat_component.app.view.ResizableImageView;
import com.dalsalor.compat_component.di.component.DaggerSplashComponent;
import com.dalsalor.compat_component.di.module.SplashModule;
import com.dalsalor.compat_component.mvp.model.entity.BlockListResult;
import com.dalsalor.compat_component.mvp.model.entity.InitMyGameResult;
import com.dalsalor.compat_component.mvp.model.entity.MainNewsPopupResult;
import com.dalsalor.compat_component.mvp.model.entity.RecomTopResult;
import com.dalsalor.compat_component.mvp.model.entity.RecommendListResult;
import com.dalsalor.compat_component.mvp.presenter.SplashPresenter;
import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qq.gdt.action.GDTAction;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开屏页
 */
public class SplashActivity extends BuffBaseActivity<SplashPresenter> implements SplashContractView {

    /** Result code the splash's popups start from. */
    public static final int DEFAULT_CODE = 0;

    /**
     * Id of the first entry from the block list; it is appended to the cache keys that
     * showRecomTop and showRecommendList write.
     */
    public int blockListId;
    InitMyGameResult initGameResult;
    @BindView(R.id.rl_logo)
    RelativeLayout rl_logo;
    @BindView(R.id.iv_img)
    ResizableImageView iv_img;
    @BindView(R.id.rl_out1)
    RelativeLayout rl_out1;
    @BindView(R.id.rl_out2)
    RelativeLayout rl_out2;
    @BindView(R.id.tv_time)
    TextView tv_time;
    MainNewsPopupResult newsPopupResult;
    /**
     * Filled by parseUriData from deep-link query parameters and copied into the MainActivity
     * intent by putRouteExtras; 0 means the parameter was absent or empty.
     */
    private int gameId, gameIdForPlatform, classifyGameId, welfareId, gameTopicId, topicType, limitTimeId, buyAccountId, giftDetailId;
    private int platformType;
    private String selectedGoodsNo;
    private String accountName, serverName, roleName;
    /**
     * Deep-link path; parseUriData sets it to "" when there is no URI or no path, so the switch in
     * putRouteExtras never sees null once parseUriData has run.
     */
    private String path;
    /**
     * 是否跳转过
     */
    boolean jumped = false;

    /**
     * Counts finished startup steps: showMyGames, showHomeMessage and the countdown reaching zero
     * each add one. While the splash image is visible, navigation needs at least 2.
     */
    int openCount = 0;

    /**
     * Location of the cached splash image, chosen in init by the same rule that saveToCache uses,
     * so a file written there can be read on a later launch.
     */
    File screenFile;

    //倒计时
    int countdownSeconds = 3;

    // 可跳转
    boolean readyToProceed = false;
    // 等待跳转
    boolean pendingNavigate = false;

    /**
     * Subscription to the permission request, disposed in onDestroy.
     */
    private Disposable disposable = null;


    RxPermissions rxPermissions;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ScreenTools.setCustomDensity(this, getApplication());

        Eyes.setStatusBarLightMode(this, Color.WHITE);

        rxPermissions = new RxPermissions(this);

        // When this activity is not the root of its task, it keeps going only if the intent
        // carries a data URI. parseUriData returns true for any URI, even one with an empty path.
        if (!isTaskRoot()) { //不是任务的根Activity时，只有带跳转链接才继续
            boolean routeParsed = parseUriData();
            if (!routeParsed) {
                finish();
                return;
            } else {
                scheduleSplash();
            }
        } else {
            // As task root the splash always runs, and the route result only decides what extras
            // MainActivity gets.
            parseUriData();
            scheduleSplash();
        }


        // Reports a launch event with the shared tracking properties, independent of the privacy
        // choice.
        GrowingIO _growingIO = GrowingIO.getInstance();
        JSONObject _params = new JSONObject();
        TrackingHelper.addCommonProperties(getApplicationContext(), _params);
        _growingIO.track("launch_count", _params);
        LogUtils.d("GrowIO", "");

    }

    /**
     * Kept so a second call reuses the same PopupWindow instead of creating another; onDestroy
     * dismisses it and clears it.
     */
    public PopupWindow privacyDialog;
    View privacyPopupView;

    public void showPrivacyDialog() {
        // The layout is inflated once and reused by later calls.
        if (null == privacyPopupView) {
            privacyPopupView = LayoutInflater.from(this).inflate(R.layout.pop_start_private, null);
        }
        TextView btn_close = (TextView) privacyPopupView.findViewById(R.id.btn_close);
        TextView tv_content = (TextView) privacyPopupView.findViewById(R.id.tv_content);
        TextView btn_disagree = (TextView) privacyPopupView.findViewById(R.id.btn_disagree);

        // The message starts with the app name, so every character offset used for the spans below
        // depends on its length.
        String descStr = "";
        descStr += getString(R.string.app_name);
        descStr += "！我们将通过《服务协议》和《隐私政策》帮助您了解我们收集、使用、存储和共享个人信息的情况，了解您的相关权利。为了帮助您保存下载的应用及识别设备、安全风险，我们需要申请设备存储权限和设备信息。";

        SpannableStringBuilder spannable = new SpannableStringBuilder(descStr);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SplashActivity.this, WebQueActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("url", AppUrls.SERVICE_AGREEMENT_URL);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SplashActivity.this, WebQueActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("url", AppUrls.PRIVACY_POLICY_URL);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // The links cover fixed character ranges, 17 to 23 and 24 to 30, of the built string.
        // Changing app_name or the sentence moves which characters become links and which open
        // each URL.
        spannable.setSpan(clickableSpan, 17, 23, 33);
        spannable.setSpan(clickableSpan2, 24, 30, 33);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.blue1));//设置颜色
        spannable.setSpan(span, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置可点击文本的颜色
        ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.blue1));//设置颜色
        spannable.setSpan(span2, 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置可点击文本的颜色

        // ClickableSpan taps reach onClick only when the TextView has LinkMovementMethod set.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(spannable);
        tv_content.setHighlightColor(getResources().getColor(android.R.color.transparent)); //设置点击后的颜色为透明

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button records acceptance under "first_open_private_1", so
                // PrivacyCheckTask skips the dialog on later launches, and then starts init.
                privacyDialog.dismiss();
                PreferencesUtils.putBoolean(SplashActivity.this, "first_open_private_1", false);
                init();
            }
        });
        // Declining the terms closes the app without going on (DialogClickListener 14 in the
        // current program).
        btn_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Dims the activity window behind the popup.
        AppUtils.setWindowAlpha(SplashActivity.this, 0.5f);

        // The popup is 88% of the window width, truncated; for a 1080-pixel window, 1080 * 0.88 =
        // 950.4 gives 950.
        int widthAndroid = (int) (ScreenTools.getWindowsWidth(this) * 0.88);
        int alert_width_withPadding = widthAndroid;

        // A popup built by an earlier call is shown again with its existing settings.
        if (privacyDialog != null) {
            privacyDialog.showAtLocation(privacyPopupView, Gravity.CENTER, 0, 0);
        } else {
            privacyDialog = new PopupWindow(privacyPopupView, alert_width_withPadding, WindowManager.LayoutParams.WRAP_CONTENT, true);
            //设置动画
            privacyDialog.setAnimationStyle(R.style.Animation);
            //点击外边不取消
            privacyDialog.setOutsideTouchable(false);
            privacyDialog.setFocusable(false);
            privacyDialog.setTouchable(true);
            privacyDialog.showAtLocation(privacyPopupView, Gravity.CENTER, 0, 0);
        }
        privacyDialog.setOnDismissListener(new SplashDismissListener(this));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Runs once the privacy terms are accepted. It requests the permissions, then does the device
     * setup and first presenter requests inside the success consumer.
     */
    public void init() {
        disposable = rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.READ_PHONE_STATE
                , Manifest.permission.ACCESS_NETWORK_STATE
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean granted) throws Exception {
                try {
                    //生成uuid
                    String UUID = AppParamsUtils.getSdcardUUID();

                    // Id order: the sdcard copy first, then the cache copy. A new random UUID is
                    // stored in the cache only, and on the next launch that cached value is copied
                    // to the sdcard store.
                    if (TextUtils.isEmpty(UUID)) {
                        UUID = AppParamsUtils.getCacheUUID();
                        if (TextUtils.isEmpty(UUID)) {
                            UUID = java.util.UUID.randomUUID().toString();
                            AppParamsUtils.setCacheUUID(UUID);
                        } else {
                            AppParamsUtils.setSdcardUUID(UUID);
                        }
                    }

                    //初始化全局IMEI
                    Constant.imei = AppParamsUtils.getIMEI(getApplicationContext());

                    // Block list and device registration are requested before the splash news, and
                    // their results arrive through showBlockList and the other view callbacks.
                    mPresenter.loadBlockList();

                    mPresenter.registerDevice(getApplicationContext(), Constant.imei, UUID);

                    //开屏图片缓存文件
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        screenFile = new File(getExternalCacheDir(), "screen.png");
                    } else {
                        screenFile = new File(getCacheDir(), "screen.png");
                    }

                    // The ratio type ("1", "2" or "3") is sent with the splash news request.
                    String ratio = getScreenRatioType();
                    mPresenter.loadMainNewsPopup(ratio);

                    //推送到growingIO
                    GrowingIO growingIO = GrowingIO.getInstance();
                    JSONObject _params = new JSONObject();
                    _params.put("guestId", UUID);
                    _params.put("device_type", AppParamsUtils.isEmulator(SplashActivity.this) ? 1 : 2);
                    growingIO.setVisitor(_params);

                    //广点通统计开屏
                    GDTAction.logAction("START_APP");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 初始化
     */
    private void scheduleSplash() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        handler.postDelayed(privacyCheckTask, 200);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // When timerActive is already false, the scheduled TimerTask does nothing even if it
        // fires, because it checks the same flag.
        if (timerActive) {
            timerActive = false;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
        if (privacyDialog != null) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
        // Removes the privacy task and any queued countdown or dialog messages, then drops the
        // handler.
        if (handler != null && privacyCheckTask != null) {
            handler.removeCallbacks(privacyCheckTask);
            handler.removeMessages(0);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        if (iv_img != null) {
            iv_img.getBackground().setCallback(null);
        }

    }

    /**
     * Maps the intent's URI path to a jump type and stores that route's query parameters in
     * fields. Returns false only when there is no URI. An unknown path leaves jumpType at -1 and
     * stores nothing, but still returns true.
     */
    private boolean parseUriData() {
        Uri uri = getIntent().getData();
        LogUtils.d(TAG, "getUriData uri : " + uri);

        if (uri != null) {
            path = uri.getPath();
            LogUtils.d(TAG, "getUriData path : " + path);

            if (!TextUtils.isEmpty(path)) {

                int jumpType = -1;
                // Paths are matched exactly and case-sensitively. "/vip" becomes type 0, which
                // carries no parameters.
                switch (path) {
                    case "/vip":
                        jumpType = 0;
                        break;
                    case "/limit_time":
                        jumpType = 1;
                        break;
                    case "/gameinfo":
                        jumpType = 2;
                        break;
                    case "/gametopic":
                        jumpType = 3;
                        break;
                    case "/rebateInfo":
                        jumpType = 4;
                        break;
                    case "/buyAccount":
                        jumpType = 5;
                        break;
                    case "/giftDetail":
                        jumpType = 6;
                        break;
                    case "/goodsDetail":
                        jumpType = 7;
                        break;
                    case "/commitRebate":
                        jumpType = 8;
                        break;
                }

                // Each case reads only its own parameters, and a missing or empty parameter leaves
                // the field unchanged.
                switch (jumpType) {
                    case 0:
                        break;
                    case 3:
                        String topicId = uri.getQueryParameter("");
                        if (!TextUtils.isEmpty(topicId)) {
                            gameTopicId = Integer.parseInt(topicId);
                        }
                        String type = uri.getQueryParameter("topicType");
                        if (!TextUtils.isEmpty(type)) {
                            topicType = Integer.parseInt(type);
                        }
                        break;
                    case 4:
                        String classifyId = uri.getQueryParameter("classifygameId");
                        String welfareIdStr = uri.getQueryParameter("welfareId");
                        if (!TextUtils.isEmpty(classifyId)) {
                            classifyGameId = Integer.parseInt(classifyId);
                        }
                        if (!TextUtils.isEmpty(welfareIdStr)) {
                            welfareId = Integer.parseInt(welfareIdStr);
                        }
                        break;
                    // A non-numeric id is caught here, so limitTimeId keeps its previous value and
                    // putRouteExtras then adds no extras for this route.
                    case 1:
                        String limitId = uri.getQueryParameter("");
                        if (!TextUtils.isEmpty(limitId)) {
                            try {
                                limitTimeId = Integer.parseInt(limitId);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 5:
                        String id = uri.getQueryParameter("");
                        if (!TextUtils.isEmpty(id)) {
                            buyAccountId = Integer.parseInt(id);
                        }
                        break;
                    // "gameId" and "GameId" are separate parameters. platformType is read only
                    // when "GameId" is present.
                    case 2:
                        String gameId = uri.getQueryParameter("gameId");
                        if (!TextUtils.isEmpty(gameId)) {
                            this.gameId = Integer.parseInt(gameId);
                        }
                        String gameId2 = uri.getQueryParameter("GameId");
                        if (!TextUtils.isEmpty(gameId2)) {
                            this.gameIdForPlatform = Integer.parseInt(gameId2);
                            String platformType = uri.getQueryParameter("platformType");
                            if (!TextUtils.isEmpty(platformType)) {
                                this.platformType = Integer.parseInt(platformType);
                            }
                        }
                        break;
                    case 6:
                        String id6 = uri.getQueryParameter("");
                        if (!TextUtils.isEmpty(id6)) {
                            giftDetailId = Integer.parseInt(id6);
                        }
                        break;
                    case 7:
                        String goodsNo = uri.getQueryParameter("goodsNo");
                        if (!TextUtils.isEmpty(goodsNo)) {
                            selectedGoodsNo = goodsNo;
                        }
                        break;
                    // Shares classifygameId and welfareId with "/rebateInfo" and also stores
                    // account, server and role as given, which may be null.
                    case 8:
                        String _classifyGameId = uri.getQueryParameter("classifygameId");
                        String _welfareId = uri.getQueryParameter("welfareId");
                        if (!TextUtils.isEmpty(_classifyGameId)) {
                            classifyGameId = Integer.parseInt(_classifyGameId);
                        }
                        if (!TextUtils.isEmpty(_welfareId)) {
                            welfareId = Integer.parseInt(_welfareId);
                        }
                        String account = uri.getQueryParameter("account");
                        String server = uri.getQueryParameter("server");
                        String role = uri.getQueryParameter("role");

                        accountName = account;
                        serverName = server;
                        roleName = role;
                        break;
                }
            } else {
                this.path = "";
            }
            // Any URI counts as a route, even one with no usable path.
            return true;
        } else {
            this.path = "";
            return false;
        }
    }

    /**
     * Mirrors parseUriData: for the stored path it adds a "path" extra and that route's fields to
     * the intent. An empty or unknown path adds nothing.
     */
    private void putRouteExtras(Intent intent) {
        switch (path) {
            case "/gametopic":
                intent.putExtra("path", "/gametopic");
                intent.putExtra("", gameTopicId);
                intent.putExtra("topicType", topicType);
                break;
            case "/rebateInfo":
                intent.putExtra("path", "/rebateInfo");
                intent.putExtra("classifygameId", classifyGameId);
                intent.putExtra("welfareId", welfareId);
                break;
            case "/giftDetail":
                intent.putExtra("path", "/giftDetail");
                intent.putExtra("", giftDetailId);
                break;
            case "/goodsDetail":
                intent.putExtra("path", "/goodsDetail");
                intent.putExtra("goodsNo", selectedGoodsNo);
                break;
            // Without a parsed id this route adds no extras, not even "path".
            case "/limit_time":
                if (limitTimeId != 0) {
                    intent.putExtra("path", "/limit_time");
                    intent.putExtra("", limitTimeId);
                }
                break;
            // When both ids were parsed, both blocks run, and the intent carries "gameId" as well
            // as "GameId" with "platformType".
            case "/gameinfo":
                if (gameId != 0) {
                    intent.putExtra("path", "/gameinfo");
                    intent.putExtra("gameId", gameId);
                }
                if (gameIdForPlatform != 0) {
                    intent.putExtra("path", "/gameinfo");
                    intent.putExtra("GameId", gameIdForPlatform);
                    intent.putExtra("platformType", platformType);
                }
                break;
            case "/buyAccount":
                intent.putExtra("path", "/buyAccount");
                intent.putExtra("", buyAccountId);
                break;
            case "/commitRebate":
                intent.putExtra("path", "/commitRebate");
                intent.putExtra("classifygameId", classifyGameId);
                intent.putExtra("welfareId", welfareId);
                intent.putExtra("account", accountName);
                intent.putExtra("server", serverName);
                intent.putExtra("role", roleName);
                break;
            case "/vip":
                intent.putExtra("path", "/vip");
                break;
        }
    }

    /**
     * Shared exit used by the presenter callbacks, the 1.5-second fallback timer and
     * showSplashImage when no image is shown. It returns at once after a user click has set
     * jumped. Otherwise it starts MainActivity only when readyToProceed is true, and if not it
     * sets pendingNavigate for onHomeLoadEnd or showNewsPopup to finish the job.
     */
    private void navigateToMain() {

        if (jumped) {
            return;
        }

        // While the splash image is showing, two steps must finish first. If the countdown ends
        // first, openCount becomes 1 and the handler stops; the later showMyGames makes it 2 and
        // navigates here.
        if (rl_out2 != null && rl_out2.getVisibility() == View.VISIBLE) {
            if (openCount < 2) {
                return;
            }
        }

        // Starting MainActivity and finishing here means only one of the exits takes effect.
        if (readyToProceed) {
            Intent intent = new Intent(this, MainActivity.class);
            putRouteExtras(intent);
            startActivity(intent);
            finish();
        } else {
            pendingNavigate = true;
        }
    }


    /**
     * 获取当前屏幕比例类型  1：不超过1.78 2：1.78~2 3：超过2
     */
    private String getScreenRatioType() {
        int height = ScreenTools.getWindowsHeight(this);
        int width = ScreenTools.getWindowsWidth(this);

        double ratio = (double) height / (double) width;
        if (ratio <= 1.78) {
            return "1";
        } else if (ratio > 1.78 && ratio <= 2) {
            return "2";
        } else if (ratio > 2) {
            return "3";
        }
        // Reached only when the ratio is NaN (0/0), since every comparison with NaN is false. A
        // zero width with a nonzero height gives Infinity, which returns "3".
        return "1";
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showMyGames(InitMyGameResult result) {

        if (!StringUtil.isEmpty(result.getFanchannel())) {
            AppParamsUtils.setSdkToke();
        }

        initGameResult = result;
        PreferencesUtils.putInt(this, "one_key_login_switch", result.getOnekeyLogin());

        //存储登录缓存信息
        if (AppParamsUtils.isLogin()) {
            UserDataBean userData = AppParamsUtils.getUserData();
            Gson gson2 = new GsonBuilder()
                    .serializeNulls()
                    .disableHtmlEscaping()
                    .create();
            final String userJson = gson2.toJson(userData);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PreferencesUtils.putString(SplashActivity.this, "login_data", userJson);
                }
            }).start();
        }

        // Counts toward the two steps navigateToMain needs while the splash image is visible.
        openCount++;

        if (PreferencesUtils.getBoolean(SplashActivity.this, "first_open")) {

        } else {

        }

        navigateToMain();
    }

    @Override
    public void showHomeMessage(String msg) {
        openCount++;

        if (PreferencesUtils.getBoolean(SplashActivity.this, "first_open")) {

        } else {

        }

        navigateToMain();
    }

    @Override
    public void showBlockList(BlockListResult result) {
        if (result == null || result.getDataList() == null || result.getDataList().size() == 0) {
            return;
        }
        blockListId = result.getDataList().get(0).getId();
        // showRecomTop and showRecommendList serialize with this instance, so it is created before
        // their requests go out.
        gson = new Gson();

        mPresenter.loadRecomTop(blockListId);
        mPresenter.loadRecommendList(blockListId);

    }

    @Override
    public void onHomeLoadEnd() {
        readyToProceed = true;

        if (pendingNavigate) {
            pendingNavigate = false;
            Intent intent = new Intent(this, MainActivity.class);
            putRouteExtras(intent);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onHomeReset() {
    }

    /**
     * Created in showBlockList.
     */
    public Gson gson;

    @Override
    public void showRecomTop(final RecomTopResult result) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PreferencesUtils.putString(SplashActivity.this, "homerecom_top_cache" + blockListId, gson.toJson(result));
            }
        }).start();
    }

    @Override
    public void showRecommendList(final RecommendListResult result) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PreferencesUtils.putString(SplashActivity.this, "homerecom_list_cache" + blockListId, gson.toJson(result));
            }
        }).start();
    }

    /**
     * Link type of the current splash news, sent with click tracking.
     */
    private int linkType = 0;
    /**
     * 是否进行定时器计时
     */
    public boolean timerActive = false;
    /**
     * 是否会显示首次充值引导
     */
    boolean firstRechargeGuideShown = false;

    //下载开屏图片，显示并保存到缓存
    private void saveOpenScreenImage(final MainNewsPopupResult result) {
        //先下载图片
        LogUtils.e("getOpenScreenNews", "开始保存图片");
        Glide.with(this).load(result.getData().getImage())
                .into(new SplashImageTarget(this, result));
    }

    /**
     * Runs off the main thread (SplashImageTarget): shows the loaded splash image and saves it and
     * its news to the cache.
     */
    public void saveSplashImage(@NonNull final Drawable _drawable, final MainNewsPopupResult result) {
        // The drawable must be a BitmapDrawable, or this cast throws.
        final Bitmap _bitmap = ((BitmapDrawable) _drawable).getBitmap();

        //显示
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing the flag stops the 1.5-second fallback from navigating now that the
                // image can be shown.
                timerActive = false;
                showSplashImage(_bitmap);
            }
        });

        //存到sdcard
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 is ignored.
        _bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        // Written as "screen.png" in the same cache directory init picked for screenFile, so
        // isCachedNewsSame and showSplashImage find it on the next launch.
        saveToCache("screen.png", bos.toByteArray());

        //存开屏图片信息
        Gson gson2 = new GsonBuilder()
                .serializeNulls()
                .create();
        // Stored under "openScreenNews", which isCachedNewsSame compares against and the image
        // click passes to MainActivity.
        final String json = gson2.toJson(result.getData());
        new Thread(new Runnable() {
            @Override
            public void run() {
                PreferencesUtils.putString(SplashActivity.this, "openScreenNews", json);
            }
        }).start();

        LogUtils.e("getOpenScreenNews", "保存图片完成");
    }

    //缓存的开屏信息图片不为空、本地图片存在且与新数据的图片一致时返回true
    private boolean isCachedNewsSame(final MainNewsPopupResult result) {
        // Returns true only when stored news exists, its image URL is non-empty, screenFile exists
        // and the URL equals the new one. Every false path also sets readyToProceed.
        String json = PreferencesUtils.getString(SplashActivity.this, "openScreenNews", "");
        if (!"".equals(json)) {
            Gson gson2 = new GsonBuilder()
                    .serializeNulls()
                    .create();
            MainNewsPopupResult.DataBean oldOne = gson2.fromJson(json, MainNewsPopupResult.DataBean.class);

            if (oldOne != null) {
                //判断是否图片本地是否存在
                if (StringUtil.isEmpty(oldOne.getImage()) || !screenFile.exists()) {
                    // A record without an image, or an image file that is missing, means the new
                    // image has to be downloaded.
                    readyToProceed = true;
                    return false;
                }
                // The URLs are compared as plain strings, so any change in the URL counts as a new
                // image.
                if (result.getData().getImage().equals(oldOne.getImage())) {
                    return true;
                } else {
                    readyToProceed = true;
                    return false;
                }
            } else {
                readyToProceed = true;
                return false;
            }
        } else {
            readyToProceed = true;
            return false;
        }
    }

    /**
     * 显示开屏图片
     */
    public void showSplashImage(Bitmap source) {
        // A null argument means the cached file is used; it is decoded from screenFile.
        if (source == null) {
            source = loadBitmapFile(screenFile);
        }
        // Without a bitmap or a bound view, no splash image is shown and the normal exit is tried
        // instead.
        if (source != null && iv_img != null) {
            iv_img.setImageBitmap(source);
            Drawable mDrawable = new BitmapDrawable(source);
            rl_out1.setVisibility(View.GONE);
            rl_out2.setVisibility(View.VISIBLE);
            // The image is visible, so rl_out2 is now VISIBLE and navigateToMain will also require
            // openCount to reach 2.
            readyToProceed = true;
            tv_time.setText(countdownSeconds + "");
            // The countdown takes over from the 1.5-second fallback.
            if (timer != null) {
                timer.cancel();
                timerActive = false;
            }
            // Starts the countdown handled by CountdownHandler. With countdownSeconds at 3 it
            // shows 3, 2, 1 and 0 one second apart, and the tick after 0 tries to open
            // MainActivity.
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            //图片缓存不存在直接跳转主页
            navigateToMain();
        }

    }


    /**
     * Runs the 1.5-second fallback that showNewsPopup schedules while a new image downloads.
     */
    Timer timer;

    @Override
    public void showNewsPopup(final MainNewsPopupResult result) {
        // Stores the result for click tracking. Navigation is allowed from here on, whatever the
        // branch below.
        newsPopupResult = result;
        readyToProceed = true;

        if (result.getData() != null) {
            if (!StringUtil.isEmpty(result.getData().getImage())) {
                linkType = result.getData().getLinkType();

                // Matching cached news shows the cached file at once, with no download or fallback
                // timer.
                if (isCachedNewsSame(result)) {//缓存与新数据一致
                    showSplashImage((Bitmap) null);
                } else {
                    //超过1.5秒图片仍未显示时尝试跳转主页
                    timer = new Timer();
                    // If the download has not shown an image within 1.5 s, the task tries
                    // navigateToMain on the UI thread, unless timerActive has been cleared by
                    // then.
                    timerActive = true;
                    TimerTask task2 = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (timerActive) {
                                        navigateToMain();
                                    }
                                }
                            });
                        }
                    };
                    // Timer runs its task on the Timer's own thread, which is why the task hops
                    // back with runOnUiThread.
                    timer.schedule(task2, 1500);

                    // While "isFirstMainRechGui" is unset or true, the fallback is cancelled at
                    // once, so the splash waits for the download or the other exits.
                    if (PreferencesUtils.getBoolean(this, "isFirstMainRechGui", true)) {
                        firstRechargeGuideShown = true;
                        timerActive = false;
                        timer.cancel();
                    }

                    //新数据替换的情况，需要下载获取新图片
                    saveOpenScreenImage(result);
                }

                // Counts a view of the splash advertisement whenever the news has an image,
                // whether cached or downloaded.
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject _params = new JSONObject();
                try {
                    TrackingHelper.addCommonProperties(this, _params);
                    _params.put("Buff_start_page_name", result.getData().getTitle());
                    _params.put("Buff_start_advertising_id", result.getData().getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                growingIO.track("start_advertising_browse_count", _params);
                LogUtils.d("GrowIO", "开屏广告页-浏览数");
            } else {
                readyToProceed = true;
            }
        } else {
            readyToProceed = true;
            //没有开屏广告且已在等待跳转时直接跳转主页
            if (rl_out2 != null && rl_out2.getVisibility() == View.GONE && pendingNavigate) {
                // With no news data, a navigation that was waiting and no splash image on screen,
                // MainActivity is started here directly.
                pendingNavigate = false;
                Intent intent = new Intent(this, MainActivity.class);
                putRouteExtras(intent);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * 保存图片
     */
    public void saveToCache(String path, byte[] data) {
        // Picks the external cache directory when external storage is mounted and the internal one
        // otherwise, and silently returns if that directory is null. It overwrites any file of the
        // same name, and the stream is closed in finally even when the write fails.
        FileOutputStream outputStream = null;
        try {
                String cachePath = "";
                // The same choice of directory that init uses for screenFile, which keeps the
                // written and read locations the same.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    if (getExternalCacheDir() == null) return;
                    cachePath = getExternalCacheDir().getAbsolutePath();
                } else {
                    if (getCacheDir() == null) return;
                    cachePath = getCacheDir().getAbsolutePath();
                }
                File dir = new File(cachePath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String filePath = cachePath + File.separator + path;
                // path here is a file name relative to the cache directory, not the activity's
                // path field.
                outputStream = new FileOutputStream(filePath);
                outputStream.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 转化File为bitmap
     */
    public static Bitmap loadBitmapFile(File file) {
        // Returns null when the file is missing, since FileNotFoundException is an IOException, or
        // when BitmapFactory cannot decode it.
        Bitmap bitmap = null;
        try (FileInputStream inputStream = new FileInputStream(file)) {
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Created during construction, so it binds to the looper of the thread creating the activity.
     * It handles both the countdown (0) and the privacy dialog (111).
     */
    Handler handler = new SplashActivity.CountdownHandler(this);
    /**
     * Posted by scheduleSplash and removed in onDestroy.
     */
    Runnable privacyCheckTask = new SplashActivity.PrivacyCheckTask(this);

    /**
     * Holds the activity weakly so a pending post does not keep a destroyed activity alive. It
     * checks the privacy acceptance flag, which defaults to true (not yet accepted) and becomes
     * false once the close button is tapped.
     */
    static class PrivacyCheckTask implements Runnable {

        WeakReference<SplashActivity> activityRef;

        public PrivacyCheckTask(SplashActivity _activity) {
            activityRef = new WeakReference<SplashActivity>(_activity);
        }

        @Override
        public void run() {
            if (activityRef.get() == null) {
                return;
            }
            // On a first launch the dialog comes up 500 ms later through message 111. After
            // acceptance, init runs directly.
            if (PreferencesUtils.getBoolean(activityRef.get(), "first_open_private_1", true)) {
                activityRef.get().handler.sendEmptyMessageDelayed(111, 500);
            } else {
                activityRef.get().init();
            }
        }
    }

    /**
     * Weakly held activity; messages that arrive after it has been collected are ignored. Code 0
     * is the countdown tick, 111 shows the privacy dialog, and any other code shows the splash
     * layout and starts the countdown.
     */
    static class CountdownHandler extends Handler {

        WeakReference<SplashActivity> activityRef;

        public CountdownHandler(SplashActivity _activity) {
            activityRef = new WeakReference<SplashActivity>(_activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef.get() == null) {
                return;
            }

            if (msg.what == 0) {//倒计时
                // At zero the countdown counts itself as a finished step. It leaves only when
                // openCount reaches 2, and sends no further ticks either way.
                if (activityRef.get().countdownSeconds <= 0) {
                    if (activityRef.get().jumped) {
                        return;
                    }
                    // If this makes openCount only 1, navigation is left to showMyGames or
                    // showHomeMessage through navigateToMain.
                    activityRef.get().openCount++;
                    if (activityRef.get().openCount < 2) {
                        return;
                    }
                    Intent intent = new Intent(activityRef.get(), MainActivity.class);

                    activityRef.get().putRouteExtras(intent);

                    intent.putExtra("openScreenNews", "");
                    activityRef.get().startActivity(intent);
                    activityRef.get().finish();
                } else {
                    if (activityRef.get().jumped) {
                        return;
                    }
                    if (activityRef.get().tv_time == null) {
                        return;
                    }
                    // Decrements, shows the new value and schedules the next tick one second
                    // later. A click sets jumped, which stops the chain.
                    activityRef.get().countdownSeconds -= 1;
                    activityRef.get().tv_time.setText(activityRef.get().countdownSeconds + "");
                    activityRef.get().handler.sendEmptyMessageDelayed(0, 1000);
                }
            } else if (msg.what == 111) {
                activityRef.get().showPrivacyDialog();
            } else {
                // Shows the splash layout with the current count and starts ticking, like
                // showSplashImage does but without setting an image.
                activityRef.get().rl_out1.setVisibility(View.GONE);
                activityRef.get().rl_out2.setVisibility(View.VISIBLE);
                activityRef.get().tv_time.setText(activityRef.get().countdownSeconds + "");
                activityRef.get().handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    }

    /**
     * Tapping the image opens MainActivity with the stored news JSON, and the skip button opens it
     * with an empty value. Both add the route extras and set jumped, so queued countdown ticks and
     * navigateToMain do nothing.
     */
    @OnClick({R.id.rl_out2, R.id.ll_jump})
    public void onViewClicked(View view) {
        // A second tap within 1000 ms is ignored, so one click cannot start MainActivity twice.
        if (TimeUtils.isFastDoubleClick(1000)) {
            return;
        }

        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject _params = new JSONObject();
        try {
            TrackingHelper.addCommonProperties(SplashActivity.this, _params);
            _params.put("Buff_skipType", linkType);
            _params.put("Buff_start_advertising_id", newsPopupResult.getData().getId());
            _params.put("Buff_landing_page_id", newsPopupResult.getData().getJumpurl());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        switch (view.getId()) {
            // The stored "openScreenNews" JSON is read here, so MainActivity gets the record saved
            // by saveSplashImage, or "" if none was stored.
            case R.id.rl_out2:
                jumped = true;
                String json = PreferencesUtils.getString(SplashActivity.this, "openScreenNews", "");
                Intent intent2 = new Intent(SplashActivity.this, MainActivity.class);
                putRouteExtras(intent2);
                intent2.putExtra("openScreenNews", json);
                startActivity(intent2);

                growingIO.track("start_advertising_click_area_clicks", _params);
                LogUtils.d("GrowIO", "");
                finish();

                break;
            // Skipping passes an empty "openScreenNews", the same as when the countdown ends.
            case R.id.ll_jump:
                jumped = true;
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                putRouteExtras(intent);
                intent.putExtra("openScreenNews", "");
                startActivity(intent);

                growingIO.track("start_advertising_skip_button_clicks", _params);
                LogUtils.d("GrowIO", "开屏广告页-跳过按钮-点击数");
                finish();
                break;
        }
    }

    /**
     * Called on the main thread once the device's OAID is known; AppParamsUtils already holds it
     * for the request parameters.
     */
    public void onOaidObtained(String oaid) {
        // Only logs the received OAID.
        LogUtils.d("SplashActivity", "oaid: " + oaid);
    }
}
