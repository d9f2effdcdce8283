/*
 * Exposes native functions to an H5 game page through the WebView's JavaScript bridge. Each call
 * reaches the host H5GameActivity through a weak reference, so methods that need the host return
 * quietly once it has been collected. Getters hand results back to JavaScript as JSON strings,
 * with an empty string on failure. Two kinds of state are shared. The H5GameManager list of
 * launched games is filled by onH5GameLaunch, tagged with accounts by onH5GameLogin and read by
 * getLaunchH5Game. The "H5LoginData" preference is written by websdklogin and read back by
 * getLoginData.
 */
package com.dalsalor.compat_component.mvp.ui.activity.h5_game

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common.utils.PermissionUtil
import com.dalsalor.common.utils.PreferencesUtils
import com.dalsalor.common_component.utils.ActivityStackManager
import com.dalsalor.common_component.utils.BuffFlavorChecks
import com.dalsalor.common_component.utils.permission.Permission
import com.dalsalor.compat_component.app.BuffApplication
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils
import com.dalsalor.compat_component.mvp.ui.activity.BuyAccountActivity
import com.dalsalor.compat_component.mvp.ui.activity.CommitRebateActivity
import com.dalsalor.compat_component.mvp.ui.activity.GameCollectionTopicActivity
import com.dalsalor.compat_component.mvp.ui.activity.GoodsDetailActivity
import com.dalsalor.compat_component.mvp.ui.activity.InfoTopicActivity
import com.dalsalor.compat_component.mvp.ui.activity.LimitTimeDiscountActivity
import com.dalsalor.compat_component.mvp.ui.activity.LoginActivity
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity
import com.dalsalor.compat_component.mvp.ui.activity.RebateInfoActivity
import com.dalsalor.compat_component.mvp.ui.activity.SingleInfoTopicActivity
import com.dalsalor.compat_component.mvp.ui.activity.VipWebActivity
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.manager.H5GameManager
import com.dalsalor.data_component.bean.GameSource
import com.dalsalor.data_component.bean.H5GameData
import navigator.GameNavigator
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.dalsalor.common_component.utils.ToastUtils
import java.lang.ref.WeakReference

/**
 * H5游戏与原生JS交互类
 */
internal class H5GameJsInterface(activity: H5GameActivity) {
    /**
     * 防止内存泄漏
     */
    private val activityRef: WeakReference<H5GameActivity> = WeakReference(activity)

    /**
     * 拨打电话
     */
    @JavascriptInterface
    fun alertPhone(phone: String) {
        // Dialing is deferred to the callback passed to Permission.requestPhonePermission.
        // ACTION_DIAL with a tel: URI pre-fills the number unchanged without placing the call.
        val hostActivity = activityRef.get() ?: return
        Permission.requestPhonePermission(hostActivity) {
            val intent = Intent()
            intent.action = Intent.ACTION_DIAL
            val data = Uri.parse("tel:$phone")
            intent.data = data
            hostActivity.startActivity(intent)
        }
    }

    /**
     * 跳转到QQ
     */
    @JavascriptInterface
    fun alertQQ(text: String) {
        val hostActivity = activityRef.get() ?: return
        // The QQ and WeChat calls both pass the raw string straight to PermissionUtil, with no
        // checks here.
        PermissionUtil.initQQ(hostActivity, text)
    }

    /**
     * 跳转到微信
     */
    @JavascriptInterface
    fun alertWechat(wechat: String) {
        val hostActivity = activityRef.get() ?: return
        PermissionUtil.initWeChat(hostActivity, wechat)
    }

    /**
     * 调用支付功能
     * @param data 支付数据
     */
    @JavascriptInterface
    fun callH5Pay(data: String?) {
        val hostActivity = activityRef.get() ?: return
        try {
            val paramObj = JSONObject(data)
            val referer = paramObj.optString("referer")
            val payUrl = paramObj.optString("payUrl")
            if (payUrl.isEmpty()) {
                return
            }
            CustomerServiceUtils.openPayWebPage(
                hostActivity,
                payUrl,
                referer,
                1001
            )
        } catch (e: JSONException) {
            e.printStackTrace()
            ToastUtils.show(Toast.LENGTH_SHORT, "支付参数错误", hostActivity)
        }
    }

    /**
     * 清空历史记录
     */
    @JavascriptInterface
    fun clearHistory() {
        val hostActivity = activityRef.get() ?: return
        // JavaScript interface methods run off the UI thread, while WebView methods must be called
        // on it, so the clear is posted to the WebView.
        hostActivity.webView.post {
            hostActivity.webView.clearHistory()
        }
    }

    /**
     * 退出H5游戏
     */
    @JavascriptInterface
    fun exitH5Game() {
        val hostActivity = activityRef.get()
        // Finishes the host and removes its task from recents; does nothing if the host is already
        // gone.
        hostActivity?.finishAndRemoveTask()
    }

    /**
     * 获取app参数
     */
    @JavascriptInterface
    fun getAppInfo(): String {
        // is_bt is sent as 1 or 0 rather than as a boolean. If a put throws, the keys added before
        // it are still returned.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("version_name", BuffApplication.getVersionName())
            jsonObject.put("version_code", BuffApplication.getVersionCode())
            jsonObject.put("is_bt", if (BuffFlavorChecks.isBt()) 1 else 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return jsonObject.toString()
    }

    /**
     * 获取app用户登陆数据
     */
    @JavascriptInterface
    fun getAppUserData(): String {
        // Only the phone number is shared, and only when the user is logged in and user data is
        // present. Otherwise, or if building the JSON fails, the page gets an empty string.
        val userData = AppParamsUtils.getUserData()
        if (AppParamsUtils.isLogin() && userData != null) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("phone", userData.phone)
                return jsonObject.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }

        }
        return ""
    }

    /**
     * 获取手机IMEI号
     */
    @JavascriptInterface
    fun getIMEI(): String {
        // A null IMEI becomes "", so JavaScript always receives a string.
        return AppParamsUtils.getIMEI() ?: ""
    }

    /**
     * 获取以启动的H5游戏
     */
    @JavascriptInterface
    fun getLaunchH5Game(): String {
        try {
            // Each tracked game becomes {"gameId":…,"account":…}. For example, one game with id 12
            // and account "a1" yields {"gameList":[{"gameId":12,"account":"a1"}]}. The map call is
            // used only for its side effect of filling gameList.
            val h5GameList = H5GameManager.instance.gameList
            val gameList = JSONArray()
            h5GameList.map {
                val jsonObject = JSONObject()
                jsonObject.put("gameId", it.gameArgument.gameId)
                jsonObject.put("account", it.gameAccount)
                gameList.put(jsonObject)
            }
            val map = JSONObject()
            map.put("gameList", gameList)
            return map.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }

    /**
     * 获取H5游戏重登陆数据
     */
    @JavascriptInterface
    fun getLoginData(): String? {
        // Reads back the value that websdklogin last stored under "H5LoginData".
        return PreferencesUtils.getString(BuffApplication.getApplication(), "H5LoginData")
    }

    /**
     * h5游戏拦截APP返回事件
     */
    @JavascriptInterface
    fun interceptAppBack(jsMethod: String) {
        val hostActivity = activityRef.get() ?: return
        // Stores the JS method name on the host, replacing any name set earlier.
        hostActivity.interceptBackJsMethod = jsMethod
    }

    /**
     * 跳转到其他APP页面
     */
    @JavascriptInterface
    fun jumpToAppPage(url: String): Boolean {
        // Navigation starts from the MainActivity found in the activity stack, not from the game
        // host. Without it, or with an empty url, nothing opens. Every path returns true, whether
        // or not a page was opened.
        val mainActivity = ActivityStackManager.instance
                .findActivity(MainActivity::class.java)
                ?: return true

        if(TextUtils.isEmpty(url)) return true
        val uri = Uri.parse(url)
        // Routes by URI path only, so scheme and host are ignored, and an unknown path opens
        // nothing. Numeric query values go through toIntOrNull with a 0 default, so id=abc and a
        // missing id both become 0.
        when (uri.path) {
            "/commitRebate" -> {
                val classifyGameId = uri.getQueryParameter("classifygameId")?.toIntOrNull() ?: 0
                val welfareId = uri.getQueryParameter("welfareId")?.toIntOrNull() ?: 0
                val account = uri.getQueryParameter("account")?.toIntOrNull() ?: 0
                val server = uri.getQueryParameter("server")?.toIntOrNull() ?: 0
                val role = uri.getQueryParameter("role")?.toIntOrNull() ?: 0
                // Unlike the other values, gameId has no 0 default and stays nullable.
                val gameId = uri.getQueryParameter("gameId")?.toIntOrNull()
                val intent = Intent(mainActivity, CommitRebateActivity::class.java)
                intent.putExtra("classifygameId", classifyGameId)
                intent.putExtra("welfareId", welfareId)
                intent.putExtra("account", account)
                intent.putExtra("server", server)
                intent.putExtra("role", role)
                intent.putExtra("isApplyAgain", 0)
                intent.putExtra("scheme", true)
                intent.putExtra("gameId", gameId)
                mainActivity.startActivity(intent)
            }
            "/gameinfo" -> {
                val gameId = uri.getQueryParameter("gameId")?.toIntOrNull() ?: 0
                val gameIdNo = uri.getQueryParameter("GameId")?.toIntOrNull() ?: 0
                val platformType = uri.getQueryParameter("platformType")?.toIntOrNull()
                // A lowercase gameId wins and opens game detail directly. The capitalised GameId
                // is used only when gameId is 0 or absent, and is handed to MainActivity with a
                // path extra. For ?gameId=0&GameId=5 the second branch runs; if both are 0,
                // nothing opens.
                if (gameId != 0) {
                    GameNavigator.openGameDetail(mainActivity, gameId, 0, GameSource.Page.Other.build("H5游戏"))
                } else if (gameIdNo != 0) {
                    val mIntent = Intent(mainActivity, MainActivity::class.java)
                    mIntent.putExtra("path", "/gameinfo")
                    mIntent.putExtra("GameId", gameIdNo)
                    mIntent.putExtra("platformType", platformType)
                    mainActivity.startActivity(mIntent)
                }
            }
            "/buyAccount" -> {
                val id = uri.getQueryParameter("id")?.toIntOrNull() ?: 0
                val buyAccountIntent = Intent(mainActivity, BuyAccountActivity::class.java)
                buyAccountIntent.putExtra("id", id)
                mainActivity.startActivity(buyAccountIntent)
            }
            "/limit_time" -> {
                val limitTimeId = uri.getQueryParameter("id")?.toIntOrNull() ?: 0
                val timeDiscountIntent = Intent(mainActivity, LimitTimeDiscountActivity::class.java)
                // This screen and the topic screens take the id as a String, so id=7 is sent as
                // "7" and a bad id as "0".
                timeDiscountIntent.putExtra("activityId", limitTimeId.toString())
                mainActivity.startActivity(timeDiscountIntent)
            }
            "/vip" -> {
                // Logged-out users are sent to LoginActivity with type 6 instead of to the VIP
                // page.
                if (AppParamsUtils.isLogin()) {
                    mainActivity.startActivity(Intent(mainActivity, VipWebActivity::class.java))
                } else {
                    val vipIntent = Intent(mainActivity, LoginActivity::class.java)
                    vipIntent.putExtra("type", 6)
                    mainActivity.startActivity(vipIntent)
                }
            }
            "/gametopic" -> {
                val topicId = uri.getQueryParameter("id")?.toIntOrNull() ?: 0
                val topicType = uri.getQueryParameter("topicType")?.toIntOrNull()
                // topicType 1 and 2 pick specific topic screens; any other value, or none, falls
                // back to the game-collection topic.
                val topicIntent = when (topicType) {
                    1 -> Intent(mainActivity, SingleInfoTopicActivity::class.java)
                    2 -> Intent(mainActivity, InfoTopicActivity::class.java)
                    else -> Intent(mainActivity, GameCollectionTopicActivity::class.java)
                }
                topicIntent.putExtra("id", topicId.toString())
                mainActivity.startActivity(topicIntent)
            }
            "/rebateInfo" -> {
                val classifyGameId = uri.getQueryParameter("classifygameId")?.toIntOrNull() ?: 0
                val welfareId = uri.getQueryParameter("welfareId")?.toIntOrNull() ?: 0
                val intent = Intent(mainActivity, RebateInfoActivity::class.java)
                intent.putExtra("classifygameId", classifyGameId)
                intent.putExtra("welfareId", welfareId)
                mainActivity.startActivity(intent)
            }
            "/giftDetail" -> {
                val giftId = uri.getQueryParameter("id")?.toIntOrNull() ?: 0
                GameNavigator.openGiftDetail(mainActivity, giftId)
            }
            "/goodsDetail" -> {
                val goodsId = uri.getQueryParameter("goodsNo")?.toIntOrNull() ?: 0
                val giftDetailIntent = Intent(mainActivity, GoodsDetailActivity::class.java)
                giftDetailIntent.putExtra("goodsNo", goodsId)
                mainActivity.startActivity(giftDetailIntent)
            }
        }
        return true
    }

    /**
     * 退出到后台运行
     */
    @JavascriptInterface
    fun minimizeH5Game() {
        val hostActivity = activityRef.get()
        // moveTaskToBack(true) sends the whole task to the background even when the host is not
        // its root activity, so the game keeps running. It is a no-op once the host is gone.
        hostActivity?.moveTaskToBack(true)
    }

    /**
     * H5游戏启动成功
     */
    @JavascriptInterface
    fun onH5GameLaunch() {
        val hostActivity = activityRef.get() ?: return
        // Entries are matched by container, the host activity's class, so a relaunch in the same
        // container updates an entry rather than adding a duplicate.
        val h5GameData = H5GameData(
                hostActivity.gameArgument,
                hostActivity.javaClass,
                isGameLaunch = true)
        H5GameManager.instance.run {
            // A new container is added only while fewer than 3 are tracked, so a fourth is not
            // recorded. An existing entry just gets isGameLaunch set to true, and the whole list
            // is pushed back through updateGameList.
            if (gameList.none { it.container == h5GameData.container }) {
                // 最多记录3个H5游戏
                if (gameList.size < 3) {
                    addGame(h5GameData)
                }
            } else {
                gameList.find {
                    it.container == h5GameData.container
                }?.apply {
                    isGameLaunch = h5GameData.isGameLaunch
                }
                updateGameList(gameList)
            }
        }
    }

    /**
     * 用于保存H5游戏登陆信息
     * @param data H5游戏用户识别数据
     */
    @JavascriptInterface
    fun onH5GameLogin(data: String?) {
        // Expects e.g. {"account":"a1"}. A missing account becomes "", and any parse error is only
        // logged. The account is attached through updateGameAccount to the game identified by this
        // host's gameArgument and class.
        if (TextUtils.isEmpty(data)) return
        val hostActivity = activityRef.get() ?: return
        try {
            val obj = JSONObject(data)
            val gameAccount = obj.optString("account")
            val h5GameData = H5GameData(
                    hostActivity.gameArgument,
                    hostActivity.javaClass,
                    gameAccount)
            H5GameManager.instance.updateGameAccount(h5GameData)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 保存H5游戏重登陆数据
     */
    @JavascriptInterface
    fun websdklogin(json: String) {
        // Stores the JSON as given, overwriting any earlier value. No host activity is needed, so
        // this still works after the game screen is gone.
        PreferencesUtils.putString(
                BuffApplication.getApplication(),
                "H5LoginData",
                json)
    }
}
