/*
 * Collects a code from the user to finish a registration or login started on an earlier screen.
 * initData copies the login details from the launching Intent into fields, and the confirm button
 * sends them, together with the entered code, to presenter.registerUser. The presenter answers
 * through handleLoginResult. On result code 0 it stores the user data in preferences, sets
 * analytics and push identity, posts an event chosen by backType and finishes with isFinish true.
 * Both back paths finish with isFinish false. A text watcher switches the delete icon and the
 * confirm button's look between the empty and non-empty states.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.FamilyCodeComponent;
import com.dalsalor.buff.di.module.FamilyCodeModule;
import com.dalsalor.buff.app.utils.ToastMessages;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.FamilyCodeContract;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.buff.mvp.presenter.FamCodePresenter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.google.gson.GsonBuilder;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.di.component.AppComponent;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.simple.eventbus.EventBus;

public class FamilyCodeActivity extends BuffBaseActivity<FamCodePresenter> implements FamilyCodeContract.FamilyCodeContractView {


    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.et_fam_code)
    EditText et_fam_code;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    @BindView(R.id.ll_fam_code)
    LinearLayout ll_fam_code;

    /**
     * Filled from Intent extras in initData; phone and checkCode become null if those extras are
     * missing.
     */
    String phone = "";
    String checkCode = "";
    /**
     * Decides which token extras are read: 1 reads only accessToken, 3 only openid and 2 both,
     * while any other value leaves both null.
     */
    int type;//登陆类型
    /**
     * Selects the event tag posted after a successful login: values 1 to 6 map to
     * login_result_type1 to login_result_type6, and any other value posts nothing.
     */
    int backType;
    String accessToken;
    String openid;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_family_code;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        FamilyCodeComponent.builder()
                .appComponent(appComponent)
                .familyCodeModule(new FamilyCodeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        // Missing int extras default to 0, which reads neither accessToken nor openid.
        type = getIntent().getIntExtra("type", 0);
        backType = getIntent().getIntExtra("backType", 0);
        phone = getIntent().getStringExtra("phone");
        checkCode = getIntent().getStringExtra("checkCode");
        if (type == 1 || type == 2)
            accessToken = getIntent().getStringExtra("accessToken");
        if (type == 3 || type == 2)
            openid = getIntent().getStringExtra("openid");

        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                // The caller gets isFinish false here, unlike the true that is sent after a
                // successful login.
                Intent intent = new Intent();
                intent.putExtra("isFinish",false);
                FamilyCodeActivity.this.setResult(0, intent);
                FamilyCodeActivity.this.finish();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });
        initInputView();
    }

    @OnClick({R.id.ll_fam_code, R.id.bt_confirm, R.id.iv_del})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_del:
                et_fam_code.setText("");
                break;
            case R.id.bt_confirm:
                // Whitespace-only input trims to empty and is rejected with a toast before any
                // request is made.
                String code = et_fam_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(FamilyCodeActivity.this,ToastMessages.FAMILY_CODE_EMPTY);
                    return;
                }
                // accessToken and openid may be null here, depending on type.
                presenter.registerUser(type,phone,checkCode, AppParamsUtils.getUserid(), code, accessToken, openid);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets the same isFinish false result as the title's back button and
        // finishes, but still passes the event on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("isFinish",false);
            FamilyCodeActivity.this.setResult(0, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initInputView() {
        et_fam_code.setFocusable(true);
        et_fam_code.setFocusableInTouchMode(true);
        // Focus plus SOFT_INPUT_STATE_ALWAYS_VISIBLE brings the keyboard up as the screen opens.
        et_fam_code.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        et_fam_code.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence v, int arg1, int arg2, int arg3) {
                // Any non-empty text, even spaces, shows the delete icon and the yellow black-text
                // button. Empty text makes the icon INVISIBLE, so it still keeps its space, and
                // turns the button grey. The button takes clicks in both states, because emptiness
                // is checked in onClick.
                if (!"".equals(v.toString())) {
                    iv_del.setVisibility(View.VISIBLE);
                    bt_confirm.setTextColor(Color.parseColor("#000000"));
                    bt_confirm.setBackgroundResource(R.drawable.yellow_bt_bg);
                } else {
                    iv_del.setVisibility(View.INVISIBLE);
                    bt_confirm.setTextColor(Color.parseColor("#ffffff"));
                    bt_confirm.setBackgroundResource(R.drawable.grey_bt_bg);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 处理登录返回结果
     * @param data
     */
    @Override
    public void handleLoginResult(UserInfoResult data) {
        // Code 0 means success; any other code shows the returned message and keeps the screen
        // open.
        if (data.getCode() == 0) {
            PreferencesUtils.putBoolean(this, "logined", true);
            // serializeNulls writes null fields as explicit nulls in the JSON stored under
            // login_data.
            String userData = new GsonBuilder().serializeNulls().create().toJson(data.getData());
            LogUtils.d("", "userData:" + userData);
            PreferencesUtils.putString(this, "login_data", userData);

            if (AppParamsUtils.isLogin()) {
                // The analytics user id joins the user id and the user data id with an underscore;
                // for example, 42 and 7 give "42_7".
                GrowingIO.getInstance().setUserId(AppParamsUtils.getUserid() + "_" + AppParamsUtils.getUserData().getId());
                GrowingIO.getInstance().setPeopleVariable("buff_vip_level", AppParamsUtils.getUserData().getLevelName());

                MiPushClient.setAlias(this, "alias_appuserid_" + AppParamsUtils.getAppUserId(), null);
                presenter.uploadPushToken();
            }

            ToastUtils.showToast(this, "登录成功");
            // For example, backType 3 posts an empty string under the tag login_result_type3.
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
            // The result code stays 0, as on back, so only isFinish tells the caller that the
            // login succeeded.
            Intent intent = new Intent();
            intent.putExtra("isFinish",true);
            FamilyCodeActivity.this.setResult(0, intent);
            FamilyCodeActivity.this.finish();
        } else {
            ToastUtils.showToast(this, data.getMessage());
        }

    }


    @Override
    public void showErrorMessage(String message) {
        // Errors are both logged and shown as a toast.
        LogUtils.i(tag, "showErrorMessage : " + message);
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
