/*
 * Routes a logged-in user to one of several customer-service screens, builds the shared request
 * parameters and signed mini-program payment paths, and formats a few small values. Most service
 * launchers follow the same sequence: a login check that opens LoginActivity instead, a read of
 * the JSON service list cached in preferences under "service_list_cache", a write of the app
 * component into the static mgr, and then one task on a new single-thread executor that is shut
 * down right after submission. The JSON helpers produce label/value rows, buildConsultationInfo
 * collects them into an array, and openFishService sends that array as the "data" query parameter
 * of a web chat URL. fillRequestParams and buildRequestBody stamp the same device and user fields
 * onto a caller's map, and buildRequestBody also serialises the map to a JSON body. An instance
 * only wraps an activity so that it can pass and read an "args" bundle.
 */
package com.dalsalor.compat_component.app.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.jess.arms.base.App as AppComponentProvider
import com.dalsalor.common.manager.GuestIdManager
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common.utils.Esswww
import com.dalsalor.common.utils.LogUtils
import com.dalsalor.common.utils.PreferencesUtils
import com.dalsalor.common.utils.StringUtil
import com.dalsalor.common_component.utils.BuffFlavorChecks
import com.dalsalor.compat_component.app.BuffApplication
import com.dalsalor.compat_component.mvp.model.entity.ConsultationDetailResult
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult
import com.dalsalor.compat_component.mvp.model.entity.ServiceListResult
import com.dalsalor.compat_component.mvp.ui.activity.LoginActivity
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity
import com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity
import com.dalsalor.compat_component.mvp.ui.activity.RechargeRecordActivity
import com.dalsalor.compat_component.mvp.ui.activity.ServiceActivity
import com.dalsalor.compat_component.mvp.ui.activity.WebActivity
import com.dalsalor.compat_component.mvp.ui.activity.WebFishActivity
import com.google.gson.Gson
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.sdk.ValueCallback
import app.model.item.TitledItem
import com.jess.arms.di.component.AppComponent
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import tracking.TrackingHelper
import java.util.HashMap
import java.util.concurrent.Executors

/**
 * 常用地方工具类
 */
class CustomerServiceUtils(@JvmField val context: Context, @JvmField val activity: Activity) {

    /**
     * Null when the launching intent carries no "args" bundle. startActivityWithArgs writes its bundle under
     * the same key.
     */
    fun getArgs(): Bundle? = activity.intent.getBundleExtra("args")

    /**
     * Puts the bundle under the "args" key, which getArgs reads on the started activity. A null
     * bundle leaves getArgs returning null there.
     */
    fun startActivityWithArgs(targetActivity: Class<*>, args: Bundle?) {
        context.startActivity(Intent(context, targetActivity).putExtra("args", args))
    }

    /**
     * mgr is one shared static field. Each launcher below overwrites it before submitting its
     * task, so the most recent launcher's component is the one that is kept.
     */
    companion object {
        @JvmField
        var mgr: AppComponent? = null

        /**
         * Android's org.json drops a key whose value is null, so a null argument leaves that key
         * absent. A JSONException is only logged, and the object is returned with whatever was put
         * before the failure.
         */
        @JvmStatic
        fun keyValueLabelJson(key: String?, value: String?, label: String?): JSONObject =
            JSONObject().apply {
                try {
                    put("key", key)
                    put("value", value)
                    put("label", label)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        /**
         * Same pattern as keyValueLabelJson but with only key and value. A null value leaves its
         * key out.
         */
        @JvmStatic
        fun keyValueJson(key: String?, value: String?): JSONObject =
            JSONObject().apply {
                try {
                    put("key", key)
                    put("value", value)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        /**
         * Builds the label/value row shape that buildConsultationInfo and ServiceResultConsumer
         * append to the consultation array.
         */
        @JvmStatic
        fun labelValueJson(label: String?, value: String?): JSONObject =
            JSONObject().apply {
                try {
                    put("label", label)
                    put("value", value)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        /**
         * Does nothing for a null or empty url. Otherwise it asks the system for any activity that
         * handles a VIEW intent on that URI and reports back under requestCode.
         */
        @JvmStatic
        fun openUrlForResult(activity: Activity, url: String?, requestCode: Int) {
            if (url != null && !TextUtils.isEmpty(url)) {
                //启动action为view的activity的intent
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val uri = Uri.parse(url) //设置为网络路径
                intent.data = uri
                activity.startActivityForResult(intent, requestCode)
            }
        }

        /**
         * Builds the mini-program path as redirectPath followed by a query string. The query
         * string is added only when user data exists, so a logged-out call opens redirectPath
         * bare. For example, orderId 42, payType 1 and remain -1 give
         * "?orderId=42&userId=…&payType=1&paypwd=&chargeKey=…&os=1…&scenesType=…&signType=R2" with
         * no amount.
         */
        @JvmStatic
        fun launchMiniProgramPay(
            activity: Activity,
            bean: OrderPayResult.DataBean,
            payType: Int,
            chargeKey: String?,
            scenesType: Int,
            remain: Int
        ) {
            //微信小程序
            val orderId = bean.orderId
            var param: StringBuilder? = null
            val userData = AppParamsUtils.getUserData()
            if (userData != null) {
                param = StringBuilder()
                val userId = AppParamsUtils.getUserid()
                val timestamp = System.currentTimeMillis()
                // The same timestamp feeds both the native sign call and the timestamp parameter,
                // so the two values sent always match. If the call throws, the exception is logged
                // and the sign is set to null.
                val sign: String? = try {
                    Esswww.stringFromJNI(AppParamsUtils.getApplication(), timestamp.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                param.append("?")
                param.append("orderId=")
                param.append(orderId)
                param.append("&userId=")
                param.append(userId)
                param.append("&appUserId=")
                param.append(AppParamsUtils.getAppUserId())
                param.append("&payType=")
                param.append(payType)
                // paypwd is always sent with an empty value.
                param.append("&paypwd=")
                param.append("&chargeKey=")
                param.append(chargeKey)
                param.append("&token=")
                param.append(userData.token)
                param.append("&os=1")
                param.append("&packageName=")
                param.append("com.dalsalor.buff.yingyongbao")
                param.append("&sign=")
                param.append(sign)
                param.append("&timestamp=")
                param.append(timestamp)
                param.append("&scenesType=")
                param.append(scenesType)
                param.append("&signType=R2")
                // -1 is the sentinel meaning "no amount". Any other value, including 0, is
                // appended as amount.
                if (remain != -1) {
                    param.append("&amount=")
                    param.append(remain)
                }
            }

            // The WeChat API instance is created with the order's appId. The request targets the
            // mini-program by bean.smallAppId.
            val api: IWXAPI = WXAPIFactory.createWXAPI(activity, bean.appId)

            val req = WXLaunchMiniProgram.Req()
            req.userName = bean.smallAppId // 填小程序原始id
            req.path = bean.redirectPath + (param?.toString() ?: "") //拉起小程序页面的可带参路径，不填默认拉起小程序首页

            LogUtils.d(
                "smallPath",
                "小程序路径：" + bean.redirectPath + (param?.toString() ?: "")
            )

            req.miniprogramType = 0 // 正式版
            api.sendReq(req)
        }

        @JvmStatic
        fun openPayWebPage(activity: Activity, url: String?, domain: String?, requestCode: Int) {
            // Opens WebActivity in pay mode with the given domain, and the result returns under
            // requestCode. A null or empty url starts nothing.
            val filePathCallback: ValueCallback<*>? = WebActivity.filePathCallback
            if (!TextUtils.isEmpty(url)) {
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("key_pay_mode", true)
                intent.putExtra("key_pay_domain", domain)
                activity.startActivityForResult(intent, requestCode)
            }
        }

        /**
         * The TitledItem check runs first, so any context that is also a TitledItem gets the
         * game-detail label. For MainActivity only tabs 0, 1 and 3 have names; tab 2, any other
         * tab, a null context and any other type give "".
         */
        @JvmStatic
        fun getPageName(context: Context?): String = when (context) {
            is TitledItem -> "游戏详情页"
            is MainActivity -> when (context.currentTab) {
                0 -> "首页"
                1 -> "我的游戏"
                3 -> "分类页"
                else -> ""
            }
            is RechargeActivity -> "充值页"
            is RechargeRecordActivity -> "充值记录"
            else -> ""
        }

        /**
         * Returns an empty array for a null result or null data. Otherwise the rows are added in a
         * fixed order: recent games, welfare order, recharge order, nickname, phone, then every
         * extra label/value pair. The phone goes through "" + so it is always a string.
         */
        @JvmStatic
        fun buildConsultationInfo(consultationResult: ConsultationDetailResult?): JSONArray {
            val jsonArray = JSONArray()
            if (consultationResult == null) {
                return jsonArray
            }
            val dataBean = consultationResult.getData() ?: return jsonArray
            val rechargeVo = dataBean.getRechargeVo()
            val welfareVo = dataBean.getWelfareVo()
            val downGames = dataBean.getDownGames()
            // The size check guarantees at least one "x;" segment, so dropping the last character
            // is in range. For example, ["A","B","C"] builds "A;B;C;" and is trimmed to "A;B;C".
            if (downGames != null && downGames.size > 0) {
                var recentleyGame = ""
                for (s in downGames) {
                    recentleyGame += "${s};"
                }
                jsonArray.put(labelValueJson("最近三款游戏", recentleyGame.substring(0, recentleyGame.length - 1)))
            }
            if (welfareVo != null) {
                jsonArray.put(
                    labelValueJson(
                        "最近一笔福利单号和账号",
                        welfareVo.getOrderId() + "  " + welfareVo.getAccount()
                    )
                )
            }
            if (rechargeVo != null) {
                jsonArray.put(
                    labelValueJson(
                        "最近一笔充值订单号和账号",
                        rechargeVo.getOrderId() + " " + rechargeVo.getAccount()
                    )
                )
            }
            jsonArray.put(labelValueJson("用户名", dataBean.getNickName()))
            jsonArray.put(labelValueJson("buff账号", "" + dataBean.getPhone()))
            val extra = dataBean.getExtra()
            if (extra != null) {
                for (bean in extra) {
                    jsonArray.put(labelValueJson(bean.getLabel(), bean.getValue()))
                }
            }
            return jsonArray
        }

        /**
         * 判断微信是否安装
         */
        @JvmStatic
        fun isWeChatInstalled(context: Context): Boolean {
            // Scans every installed package linearly and stops at the first exact name match. A
            // null list counts as not installed.
            val packageManager = context.packageManager
            //获取手机中应用的所有包名
            val packages: List<PackageInfo>? = packageManager.getInstalledPackages(0)
            return if (packages == null) {
                false
            } else {
                var weChatInstalled = false
                for (i in packages.indices) {
                    val aPackage = packages[i]
                    if (aPackage.packageName == "com.tencent.mm") {
                        weChatInstalled = true
                        break
                    }
                }
                weChatInstalled
            }
        }

        /**
         * 判断支付宝是否安装
         */
        @JvmStatic
        fun isAlipayInstalled(context: Context): Boolean {
            // Same linear scan as isWeChatInstalled, with a different package name.
            val packageManager = context.packageManager
            //获取手机中应用的所有包名
            val packages = packageManager.getInstalledPackages(0)
            return if (packages == null) {
                false
            } else {
                var enable = false
                for (i in packages.indices) {
                    val aPackage = packages[i]
                    if (aPackage.packageName == "com.eg.android.AlipayGphone") {
                        enable = true
                        break
                    }
                }
                enable
            }
        }

        /**
         * Submits TaskRunner with code 5 and the token. shutdown() lets the already queued task
         * run to completion and then lets the executor's thread end.
         */
        @JvmStatic
        @SuppressLint("CheckResult")
        fun openServiceChat(context: Context, token: String?) {
            if (!AppParamsUtils.isLogin()) {
                context.startActivity(Intent(context, LoginActivity::class.java))
                return
            }
            mgr = (context.applicationContext as AppComponentProvider).getAppComponent()
            Executors.newScheduledThreadPool(1)
            val executor = Executors.newSingleThreadExecutor()
            executor.execute(TaskRunner(context, 5, token, null))
            executor.shutdown()
        }

        /**
         * Uri.Builder encodes each value, so the JSON text of data is percent-encoded in the
         * query. platformId is always "2", and level carries userType as text. Nickname and phone
         * come from the stored user data, or are "" when there is none.
         */
        @JvmStatic
        fun openFishService(context: Context, url: String, token: String, userType: Int, data: JSONArray) {
            val userData = AppParamsUtils.getUserData()
            val nickName = if (userData == null) "" else userData?.nickname
            val phone = if (userData == null) "" else userData?.phone

            val parseUrl = Uri.parse(url).buildUpon()
                .appendQueryParameter("platformId", "2")
                .appendQueryParameter("token", token)
                .appendQueryParameter("level", "" + userType)
                .appendQueryParameter("uid", "" + AppParamsUtils.getAppUserId())
                .appendQueryParameter("name", nickName)
                .appendQueryParameter("phone", phone)
                .appendQueryParameter("data", data.toString())
                .build()
            // WebFishActivity gets the finished URL along with a fixed title and the noTitle flag.
            context.startActivity(
                Intent(context, WebFishActivity::class.java).putExtra("title", "联系客服").putExtra("noTitle", true).putExtra("url", parseUrl.toString())
            )
        }

        /**
         * 秒转时分秒--------------------------
         */
        @JvmStatic
        fun formatDuration(time: Int): String {
            var returnTiem = ""
            if (time <= 0) {
                return "00:00"
            } else {
                val minute = time / 60
                if (minute < 60) {
                    val second = time % 60
                    returnTiem = unitFormat(minute) + ":" + second.unitFormat()
                } else {
                    val hour = minute / 60
                    if (hour > 99) return "99:59:59"
                    val minuteRemain = minute % 60
                    val secondRemain = time - hour * 3600 - minuteRemain * 60
                    returnTiem = unitFormat(hour) + ":" + unitFormat(minuteRemain) + ":" + unitFormat(secondRemain)
                }
            }
            return returnTiem
        }

        @JvmStatic
        fun unitFormat(i: Int): String {
            var retStr: String? = null
            retStr = if (i >= 0 && i < 10) "0" + Integer.toString(i) else "" + i
            return retStr
        }

        /**
         * On the JVM this extension would compile to a static unitFormat(int), which clashes with
         * the method above. The JvmName gives it a separate name.
         */
        @JvmName("unitFormatExt")
        private fun Int.unitFormat(): String {
            return unitFormat(this)
        }

        @JvmStatic
        fun fillRequestParams(params: MutableMap<String, in Any>) {
            val timestamp = System.currentTimeMillis() / 1000

            if (BuffFlavorChecks.isBt()) {
                params["client"] = "android-bt"
            }

            params["os"] = 1
            params["timestamp"] = timestamp
            params["versionCode"] = BuffApplication.versionCode
            params["userId"] = AppParamsUtils.getUserid()
            params["deviceName"] = Build.MANUFACTURER + " " + Build.MODEL
            params["deviceVersion"] = Build.VERSION.RELEASE

            if (AppParamsUtils.isLogin()) {
                params["appUserId"] = AppParamsUtils.getAppUserId()
            }

            params["versionName"] = BuffApplication.versionName

            if (!StringUtil.isEmpty(AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication()))) {
                params["spreadChannel"] = AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication())
            }

            if (AppParamsUtils.isLogin()) {
                params["userId"] = AppParamsUtils.getUserid()
                params["appUserId"] = AppParamsUtils.getAppUserId()
            } else {
                params["userId"] = AppParamsUtils.getSubUserId()
            }
            params["guestId"] = GuestIdManager.getInstance().guestId
            params["oaid"] = AppParamsUtils.getOAID()
            params["androidId"] = AppParamsUtils.getAndroidId()

            params["imei"] = AppParamsUtils.getIMEI()

            if (!StringUtil.isEmpty(AppParamsUtils.getFamilyCode(AppParamsUtils.getApplication()))) {
                params["inviteCode"] = AppParamsUtils.getFamilyCode(AppParamsUtils.getApplication())
            }

            LogUtils.d("", "Buff GetMap:$params" )

        }

        /**
         * Adds the same fields as fillRequestParams, plus packageParam (only when non-empty) and
         * sharePackageCode (always). It then serialises the map with Gson, once for the log and
         * once for the body. The media type names utf-8, which OkHttp uses to encode the string.
         */
        @JvmStatic
        fun buildRequestBody(params: MutableMap<String, in Any>): RequestBody {
            val  gson = Gson()
            val timestamp = System.currentTimeMillis() / 1000

            if (BuffFlavorChecks.isBt()) {
                params["client"] = "android-bt"
            }

            params["os"] = 1
            params["timestamp"] = timestamp
            params["versionCode"] = BuffApplication.versionCode
            params["userId"] = AppParamsUtils.getUserid()
            params["deviceName"] = Build.MANUFACTURER + " " + Build.MODEL
            params["deviceVersion"] = Build.VERSION.RELEASE

            if (AppParamsUtils.isLogin()) {
                params["appUserId"] = AppParamsUtils.getAppUserId()
            }

            params["versionName"] = BuffApplication.versionName

            if (!StringUtil.isEmpty(AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication()))) {
                params["spreadChannel"] = AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication())
            }

            if (AppParamsUtils.isLogin()) {
                params["userId"] = AppParamsUtils.getUserid()
                params["appUserId"] = AppParamsUtils.getAppUserId()
            } else {
                params["userId"] = AppParamsUtils.getSubUserId()
            }
            params["guestId"] = GuestIdManager.getInstance().guestId
            params["oaid"] = AppParamsUtils.getOAID()
            params["androidId"] = AppParamsUtils.getAndroidId()

            val spreadJsonPair = AppParamsUtils.getSpreadJson(AppParamsUtils.getApplication())
            if (!StringUtil.isEmpty(spreadJsonPair)) {
                params["packageParam"] = spreadJsonPair
            }

            params["sharePackageCode"] = AppParamsUtils.getInvitePackageckChannel(AppParamsUtils.getApplication())

            params["imei"] = AppParamsUtils.getIMEI()

            if (!StringUtil.isEmpty(AppParamsUtils.getFamilyCode(AppParamsUtils.getApplication()))) {
                params["inviteCode"] = AppParamsUtils.getFamilyCode(AppParamsUtils.getApplication())
            }

            LogUtils.d("", "Buff PostBody:" + gson.toJson(params))

            return RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), gson.toJson(params))
        }

        @JvmStatic
        @SuppressLint("CheckResult")
        fun openServiceWithResult(type: Int, funcName: String?, context: Context) {
            if (!AppParamsUtils.isLogin()) {
                context.startActivity(Intent(context, LoginActivity::class.java))
                return
            }
            val serviceResultListJson = PreferencesUtils.getString(context, "service_list_cache")
            if (!StringUtil.isEmpty(serviceResultListJson)) {
                val gson = Gson()
                val serviceListResult = gson.fromJson(serviceResultListJson, ServiceListResult::class.java)
                val userLevel = AppParamsUtils.getUserData()?.getHelpType() ?: 0
                if (userLevel != 1 && type != 19) {
                    context.startActivity(Intent(context, ServiceActivity::class.java))
                } else {
                    //VIP用户 对接7鱼客服系统
                    mgr = (context.applicationContext as AppComponentProvider).getAppComponent()
                    Executors.newScheduledThreadPool(1)
                    Executors.newSingleThreadExecutor().apply { execute(TaskRunner(funcName, 2, context, serviceListResult)) }.shutdown()
                }
            }

        }

        @JvmStatic
        @SuppressLint("CheckResult")
        fun openTradeRecordService(context: Context) {
            if (!AppParamsUtils.isLogin()) {
                context.startActivity(Intent(context, LoginActivity::class.java))
                return
            }
            val serviceResultListJson = PreferencesUtils.getString(context, "service_list_cache")
            if (!StringUtil.isEmpty(serviceResultListJson)) {
                val gson = Gson()
                val serviceListResult = gson.fromJson(serviceResultListJson, ServiceListResult::class.java)
                mgr = (context.applicationContext as AppComponentProvider).getAppComponent()
                Executors.newScheduledThreadPool(1)
                Executors.newSingleThreadExecutor().apply { execute(TaskRunner("交易记录页", 0, context, serviceListResult)) }.shutdown()
            }

        }

        /**
         * Unlike the cache-based launchers, this one skips the service list cache and submits
         * ConsultationRequestTask directly. The task receives pageOrigin before gameName, the
         * reverse of this method's parameter order.
         */
        @JvmStatic
        @SuppressLint("CheckResult")
        fun openServiceDialog(
            type: Int,
            fallbackGroupId: Int,
            context: Context,
            gameName: String?,
            pageOrigin: String?,
            hasCoupon: Boolean
        ) {
            if (!AppParamsUtils.isLogin()) {
                context.startActivity(Intent(context, LoginActivity::class.java))
                return
            }
            mgr = (context.applicationContext as AppComponentProvider).getAppComponent()
            Executors.newScheduledThreadPool(1)
            Executors.newSingleThreadExecutor().apply { execute(
                ConsultationRequestTask(
                    type,
                    fallbackGroupId,
                    context,
                    pageOrigin,
                    gameName,
                    hasCoupon
                )
            ) }.shutdown()
        }

        @JvmStatic
        fun openServiceByType(context: Context, type: Int) {
            // Uses these defaults: fallbackGroupId 0, no gameName, an empty pageOrigin and no coupon.
            openServiceDialog(type, 0, context, null, "", false)
        }

        /**
         * 充值页客服
         */
        @JvmStatic
        @SuppressLint("CheckResult")
        fun openRechargeService(activity: RechargeActivity, type: Int, gameName: String?, pageOrigin: String?) {
            // The login check and launch use the activity itself. gameName and pageOrigin are passed
            // to the task unchanged.
            if (!AppParamsUtils.isLogin()) {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                return
            }

            mgr = (activity.applicationContext as AppComponentProvider).getAppComponent()
            Executors.newScheduledThreadPool(1)
            Executors.newSingleThreadExecutor().apply { execute(
                ConsultationLoadTask(
                    activity,
                    type,
                    gameName,
                    pageOrigin
                )
            ) }.shutdown()

        }

        @JvmStatic
        fun openHelperByType(type: Int, context: Context, token: String?) {
            if (!AppParamsUtils.isLogin()) {
                context.startActivity(Intent(context, LoginActivity::class.java))
                return
            }

            LogUtils.d("HelperUtils", "type : $type")

            if (type == 0) {
                //新客服系统
                openServiceChat(context, token)
                return
            } else {
                //判断是否有客服系统权限
                val helpType: Int = AppParamsUtils.getUserData()?.getHelpType() ?: 0
                if (helpType == 0) {
                    //普通版本
                    context.startActivity(Intent(context, ServiceActivity::class.java))
                } else {
                    //新客服 7鱼
                    openServiceChat(context, token)
                }
            }
        }

        @JvmStatic
        fun openServiceWithParams(context: Context, funcName: String?, type: String?, orderId: String?) {
            if (!AppParamsUtils.isLogin()) {
                context.startActivity(Intent(context, LoginActivity::class.java))
                return
            }
            val serviceResultListJson = PreferencesUtils.getString(context, "service_list_cache")
            if (!StringUtil.isEmpty(serviceResultListJson)) {
                val gson = Gson()
                val serviceListResult = gson.fromJson(serviceResultListJson, ServiceListResult::class.java)
                mgr = (context.applicationContext as AppComponentProvider).getAppComponent()
                Executors.newScheduledThreadPool(1)
                Executors.newSingleThreadExecutor().apply { execute(ConsultationDetailTask(funcName, type, orderId, context, serviceListResult)) }.shutdown()
            }

        }

        @SuppressLint("CheckResult")
        @JvmStatic
        fun openFloatService(context: Context, funcName: String?, askQuestion: Boolean, pageStatics: HashMap<String, Any>?) {
            if (!AppParamsUtils.isLogin()) {
                context.startActivity(Intent(context, LoginActivity::class.java))
                return
            }
            val serviceResultListJson = PreferencesUtils.getString(context, "service_list_cache")
            if (!StringUtil.isEmpty(serviceResultListJson)) {
                val gson = Gson()
                val serviceListResult = gson.fromJson(serviceResultListJson, ServiceListResult::class.java)

                if (askQuestion) {
                    val growingIO = AbstractGrowingIO.getInstance()
                    val trackProperties = JSONObject()
                    try {
                        trackProperties.put("interests_name", funcName)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    TrackingHelper.addCommonProperties(context, trackProperties)
                    growingIO.track("contract_customer_service_vip_clicks", trackProperties)
                    LogUtils.d("GrowIO", "联系客服悬浮窗-VIP客服")
                }
                mgr = (context.applicationContext as AppComponentProvider).getAppComponent()
                Executors.newScheduledThreadPool(1)
                Executors.newSingleThreadExecutor().apply { execute(ConsultationSubmitTask(askQuestion, funcName, context, serviceListResult, pageStatics)) }.shutdown()
            }
        }

        /**
         * 通用客服（类型 20）；from 为来源页面
         */
        @JvmStatic
        fun openCustomerService(context: Context, from: String?, hasCoupon: Boolean, funcName: String?) {
            // Fixes the type at 20 and fallbackGroupId at 0. funcName fills openServiceDialog's
            // gameName slot and from fills pageOrigin.
            openServiceDialog(20, 0, context, funcName, from, hasCoupon)
        }

        /**
         * 平台客服：platformType 为该平台对应的客服类型
         */
        @JvmStatic
        fun openPlatformService(context: Context, platformType: Int) {
            // Delegates to openServiceByType, so the platform type becomes the dialog type with
            // its default arguments.
            openServiceByType(context, platformType)
        }
    }
}
