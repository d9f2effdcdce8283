/*
 * Shows the account binding screen for game fan accounts, reached by the route
 * /user_compat/bind_fan_account. initData sets up the title bar and list and asks the presenter
 * for user info. saveUserInfo stores the user data it is given, requests both fan account lists
 * and picks a panel from the user's fan state. showFanUsers fills the list of imported accounts,
 * and setPendingUsers stores the accounts that can still be imported. The bottom button uses that
 * stored list to choose between a selection popup and a plain notice. The presenter is built by
 * hand here, and callers reach this activity through its public methods.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.OnClick;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.ActionCallback;
import com.dalsalor.compat_component.app.utils.PopupUtils;
import com.dalsalor.compat_component.mvp.model.AccBindFanModel;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.FanUserListResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.presenter.AccBindFanPresenter;
import com.dalsalor.compat_component.mvp.ui.adapter.AccBindFanAdapter;
import com.dalsalor.compat_component.mvp.ui.adapter.AccBindFanPopAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.google.gson.GsonBuilder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import app.util2.Analytics;

import org.simple.eventbus.EventBus;

@Route(path = "/user_compat/bind_fan_account")
public class AccBindFanActivity extends BuffBaseActivity<AccBindFanPresenter> {
    @BindView(R.id.ll_father_out)
    LinearLayout ll_father_out;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.bt_bottom)
    Button bt_bottom;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rl_none)
    RelativeLayout rl_none;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_num)
    TextView tv_num;

    LinearLayoutManager layoutManager;
    AccBindFanAdapter adapter;
    PopupWindow popupWindow;
    View popupView;

    /**
     * pendingUserList stays null until setPendingUsers runs, and while it is null the bottom
     * button does nothing; fanUserList keeps the last value given to showFanUsers, even null.
     */
    FanUserListResult pendingUserList, fanUserList;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The presenter is built directly, with a model over the app's repository manager, instead
        // of being injected.
        mPresenter = new AccBindFanPresenter(new AccBindFanModel(appComponent.repositoryManager()), this);
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, -1);

        titleLayout.setTitleText("账号绑定");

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

        // The adapter starts empty; showFanUsers later replaces its dataList.
        layoutManager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(layoutManager);

        adapter = new AccBindFanAdapter(this);
        rv_list.setAdapter(adapter);

        // The user info request is sent before the null check below, so it goes out even when no
        // user data is stored.
        mPresenter.loadUserInfo();

        if(AppParamsUtils.getUserData()==null)return;
        // Tracks 1 when the fan state is 1 and 0 for any other state.
        Analytics.trackAccountBindClick(this, AppParamsUtils.getUserData().getFanUserState() == 1 ? 1:0);



    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_acc_bind_fan;
    }

    public void launchActivity(@NonNull Intent intent) {
        // Starts the activity through ArmsUtils instead of this activity's own startActivity.
        ArmsUtils.startActivity(intent);
    }


    @OnClick({R.id.bt_bottom})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.bt_bottom:
                // No tracking and no popup happen until the pending list has arrived.
                if (pendingUserList == null) return;
                Analytics.trackBindImportClick(this, false);
                // A non-empty list opens the selection popup and is tracked as 0. A null or empty
                // list shows a notice with a single close button and is tracked as 1; its confirm
                // and cancel both do nothing, so the notice only closes.
                if (pendingUserList.getDataList() != null && pendingUserList.getDataList().size() > 0) {
                    showBindPopup(pendingUserList);
                    Analytics.trackBindImportPopupShow(this, 0);
                }else {
                    Analytics.trackBindImportPopupShow(this, 1);
                    PopupUtils.showBasePopup(this, "", titleLayout, new ActionCallback() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    }, "暂无可导入的游戏fan账号，请在游戏fan账号绑定buff密保手机号", "关闭", "");

                }
                break;
        }
    }

    public void onLoginInvalid() {
        // Posts the login_out event before clearing the login data, then shows a toast and opens
        // MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.showToast(this, "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this.getApplicationContext(), message);
    }

    //展示游戏fan账号
    public void showFanUsers(FanUserListResult fanUsers) {
        this.fanUserList = fanUsers;
        // The field is set before these checks, so a null result still replaces fanUserList.
        if (fanUsers == null) return;
        if (fanUsers.getDataList() == null) return;
        // An empty list shows ll_empty but still replaces the adapter data and sets the count. For
        // example, three accounts give a header ending in （3）.
        if (fanUsers.getDataList().size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
        }else {
            ll_empty.setVisibility(View.GONE);
        }
        adapter.dataList = fanUsers.getDataList();
        adapter.notifyDataSetChanged();
        tv_num.setText("已授权导入游戏fan账号 （"+fanUsers.getDataList().size()+"）");
    }

    //待绑定的fan账号列表
    public void setPendingUsers(FanUserListResult pendingUsers) {
        this.pendingUserList = pendingUsers;
    }

    //保存用户信息
    public void saveUserInfo(UserInfoResult result) {
        // Puts the stored phone (only when user data exists), token and sdk token onto the
        // response data held by result2.
        UserInfoResult result2 = new UserInfoResult();
        result2.setData(result.getData());
        if(AppParamsUtils.getUserData()!=null)
            result2.getData().setPhone(AppParamsUtils.getUserData().getPhone());
        result2.getData().setToken(AppParamsUtils.getToken());
        result2.getData().setSdkToken(AppParamsUtils.getSdkToken());
        // The response data is saved as JSON under the login_data key.
        PreferencesUtils.putString(this, "login_data", new GsonBuilder().create().toJson(result.getData()));
        // Both fan account lists are requested each time user info is saved.
        mPresenter.loadFanList();
        mPresenter.loadBindFanList();
        if(AppParamsUtils.getUserData()==null)return;
        // Fan state 1 shows the list panel and 2 shows rl_none; any other value leaves both panels
        // as they were.
        if(AppParamsUtils.getUserData().getFanUserState() == 1){
            rl_none.setVisibility(View.GONE);
            ll_list.setVisibility(View.VISIBLE);
        }else if(AppParamsUtils.getUserData().getFanUserState() == 2){
            rl_none.setVisibility(View.VISIBLE);
            ll_list.setVisibility(View.GONE);
        }
    }


    public void showBindPopup(FanUserListResult result) {
        LayoutInflater li = LayoutInflater.from(this);
        // The popup view and window are created once and then reused; later calls only refresh the
        // list, the phone and the listeners.
        if(popupView == null)
            popupView = li.inflate(R.layout.pop_bind_yxf_account, null);

        if(popupWindow== null)
            popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);//第三个参数,设置是否获取焦点
        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 背景透明
        popupWindow.setTouchable(true);
        // With a background drawable set, outside touches close the popup.
        popupWindow.setOutsideTouchable(true);

        RecyclerView rv_list = popupView.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));

        // Each showing gets a new adapter over the given accounts.
        AccBindFanPopAdapter adapter = new AccBindFanPopAdapter(this);
        adapter.dataList = result.getDataList();
        rv_list.setAdapter(adapter);

        Button bt_left = popupView.findViewById(R.id.bt_left);
        Button bt_right = popupView.findViewById(R.id.bt_right);
        TextView tv_phone = popupView.findViewById(R.id.tv_phone);

        // Shows the stored phone number in the popup.
        tv_phone.setText(AppParamsUtils.getPhone());

        bt_left.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
            }
        });

        // The right button (AccBindFanClickListener) closes the popup, sends the unbind and records the click.
        bt_right.setOnClickListener(new AccBindFanClickListener(this));

        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so the check is guarded by the SDK
        // version.
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.JELLY_BEAN_MR1)
            if(isDestroyed())return;
            // Shown centred in the window; titleLayout serves only as the anchor for the window
            // token.
            popupWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(popupWindow, titleLayout, Gravity.CENTER, 0, 0);

    }
}
