/*
 * Shows the About screen: the app version from the package manager, a title and two rows that
 * depend on the build flavor, and links to agreement pages. A tap on the update row builds a
 * loading dialog, keeps it in the shared LoadingDialogHolder fields and sends a version request
 * through the presenter's model. The VersionView callbacks showVersion and showErrorMessage both
 * call dismissDialog, which clears those holder fields. The presenter must be set up with its
 * application before the update request runs, because the request reads the application context
 * from it.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.OnClick

import io.reactivex.android.schedulers.AndroidSchedulers
import config.AppUrls
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common.utils.Eyes
import com.dalsalor.common.utils.ScreenTools
import com.dalsalor.common.click.DebugInfoDialog
import com.dalsalor.common_component.dialog.update.BuffUpdateDialog
import com.dalsalor.common_component.utils.BuffFlavorChecks
import com.dalsalor.common_component.utils.BuffVersion
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.R2
import com.dalsalor.compat_component.app.utils.ActivityUtils
import com.dalsalor.compat_component.app.utils.AppUtils
import com.dalsalor.compat_component.app.utils.LoadingDialogHolder
import com.dalsalor.compat_component.app.view.TitleLayout
import com.dalsalor.compat_component.mvp.model.AboutModel
import com.dalsalor.compat_component.mvp.model.entity.VersionResult
import com.dalsalor.compat_component.mvp.presenter.AboutPresenter
import com.dalsalor.compat_component.mvp.presenter.VersionErrorHandler
import com.dalsalor.compat_component.mvp.presenter.VersionSubscriber
import com.dalsalor.data_component.data.UpdateBean
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import app.contract.VersionView
import com.jess.arms.di.component.AppComponent
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import com.dalsalor.common_component.utils.ToastUtils

import java.util.HashMap

@Route(path = "/user_compat/about_us")
open class AboutActivity : BuffBaseActivity<AboutPresenter>() , VersionView{
    /**
     * Counts taps on the right title icon; it is only ever increased.
     */
    @JvmField
    var clickCount = 0
    @BindView(R2.id.tv_version)
    lateinit var tv_version: TextView
    @BindView(R2.id.tv_title)
    lateinit var tv_title: TextView
    @BindView(R2.id.rl_out2)
    lateinit var rl_out2: RelativeLayout
    @BindView(R2.id.rl_out3)
    lateinit var rl_out3: RelativeLayout
    @BindView(R2.id.titleLayout)
    lateinit var titleLayout: TitleLayout

    final override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_about
    }

    // 手动组装 Dagger 依赖并注入 Presenter
    final override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the presenter directly from a model over the repository manager. mApplication is
        // set right after, and the update request in onClick depends on it.
        mPresenter = AboutPresenter(AboutModel(appComponent.repositoryManager()), this)
        mPresenter!!.mApplication = appComponent.application()
    }

    final override fun initViews() {
        ScreenTools.setCustomDensity(this, application)
        Eyes.setStatusBarLightMode(this, -1)
        titleLayout.setTitleText(resources.getString(R.string.about_top_title))
        titleLayout.setOnTitleListener(AboutTitleListener(this))
        tv_title.text = resources.getString(if (BuffFlavorChecks.isBuffLike()) R.string.about_title else R.string.about_title_bt)
        // versionName stays null if the package name is blank or the lookup throws. The label then
        // reads "V" followed by null.
        var versionName: String? = null
        val packageName = ActivityUtils.getApp().packageName
        if(!AppUtils.isBlank(packageName)){
            try {
                val pi = ActivityUtils.getApp().packageManager.getPackageInfo(packageName, 0)
                versionName = pi?.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        tv_version.text = "V$versionName"

        // One flavor check controls both rows. Each change is also passed to the VdsAgent tracking
        // hook.
        var visibility: Int = if (BuffFlavorChecks.isBuffLike()) View.VISIBLE else View.GONE
        rl_out2.visibility = visibility
        VdsAgent.onSetViewVisibility(rl_out2, visibility)
        rl_out3.visibility = visibility
        VdsAgent.onSetViewVisibility(rl_out3, visibility)

    }

    /**
     * An error only closes the loading dialog; the message is not shown to the user.
     */
    final override fun showErrorMessage(message: String) {
        dismissDialog()
    }

    /**
     * A null version means no newer build exists, so only a toast appears. Otherwise the fields
     * are copied into UpdateBean in the order desc, must, url, versionCode, versionName.
     */
    final override fun showVersion(version: VersionResult.Version?) {
        dismissDialog()
        if(version == null){
            ToastUtils.show(Toast.LENGTH_SHORT, "已经是最新版本", applicationContext)
        }else{
            var updateBean = UpdateBean(version.desc,version.must,version.url,version.versionCode,version.versionName)
            val buffUpdateDialog = BuffUpdateDialog(this, updateBean)
            buffUpdateDialog.show()
            VdsAgent.showDialog(buffUpdateDialog)
        }
    }

    /**
     * Does nothing when no dialog is held. Otherwise it clears all four holder fields, even when
     * the dialog was not showing, so the next check builds a fresh dialog. loadingImage is assumed
     * non-null here because onClick sets it together with the dialog. Any exception is printed and
     * not rethrown.
     */
    fun dismissDialog() {
        try {
            LoadingDialogHolder.loadingDialog?.run {
                if (isShowing) {
                    LoadingDialogHolder.loadingDialog!!.dismiss()
                    LoadingDialogHolder.loadingImage!!.clearAnimation()
                }
                LoadingDialogHolder.loadingDialog = null
                LoadingDialogHolder.loadingImage = null
                LoadingDialogHolder.loadingText = null
                LoadingDialogHolder.loadingView = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @OnClick(R2.id.right_icon,R2.id.rl_out1,R2.id.tv_service,R2.id.tv_disclaimer,R2.id.tv_self)
    @Instrumented
    open fun onClick(v : View){
        VdsAgent.onClick(this, v)
        if(v.id == R.id.right_icon){
            // Pre-increment means the 11th tap is the first to open DebugInfoDialog. The count is
            // never reset, so every tap after that opens it again.
            if (++clickCount > 10) {
                DebugInfoDialog.go(this)
            }
        }else if(v.id == R.id.rl_out1){
            // 检查更新
            LoadingDialogHolder.loadingDialog = Dialog(this, R.style.dialog_custom)
            LoadingDialogHolder.loadingView = LayoutInflater.from(this).inflate(R.layout.update_dialog, null)
            LoadingDialogHolder.loadingImage = LoadingDialogHolder.loadingView!!.findViewById(R.id.iv_custom_dialog_circle)
            LoadingDialogHolder.loadingDialog!!.setCancelable(true)
            LoadingDialogHolder.loadingText =  LoadingDialogHolder.loadingView!!.findViewById(R.id.tv_custom_dialog_msg)
            LoadingDialogHolder.loadingDialog!!.setContentView( LoadingDialogHolder.loadingView!!)
            // The dialog's window must exist here or the non-null assertion throws.
            val window: Window = LoadingDialogHolder.loadingDialog!!.window!!
            windowManager.getDefaultDisplay()
            val lp: WindowManager.LayoutParams = window.attributes
            lp.gravity = Gravity.CENTER
            // WindowManager.LayoutParams sizes are in pixels, so the dialog is 300 by 300 pixels
            // on every screen density.
            lp.height = 300
            lp.width = 300
            window.attributes = lp
            LoadingDialogHolder.loadingText!!.text = "正在检查更新"

            // A dialog created a few lines above is not yet showing, so this branch runs. It
            // overrides the earlier setCancelable(true) before the dialog appears.
            if(LoadingDialogHolder.loadingDialog?.isShowing==false){
                LoadingDialogHolder.loadingDialog!!.setCancelable(false) // 拦截物理按键
                // Spins the image around its own center from 0 to 355 degrees, 888 ms per turn. A
                // repeatCount of -1 repeats forever, and RESTART jumps back to 0 each time.
                val animation: Animation = RotateAnimation(0F, 355F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                var interpolator = LinearInterpolator()
                animation.interpolator = interpolator
                animation.duration = 888
                animation.repeatCount = -1
                animation.startOffset = 0
                animation.repeatMode = Animation.RESTART
                LoadingDialogHolder.loadingImage!!.startAnimation(animation)
                LoadingDialogHolder.loadingDialog!!.let {
                    it.show()
                    VdsAgent.showDialog(it)
                }
            }
            // 请求版本更新信息
            val presenter = mPresenter!!
            // The request body carries the current versionName, the sub user id and the family
            // code read through the presenter's application context.
            val params = HashMap<String, Any?>()
            params["versionName"] = BuffVersion.versionName
            params["userId"] = AppParamsUtils.getSubUserId()
            params["inviteCode"] = AppParamsUtils.getFamilyCode(presenter.mApplication.applicationContext)
            // The request runs on the io scheduler and its results arrive on the main thread.
            // RetryWithDelay(2, 0) resubscribes up to two times with no wait, so there are at most
            // three attempts before VersionErrorHandler gets the error.
            presenter.mModel.updateversion(presenter.buildSimpleJsonBody(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(RetryWithDelay(2, 0))
                    .subscribe(VersionSubscriber(presenter), VersionErrorHandler(presenter))
        }else if(v.id == R.id.tv_service){
            //服务协议
            val intent = Intent(this, WebQueActivity::class.java)
            // WebQueActivity receives both a title and a url extra, while the disclaimer below
            // opens WebActivity with only a url.
            intent.putExtra("title", "服务协议")
            intent.putExtra("url", AppUrls.SERVICE_URL)
            startActivity(intent)
        }else if(v.id == R.id.tv_disclaimer){
            //免责声明
            val intent = Intent(this,WebActivity::class.java)
            intent.putExtra("url",AppUrls.DISCLAIMER_URL)
            startActivity(intent)
        }else if(v.id == R.id.tv_self){
            //隐私政策
            val intent = Intent(this,WebQueActivity::class.java)
            intent.putExtra("title", "隐私政策")
            intent.putExtra("url", AppUrls.PRIVACY_URL)
            startActivity(intent)
        }
    }

}
