/*
 * Drives the account and security screen. onResume asks the presenter for user info, and
 * showWechatUser stores it in userData and fills every row. Click handlers read userData and
 * return early while it is still null. WeChat authorisation, unbinding and the SMS switch each end
 * by reloading user info, so the rows follow the saved server state. A code 1028 answer opens a
 * popup that dims the window. A delayed runnable carries on the WeChat login, and onDestroy
 * removes it.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.PermissionUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.ActionCallback;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.utils.ErrorLogConsumer;
import com.dalsalor.compat_component.app.utils.PopupUtils;
import com.dalsalor.compat_component.app.utils.ServiceResultConsumer;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.PublicAccountBindActModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.WeChartPublicRes;
import com.dalsalor.compat_component.mvp.presenter.PublicAccountBindActPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.HashMap;

import app.contract.WechatBindView;
import config.AppUrls;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 账号与安全：账号、微信授权、公众号、账号绑定、实名、支付密码、短信通知、注销账号、隐私协议、权限设置与第三方 SDK 列表。
 * The rows' state comes from the user info the presenter loads on every resume.
 */
@Route(path = "/user_compat/security")
public class AccountSecurityActivity extends BuffBaseActivity<PublicAccountBindActPresenter> implements WechatBindView {

    TitleLayout titleLayout;
    TextView tvAccount;
    TextView tvBindNum;
    TextView tvWeChatStatus;
    TextView tvVerifiedStatus;
    TextView tvPayPswState;
    Switch swSMS;
    ImageView ivArrow5;
    View divider_bind_publicaccount;
    View bindPublicAccount;
    View divider_wechat;
    RelativeLayout rl_wechat;

    /** Set when this screen asked WeChat for an auth code, so only its own request is bound. */
    public boolean wechatBinding = false;
    public PopupWindow wechatBoundPopup;
    /**
     * Null until the first successful user info reply, and kept as is when a later reply fails.
     */
    public UserDataBean userData;
    /**
     * Main-thread handler for the delayed WeChat step; its pending posts are cleared in onDestroy.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The presenter is built here directly from a model over the app's repository manager.
        mPresenter = new PublicAccountBindActPresenter(new PublicAccountBindActModel(appComponent.repositoryManager()), this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_account_security;
    }

    @Override
    public void initViews() {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        titleLayout.setTitleText("账号与安全");
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight1() {
            }

            @Override
            public void onClickRight2() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on the screens opened from here show up on
        // return.
        mPresenter.getUserInfo();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.bind_publicaccount) {
            Intent intent = new Intent(this, PublicAccountBindActActivity.class);
            // isAuth is false both when WeChat is not authorised and when no user info has arrived
            // yet.
            intent.putExtra("isAuth", userData != null && userData.getWechatOAuthStatus() != 0);
            startActivity(intent);
        } else if (id == R.id.rl_wechat) {
            if (userData == null) {
                return;
            }
            // Status 0 means not authorised, so the WeChat auth request starts. Any other status
            // offers unbinding instead.
            if (userData.getWechatOAuthStatus() == 0) {
                wechatBinding = true;
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").sendReq(req);
            } else {
                PopupUtils.showBasePopup(this, "解除微信授权后您将:", view, new ActionCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        // Unbinding sends an empty JSON body. Its result goes to
                        // ServiceResultConsumer with two empty strings, and errors are logged by
                        // ErrorLogConsumer.
                        mPresenter.mModel.wechatCancelBind(mPresenter.buildJsonBody(new HashMap<>()))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ServiceResultConsumer(mPresenter, "", ""), new ErrorLogConsumer(5));
                    }
                }, "1、无法使用微信登录当前账号\n2、无法接收公众号消息推送（若已关注）", "取消", "解除授权");
            }
        } else if (id == R.id.rl_acc_bind) {
            startActivity(new Intent(this, AccBindFanActivity.class));
        } else if (id == R.id.rl_verified) {
            // Status 2 opens nothing; showWechatUser also hides the arrow for it. Any other status
            // is passed on as "type".
            if (userData != null && userData.getRealnameStatus() != 2) {
                Intent intent = new Intent(this, VerifiedActivity.class);
                intent.putExtra("type", userData.getRealnameStatus());
                startActivity(intent);
            }
        } else if (id == R.id.rl_pay_psw) {
            if (userData == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("phone", userData.getPhone());
            bundle.putInt("userId", userData.getUserid());
            // Paypwd 0 opens the code check to set a password; any other value opens the change
            // screen. Both get the phone and user id.
            new CustomerServiceUtils(this, this).startActivityWithArgs(
                    userData.getPaypwd() == 0 ? VerifyPayPswCodeActivity.class : ModifyPayPswActivity.class, bundle);
        } else if (id == R.id.ll_sms) {
            if (userData == null) {
                return;
            }
            // 1 turns the SMS notices off, 0 back on; the switch follows the saved state.
            HashMap<String, Object> params = new HashMap<>();
            params.put("smsOpen", userData.getOpenSms() == 0 ? 1 : 0);
            // The request map is completed by fillRequestParams before modifySms is called.
            CustomerServiceUtils.fillRequestParams(params);
            ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(CommonService.class)
                    .modifySms(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        ToastUtils.show(Toast.LENGTH_SHORT, result.getMessage(), this);
                        // The server message is shown whatever the code. The reload then resets
                        // the switch to the saved value.
                        mPresenter.getUserInfo();
                    }, new ErrorLogConsumer(5));
        } else if (id == R.id.tv_cancel_account) {
            startActivity(new Intent(this, AccountCancelRemindActivity.class));
        } else if (id == R.id.rl_privacy_agreement) {
            WebActivity.start(this, AppUrls.PRIVACY_URL);
        } else if (id == R.id.rl_permission_settings) {
            PermissionUtils.goSettingPermission(this);
        } else if (id == R.id.rl_third_party_sdk) {
            WebActivity.start(this, AppUrls.THIRD_PARTY_SDK_URL);
        }
    }

    /** The WeChat auth code of this screen's request binds the account a moment later. */
    @Subscriber(mode = ThreadMode.MAIN, tag = "wechat_login")
    private void onWechatLogin(SendAuth.Resp resp) {
        // Runs a BackgroundTaskRunnable with this screen, 0 and the response after 1000 ms on the
        // main thread.
        handler.postDelayed(new BackgroundTaskRunnable(this, 0, resp), 1000);
    }

    @Override
    public void showWechatUser(UserInfoResult result) {
        // Failed or empty replies leave the rows and userData unchanged.
        if (result == null || result.getCode() != 0 || result.getData() == null) {
            return;
        }
        userData = result.getData();
        String phone = userData.getPhone();
        // Masks phones longer than 10 characters: 13812345678 becomes "138" + "****" + the
        // characters from index 7, so "138****5678". Shorter or null values are set unchanged.
        tvAccount.setText(phone != null && phone.length() > 10 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        tvWeChatStatus.setText(userData.getWechatOAuthStatus() == 0 ? "去授权" : "解除授权");
        tvPayPswState.setText(userData.getPaypwd() == 0 ? "未设置" : "修改");
        // Only openSms 1 shows the switch off. A click then sends 0 for 1 and 1 for 0, matching
        // the note at the click handler.
        swSMS.setChecked(userData.getOpenSms() != 1);
        // The count is shown only when fanUserState is 1.
        tvBindNum.setText(userData.getFanUserState() == 1 ? "已绑定" + userData.getFanUserNumber() + "个账号" : "未绑定");
        // Status 2 hides the arrow, matching the click handler, which ignores that status.
        if (userData.getRealnameStatus() == 2) {
            ivArrow5.setVisibility(View.INVISIBLE);
            tvVerifiedStatus.setText("已实名");
        } else {
            ivArrow5.setVisibility(View.VISIBLE);
            tvVerifiedStatus.setText(userData.getRealnameStatus() == 1 ? "已实名 可修改一次" : "未实名");
        }
    }

    @Override
    public void showWechatBind(BindWechatRsult result, String code) {
        // Any bind answer ends this screen's pending request.
        wechatBinding = false;
        if (result.getCode() == 0) {
            ToastUtils.show(Toast.LENGTH_SHORT, "微信授权成功", this);
            mPresenter.getUserInfo();
        } else if (result.getCode() == 1028) {
            // This WeChat is linked to another account: the popup asks whether to move it here.
            View popView = LayoutInflater.from(this).inflate(R.layout.pop_wechat_bind_tip, null);
            ((TextView) popView.findViewById(R.id.tv_phone)).setText(result.getPhone());
            ((TextView) popView.findViewById(R.id.tv_content)).setText("如果继续授权，微信将只能用于登录当前账号，无法用微信登录BUFF账号：" + result.getPhone());
            // The popup is 8/9 of the window width (1080 px gives 960) and is focusable.
            wechatBoundPopup = new PopupWindow(popView, ScreenTools.getWindowsWidth(this) * 8 / 9, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popView.findViewById(R.id.tv_cancel).setOnClickListener(v -> wechatBoundPopup.dismiss());
            // The confirm button gets the auth code and the result, so it can act on this same
            // WeChat code.
            popView.findViewById(R.id.tv_confirm).setOnClickListener(new AccountSecurityBindClickListener(this, code, result));
            wechatBoundPopup.setOnDismissListener(new AccountSecurityDismissListener(this));
            // The window is dimmed before the popup shows; closing it is left to
            // AccountSecurityDismissListener.
            AppUtils.setWindowAlpha(this, 0.5f);
            wechatBoundPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        } else {
            ToastUtils.show(Toast.LENGTH_SHORT, result.getMessage(), this);
        }
    }

    @Override
    public void showPublicAccount(WeChartPublicRes result) {
    }

    @Override
    public void showWechatCancel(BaseResult result, String wxId, String code) {
        // Only success is reported and reloaded; a failed unbind shows nothing here.
        if (result != null && result.getCode() == 0) {
            ToastUtils.show(Toast.LENGTH_SHORT, "微信解除授权成功", this);
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void showWechatState(boolean isLogin) {
    }

    @Override
    public void showMessage(String message) {
        // Null or empty messages are skipped instead of showing a blank toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(Toast.LENGTH_SHORT, message, this);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending WeChat runnable so it cannot run against a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
