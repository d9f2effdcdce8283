/*
 * Screen that takes a family code and sends it, together with sign-up data passed in by the
 * launching screen, as a login request. initViews reads the mode, phone, check code and, depending
 * on mode, an access token and openid from the Intent, then ties the confirm button's enabled
 * state to the text field. Confirm builds a request map from those fields, device values and a
 * channel name read from the installed package, and sends it through the presenter's model off the
 * main thread. showLoginResult saves the user on success, posts an EventBus event chosen by
 * backType and closes the screen. mPresenter must be set by setupActivityComponent before any
 * click.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.common.manager.GuestIdManager;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.BuffApplication;
import com.dalsalor.compat_component.app.utils.LoginHelper;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.FamCodePresenter;
import com.dalsalor.compat_component.mvp.presenter.FamLoginConsumer;
import com.dalsalor.compat_component.mvp.presenter.FamLoginErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.PushErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.PushTokenSaveConsumer;
import com.dalsalor.compat_component.mvp.model.FamCodeModel;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.jess.arms.di.component.AppComponent;
import app.contract.LoginModel;
import app.contract.FamilyCodeContractView;
import com.dalsalor.common_component.utils.ToastUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.simple.eventbus.EventBus;

/**
 * 家族码界面
 */
public class FamilyCodeActivity extends BuffBaseActivity<FamCodePresenter> implements FamilyCodeContractView {

    @BindView(R2.id.titleLayout)
    TitleLayout titleLayout;

    @BindView(R2.id.et_fam_code)
    EditText et_fam_code;

    @BindView(R2.id.bt_confirm)
    Button bt_confirm;

    @BindView(R2.id.ll_fam_code)
    LinearLayout ll_fam_code;

    @BindView(R2.id.iv_del)
    ImageView iv_del;

    /**
     * Sign-up mode from the "type" extra, 0 when absent; it is sent as registerMode and decides
     * which of accessToken and openid are read.
     */
    public int type;
    /**
     * Selects the EventBus tag posted after a successful login: values 1 to 6 each map to one tag,
     * and any other value posts nothing.
     */
    public int backType;
    /**
     * The "" defaults are replaced in initViews by getStringExtra, which returns null when the
     * extra is absent, so these can be null when sent.
     */
    public String phone = "";
    public String checkCode = "";

    /**
     * accessToken is read only for type 1 or 2 and openid only for type 2 or 3; otherwise they
     * stay null and go into the request as null.
     */
    public String accessToken;
    public String openid;

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_family_code;
    }

    @Override
    public final void initViews() {

        ScreenTools.setCustomDensity(this, getApplication());

        Eyes.setStatusBarLightMode(this, Color.WHITE);//设置为白底黑字
        type = getIntent().getIntExtra("type", 0);
        backType = getIntent().getIntExtra("backType", 0);
        phone = getIntent().getStringExtra("phone");
        checkCode = getIntent().getStringExtra("checkCode");

        if (type == 1 || type == 2) {
            accessToken = getIntent().getStringExtra("accessToken");
        }
        if (type == 3 || type == 2) {
            openid = getIntent().getStringExtra("openid");
        }

        // Both the title back arrow and the hardware back key end with RESULT_CANCELED and
        // isFinish false; a successful login also uses RESULT_CANCELED but with isFinish true, so
        // the caller has to read isFinish to tell them apart.
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                Intent intent = new Intent();
                intent.putExtra("isFinish", false);
                setResult(Activity.RESULT_CANCELED, intent);
                finish();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });

        // Taking focus and the always-visible soft input mode open the keyboard on the code field
        // as soon as the screen shows.
        et_fam_code.setFocusable(true);
        et_fam_code.setFocusableInTouchMode(true);
        et_fam_code.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//弹出键盘

        et_fam_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimming keeps confirm disabled and the clear icon hidden for whitespace-only
                // input, e.g. "  " has trimmed length 0.
                if (charSequence.toString().trim().length() > 0) {
                    bt_confirm.setEnabled(true);
                    ll_fam_code.requestLayout();
                    iv_del.setVisibility(View.VISIBLE);
                } else {
                    bt_confirm.setEnabled(false);
                    ll_fam_code.requestLayout();
                    iv_del.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * One handler serves three views; ll_fam_code matches neither branch below, so its click goes
     * no further than the VdsAgent call.
     */
    @OnClick({R2.id.iv_del,R2.id.bt_confirm,R2.id.ll_fam_code})
    @Instrumented
    public void onClick(View v){
        VdsAgent.onClick(this, v);
        if(v.getId() == R.id.iv_del){
            et_fam_code.setText("");
        }else if(v.getId() == R.id.bt_confirm){
            String familyCode = et_fam_code.getText().toString();
            // This check is on the untrimmed text, so "  " would pass it; the text watcher keeps
            // confirm disabled for such input.
            if (TextUtils.isEmpty(familyCode)) {
                ToastUtils.showToast(Toast.LENGTH_SHORT, "家族码不能为空，请重新输入", this);
                return;
            }
            // mPresenter and its application are assigned in setupActivityComponent; a click
            // before that would throw a NullPointerException here.
            FamCodePresenter presenter = mPresenter;
            HashMap<String, Object> map = new HashMap<>();
            map.put("registerMode", type);
            map.put("phone", phone);
            map.put("checkCode", checkCode);
            map.put("userId", AppParamsUtils.getUserid());
            map.put("invitedCode", familyCode);
            map.put("imei", AppParamsUtils.getIMEI());
            map.put("guestId", GuestIdManager.getInstance().getGuestId());
            // sourceDir is the path of the installed package file, which is opened below as a zip
            // archive.
            String sourceDir = presenter.application.getApplicationContext().getApplicationInfo().sourceDir;
            // 从安装包中查找 META-INF/gamechannel 开头的渠道文件名
            String channelEntry = "";
            ZipFile zipFile = null;
            try {
                zipFile = new ZipFile(sourceDir);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    String entryName = entries.nextElement().getName();
                    if (entryName.startsWith("META-INF/gamechannel")) {
                        // Only the first matching entry counts; the break stops the scan there.
                        channelEntry = entryName;
                        break;
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                // The archive is closed on every path, and an IOException leaves channelEntry as
                // "", which still flows into the split below.
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
            // Example: "META-INF/gamechannel_abc" splits into ["META-INF/gamechannel", "abc"],
            // giving "abc"; "META-INF/gamechannel_a_b" gives "a"; no match leaves "", whose split
            // is [""] of length 1, so spreadChannel becomes "".
            String[] channelParts = channelEntry.split("_");
            map.put("spreadChannel", channelParts != null && channelParts.length >= 2 ? channelParts[1] : "");
            map.put("ua", AppParamsUtils.getUA(BuffApplication.appContext));
            map.put("sharePackageCode", AppParamsUtils.getInvitePackageckChannel(presenter.application.getApplicationContext()));
            map.put("accessToken", accessToken);
            map.put("wechatOAuthOpenid", openid);
            // The request runs on an IO thread and both consumers run on the main thread;
            // RetryWithDelay(2, 0) resubscribes after an error with no wait, which resends the
            // whole request.
            presenter.mModel.famLogin(presenter.buildJsonBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new FamLoginConsumer(presenter), new FamLoginErrorConsumer(presenter));
        }
    }

    /**
     * The message argument is ignored; every call shows the same fixed network-error toast and log
     * line.
     */
    @Override
    public final void showMessage(String message) {
        LogUtils.i(TAG, "showErrorMessage : 网络异常");
        ToastUtils.showToast(Toast.LENGTH_SHORT, "网络异常", this);
    }

    @Override
    public final void showLoginResult(UserInfoResult result) {
        // Code 0 is the only success value; any other code shows the server's message and keeps
        // the screen open for another try.
        if (result.getCode() == 0) {
            LoginHelper.saveUserInfo(result);
            //用户登录后注册推送Id
            if (AppParamsUtils.isLogin()) {
                // The push request carries pushPlatform 1 plus whatever
                // CustomerServiceUtils.fillRequestParams adds, and is sent through
                // model.loginByPassword; it runs asynchronously, so the toast, event and finish
                // below happen without waiting for it.
                FamCodePresenter presenter = mPresenter;
                if (AppParamsUtils.isLogin()) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("pushPlatform", 1);
                    LoginModel model = presenter.mModel;
                    CustomerServiceUtils.fillRequestParams(map);
                    model.loginByPassword(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                            .subscribe(new PushTokenSaveConsumer(), new PushErrorConsumer(presenter));
                }
            }
            ToastUtils.showToast(Toast.LENGTH_SHORT, "登录成功", this);
            // backType 1 to 6 posts an empty-string event under the matching tag; 0, the Intent
            // default, or any other value posts nothing.
            if (backType == 1) {
                EventBus.getDefault().post("", "login_result_type1");
            } else if (backType == 2) {
                EventBus.getDefault().post("", "login_result_type2");
            } else if (backType == 3) {
                EventBus.getDefault().post("", "login_result_type3");
            } else if (backType == 4) {
                EventBus.getDefault().post("", "login_result_type4");
            } else if (backType == 5) {
                EventBus.getDefault().post("", "login_result_type5");
            } else if (backType == 6) {
                EventBus.getDefault().post("", "login_result_type6");
            }

            Intent intent = new Intent();
            intent.putExtra("isFinish", true);
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } else {
            ToastUtils.showToast(Toast.LENGTH_SHORT, result.getMessage(), this);
        }
    }

    /**
     * Performs the same result and finish as the title back arrow, then still returns whatever the
     * superclass returns.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("isFinish", false);
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The presenter and its model are built here from appComponent, so mPresenter is null until
     * this runs.
     */
    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        mPresenter = new FamCodePresenter(new FamCodeModel(appComponent.repositoryManager()), this);
        // application is what onClick uses to locate the package file and read the invite package
        // channel.
        mPresenter.application = appComponent.application();
    }
}
