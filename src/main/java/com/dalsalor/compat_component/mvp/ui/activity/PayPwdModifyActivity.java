/*
 * Lets the user enter a new pay password twice and submits it once both entries agree. Clicks
 * arrive through the binding class and go to onClick. The delete icons clear a box. The confirm
 * button checks both entries, builds a map with the stored user ids, and sends it through the
 * presenter's model on the io scheduler. The reply comes back to showBaseResult on the main
 * thread, or to showMessage on error. setupActivityComponent must create mPresenter before any
 * click, because onClick reads mPresenter.mModel directly.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.PayPwdModifyModel;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.presenter.PayPwdModifyPresenter;
import com.dalsalor.compat_component.mvp.presenter.PwdModifyConsumer;
import com.dalsalor.compat_component.mvp.presenter.PwdModifyErrorConsumer;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import app.contract.PayPwdModifyContractView;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.common_component.utils.ToastUtils;

/**
 *
 *      支付密码修改
 *
 */
public class PayPwdModifyActivity extends BuffBaseActivity<PayPwdModifyPresenter> implements PayPwdModifyContractView {

    /**
     * The fields are package-visible so the binding class in this package can assign them, and set
     * them back to null on unbind.
     */
    @BindView(7324)
     TitleLayout titleLayout;
    @BindView(6004)
     EditText et_pwd1;
    @BindView(6005)
     EditText et_pwd2;
    @BindView(6197)
     ImageView iv_del1;
    @BindView(6198)
     ImageView iv_del2;
    @BindView(5715)
     Button bt_confirm;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pay_pwd_modify;
    }

    @Override
    public void initViews() {
//        //防止系统字体影响
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
//        //初始化标题栏
        titleLayout.setOnTitleListener(new PayPwdModifyTitleListener(this));
        // Focuses the first box and forces the soft keyboard as soon as the views are set up.
        focusAndShowKeyboard(et_pwd1);
//      //密码输入框输入监听
        et_pwd1.addTextChangedListener(new PayPwdModifyPwd2Watcher(this));
        et_pwd2.addTextChangedListener(new PayPwdModifyPwd1Watcher(this));

    }

    @Override
    public void showBaseResult(BaseResult baseResult) {

        // Code 0 means the server accepted the change, and the screen closes. Any other code keeps
        // the screen open so the user can try again with the same entries.
        if(baseResult.getCode() == 0){
            ToastUtils.show(Toast.LENGTH_SHORT,"安全密码已更新",this);
            finish();
        }else{
            ToastUtils.show(Toast.LENGTH_SHORT,"安全密码修改失败，请重试",this);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The presenter gets a model over the repository manager and this activity as its view.
        mPresenter = new PayPwdModifyPresenter(new PayPwdModifyModel(appComponent.repositoryManager()), this);
    }

    @Override
    public void showMessage(String message) {
        // The message argument is not displayed; every error that reaches this view shows the same
        // fixed network-error toast.
        LogUtils.i(TAG,"showErrorMessage : 网络异常");
        ToastUtils.show(Toast.LENGTH_SHORT,"网络异常",this);
    }


    public void focusAndShowKeyboard(final EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Setting the window's soft-input mode to always-visible makes the keyboard appear for the
        // focused box, and the mode stays set on the window after this call.
        PayPwdModifyActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @OnClick({6197,6198,5715})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Clicks are told apart by comparing the view id with R.id constants; a view with any
        // other id matches no branch and nothing happens.
        int id = v.getId();
        if (id == R.id.iv_del1) {
            //清除密码输入框内容
            et_pwd1.setText("");
        } else if (id == R.id.iv_del2) {
            et_pwd2.setText("");
        } else if (id == R.id.bt_confirm) {
            String pwd1 = et_pwd1.getText().toString();
            String pwd2 = et_pwd2.getText().toString();
            //密码输入不合法提示
            if (TextUtils.isEmpty(pwd1)) {
                // Checks run in a fixed order: both empty checks, then both length checks, then
                // equality, so the box that fails first gets focus. Example: "123456" and "" stops
                // at the second empty check and focuses et_pwd2, while "123456" and "123457"
                // passes every length check and fails only the match, with no refocus.
                ToastUtils.show(Toast.LENGTH_SHORT, "密码不能为空，请重新输入", this);
                focusAndShowKeyboard(et_pwd1);
                return;
            }
            if (TextUtils.isEmpty(pwd2)) {
                ToastUtils.show(Toast.LENGTH_SHORT, "密码不能为空，请重新输入", this);
                focusAndShowKeyboard(et_pwd2);
                return;
            }
            // Only a minimum of 6 characters is enforced here; there is no maximum and no check on
            // character type.
            if(pwd1.length() < 6){
                ToastUtils.show(Toast.LENGTH_SHORT, "密码最少输入6位", this);
                focusAndShowKeyboard(et_pwd1);
                return;
            }
            if(pwd2.length() < 6){
                ToastUtils.show(Toast.LENGTH_SHORT, "密码最少输入6位", this);
                focusAndShowKeyboard(et_pwd2);
                return;
            }
            //密码不一致，请重新输入
            if (!pwd1.equals(pwd2)) {
                ToastUtils.show(Toast.LENGTH_SHORT, "密码不一致，请重新输入", this);
                return;
            }
            // The user ids are read at submit time, so the request carries whatever account is
            // stored at that moment.
            int appUserId = AppParamsUtils.getAppUserId();
            int userId = AppParamsUtils.getUserid();
            PayPwdModifyPresenter presenter = mPresenter;
            HashMap<String, Object> map = new HashMap<>();
            // The keys are sent exactly as written, including confirPayPassword, and renaming any
            // of them changes the JSON body the presenter builds.
            map.put("appUserId", appUserId);
            map.put("userId", userId);
            map.put("payPassword", pwd1);
            map.put("confirPayPassword", pwd2);
            // The request runs on the io scheduler and the result is delivered on the main thread,
            // because the consumers end in toasts and finish(). RetryWithDelay(2, 0) re-subscribes
            // up to two more times with no wait before the error consumer is reached.
            presenter.mModel.pwdModify(presenter.buildJsonBody(map))
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new PwdModifyConsumer(presenter), new PwdModifyErrorConsumer(presenter));
        }
    }
}
