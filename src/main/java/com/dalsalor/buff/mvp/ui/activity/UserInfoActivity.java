/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone, pay-password state,
 * real-name state, SMS switch, bank cards, linked accounts and WeChat authorisation. Each onResume
 * asks aK to reload the profile, and showUserInfo writes the result to the screen, to the userData
 * field and to the "login_data" preference. Clicks open popups, dialogs or other screens. Edits go
 * back through aK, and the update callbacks reload the profile, so the screen always shows the
 * result the server returned. WeChat binding is a multi-step path: an auth request, an event-bus
 * reply in vipPop, then bindWechat. A conflict opens showWechatBoundTip, whose confirm button
 * unbinds and then rebinds by openid.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.ActivityComponent10;
import com.dalsalor.buff.di.module.UserInfoModule;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.AccountUtils;
import com.dalsalor.buff.app.utils.CircleCropTransform;
import com.dalsalor.buff.app.utils.ConfirmCallback;
import com.dalsalor.buff.app.utils.DialogUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.UserInfoContract;
import com.dalsalor.buff.mvp.model.entity.AppLatestBindResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.BindWechatRsult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.buff.mvp.model.entity.UserUploadResult;
import com.dalsalor.buff.mvp.presenter.UserInfoPresenter;
import com.dalsalor.buff.mvp.ui.view.AvatarPopup;
import com.dalsalor.buff.mvp.ui.view.NicknamePopup;
import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.GsonBuilder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.e;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 描述：个人中心
 */
public class UserInfoActivity extends BuffBaseActivity<UserInfoPresenter> implements UserInfoContract.UserInfoView {

    /**
     * Views below are injected by ButterKnife from the layout returned by a(Bundle), so they are
     * only usable once that binding has run.
     */
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_pay_psw_state)
    TextView tvPayPswState;
    @BindView(R.id.tv_sociaty)
    TextView tvSociaty;
    @BindView(R.id.sw_sms)
    Switch sw_sms;
    @BindView(R.id.iv_arrow5)
    ImageView iv_arrow5;
    @BindView(R.id.tv_verified_status)
    TextView tv_verified_status;
    @BindView(R.id.tv_bind_num)
    TextView tv_bind_num;
    @BindView(R.id.rl_acc_bind)
    RelativeLayout rl_acc_bind;
    @BindView(R.id.bank)
    View bank;
    @BindView(R.id.bindcount)
    TextView bindcount;
    @BindView(R.id.tv_wechat_status)
    TextView tv_wechat_status;
    @BindView(R.id.bind_publicaccount)
    View bind_publicaccount;
    @BindView(R.id.line3)
    View line3;
    /**
     * Both popups are created fresh on each row click in onViewClicked, so the shared
     * popupClickListener may only dismiss them after they have been shown.
     */
    AvatarPopup avatarPopup;
    NicknamePopup nicknamePopup;
    ActivityNavigator navigator;
    /**
     * True only between onResume and the next onPause or onStop.
     */
    boolean isResumed = false;

    /**
     * Latest profile from a successful showUserInfo; null until the first load succeeds, and the
     * account-bind and WeChat handlers return early while it is null.
     */
    private UserDataBean userData;

    /**
     * Supplies the layout resource for the base activity to inflate.
     */
    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    /**
     * One-time setup: navigator, density, light status bar, title text and back handling, plus the
     * public-account row's visibility.
     */
    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        navigator = new ActivityNavigator(this, this);
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        titleLayout.setTitleText("个人资料");
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                closeActivity();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });
        // The public-account binding row is hidden when AppParamsUtils.isYYB reports true and
        // shown otherwise.
        if(AppParamsUtils.isYYB(this)){
            bind_publicaccount.setVisibility(View.GONE);

        }else {
            bind_publicaccount.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Reloads on every resume, so changes made on pushed screens such as pay password, real-name
     * or bank cards appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;

        //加载数据
        aK.loadUserInfo();
        // The bank-bind query runs only for users whose getIsBankGrayB flag is set;
        // updateBankVisibility handles its reply.
        if (AppParamsUtils.getUserData() != null && AppParamsUtils.getUserData().getIsBankGrayB()) {
            aK.loadAppLatestBind();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResumed = false;
    }

    /**
     * Builds ActivityComponent10 with a UserInfoModule bound to this activity as the view and
     * injects this activity's fields.
     */
    @Override
    public void a(@NonNull a_2 appComponent) {
        ActivityComponent10.builder().appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    /**
     * 头像和昵称弹窗点击事件
     */
    View.OnClickListener popupClickListener = new View.OnClickListener() {
        // Shared by AvatarPopup and NicknamePopup; the view id tells which popup button was
        // pressed.
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            switch (v.getId()) {
                // Camera capture with compression and a fixed 1:1 crop under a circular dim layer,
                // returning under request code 2; onActivityResult expects that code.
                case R.id.tv_photo:
                    PictureSelector.create(UserInfoActivity.this)
                            .openCamera(
                                    PictureMimeType.ofImage())
                            .compress(true)
                            .enableCrop(true)
                            .scaleEnabled(true)
                            .circleDimmedLayer(true)
                            .previewEggs(true)
                            .showCropFrame(false)
                            .showCropGrid(false)
                            .freeStyleCropEnabled(false)
                            .withAspectRatio(1, 1)//裁剪比例
                            .forResult(2);

                    avatarPopup.dismiss();
                    break;
                // Gallery pick of a single image, with the camera tile off and the same 1:1 crop,
                // returning under request code 188.
                case R.id.tv_picture:
                    PictureSelector.create(UserInfoActivity.this)
                            .openGallery(
                                    PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .isCamera(false)
                            .enableCrop(true)
                            .compress(true)
                            .scaleEnabled(true)
                            .circleDimmedLayer(true)
                            .previewEggs(true)
                            .showCropFrame(false)
                            .showCropGrid(false)
                            .freeStyleCropEnabled(false)
                            .withAspectRatio(1, 1)//裁剪比例
                            .forResult(188);

                    avatarPopup.dismiss();
                    break;
                // Opens the big-image viewer with a one-item list holding the current icon URL
                // from AppParamsUtils.
                case R.id.tv_look_img:
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(AppParamsUtils.getUserData().getIcon());

                    Bundle bundle = new Bundle();
                    bundle.putInt("selet", 1);
                    bundle.putInt("code", 0);
                    bundle.putStringArrayList("imageuri", strings);
                    Intent intent = new Intent(UserInfoActivity.this, ViewBigImageActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                    avatarPopup.dismiss();
                    break;
                case R.id.btn_confirm:
                    // An empty nickname shows a toast and returns before dismiss, so the popup
                    // stays open for another try.
                    if (StringUtil.isEmpty(nicknamePopup.getNickname())) {
                        ToastUtils.show(UserInfoActivity.this, "请输入昵称!");
                        return;
                    }

                    // Only the nickname is sent; the reply reaches onUpdateResult, which shows the
                    // server message and reloads the profile.
                    Map<String, Object> params = new HashMap<>();
                    params.put("nickname", nicknamePopup.getNickname());
                    aK.updateUserInfo(params);

                    nicknamePopup.dismiss();
                    break;
                case R.id.btn_cancel:
                    nicknamePopup.dismiss();
                    break;
            }
        }
    };

    /**
     * Row and button clicks for this screen; each case either opens a popup, dialog or screen, or
     * sends a request through aK.
     */
    @OnClick({2131297322, 2131297381, 2131296412, 2131297395, 2131297317, 2131297431, 2131297040})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A new AvatarPopup is built on each click and anchored at the bottom of the root
            // layout.
            case R.id.rl_avatar:
                avatarPopup = new AvatarPopup(this, popupClickListener);
                avatarPopup.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);
                VdsAgent.showAtLocation(avatarPopup, rlParent, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.bind_publicaccount:
                boolean b = false;
                // The bind screen is told the account is already authorised when the loaded WeChat
                // status is non-zero; a null userData counts as not authorised.
                if (userData != null && userData.getWechatOAuthStatus() != 0) {
                    b = true;
                }
                JSONObject publicAccountParams = new JSONObject();
                TrackingUtils.fillTrackParams(UserInfoActivity.this, publicAccountParams);
                GrowingIO.getInstance().track("public_account_bind_count", publicAccountParams);
                LogUtils.d("GrowIO","个人中心-个人资料-绑定公众号-点击数");
                PublicAccountBindActActivity.start(UserInfoActivity.this,b);
                break;
            // Prefills the current nickname and toggles the soft keyboard so the user can type
            // straight away.
            case R.id.rl_nickname:
                nicknamePopup = new NicknamePopup(this, popupClickListener, AppParamsUtils.getUserData().getNickname());
                nicknamePopup.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);
                VdsAgent.showAtLocation(nicknamePopup, rlParent, Gravity.BOTTOM, 0, 0);
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.ll_sms:

                // No profile in AppParamsUtils means nothing to toggle, so the click is ignored.
                if(AppParamsUtils.getUserData() == null) {
                    return;
                }

                // openSms 0 is shown as switched on (see showUserInfo), so this branch is the user
                // turning SMS off; it needs confirmation, while turning it on sends
                // updateSmsOpen(0) at once.
                if (AppParamsUtils.getUserData().getOpenSms() == 0) {
                    DialogUtils.showConfirmDialog(UserInfoActivity.this, "关闭短信通知", titleLayout, new ConfirmCallback() {
                        @Override
                        public void onCancel() {
                            // Cancelling re-checks the switch, because the tap has already flipped
                            // it in the view.
                            sw_sms.setChecked(true);
                        }

                        @Override
                        public void onConfirm() {
                            aK.updateSmsOpen(1);
                        }
                    }, "关闭后，您将不再收到除短信验证码外的其他短信通知，是否确认关闭", "取消", "确认");
                } else {
                    aK.updateSmsOpen(0);
                }
                break;
            case R.id.rl_pay_psw:
                // Pay password value 0 means none set, so the user goes to the code-verification
                // screen; otherwise to the modify screen. Both get the phone and user id.
                if (AppParamsUtils.getUserData().getPaypwd() == 0) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("phone", AppParamsUtils.getUserData().getPhone());
                    bundle2.putInt("userId", AppParamsUtils.getUserData().getUserid());
                    navigator.startActivity(VerifyPayPswCodeActivity.class, bundle2);
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("phone", AppParamsUtils.getUserData().getPhone());
                    bundle1.putInt("userId", AppParamsUtils.getUserData().getUserid());
                    navigator.startActivity(ModifyPayPswActivity.class, bundle1);
                }
                break;
            case R.id.bank:
                BankListActivity.start(UserInfoActivity.this);
                break;
            case R.id.rl_acc_bind:
                // The linked-accounts screen needs the loaded profile; the tracking value is 1
                // when getFanUserState is 1 and 0 for any other state.
                if (userData == null) return;
                Intent intent = new Intent(this, AccBindFanActivity.class);
                launchIntent(intent);

                AccountUtils.onAccBindClick(UserInfoActivity.this, userData.getFanUserState() == 1 ? 1 : 0);
                break;
            // The tracking call runs before aK.logout so the event still carries the logged-in
            // context.
            case R.id.btn_login_out:
                AccountUtils.onLogoutClick(this);
                aK.logout(UserInfoActivity.this);
                break;
            case R.id.rl_verified:
                // Real-name status 0 opens VerifiedActivity with type 0 and status 1 with type 1;
                // any other status, such as 2, does nothing, which matches the hidden arrow set in
                // showUserInfo.
                if (AppParamsUtils.getUserData().getRealnameStatus() == 0) {
                    Intent intent1 = new Intent(UserInfoActivity.this, VerifiedActivity.class);
                    intent1.putExtra("type", 0);
                    startActivity(intent1);

                } else if (AppParamsUtils.getUserData().getRealnameStatus() == 1) {
                    Intent intent1 = new Intent(UserInfoActivity.this, VerifiedActivity.class);
                    intent1.putExtra("type", 1);
                    startActivity(intent1);
                }
                break;
            // status starts at 2 for the unbind dialog path and becomes 1 when starting a bind; it
            // is sent as wechat_authorize_status after either path.
            case R.id.rl_wechat:
                int status = 2;
                if (userData == null) return;
                // WeChat status 0 means not authorised: an auth request is sent through the WeChat
                // SDK, and the reply arrives later in vipPop via the event bus.
                if (userData.getWechatOAuthStatus() == 0) {
                    //绑定微信
                    status = 1;
                    wxApi = WXAPIFactory.createWXAPI(UserInfoActivity.this, "YOUR_WECHAT_APP_ID");
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    // Only sends the request; nothing else happens here until the SDK reply is
                    // posted under the "wechat_login" tag.
                    wxApi.sendReq(req);

                } else {
                    //弹出提示框
                    DialogUtils.showConfirmDialog(UserInfoActivity.this, "解除微信授权后您将:", view, new ConfirmCallback() {
                        @Override
                        public void onCancel() {
                            //取消解除微信授权
                            JSONObject object = new JSONObject();
                            TrackingUtils.fillTrackParams(UserInfoActivity.this, object);
                            try {
                                object.put("user_info_cancel_authorize_pop_clicks", 1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            GrowingIO.getInstance().track("user_info_cancel_authorize_pop_clicks", object);
                            LogUtils.d("GrowIO","个人中心-个人资料-解除微信授权弹窗-点击数");
                        }

                        // Confirming passes two empty strings to unbindWechat, which
                        // onWechatUnbindResult treats as a plain unbind: toast and reload.
                        @Override
                        public void onConfirm() {
                            //解除微信授权
                            aK.unbindWechat("","");

                            //解除授权弹窗
                            JSONObject object = new JSONObject();
                            TrackingUtils.fillTrackParams(UserInfoActivity.this, object);
                            try {
                                object.put("user_info_cancel_authorize_pop_clicks", 2);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            GrowingIO.getInstance().track("user_info_cancel_authorize_pop_clicks", object);
                            LogUtils.d("GrowIO","个人中心-个人资料-解除微信授权弹窗-点击数");
                        }
                    }, "1、无法使用微信登录当前账号\n2、无法接收公众号消息推送（若已关注）", "取消", "解除授权");
                }

                //微信切换授权
                JSONObject wechatParams = new JSONObject();
                // Recorded for both bind and unbind clicks, right after the request is sent or the
                // dialog is shown.
                TrackingUtils.fillTrackParams(UserInfoActivity.this, wechatParams);
                try {
                    wechatParams.put("wechat_authorize_status", status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GrowingIO.getInstance().track("wechat_authorize_clicks", wechatParams);
                LogUtils.d("GrowIO","个人中心-个人资料-微信切换授权-点击数");
                break;
        }
    }

    /**
     * Turns a camera or gallery result into an avatar upload; only RESULT_OK with a known request
     * code does anything.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finishing activity has no screen left to update, so late results are dropped.
        if (this.isFinishing()) return;
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // Camera code 2 and the selector's choose-request code share one path.
                    case 2:
                    case PictureConfig.CHOOSE_REQUEST:
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        LocalMedia media = selectList.get(0);

                        List<String> paths = new ArrayList<>();
                        // Both pickers enable compression, so the compressed path is the file
                        // uploaded.
                        if (selectList != null && selectList.size() > 0) {
                            paths.add(media.getCompressPath());
                        }

                        // Upload completion comes back through onAvatarUploaded, which turns the
                        // first returned URL into an icon update.
                        if (aK != null) {
                            aK.uploadImages(paths);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 显示用户信息
     *
     * @param userInfo
     */
    @Override
    public void showUserInfo(UserInfoResult userInfo) {

        // Non-zero codes leave the screen and the saved profile unchanged.
        if (userInfo.getCode() == 0) {
            UserInfoResult resultData = new UserInfoResult();
            resultData.setData(userInfo.getData());

            //补全手机号和token后保存
            resultData.getData().setPhone(AppParamsUtils.getUserData().getPhone());
            // Phone, token and SDK token are filled from AppParamsUtils before saving.
            resultData.getData().setToken(AppParamsUtils.getToken());
            resultData.getData().setSdkToken(AppParamsUtils.getSdkToken());
            //保存用户信息
            userData = userInfo.getData();
            // serializeNulls keeps null fields in the JSON, so the stored "login_data" string
            // lists every field of the profile.
            String userDataJson = new GsonBuilder().serializeNulls().create().toJson(userInfo.getData());
            LogUtils.d("", "userData saved");
            // Stored under "login_data", which replaces any previously saved profile string.
            PreferencesUtils.putString(UserInfoActivity.this, "login_data", userDataJson);
            //加载头像
            Glide.with(UserInfoActivity.this).load(AppParamsUtils.getUserData().getIcon())
                    .apply(new RequestOptions().transform(new CircleCropTransform(UserInfoActivity.this)).placeholder(R.drawable.user_icon).error(R.drawable.user_icon))
                    .into(ivAvatar);
            // Nickname, phone and avatar are read from AppParamsUtils.getUserData(), not from the
            // userData field just set.
            tvNickname.setText(AppParamsUtils.getUserData().getNickname());
            tvAccount.setText(AppParamsUtils.getUserData().getPhone());
            // Pay password 0 shows "not set"; any other value offers "modify", matching the two
            // branches in the rl_pay_psw click.
            if (userData.getPaypwd() == 0) {
                tvPayPswState.setText("未设置");
            } else {
                tvPayPswState.setText("修改");
            }
            // Fan state 1 shows the bound count, e.g. 3 gives "已绑定3个账号", and state 2 shows
            // "unbound" in the second colour; any other value leaves the previous text.
            if (userData.getFanUserState() == 1) {
                tv_bind_num.setText("已绑定" + userData.getFanUserNumber() + "个账号");
                tv_bind_num.setTextColor(0xff8a8a8f);
            } else if (userData.getFanUserState() == 2) {
                tv_bind_num.setText("未绑定");
                tv_bind_num.setTextColor(0xff1a8ef1);
            }

            // Status 1 may still be changed once, 2 is final so the arrow hides, and anything else
            // counts as unverified.
            if (userInfo.getData().getRealnameStatus() == 1) {
                //已实名并且可修改
                iv_arrow5.setVisibility(View.VISIBLE);
                tv_verified_status.setText("已实名 可修改一次");
                tv_verified_status.setTextColor(0xff8a8a8f);
            } else if (userInfo.getData().getRealnameStatus() == 2) {
                //已实名不能修改
                iv_arrow5.setVisibility(View.INVISIBLE);
                tv_verified_status.setText("已实名");
                tv_verified_status.setTextColor(0xff8a8a8f);
            } else {
                //未实名
                iv_arrow5.setVisibility(View.VISIBLE);
                tv_verified_status.setText("未实名");
                tv_verified_status.setTextColor(0xff1a8ef1);
            }

            // openSms 1 unchecks the switch; every other value, including 0, checks it.
            if (userInfo.getData().getOpenSms() == 1) {
                sw_sms.setChecked(false);
            } else {
                sw_sms.setChecked(true);
            }

            // For example, a bank card count of 2 reads "绑定2张".
            bindcount.setText("绑定" + userInfo.getData().getBankCardNum() + "张");
        }
    }

    /**
     * Takes only the first uploaded URL as the new icon; a null result or empty list sends
     * nothing.
     */
    @Override
    public void onAvatarUploaded(UserUploadResult list) {
        if (list != null && list.getDataList().size() > 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("icon", list.getDataList().get(0));
            aK.updateUserInfo(params);
        }
    }

    /**
     * Shows the server message and reloads, so the screen reflects the saved value.
     */
    @Override
    public void onUpdateResult(BaseResult result) {
        ToastUtils.show(UserInfoActivity.this, result.getMessage());
        aK.loadUserInfo();
    }

    /**
     * Reloads whatever the code; the code itself is not read.
     */
    @Override
    public void onResultWithCode(BaseResult result, int code) {
        aK.loadUserInfo();
    }

    /**
     * Static, so the API object from the latest bind click is shared by all instances of this
     * activity.
     */
    private static IWXAPI wxApi;

    /**
     * Receives the WeChat auth reply on the main thread and binds with its code and an empty
     * openid.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "wechat_login")
    private void vipPop(SendAuth.Resp eventBean) {
        aK.bindWechat(eventBean.code, "");
    }

    /**
     * Code 0 is success and reloads; 1028 opens showWechatBoundTip; other codes only show the
     * server message.
     */
    @Override
    public void onWechatBindResult(BindWechatRsult result, String code) {
        if (result.getCode() == 0) {
            ToastUtils.show(UserInfoActivity.this, "微信授权成功");
            aK.loadUserInfo();
        } else if (result.getCode() == 1028) {
            showWechatBoundTip(result, code);
        } else {
            ToastUtils.show(UserInfoActivity.this, result.getMessage());
        }
    }

    /**
     * Only code 0 is handled; other results give no feedback here.
     */
    @Override
    public void onWechatUnbindResult(BaseResult result, String code, String operId) {
        if (result.getCode() == 0) {
            // With both code and operId present, the current account is re-bound using the openid
            // alone; with either empty the unbind is reported and the profile reloaded.
            if(StringUtil.isEmpty(code) || StringUtil.isEmpty(operId)){
                ToastUtils.show(UserInfoActivity.this, "微信解除授权成功");
                aK.loadUserInfo();
            }else {
                //用openid重新授权当前账号，code传空
                aK.bindWechat("",operId);
            }
        }
    }

    /**
     * No message is shown for this callback.
     */
    @Override
    public void b_(@NonNull String message) {
    }

    public void launchIntent(@NonNull Intent intent) {
        e.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(UserInfoActivity.this, message);
    }

    /**
     * Missing real id or real name hides the bank row and its divider and stops there.
     */
    @Override
    public void updateBankVisibility(AppLatestBindResult appLatestBindResult) {
        //控制银行绑定功能，只有符合条件的用户才可见
        if (TextUtils.isEmpty(appLatestBindResult.getRealId()) || TextUtils.isEmpty(appLatestBindResult.getRealName())) {
            line3.setVisibility(View.GONE);
            bank.setVisibility(View.GONE);
            return;
        }

        // With both values present the row is shown only for bank-gray users; otherwise its
        // visibility is left as it was.
        if (AppParamsUtils.getUserData().getIsBankGrayB()) {
            line3.setVisibility(View.VISIBLE);
            bank.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Tip view and popup are built once on first use and reused on later calls.
     */
    View wechatTipView;
    PopupWindow wechatTipPopup;

    /**
     * Shown when WeChat bind returns 1028. The user can cancel or continue; continuing unbinds
     * with the bind code and the returned openid, and onWechatUnbindResult then re-binds by
     * openid.
     */
    public void showWechatBoundTip(final BindWechatRsult result, final String code){
        JSONObject tipParams = new JSONObject();
        TrackingUtils.fillTrackParams(this, tipParams);
        GrowingIO.getInstance().track("user_info_wechat_has_authorize", tipParams);
        LogUtils.d("GrowIO","个人中心-个人资料-微信已被关联弹窗-浏览数");

        if (wechatTipView == null) {
            wechatTipView = LayoutInflater.from(this).inflate(R.layout.pop_wechat_bind_tip, null);
        }
        if (wechatTipPopup == null) {
            // Width is eight ninths of the window, with integer math multiplying first, e.g. 1080
            // px gives 960; the last argument makes the popup focusable.
            wechatTipPopup = new PopupWindow(wechatTipView, ScreenTools.getWindowsWidth(this) * 8 / 9, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // A background drawable is set so that outside touches dismiss the popup, as PopupWindow
        // needs on older platform versions.
        wechatTipPopup.setBackgroundDrawable(new BitmapDrawable());
        wechatTipPopup.setTouchable(true);
        wechatTipPopup.setOutsideTouchable(true);

        TextView tv_phone = (TextView) wechatTipView.findViewById(R.id.tv_phone);
        TextView tv_content = (TextView) wechatTipView.findViewById(R.id.tv_content);


        TextView tv_cancel = (TextView) wechatTipView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tv_confirm = (TextView) wechatTipView.findViewById(R.id.tv_confirm);

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(0xff8a8a8f);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(0xffff4b4b);
        // The fixed prefix is 35 characters long, so the phone number starts at index 35.
        SpannableString spannableString = new SpannableString("如果继续授权，微信将只能用于登录当前账号，无法用微信登录BUFF账号：" + result.getPhone());
        // Characters 0 to 34 take the first colour and the appended phone number, from 35 to the
        // end, takes the second.
        spannableString.setSpan(colorSpan1, 0, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan2, 35, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_phone.setText(result.getPhone());
        tv_content.setText(spannableString);

        // Listeners are set again on each call so they capture the current result and code, not
        // those of an earlier conflict.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //弹窗继续授权按钮点击数
                JSONObject object = new JSONObject();
                TrackingUtils.fillTrackParams(UserInfoActivity.this, object);
                try {
                    object.put("wechat_has_authorize_go_on", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GrowingIO.getInstance().track("wechat_has_authorize_pop_clicks", object);
                LogUtils.d("GrowIO","个人中心-个人资料-微信已被关联弹窗-点击数");

                wechatTipPopup.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //弹窗继续授权按钮点击数
                JSONObject object = new JSONObject();
                TrackingUtils.fillTrackParams(UserInfoActivity.this, object);
                try {
                    object.put("wechat_has_authorize_go_on", 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GrowingIO.getInstance().track("wechat_has_authorize_pop_clicks", object);
                LogUtils.d("GrowIO","个人中心-个人资料-微信已被关联弹窗-点击数");

                // Passes the bind code and the conflicting openid; both being non-empty is what
                // sends onWechatUnbindResult into the re-bind branch.
                aK.unbindWechat(code,result.getWechatOAuthOpenid());
                wechatTipPopup.dismiss();
            }
        });

        // Restores full window alpha however the popup closes: a button, an outside touch or back.
        wechatTipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(UserInfoActivity.this, 1f);
            }
        });

        // Dims the window to half alpha before showing; the dismiss listener above restores it.
        WindowAlphaUtils.setBackgroundAlpha(this, .5f);
        wechatTipPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(wechatTipPopup, titleLayout, Gravity.CENTER, 0, 0);
    }

}
