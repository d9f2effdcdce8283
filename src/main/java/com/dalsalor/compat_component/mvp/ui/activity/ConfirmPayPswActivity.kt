/*
 * Lets the user enter a payment password a second time and submits it once it matches the first.
 * The user id, page title and first password come from the arguments read through
 * CustomerServiceUtils. A successful submit reaches showVerifyResult, which marks the cached user
 * info as having a pay password, posts change_pay_psw_finish and closes the page. onVerifyFinished
 * logs the user out instead, and a login_finish event on the event bus also closes the page.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.Toast

import butterknife.BindView
import butterknife.OnClick

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common.utils.Eyes
import com.dalsalor.common.utils.LogUtils
import com.dalsalor.common.utils.ScreenTools
import com.dalsalor.common_component.manager.UserInfoManager
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.R2
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils
import com.dalsalor.compat_component.app.view.TitleLayout
import com.dalsalor.compat_component.mvp.model.ConfirmPayPswModel
import com.dalsalor.compat_component.mvp.model.entity.BaseResult
import com.dalsalor.compat_component.mvp.presenter.ConfirmPayPswPresenter
import com.dalsalor.compat_component.mvp.presenter.PayPasswordErrorHandler
import com.dalsalor.compat_component.mvp.presenter.PayPasswordSubscriber
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView
import com.dalsalor.data_component.data.UserInfoBean
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import app.contract.VerifyResultView
import com.jess.arms.di.component.AppComponent
import com.dalsalor.common_component.utils.ToastUtils

import java.util.HashMap

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

open class ConfirmPayPswActivity : BuffBaseActivity<ConfirmPayPswPresenter>(), VerifyResultView{
    @BindView(R2.id.title_layout)
    lateinit var title_layout : TitleLayout
    @BindView(R2.id.payview)
    lateinit var payview : PayPsdInputView
    @BindView(R2.id.bt_summit)
    lateinit var bt_summit : Button
    @JvmField
    var userId = 0
    @JvmField
    var title: String? = null
    @JvmField
    var prefs: CustomerServiceUtils? = null
    @JvmField
    var password : String? = null
    @JvmField
    var confirmPassword : String? = null

    final override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_confirm_pay_psw
    }

    final override fun initViews() {
        // prefs must be created first, because the argument reads below go through it.
        prefs = CustomerServiceUtils(this, this)
        ScreenTools.setCustomDensity(this, application)
        Eyes.setStatusBarLightMode(this, -1)
        title_layout.setOnTitleListener(TitleListener(this))
        // Focus, listeners and arguments are set up only when the intent has extras. Without
        // extras, password stays null.
        if (getIntent().getExtras() != null) {
            payview.setFocusable(true)
            payview.setFocusableInTouchMode(true)
            payview.requestFocus()
            // Keeps the soft keyboard open so the digit view can be typed into right away.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            userId = prefs!!.getArgs()!!.getInt("userId")
            title = prefs!!.getArgs()!!.getString("title")
            password = prefs!!.getArgs()!!.getString("psw")
            if (TextUtils.isEmpty(title)) {
                title_layout.setTitleText("设置支付密码")
            } else {
                title_layout.setTitleText(title)
            }
            payview.code = password
            payview.onPayPsdChangeListener = PayPsdChangeListener(this)
            payview.addTextChangedListener(PayPsdTextWatcher(this))
        }

    }

    // 手动组装 Dagger 依赖并注入 Presenter
    final override fun setupActivityComponent(appComponent: AppComponent) {
        // The presenter is built directly from a model over the repository manager; no
        // mApplication is assigned here.
        mPresenter = ConfirmPayPswPresenter(ConfirmPayPswModel(appComponent.repositoryManager()), this)
    }

    final override fun showVerifyError(message: String?) {
        LogUtils.i(TAG, "showErrorMessage : $message")
        ToastUtils.show(Toast.LENGTH_SHORT,message,this)
    }

    final override fun showVerifyResult(verifyPassword: BaseResult?) {
        // verifyPassword must not be null, and a code of 0 is the only success.
        if(verifyPassword!!.code ==0){
            // The toast wording depends on the title extra exactly matching 设置支付密码. Any other
            // title, including an empty or missing one, reports a reset.
            if(title == "设置支付密码"){
                ToastUtils.show(Toast.LENGTH_SHORT,"设置密码成功",this)
            }else{
                ToastUtils.show(Toast.LENGTH_SHORT,"重置密码成功",this)
            }
            // copy produces a new UserInfoBean with payPasswordStatus set to 1 and stores it; the
            // old object is left unchanged. Nothing is stored when no user info is cached.
            var userInfoManager = UserInfoManager.Holder.instance
            val userinfo: UserInfoBean? = userInfoManager.getUserInfo()
            userinfo?.let {
                val userInfoBean = userinfo!!.copy(payPasswordStatus = 1)
                userInfoBean?.let {
                    userInfoManager.setUserInfo(userInfoBean)
                }
            }
            // Posts an empty string under the change_pay_psw_finish tag before the page closes.
            EventBus.getDefault().post("", "change_pay_psw_finish")
            finish()
        }else{
            LogUtils.e(TAG,verifyPassword?.message)
            ToastUtils.show(Toast.LENGTH_SHORT,"设置密码失败",this)
        }

    }

    final override fun onVerifyFinished() {
        // The login_out event is posted before the stored login state is cleared by
        // AppParamsUtils.loginOut.
        EventBus.getDefault().post("login_out", "login_out")
        AppParamsUtils.loginOut(this)
        ToastUtils.show(Toast.LENGTH_SHORT,"您的登录信息已失效，请重新登录!",this)
        val intent = Intent(this, MainActivity::class.java)
        LogUtils.i(TAG, "killMyself")
    }

    // 收到 login_finish 事件时关闭页面
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_finish")
    open fun noLogin(string: String?) {
        finish()
    }

    @OnClick(R2.id.bt_summit)
    @Instrumented
    open fun onClick(v:View){
        VdsAgent.onClick(this, v)
        // password must be non-null, and the request goes out only when it equals confirmPassword.
        if(password!! == confirmPassword){
            // 提交支付密码设置请求
            val presenter = mPresenter!!
            val params = HashMap<String, Any?>()
            // The body keys are sent exactly as spelled, including confirPayPassword.
            params["appUserId"] = userId
            params["payPassword"] = password
            params["confirPayPassword"] = confirmPassword
            // Same retry policy as the update check: up to two immediate resubscribes, then
            // PayPasswordErrorHandler gets the error.
            presenter.mModel.updatePayPsw(presenter.buildJsonBody(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(RetryWithDelay(2, 0))
                    .subscribe(PayPasswordSubscriber(presenter), PayPasswordErrorHandler(presenter))
        }else{
            // A mismatch shows a toast through the application context, sets RESULT_OK and closes
            // the page.
            ToastUtils.show(Toast.LENGTH_SHORT,"两次输入的密码不一致，请重新输入",AppParamsUtils.getApplication())
            setResult(RESULT_OK)
            finish()
        }

    }

    companion object {
        @JvmField
        val DEFAULT_CODE = 0
    }

}
