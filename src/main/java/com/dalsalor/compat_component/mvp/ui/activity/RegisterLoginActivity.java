/*
 * Runs a phone verification-code login screen that also binds a phone number when an openId comes
 * in the intent. initViews reads the extras and sets up the views, then switchStep toggles between
 * the phone-entry pane and the code-entry pane, and it owns the resend countdown. Code requests go
 * through the presenter's model on RxJava, with io work and main-thread delivery, and the
 * presenter's consumers report back through the RegisterLoginContractView methods. The shared
 * fields openId, loginType, phone and checkCode steer those callbacks. On success a callback saves
 * the user, registers the push platform, posts EventBus events chosen by loginType, sets RESULT_OK
 * and finishes.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.click.ClickDispatcher;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.SoftKeyBoardListener;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common_component.dialog.HumanVerifyDialog;
import com.dalsalor.common_component.utils.BuffFlavorChecks;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.ActionCallback;
import com.dalsalor.compat_component.app.utils.AlphanumericValidator;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.utils.LoginHelper;
import com.dalsalor.compat_component.app.utils.PopupUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.RegisterLoginModel;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.PushTokenSaveConsumer;
import com.dalsalor.compat_component.mvp.presenter.RegisterLoginErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.RegisterLoginPresenter;
import com.dalsalor.compat_component.mvp.presenter.SendCodeConsumer;
import com.dalsalor.compat_component.mvp.presenter.SendCodeErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.VerifyCodeConsumer;
import com.dalsalor.compat_component.mvp.presenter.VerifyCodeErrorConsumer;
import com.dalsalor.compat_component.mvp.ui.view.PhoneCode;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import app.util2.Analytics;
import com.jess.arms.di.component.AppComponent;
import app.contract.RegisterLoginContractView;
import app.contract.UserModel;
import config.AppUrls;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class RegisterLoginActivity extends BuffBaseActivity<RegisterLoginPresenter> implements RegisterLoginContractView {

    /**
     * ButterKnife injects these views by numeric id. onClick compares view.getId() against R.id
     * constants, so each number in the OnClick list must equal the matching R.id value for that
     * branch to run.
     */
    @BindView(7871)
    TextView tv_service;
    @BindView(7769)
    TextView tv_policy;
    @BindView(5998)
    EditText et_phone;
    @BindView(5923)
    View do_wechat_view;
    @BindView(5729)
    Button bt_summit;
    @BindView(6855)
    PhoneCode pc_1;
    @BindView(7474)
    TextView tv_code_time;
    @BindView(7322)
    TextView title;
    @BindView(7944)
    TextView tv_title;
    @BindView(6592)
    LinearLayout ll_wechat_login;
    @BindView(7051)
    LinearLayout rl_phone;
    @BindView(7983)
    View tv_voice;
    @BindView(7984)
    View tv_voice2;
    @BindView(7830)
    View tv_reget_code;
    @BindView(6304)
    ImageView iv_protocol;
    @BindView(7324)
    TitleLayout titleLayout;

    /**
     * Chosen in initViews from whether openId is empty, and reapplied by every switchStep(0), so
     * the phone pane always shows the right pair of texts.
     */
    public String titleText;
    public String subtitleText;
    /**
     * These start empty and nothing in this class assigns them. Their current values are passed to
     * bindFamilyCode and FamilyCodeActivity when a result comes back with code 2.
     */
    public String phone = "";
    public String checkCode = "";
    /**
     * Read from the "type" extra. The result handlers treat a negative value as the WeChat path
     * for analytics, then replace it with its absolute value so the switch posts the matching
     * event. For example, -3 is tracked as a WeChat result and then posts login_result_type3.
     */
    public int loginType = 0;
    /**
     * Also serves as the request code for FamilyCodeActivity and as the resultCode that
     * onActivityResult accepts. Since it is 0, the same value as Activity.RESULT_CANCELED, only
     * results returned with that code are handled.
     */
    public static final int defaultType = 0;
    /**
     * Null or empty means plain login. Non-empty switches to binding mode, which changes the
     * titles, the tracking event names and the back-key behaviour, and is forwarded to family-code
     * binding.
     */
    public String openId = "";

    /**
     * switchStep(0) replaces it with a fresh 60-second timer, switchStep with steps other than 0
     * and 3 starts it, and onDestroy cancels it.
     */
    public CountDownTimer codeTimer;
    public int retryCount = 0;
    /**
     * Kept up to date by keyBoardListener once initViews registers it. finish reads it to decide
     * whether the soft keyboard needs hiding.
     */
    public boolean isKeyboardShown = false;
    public final SoftKeyBoardListener.OnSoftKeyBoardChangeListener keyBoardListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            isKeyboardShown = true;
        }

        @Override
        public void keyBoardHide(int height) {
            isKeyboardShown = false;
        }
    };
    /**
     * Set by showVerifyCode. Once true, each later switchStep(0) shows tv_voice2 again on the
     * phone pane.
     */
    public boolean isVoiceCodeSent = false;

    /**
     * Read from the "isToastLoginSuccess" extra, defaulting to true. It gates the success toast
     * only in onActivityResult and showUserInfoRefresh, while showLoginResult and showUserInfo
     * always show it.
     */
    public boolean toastLoginSuccess;

    /**
     * Returns true when iv_protocol is not selected, after showing a toast. Callers return early
     * on true, so the WeChat, code-request and voice actions stay blocked until the onClick toggle
     * selects the checkbox.
     */
    public boolean checkProtocolAccepted() {
        if (!iv_protocol.isSelected()) {
            ToastUtils.show(Toast.LENGTH_SHORT, getString(R.string.please_accept_service_and_privacy_protocol), this);
            return true;
        }
        return false;
    }

    /**
     * Saves the user info, then, only when AppParamsUtils reports a login, posts pushPlatform=1
     * with the common params. The request runs on io, is delivered on the main thread, and is
     * retried through RetryWithDelay(2, 0).
     */
    public void registerPushPlatform(UserInfoResult result) {
        LoginHelper.saveUserInfo(result);
        if (AppParamsUtils.isLogin()) {
            // 注册推送平台
            if (AppParamsUtils.isLogin()) {
                HashMap map = new HashMap<>();
                map.put("pushPlatform", 1);
                UserModel model = mPresenter.mModel;
                // Merges the shared request parameters into map before the call, in place of
                // building them here.
                BasePresenter.addGetParams(map);
                model.savePushPlatform(map).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                        .subscribe(new PushTokenSaveConsumer(), new RegisterLoginErrorConsumer(mPresenter));
            }
        }
    }

    //初始化View
    @Override
    public void initViews() {
        // Order matters below: the extras must be read before the openId checks, and
        // titleText/subtitleText must be set before switchStep(0) applies them.
        ScreenTools.setCustomDensity(this, this.getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        // These extras drive the whole screen. A missing "type" becomes defaultType (0), and a
        // missing openId stays null, which the empty checks treat as plain login.
        toastLoginSuccess = getIntent().getBooleanExtra("isToastLoginSuccess", true);
        loginType = getIntent().getIntExtra("type", defaultType);
        openId = getIntent().getStringExtra("openId");
        // The WeChat entry appears only without an openId and when the type is not 5, and each
        // case records a different page-view event.
        if (TextUtils.isEmpty(openId) && loginType != 5) {
            do_wechat_view.setVisibility(View.VISIBLE);
            JSONObject object = new JSONObject();
            TrackingHelper.addCommonProperties(this, object);
            AbstractGrowingIO.getInstance().track("register_login_page_views", object);
            LogUtils.d("GrowIO", "注册登录页-浏览数");
        } else {
            do_wechat_view.setVisibility(View.GONE);
            JSONObject object = new JSONObject();
            TrackingHelper.addCommonProperties(this, object);
            AbstractGrowingIO.getInstance().track("register_login_page_views_wechat", object);
            LogUtils.d("GrowIO", "注册登录页-浏览数");
        }
        // Hides the WeChat login row for the two build flavors checked here, separately from the
        // do_wechat_view rule above.
        final boolean wechatVisible = !BuffFlavorChecks.isYyb() && !BuffFlavorChecks.isBt();
        ll_wechat_login.setVisibility(wechatVisible ? View.VISIBLE : View.GONE);
        titleLayout.hideLine();
        titleLayout.setOnTitleListener(new RegisterLoginTitleListener(this));

        // switchStep(0) a few lines down cancels this timer and replaces it with its own, so this
        // instance never ticks.
        codeTimer = new CodeCountDownTimer(this);
        if (StringUtil.isEmpty(openId)) {
            titleText = "欢迎来到BUFF手游";
            subtitleText = "无需注册，马上登录";
        } else {
            titleText = "使用其它手机号绑定";
            subtitleText = "为了您的账号安全，请关联手机号";
        }
        // Starts on the phone pane, which also creates the countdown that the code pane later
        // starts.
        switchStep(0);
        //获得焦点
        et_phone.setFocusable(true);
        et_phone.setFocusableInTouchMode(true);
        et_phone.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        et_phone.addTextChangedListener(new RegisterLoginTextWatcher(this));
        pc_1.setOnInputListener(new PhoneCodeInputListener(this));
        //监听键盘改变
        SoftKeyBoardListener.initListener(this, keyBoardListener);
        tv_title.setOnClickListener(new ClickDispatcher(16, this));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_register_login;
    }

    /**
     * Step 0 shows phone entry and any other value shows code entry. Step 3 shows the code pane
     * but keeps the current subtitle and neither shows nor starts the countdown. showLogoutResult
     * uses step 2, which behaves like step 1 here.
     */
    public void switchStep(int step) {
        //重置秒数
        if (step == 0) {
            //phone
            tv_voice.setVisibility(View.INVISIBLE);
            if (isVoiceCodeSent) {
                tv_voice2.setVisibility(View.VISIBLE);
            }
            title.setText(titleText);
            tv_title.setText(subtitleText);
            rl_phone.setVisibility(View.VISIBLE);
            bt_summit.setVisibility(View.VISIBLE);
            pc_1.setVisibility(View.GONE);
            tv_code_time.setVisibility(View.GONE);
            // Cancelling before replacing stops a running countdown from still updating the views.
            // Each return to the phone pane therefore resets the resend wait to a full 60 seconds.
            if (codeTimer != null) codeTimer.cancel();
            codeTimer = null;
            codeTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division floors the seconds, so 59,999 ms remaining displays as 59.
                    tv_code_time.setText(millisUntilFinished / 1000 + "秒后重新获取验证码");
                }

                @Override
                public void onFinish() {
                    // When the 60 seconds run out, the countdown text gives way to the resend link
                    // that requestVerifyCode is wired to.
                    tv_code_time.setVisibility(View.GONE);
                    tv_reget_code.setVisibility(View.VISIBLE);
                }
            };
        } else {
            //code
            tv_voice.setVisibility(View.VISIBLE);
            tv_voice2.setVisibility(View.INVISIBLE);
            title.setText("输入验证码");
            if (step != 3) {
                // The subtitle echoes whatever is currently in et_phone.
                tv_title.setText("验证码已发送至" + et_phone.getText().toString());
            }
            rl_phone.setVisibility(View.GONE);
            bt_summit.setVisibility(View.GONE);
            pc_1.setVisibility(View.VISIBLE);
            tv_code_time.setVisibility(View.VISIBLE);
            tv_reget_code.setVisibility(View.INVISIBLE);
            // start() needs a non-null codeTimer, which holds once any switchStep(0) has run, as
            // initViews ensures.
            if (step == 3) {
                tv_code_time.setVisibility(View.GONE);
            } else {
                codeTimer.start();
            }
            // 延迟处理验证码输入框
            PhoneCode phoneCode = pc_1;
            if (phoneCode.inputManager != null) {
                View inputView = phoneCode.mEditText;
                if (inputView != null) {
                    inputView.postDelayed(() -> {
                        inputView.requestFocus();
                        phoneCode.inputManager.showSoftInput(inputView, 0);
                    }, 200);
                }
            }
        }
    }

    /**
     * Only the ids listed in the annotation reach this handler. The protocol gate guards the
     * WeChat, resend, submit and voice branches, while the service, policy and protocol-toggle
     * branches run without it.
     */
    @OnClick({7830, 5729, 7871, 7769, 7983, 5923, 7984, 6304})
    @Instrumented
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.do_wechat_view) {
            if (checkProtocolAccepted()) {
                return;
            }
            if (CustomerServiceUtils.isWeChatInstalled(this)) {
                // Sends an OAuth request with the snsapi_userinfo scope only when WeChat is
                // installed. Otherwise it shows a toast.
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // state 携带取负的登录类型
                if (loginType == 0) req.state = "-10";
                else req.state = -loginType + "";
                api.sendReq(req);
                // Closes this page 500 ms after handing the request to WeChat.
                new Handler().postDelayed(this::finish, 500);
            } else {
                ToastUtils.show(Toast.LENGTH_SHORT, "未安装微信", this);
            }
        } else if (id == R.id.tv_reget_code) {
            if (checkProtocolAccepted()) {
                return;
            }
            JSONObject object = new JSONObject();
            TrackingHelper.addCommonProperties(this, object);
            AbstractGrowingIO.getInstance().track(StringUtil.isEmpty(openId) ? "login_reget_code_clicks" : "login_reget_code_clicks_wechat", object);
            LogUtils.d("GrowIO", "验证码登录页-重新获取验证码按钮-点击数");
            // The resend link and the submit button both send the current et_phone text through
            // requestVerifyCode and differ only in the tracking event they record.
            requestVerifyCode();
        } else if (id == R.id.iv_del) {
            et_phone.setText("");

        } else if (id == R.id.bt_summit) {
            if (checkProtocolAccepted()) {
                return;
            }
            JSONObject object = new JSONObject();
            TrackingHelper.addCommonProperties(this, object);
            AbstractGrowingIO.getInstance().track(StringUtil.isEmpty(openId) ? "login_get_code_clicks" : "login_get_code_clicks_wechat", object);
            LogUtils.d("GrowIO", "验证码登录页-验证码获取按钮-点击数");
            requestVerifyCode();
        } else if (id == R.id.tv_service) {
            Intent intent = new Intent(this, WebQueActivity.class);
            intent.putExtra("title", "服务协议");
            intent.putExtra("url", AppUrls.SERVICE_AGREEMENT_URL);
            startActivity(intent);
        } else if (id == R.id.tv_policy) {
            Intent intent = new Intent(this, WebQueActivity.class);
            intent.putExtra("title", "隐私政策");
            intent.putExtra("url", AppUrls.PRIVACY_POLICY_URL);
            startActivity(intent);
        } else if (id == R.id.tv_voice || id == R.id.tv_voice2) {
            if (checkProtocolAccepted()) {
                return;
            }
            // The voice path checks the number first: it must be non-empty, pass
            // AlphanumericValidator and be exactly 11 characters. A 10-character entry such as
            // "1380013800" is refused with a toast and focus returns to the field.
            String p = et_phone.getText().toString();
            if (TextUtils.isEmpty(p)) {
                ToastUtils.show(Toast.LENGTH_SHORT, "手机号不能为空，请重新输入", this);
                et_phone.requestFocus();
                return;
            }
            if (!AlphanumericValidator.isValid(p) || p.length() != 11) {
                ToastUtils.show(Toast.LENGTH_SHORT, "手机号错误，请重新输入", this);
                et_phone.requestFocus();
                return;
            }
            // Wraps the clicked view for the popup's confirm listener (PopupConfirmClickListener).
            ActivityClickListener actionCallback = new ActivityClickListener(this, 0, view);
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_voice_code_confirm, null);
            TextView tvTitle = contentView.findViewById(R.id.tv_title);
            TextView tvContent = contentView.findViewById(R.id.tv_content);
            TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
            TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
            tvTitle.setText("语音验证码");
            tvContent.setText("我们将会以电话形式告知您验证码，您可能会接到0571等开头的来电，请放心接听");
            tvConfirm.setText("接听");
            tvCancel.setText("取消");
            tvConfirm.setOnClickListener(new PopupConfirmClickListener(this, 1, actionCallback));
            tvCancel.setOnClickListener(new VoicePopupCancelListener(this));
            // Dims the activity window to half alpha while the voice confirmation popup is up.
            // VoicePopupDismissListener is attached to the popup below.
            AppUtils.setWindowAlpha(this, 0.5f);
            // The popup is built on the first voice click and reused after that. Both paths show
            // it centred on titleLayout, 40 dp above centre.
            if (popupWindow != null) {
                popupWindow.showAtLocation(titleLayout, Gravity.CENTER, 0,
                        ScreenTools.dip2px(this, -40));
            } else {
                // Width is 80% of the window width and height wraps the content. The final true
                // makes the popup focusable.
                popupWindow = new PopupWindow(contentView, (int) (ScreenTools.getWindowsWidth(this) * 0.8),
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                //设置动画
                popupWindow.setAnimationStyle(R.style.Animation);

                //设置弹出框可触摸
                popupWindow.setTouchable(true);
                //弹出框以外区域不可触摸
                popupWindow.setOutsideTouchable(false);
                popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                popupWindow.showAtLocation(titleLayout, Gravity.CENTER, 0,
                        ScreenTools.dip2px(this, -40));
            }
            // Hides the soft keyboard while the popup is showing, replacing the always-visible
            // mode set in initViews.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            popupWindow.setOnDismissListener(new VoicePopupDismissListener(this));
            //GrowingIO 语音验证码按钮点击埋点
            JSONObject object = new JSONObject();
            TrackingHelper.addCommonProperties(this, object);
            AbstractGrowingIO.getInstance().track(StringUtil.isEmpty(openId) ? "login_get_voice_code_clicks" : "login_get_voice_code_clicks_wehcat", object);
            LogUtils.d("GrowIO", "验证码登录页-语音验证码按钮-点击数");
        } else if (id == R.id.iv_protocol) {
            // Flips the checkbox state that checkProtocolAccepted reads.
            boolean selected = iv_protocol.isSelected();
            iv_protocol.setSelected(!selected);
        }
    }

    //提示消息并显示语音验证码入口
    @Override
    public void showVerifyCode(String s) {
        // Concatenating with "" turns a null message into the text "null" instead of throwing. The
        // flag then makes later phone-pane visits keep the voice entry visible.
        ToastUtils.show(Toast.LENGTH_SHORT, s + "", this);
        tv_voice2.setVisibility(View.VISIBLE);
        isVoiceCodeSent = true;
    }

    /**
     * Builds the presenter by hand around a RegisterLoginModel on the app repository manager.
     * requestVerifyCode, registerPushPlatform and showUnreadCount read mPresenter.mModel, so they
     * depend on this having run.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The presenter holds the model used for the requests below.
        mPresenter = new RegisterLoginPresenter(new RegisterLoginModel(appComponent.repositoryManager()), this);
    }

    @Override
    public void showBaseResult(BaseResult baseResult) {
        // Code 0 confirms the voice call is being placed, and any other code shows the server's
        // message.
        if (baseResult.getCode() == 0) {
            ToastUtils.show(Toast.LENGTH_SHORT, "正在拨打，请稍后...", this);
        } else {
            ToastUtils.show(Toast.LENGTH_SHORT, baseResult.getMessage(), this);
        }
    }

    /**
     * Created lazily by the voice branch of onClick and reused by later voice clicks.
     */
    public PopupWindow popupWindow;

    @Override
    public void showLoginResult(UserInfoResult result) {
        // Branches on the server code: 0 completes login, 2 needs an invitation code, 1029 means
        // the phone is already authorized to another WeChat account, and anything else is a
        // failure. In the non-2 branches, and in the code 2 branch that opens FamilyCodeActivity,
        // a negative loginType is tracked as a WeChat result and then made positive.
        if (result.getCode() == 0) {
            if (loginType < 0) {
                Analytics.trackWechatLoginResult(this, 0, 2);
                loginType = Math.abs(loginType);
            } else Analytics.trackLoginButtonClick(this, 0, 2, true);
            ToastUtils.show(Toast.LENGTH_SHORT, "登录成功", this);
            registerPushPlatform(result);
            // The user data is posted before the type-specific event. A loginType outside 1 to 6
            // posts no type event, but vip_pop_show and RESULT_OK still follow.
            EventBus.getDefault().post(result.getData(), "login_result_data");
            switch (loginType) {
                case 1:
                    EventBus.getDefault().post("", "login_result_type1");
                    break;
                case 2:
                    EventBus.getDefault().post("", "login_result_type2");
                    break;
                case 3:
                    EventBus.getDefault().post("", "login_result_type3");
                    break;
                case 4:
                    EventBus.getDefault().post("", "login_result_type4");
                    break;
                case 5:
                    EventBus.getDefault().post("", "login_result_type5");
                    break;
                case 6:
                    EventBus.getDefault().post("", "login_result_type6");
                    break;
                default:
                    break;
            }

            EventBus.getDefault().post("", "vip_pop_show");
            setResult(RESULT_OK);
            finish();
        } else if (result.getCode() == 2) {
            //加入邀请码
            //取得邀请码
            String spreadcode = AppParamsUtils.getFamilyCode(this);
            if (!"".equals(spreadcode)) {
                //邀请码存在则重新加入
                mPresenter.bindFamilyCode(openId, this, phone, checkCode, AppParamsUtils.getUserid(), spreadcode);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                bundle.putString("checkCode", checkCode);
                bundle.putString("openid", openId);
                // backType receives loginType as it stands. It can still be negative here because
                // the abs step below runs only after the bundle is built.
                bundle.putInt("backType", loginType);
                bundle.putInt("type", 3);
                Intent intent = new Intent(this, FamilyCodeActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                if (loginType < 0) {
                    Analytics.trackWechatLoginResult(this, 2, 2);
                    loginType = Math.abs(loginType);
                } else Analytics.trackLoginButtonClick(this, 2, 2, true);
            }

        } else if (result.getCode() == 1029) {
            JSONObject object = new JSONObject();
            TrackingHelper.addCommonProperties(this, object);
            AbstractGrowingIO.getInstance().track("code_login_authorize_oher_wechat_pop_shows", object);
            LogUtils.d("GrowIO", "验证码登录页-已授权其它微信弹窗-浏览数");
            // Shows an information popup whose callback does nothing on either button, so the user
            // stays on the code pane.
            PopupUtils.showBasePopup(this, "当前手机已授权其他微信账号，请解除授权后再操作", titleLayout, new AuthorizeDialogCallback(), "", "确定", "");
            if (loginType < 0) {
                Analytics.trackWechatLoginResult(this, 3, 2);
                loginType = Math.abs(loginType);
            } else Analytics.trackLoginButtonClick(this, 3, 2, true);
        } else {
            if (loginType < 0) {
                Analytics.trackWechatLoginResult(this, 3, 2);
                loginType = Math.abs(loginType);
            } else Analytics.trackLoginButtonClick(this, 3, 2, true);
            ToastUtils.show(Toast.LENGTH_SHORT, result.getMessage(), this);
            // Clears the entered digits and redraws PhoneCode so the user can type the code again.
            pc_1.mCodeList.clear();
            pc_1.showCode();
        }
    }

    @Override
    public void showLogoutResult(BaseResult result) {
        // Returns to the code pane with a fresh countdown, since step 2 is neither 0 nor 3.
        switchStep(2);
    }


    //手机登录
    @Override
    public void showUserInfo(UserInfoResult result) {
        // This is the phone-login counterpart of showLoginResult. It does no negative-loginType
        // handling, always passes false as the last analytics argument, and posts no vip_pop_show.
        if (result.getCode() == 0) {
            Analytics.trackLoginButtonClick(this, 0, 2, false);
            ToastUtils.show(Toast.LENGTH_SHORT, "登录成功", this);
            registerPushPlatform(result);
            EventBus.getDefault().post(result.getData(), "login_result_data");
            switch (loginType) {
                case 1:
                    EventBus.getDefault().post("", "login_result_type1");
                    break;
                case 2:
                    EventBus.getDefault().post("", "login_result_type2");
                    break;
                case 3:
                    EventBus.getDefault().post("", "login_result_type3");
                    break;
                case 4:
                    EventBus.getDefault().post("", "login_result_type4");
                    break;
                case 5:
                    EventBus.getDefault().post("", "login_result_type5");
                    break;
                case 6:
                    EventBus.getDefault().post("", "login_result_type6");
                    break;
            }
            setResult(RESULT_OK);
            finish();
        } else if (result.getCode() == 2) {
            //取得邀请码
            String spreadcode = AppParamsUtils.getFamilyCode(this);
            if (!"".equals(spreadcode)) {
                //邀请码存在则重新加入
                mPresenter.bindFamilyCode(openId, this, phone, checkCode, AppParamsUtils.getUserid(), spreadcode);
            } else {
                Analytics.trackLoginButtonClick(this, 2, 2, false);
                // Unlike showLoginResult, this path passes no "type" extra and launches with
                // defaultType as the request code, then finishes at once.
                Intent intent = new Intent(this, FamilyCodeActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("checkCode", checkCode);
                intent.putExtra("openid", openId);
                intent.putExtra("backType", loginType);
                LogUtils.i(TAG, "launchActivity");
                startActivityForResult(intent, defaultType);
                finish();
            }
        } else {
            Analytics.trackLoginButtonClick(this, 3, 2, false);
            ToastUtils.show(Toast.LENGTH_SHORT, result.getMessage(), this);
            pc_1.mCodeList.clear();
            pc_1.showCode();
        }
    }

    /**
     * Sends the raw et_phone text with the common params on io, retried through RetryWithDelay(2,
     * 0). Results go to the VerifyCodeConsumer and VerifyCodeErrorConsumer built on mPresenter.
     */
    public void requestVerifyCode() {
        String phoneNumber = et_phone.getText().toString();
        HashMap map = new HashMap<>();
        map.put("phone", phoneNumber);
        UserModel model = mPresenter.mModel;
        BasePresenter.addGetParams(map);
        model.getVerifyCode(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new VerifyCodeConsumer(mPresenter), new VerifyCodeErrorConsumer(mPresenter));
    }


    @Override
    public void showMessage(String message) {
        // Errors are logged under TAG and also shown to the user as a short toast.
        LogUtils.i(TAG, "showErrorMessage : " + message);
        ToastUtils.show(Toast.LENGTH_SHORT, message, this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when resultCode equals defaultType and data is present. An isFinish of true
        // completes login from the stored user data and finishes, while false or missing returns
        // to the phone pane.
        if (resultCode == defaultType && data != null) {
            boolean isFinish = data.getBooleanExtra("isFinish", false);
            if (isFinish) {
                if (toastLoginSuccess)
                    ToastUtils.show(Toast.LENGTH_SHORT, "登录成功", this);
                EventBus.getDefault().post(AppParamsUtils.getUserData(), "login_result_data");
                EventBus.getDefault().post("", "vip_pop_show");
                setResult(RESULT_OK);
                finish();
            } else switchStep(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i(TAG, "onDestroy");
        // Cancelling stops the countdown from keeping on ticking and writing to tv_code_time after
        // the activity is gone.
        if (codeTimer != null) codeTimer.cancel();
    }

    @Override
    public void finish() {
        // Hides the keyboard only if the listener saw it open. Every finish path in this class
        // goes through here.
        if (isKeyboardShown)
            KeyboardUtils.hideSoftInput(this);
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In binding mode, back opens a confirmation popup and returns true to consume the key.
        // Without an openId, it posts login_finish, sets RESULT_CANCELED and finishes, then still
        // falls through to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!StringUtil.isEmpty(openId)) {
                PopupUtils.showBasePopup(this, "您是否要放弃关联手机号", titleLayout, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
                        JSONObject params = new JSONObject();
                        TrackingHelper.addCommonProperties(RegisterLoginActivity.this, params);
                        try {
                            // Status 2 marks this button and status 1 marks the other in the same
                            // tracking event. Only onCancel actually leaves the page.
                            params.put("cancel_authorize_pop_click_status", 2);
                            instance.track("code_login_cancel_authorize_pop_clicks", params);
                            LogUtils.d("GrowIO", "验证码登录页放弃关联弹窗点击数");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {
                        // login_finish is posted and RESULT_CANCELED set before finish, so
                        // listeners and the caller both learn that binding was abandoned.
                        EventBus.getDefault().post("", "login_finish");
                        setResult(RESULT_CANCELED);
                        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
                        JSONObject params = new JSONObject();
                        TrackingHelper.addCommonProperties(RegisterLoginActivity.this, params);
                        try {
                            params.put("cancel_authorize_pop_click_status", 1);
                            instance.track("code_login_cancel_authorize_pop_clicks", params);
                            LogUtils.d("GrowIO", "验证码登录页放弃关联弹窗点击数");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        finish();
                    }
                }, "放弃关联手机号，将无法享受积分成长、专属折扣、客服服务等用户特权", "放弃", "我再想想");
                // GrowingIO 放弃关联意愿弹窗浏览
                JSONObject object = new JSONObject();
                TrackingHelper.addCommonProperties(this, object);
                AbstractGrowingIO.getInstance().track("code_login_cancel_authorize_pop_shows", object);
                LogUtils.d("GrowIO", "验证码登录页放弃关联弹窗浏览数");
                return true;
            } else {
                EventBus.getDefault().post("", "login_finish");
                setResult(RESULT_CANCELED);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showUserInfoRefresh(UserInfoResult result) {
        // On success this tracks the result, toasts only if toastLoginSuccess, registers push and
        // posts events. Here vip_pop_show is posted before the type event, the reverse of
        // showLoginResult. A failure only shows the message and leaves the entered code in place.
        if (result.getCode() == 0) {
            if (loginType < 0) {
                Analytics.trackWechatLoginResult(this, 1, 2);
                loginType = Math.abs(loginType);
            } else Analytics.trackLoginButtonClick(this, 1, 2, !StringUtil.isEmpty(openId));
            if (toastLoginSuccess)
                ToastUtils.show(Toast.LENGTH_SHORT, "登录成功", this);
            registerPushPlatform(result);
            EventBus.getDefault().post(result.getData(), "login_result_data");
            EventBus.getDefault().post("", "vip_pop_show");
            switch (loginType) {
                case 1:
                    EventBus.getDefault().post("", "login_result_type1");
                    break;
                case 2:
                    EventBus.getDefault().post("", "login_result_type2");
                    break;
                case 3:
                    EventBus.getDefault().post("", "login_result_type3");
                    break;
                case 4:
                    EventBus.getDefault().post("", "login_result_type4");
                    break;
                case 5:
                    EventBus.getDefault().post("", "login_result_type5");
                    break;
                case 6:
                    EventBus.getDefault().post("", "login_result_type6");
                    break;
            }
            setResult(RESULT_OK);
            finish();
        } else {
            if (loginType < 0) {
                Analytics.trackWechatLoginResult(this, 2, 2);
                loginType = Math.abs(loginType);
            } else
                Analytics.trackLoginButtonClick(this, 2, 2, !StringUtil.isEmpty(openId));
            ToastUtils.show(Toast.LENGTH_SHORT, result.getMessage(), this);
        }
    }

    @Override
    public void showUnreadCount(int count) {
        // Picks the next step from count. With 1 it sends the code request with a JSON body built
        // by the presenter, 2 opens the Aliyun human-verification dialog, and 4 opens the behavior
        // verification dialog. Any other value, such as 0 or 3, does nothing.
        if (count == 1) {
            HashMap map = new HashMap<>();
            map.put("phone", et_phone.getText().toString());
            // The phone is read from et_phone at this moment, so editing the field between the
            // request and this callback changes which number receives the code.
            mPresenter.mModel.sendVerifyCode(mPresenter.buildJsonBody(map))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new SendCodeConsumer(mPresenter), new SendCodeErrorConsumer(mPresenter));
        } else if (count == 2) {
            HumanVerifyDialog hd = new HumanVerifyDialog(this, HumanVerifyDialog.Source.Login, HumanVerifyDialog.Type.Aliyun);
            hd.setOnAliyunVerified(new ActivityCallback(this));
            hd.show();
        } else if (count == 4) {
            HumanVerifyDialog hd = new HumanVerifyDialog(this, HumanVerifyDialog.Source.Login, HumanVerifyDialog.Type.Behavior);
            hd.setOnBehaviorVerified(new BuffCallbackHandler(this, 1));
            hd.show();
        }
    }
}
