/*
 * Screen where the user enters the current 6-digit pay password, and the server's answer decides
 * the next screen. initViews reads phone and userId from the launch extras and enables submit only
 * once six digits are typed. showOrderStats either opens SetPayPswActivity, or reads the response
 * data as the number of tries left and shows a locked popup or a retry popup. The forget-password
 * link and both popups send phone and userId on to VerifyPayPswCodeActivity and close this screen.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.utils.ValidatorHolder;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.BaseDataResult;
import com.dalsalor.compat_component.mvp.model.ModifyPayPswModel;
import com.dalsalor.compat_component.mvp.presenter.ModifyPayPswPresenter;
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.jess.arms.di.component.AppComponent;
import app.contract.ModifyPayPswContractView;
import com.dalsalor.common_component.utils.ToastUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Screen for changing the pay password. The user types a 6-digit password, and submit sends it
 * with userId to the mPresenter. The server result comes back in showOrderStats.
 */
public class ModifyPayPswActivity extends BuffBaseActivity<ModifyPayPswPresenter> implements ModifyPayPswContractView {
    /**
     * Created in initViews before any getArgs call; it supplies the launch arguments and starts
     * the next activities.
     */
    public CustomerServiceUtils activityRouter;
    /**
     * phone and userId come from the launch arguments and are forwarded to the next screens;
     * password is the value that submit sends.
     */
    public String phone, password;
    public int userId;

    @BindView(R.id.title_layout)
    TitleLayout title_layout;
    @BindView(R.id.payview)
    PayPsdInputView payview;
    @BindView(R.id.bt_summit)
    Button bt_summit;

    /**
     * Used both as the toast's first argument and as the popup's x and y offsets.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * One inflated view and one PopupWindow are shared by both popup variants; each call rewrites
     * the texts and listeners, so the last response decides what they do.
     */
    public View popupView;
    public PopupWindow popupWindow;

    @Override
    public final int getLayoutId(Bundle bundle) {
        return R.layout.activity_modify_pay_psw;
    }

    @Override
    public final void initViews() {
        // Must come before the getArgs calls below, which read through this object.
        activityRouter = new CustomerServiceUtils(this, this);
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        title_layout.setTitleText("修改支付密码");
        title_layout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                // Only the back action closes the screen. Other title actions are ignored.
                finish();
            }

            @Override
            public void onClickRight1() {
            }

            @Override
            public void onClickRight2() {
            }
        });
        // Without extras, phone stays null and no input listeners are attached, so the submit
        // button's state is never updated here.
        if(getIntent().getExtras() != null) {
            phone = activityRouter.getArgs().getString("phone");
            userId = activityRouter.getArgs().getInt("userId");
            // Both checks must pass: a phone the validator accepts but with 10 characters installs
            // no listeners.
            if(ValidatorHolder.INSTANCE.validator.isValid(phone) && phone.length() == 11) {
                payview.setPasswordListener(new PayPsdInputListener(this));
                payview.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Enabled only at exactly six digits; with 5 the button is gray and
                        // disabled, and deleting back from 6 to 5 disables it again.
                        if (payview.getPsdLen() == 6) {
                            bt_summit.setBackgroundResource(R.drawable.buff_a5td_4_common_orange_bg);
                            bt_summit.setEnabled(true);
                        } else {
                            bt_summit.setBackgroundResource(R.drawable.buff_a5td_4_gray_bg);
                            bt_summit.setEnabled(false);
                        }
                    }
                });
            }
        }

    }

    @OnClick({R.id.bt_summit, R.id.tv_forget_pay_psw})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if(id == R.id.bt_summit) {
            mPresenter.loadModify(userId, password);
        } else if(id == R.id.tv_forget_pay_psw) {
            // The forget flow passes the same phone and userId and finishes, so going back does
            // not return to this screen.
            Bundle bundle = new Bundle();
            bundle.putString("phone", phone);
            bundle.putInt("userId", userId);
            activityRouter.startActivityWithArgs(VerifyPayPswCodeActivity.class, bundle);
            this.finish();
        }
    }

    @Override
    public final void showMessage(String s) {
        // Logs the message, then shows it as a toast.
        LogUtils.i(TAG, "showErrorMessage : " + s);
        ToastUtils.show(DEFAULT_VALUE, s, this);
    }

    @Override
    public final void hideLoading() {
        // The "login_out" event is posted before the stored login data is cleared, so subscribers
        // run while that state still exists.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(DEFAULT_VALUE, "您的登录信息已失效，请重新登录!", this);
        Intent loginIntent = new Intent(this, MainActivity.class);

        LogUtils.i(TAG, "killMyself");
    }

    @Override
    public final void showOrderStats(BaseDataResult remindPop) {
        // Code 0 moves on to SetPayPswActivity with userId and a title; this screen finishes so it
        // is not left in the back stack.
        if (remindPop.getCode() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("userId", userId);
            bundle.putString("title", "修改支付密码");
            activityRouter.startActivityWithArgs(SetPayPswActivity.class, bundle);
            this.finish();
        } else {
            // 剩余输入次数
            int data1;
            // The data must parse as an integer count; null or "abc" makes parseInt throw, so only
            // the server message is shown and no popup appears.
            try {
                data1 = Integer.parseInt(remindPop.getData());
            } catch (NumberFormatException e) {
                showMessage(remindPop.getMessage());
                return;
            }
            LogUtils.e(TAG, remindPop.getMessage());
            //没有剩余输入次数，密码被锁定
            if (data1 <= 0) {

                // Inflated on first use only; the same view is reused for every later response.
                if (popupView == null) {
                    popupView = LayoutInflater.from(this).inflate(R.layout.pop_commit_rebate_tip, null);
                }

                TextView tv_title = (TextView) popupView.findViewById(R.id.tv_title);
                TextView tv_content = (TextView) popupView.findViewById(R.id.tv_content);
                TextView tv_cancel = (TextView) popupView.findViewById(R.id.tv_cancel);
                TextView tv_confirm = (TextView) popupView.findViewById(R.id.tv_confirm);

                tv_title.setText("支付密码被锁定");
                tv_content.setText(getString(R.string.pay_psw_locked_tip));
                tv_confirm.setText("忘记密码");
                tv_cancel.setText("取消");
                // In the locked popup the confirm button carries the forget-password action.
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phone);
                        bundle.putInt("userId", userId);
                        activityRouter.startActivityWithArgs(VerifyPayPswCodeActivity.class, bundle);
                        finish();
                    }
                });

                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                // Dims the activity before showing; the dismiss listener set below restores full
                // opacity.
                AppUtils.setWindowAlpha(this, 0.5f);
                // An existing window is shown again as is; otherwise one is created at 80% of the
                // window width (1080 px gives 864) with wrap-content height and focus enabled.
                if (popupWindow != null) {
                    popupWindow.showAtLocation(bt_summit, Gravity.CENTER, DEFAULT_VALUE, DEFAULT_VALUE);
                    // The analytics agent is notified after every show, on both paths.
                    VdsAgent.showAtLocation(popupWindow, bt_summit, Gravity.CENTER, DEFAULT_VALUE, DEFAULT_VALUE);
                } else {
                    popupWindow = new PopupWindow(popupView, (int) (0.8 * ScreenTools.getWindowsWidth(this)), WindowManager.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setAnimationStyle(R.style.Animation);
                    popupWindow.setTouchable(true);
                    popupWindow.setOutsideTouchable(false);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                    popupWindow.showAtLocation(bt_summit, Gravity.CENTER, DEFAULT_VALUE, DEFAULT_VALUE);
                    VdsAgent.showAtLocation(popupWindow, bt_summit, Gravity.CENTER, DEFAULT_VALUE, DEFAULT_VALUE);
                }

                // Set again on each response, replacing the earlier listener; its only job is to
                // undo the 0.5 dimming.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    // 在dismiss中恢复透明度
                    @Override
                    public void onDismiss() {
                        AppUtils.setWindowAlpha(ModifyPayPswActivity.this, 1f);
                    }
                });
            } else {
                if (popupView == null) {
                    popupView = LayoutInflater.from(this).inflate(R.layout.pop_commit_rebate_tip, null);
                }

                TextView tv_title = (TextView) popupView.findViewById(R.id.tv_title);
                TextView tv_content = (TextView) popupView.findViewById(R.id.tv_content);
                TextView tv_cancel = (TextView) popupView.findViewById(R.id.tv_cancel);
                TextView tv_confirm = (TextView) popupView.findViewById(R.id.tv_confirm);

                tv_title.setText("密码输入错误");
                // With data1 = 3, the content text includes 3 as the remaining count.
                tv_content.setText("还有" + data1 + "输入机会");
                tv_confirm.setText("重新输入");
                // Here the button roles swap: cancel carries the forget-password action and
                // confirm only dismisses.
                tv_cancel.setText("忘记密码");
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phone);
                        bundle.putInt("userId", userId);
                        activityRouter.startActivityWithArgs(VerifyPayPswCodeActivity.class, bundle);
                        finish();
                    }
                });

                AppUtils.setWindowAlpha(this, 0.5f);
                if (popupWindow != null) {
                    popupWindow.showAtLocation(bt_summit, Gravity.CENTER, DEFAULT_VALUE, DEFAULT_VALUE);
                    VdsAgent.showAtLocation(popupWindow, bt_summit, Gravity.CENTER, DEFAULT_VALUE, DEFAULT_VALUE);
                } else {
                    popupWindow = new PopupWindow(popupView, (int) (0.8 * ScreenTools.getWindowsWidth(this)), WindowManager.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setAnimationStyle(R.style.Animation);
                    popupWindow.setTouchable(true);
                    popupWindow.setOutsideTouchable(false);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                    popupWindow.showAtLocation(bt_summit, Gravity.CENTER, DEFAULT_VALUE, DEFAULT_VALUE);
                    VdsAgent.showAtLocation(popupWindow, bt_summit, Gravity.CENTER, DEFAULT_VALUE, DEFAULT_VALUE);
                }

                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    // 在dismiss中恢复透明度
                    @Override
                    public void onDismiss() {
                        AppUtils.setWindowAlpha(ModifyPayPswActivity.this, 1f);
                    }
                });
            }
        }
    }

    /**
     * Closes this screen when an event tagged "login_finish" arrives, and the handler runs on the
     * main thread.
     */
    @Subscriber(tag = "login_finish", mode = ThreadMode.MAIN)
    public void noLogin(String msg) {
        this.finish();
    }


    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        // Builds the presenter from the app component's repository manager and this activity.
        mPresenter = new ModifyPayPswPresenter(new ModifyPayPswModel(appComponent.repositoryManager()), this);
    }
}
