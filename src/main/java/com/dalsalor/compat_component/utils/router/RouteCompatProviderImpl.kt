/*
 * Registers an ARouter provider at "/provider/compat" that implements RouteCompatProvider. Other
 * modules can reach this module's features through it without depending on it. Each override
 * passes work to one helper in this module. These cover launching or uninstalling packages,
 * customer-service entry points with tracking, APK install tasks, account popups and H5 games. The
 * only shared state touched is the FloatPopupCustomerServiceHelp singleton, which openGameDetail
 * toggles.
 */
package com.dalsalor.compat_component.utils.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common.utils.LogUtils
import com.dalsalor.common.utils.coroutine.SupervisorScope
import com.dalsalor.common_component.router.privider.RouteCompatProvider
import com.dalsalor.common_component.utils.BuffFlavorChecks
import com.dalsalor.common_component.widgets.load_more.ClickDispatcher
import com.dalsalor.compat_component.app.utils.ActivityUtils
import com.dalsalor.compat_component.app.utils.ApkInstallTask
import com.dalsalor.compat_component.app.utils.AppUtils
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils
import com.dalsalor.compat_component.app.utils.WeChatPublicUtils
import com.dalsalor.compat_component.mvp.model.entity.GetRebateAccountResult
import com.dalsalor.compat_component.mvp.ui.activity.RegisterLoginActivity
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.manager.H5GameManager
import com.dalsalor.compat_component.mvp.ui.float_popup.FloatPopupCustomerServiceHelp
import com.dalsalor.data_component.bean.H5GameArgument
import com.dalsalor.data_component.data.DiscountAccountBean
import com.dalsalor.data_component.data.GameDetailBean
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import tracking.TrackingHelper
import navigator.GameNavigator
import app.popup.AccountCopyPopup

@Route(path = "/provider/compat",name = "跨模块功能桥")
class RouteCompatProviderImpl: RouteCompatProvider {
    /**
     * ARouter calls init once when it builds the provider. Nothing needs preparing here.
     */
    override fun init(context: Context?) {}

    /**
     * The result only reports whether that package is installed, checked with the application
     * context.
     */
    override fun isLoggedIn(): Boolean = //检测微信客户端
        AppUtils.isApkInstalled(AppParamsUtils.getApplication(), "com.tencent.mm")

    override fun canRoute(context: Context, packageName: String): Boolean {
        // True means the package was found and its launch intent was started from the application
        // context. False means it is not installed and nothing is launched.
        if (AppUtils.isApkInstalled(context, packageName)) {
            //启动应用
            if (!AppUtils.isBlank(packageName)) {
                ActivityUtils.getApp().startActivity(ActivityUtils.getApp().packageManager.getLaunchIntentForPackage(packageName))
            }
            return true
        }
        return false
    }

    //卸载应用
    override fun setToken(pkg: String) {
        // A blank package name does nothing. Otherwise the system uninstall screen opens for
        // "package:<pkg>".
        if (!AppUtils.isBlank(pkg)) {
            val mContext = ActivityUtils.getApp()
            val localIntent = Intent("android.intent.action.DELETE")
            localIntent.data = Uri.parse("package:$pkg")
            // NEW_TASK is required because the activity is started from the application context,
            // not an Activity.
            mContext.startActivity(localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    //联系客服
    override fun openRechargePage(context: Activity) {

        // Common tracking properties are merged into the JSON before it is sent. The float service
        // then opens whether or not tracking succeeds.
        AbstractGrowingIO.getInstance().track(
            "contract_customer_service_buff_fan_clicks",
            JSONObject().also { TrackingHelper.addCommonProperties(context, it) })
        LogUtils.d("GrowIO", "联系客服悬浮窗-BUFF问题&游戏fan问题-点击数")

        CustomerServiceUtils.openFloatService(context, "悬浮球", false, null)

    }

    override fun openDownloadManager(context: Context) {
        // The fixed arguments are passed through unchanged to the service dialog helper.
        CustomerServiceUtils.openServiceDialog(20, 0, context, null, "购买月卡", true)
    }

    override fun openMerchantGroup() {
        GameNavigator.onGuideFinished()
    }

    override fun openMainPage(context: Context) {
        // The cast requires an Activity and throws ClassCastException for any other Context. The
        // View is new and not attached to any layout.
        WeChatPublicUtils.runWithView(context as Activity, View(context))
    }

    override fun openPage(context: Context, s: String) {
        // A logged-out user is sent to login. No user data reaches the customer-service SDK then.
        if (!AppParamsUtils.isLogin()) {
            context.startActivity(Intent(context, RegisterLoginActivity::class.java))
            return
        }
        val source = ConsultSource("", "我的游戏下载中", "custom information string")
        val userinfo = YSFUserInfo()
        // Concatenating with "" turns the numeric user id into the String that YSFUserInfo
        // expects.
        userinfo.userId = "" + AppParamsUtils.getAppUserId()
        userinfo.authToken = "auth-token-from-user-server"
        var question = JSONObject()
        try {
            question.put("key", "question")
            question.put("value", "游戏安装失败")
            question.put("label", "反馈问题")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val id = JSONObject()
        try {
            id.put("key", "appUserId")
            id.put("value", AppParamsUtils.getAppUserId())
            id.put("label", "用户id")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val phone = JSONObject()
        // Without user data this object stays empty but is still added to the array below.
        if (AppParamsUtils.getUserData() != null) {
            try {
                phone.put("key", "mobile_phone")
                val rawPhone = AppParamsUtils.getUserData().phone ?: ""
                // Digits 3 to 5 are masked: "13812345678" becomes "138****5678". StringBuffer
                // clamps the end to the length, so "1234" becomes "123****". Numbers shorter than
                // 3 characters are sent unchanged.
                var value = if (rawPhone.length >= 3) StringBuffer(rawPhone).replace(3, 6, "****") else rawPhone
                phone.put("value", value)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // The array order is question, user id, phone, then the game name built from s.
        val jsonarray = JSONArray()
        jsonarray.put(question)
        jsonarray.put(id)
        jsonarray.put(phone)
        val jsonobj = JSONObject()
        try {
            jsonobj.put("index", "0")
            jsonobj.put("key", "gameName")
            jsonobj.put("label", "最近下载游戏名称")
            jsonobj.put("value", s)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        jsonarray.put(jsonobj)
        userinfo.data = jsonarray.toString()
        // The user info is set before the service activity opens, so the session starts with this
        // data.
        Unicorn.setUserInfo(userinfo)
        Unicorn.openServiceActivity(context, "七鱼客服", source)
    }

    override fun openWebUrl(context: Context, url: String) {
        // The install task runs on an IO dispatcher, keeping the download and install work off the
        // calling thread.
        SupervisorScope.executeIO(
            ApkInstallTask(
                url,
                context
            )
        )
    }

    override fun openGameDetail(activity: Activity, bean: GameDetailBean?) {
        // This is the single shared helper instance, so show and dismiss state carries over
        // between calls from any activity.
        val instance = FloatPopupCustomerServiceHelp.serviceHelp
        // In the isBt flavor the float service opens directly and the popup toggle below is
        // skipped.
        if (BuffFlavorChecks.isBt()) {
            CustomerServiceUtils.openFloatService(activity, "悬浮球", false, null)
        } else {
            // Each call toggles the popup. A showing popup is dismissed and floatView is cleared,
            // so the next call shows it again.
            if (instance.isFloatViewShowing()) {
                instance.floatView?.popupWindow?.dismiss()
                instance.floatView = null
            } else {
                instance.showPopup(
                    activity,
                    clickDispatcher =
                    if((bean?.discount?:0f) >= 1f){
                        ClickDispatcher(activity, 4, bean)
                    }else{
                        null
                    },
                    null
                )
            }
        }
    }

    override fun createDiscountAccountView(
        context: Context,
        bean: DiscountAccountBean,
        index: Int
    ): AccountCopyPopup {

        // The discount bean's account, password and channelid are copied into a
        // GetRebateAccountResult because AccountCopyPopup takes that type. index is passed through
        // unchanged.
        val getRebateAccountResult = GetRebateAccountResult()
        val dataBean = GetRebateAccountResult.DataBean()
        dataBean.account = bean.account
        dataBean.password = bean.password
        dataBean.channelid = bean.channelid
        getRebateAccountResult.data = dataBean

        return AccountCopyPopup(context,getRebateAccountResult,index)
    }

    override fun openH5Game(context: Context, argument: H5GameArgument) {
        // The call goes through the manager's Holder singleton, so every caller shares one
        // H5GameManager.
        H5GameManager.Holder.instance.startGame(context,argument,false)
    }

}
