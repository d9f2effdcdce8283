@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util2

import android.app.Activity
import android.app.AppOpsManager
import android.app.KeyguardManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.Process
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.view.View

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.NonNull
import androidx.core.util.ObjectsCompat
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertEventSeparators

import com.alipay.sdk.app.EnvUtils
import com.alipay.sdk.app.j_2
import com.dalsalor.common.utils.LogUtils
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity
import com.google.gson.internal.ObjectConstructor
import com.growingio.android.sdk.collection.AbstractGrowingIO

import kotlinx.coroutines.flow.map

import appops.AppOpsCompat
import appops.AppOpsHelper
import codec.HexCodec
import color.ColorMath
import compat.ContextCompatHelper
import device.CpuDirFilter
import device.PermissionUtils
import app.util.AppUtils
import storage.PrefsStore
import strings.StringUtils
import theme.ThemeAttributes
import tracking.CachedDeviceIds
import tracking.TrackingHelper

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.security.MessageDigest
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.zip.GZIPOutputStream

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Analytics : ObjectConstructor<Any> {

    override fun construct(): Any {
        return TreeMap<Any, Any>()
    }

    companion object {
        @JvmField
        var cachedString: String? = null

        @JvmField
        val HEX_DIGITS = arrayOf("0", "1", "2", "3", "4", "5", "6",
            "7", "8", "9", "a", "b", "c", "d", "e", "f")

        @JvmStatic
        fun <T : Any, R : Any> mapPagingData(
            pagingData: PagingData<T>,
            transform: suspend (T) -> R
        ): PagingData<R> {
            return PagingData(
                pagingData.flow.map { event -> event.map(transform) },
                pagingData.uiReceiver,
                pagingData.hintReceiver
            )
        }

        @JvmStatic
        fun <T : Any> filterPagingData(
            pagingData: PagingData<T>,
            predicate: suspend (T) -> Boolean
        ): PagingData<T> {
            return PagingData(
                pagingData.flow.map { event -> event.filter(predicate) },
                pagingData.uiReceiver,
                pagingData.hintReceiver
            )
        }

        @JvmStatic
        fun <T : R, R : Any> insertSeparators(
            pagingData: PagingData<T>,
            generator: suspend (T?, T?) -> R?
        ): PagingData<R> {
            val terminalSeparatorType = TerminalSeparatorType.FULLY_COMPLETE
            return PagingData(
                pagingData.flow.insertEventSeparators(terminalSeparatorType, generator),
                pagingData.uiReceiver,
                pagingData.hintReceiver
            )
        }

        @JvmStatic
        fun trackWechatLoginResult(
            context: Context,
            isRegisterSuccess: Int,
            loginMethod: Int
        ) {
            val growingIO = AbstractGrowingIO.getInstance()
            val gMap = JSONObject()
            TrackingHelper.addCommonProperties(context, gMap)
            try {
                gMap.put("Buff_is_register_success", isRegisterSuccess)
                gMap.put("wechat_login_regist_method", loginMethod)
                growingIO.track("codelogin_wechat_clicks", gMap)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun trackLoginButtonClick(
            context: Context,
            isRegisterSuccess: Int,
            loginMethod: Int,
            isFormWechat: Boolean
        ) {
            val growingIO = AbstractGrowingIO.getInstance()
            val gMap = JSONObject()
            TrackingHelper.addCommonProperties(context, gMap)
            try {
                gMap.put("Buff_is_register_success", isRegisterSuccess)
                if (!isFormWechat) {
                    if (loginMethod == 1) {
                        growingIO.track(
                            "one_click_login_button_clicks",
                            gMap
                        )
                    } else if (loginMethod == 2) {
                        growingIO.track(
                            "register_login_page_submit_btn_clicks",
                            gMap
                        )
                    }
                } else {
                    gMap.put("wechat_login_regist_method", loginMethod)
                    if (loginMethod == 1) {
                        growingIO.track(
                            "one_click_login_button_clicks_wechat",
                            gMap
                        )
                    } else if (loginMethod == 2) {
                        growingIO.track(
                            "register_login_page_submit_btn_clicks_wechat",
                            gMap
                        )
                    }
                    growingIO.track(
                        "one_click_login_wechat_clicks",
                        gMap
                    )
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun reportLoginLoadTime(context: Activity, timeStepLong: Long) {
            val gMap = JSONObject()
            TrackingHelper.addCommonProperties(context, gMap)
            try {
                var timeStep = ""
                if (timeStepLong < 1000) {
                    timeStep = "1s内"
                } else if (timeStepLong in 1000..1499) {
                    timeStep = "1-1.5"
                } else if (timeStepLong in 1500..1999) {
                    timeStep = "1.5-2"
                } else if (timeStepLong in 2000..2499) {
                    timeStep = "2-2.5"
                } else if (timeStepLong in 2500..2999) {
                    timeStep = "2.5-3"
                } else if (timeStepLong in 3000..3499) {
                    timeStep = "3-3.5"
                } else if (timeStepLong in 3500..3999) {
                    timeStep = "3.5-4"
                } else if (timeStepLong in 4000..4499) {
                    timeStep = "4-4.5"
                } else if (timeStepLong in 4500..4999) {
                    timeStep = "4.5-5"
                } else if (timeStepLong in 5000..5499) {
                    timeStep = "5-5.5"
                } else if (timeStepLong in 5500..5999) {
                    timeStep = "5.5-6"
                } else if (timeStepLong in 6000..6499) {
                    timeStep = "6-6.5"
                } else if (timeStepLong in 6500..6999) {
                    timeStep = "6.5-7"
                } else if (timeStepLong in 7000..7499) {
                    timeStep = "7-7.5"
                } else if (timeStepLong in 7500..7999) {
                    timeStep = "7.5-8"
                } else if (timeStepLong >= 8000) {
                    timeStep = "8s以上"
                }
                gMap.put("timeinterval_count", timeStep)
                Analytics.trackEvent(
                    "one_click_loadtime",
                    "一键登录页-加载时间",
                    gMap
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun trackCouponReceiveClick(
            context: Context,
            InfoGameId: Int,
            InfoPlatformId: Int,
            PlatfromName: String?,
            mInfoPlatfromType: Int,
            IsInputAccount: Int,
            IsLqcg: Int
        ) {
            val growingIO = AbstractGrowingIO.getInstance()
            val gMap = JSONObject()
            TrackingHelper.addCommonProperties(context, gMap)
            try {
                gMap.put("Buff_isinput_account", IsInputAccount)
                gMap.put("Buff_is_lqcg", IsLqcg)
                gMap.put("Buff_coupons_id", InfoPlatformId)
                gMap.put("Buff_coupon_name", PlatfromName)
                gMap.put("Buff_coupon_type", mInfoPlatfromType)
                gMap.put("Buff_classified_id", InfoGameId)
                gMap.put("Buff_classifed_name", null as Any?)
                growingIO.track("d20200602_info_yhqlq_qlq_click", gMap)
                LogUtils.d("GrowIO", "游戏详情页-优惠券领取弹窗-去领取按钮-点击数")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun trackGameWelfareClick(
            context: Context,
            InfoGzptId: Int,
            InfoGzptName: String?,
            InfoGameId: Int,
            InfoGameName: String?,
            InfoPlatfromId: Int,
            InfoGameSubjectId: Int
        ) {
            val growingIO = AbstractGrowingIO.getInstance()
            val gMap = JSONObject()
            TrackingHelper.addCommonProperties(context, gMap)
            try {
                gMap.put("Buff_game_id", InfoGameId)
                gMap.put("Buff_game_name", InfoGameName)
                gMap.put("Buff_platfromId", InfoPlatfromId)
                gMap.put("Buff_classified_id", InfoGzptId)
                gMap.put("Buff_classifed_name", InfoGzptName)
                gMap.put("Buff_welfareId", InfoGameSubjectId)
                growingIO.track("d20200602_info_fly_sqfl_xq_click", gMap)
                LogUtils.d("GrowIO", "游戏详情页-福利页-申请福利&进入福利详情-点击数")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun trackBlindboxPaidFinishClick(
            context: Context,
            TaskId: String?,
            PayAmount: String?
        ) {
            val gMap = JSONObject()
            try {
                TrackingHelper.addCommonProperties(context, gMap)
                gMap.put("PayAmount", PayAmount)
                gMap.put("task_id", TaskId)
                Analytics.trackEvent(
                    "blindbox_total_paidtasks_finish_click",
                    "盲盒-累计实付-去完成点击数",
                    gMap
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun trackFirstRechargePopupClick(context: Context, gzptIds: String?, plantIds: String?) {
            val growingIO = AbstractGrowingIO.getInstance()
            val gMap = JSONObject()
            try {
                TrackingHelper.addCommonProperties(context, gMap)
                gMap.put("Buff_classified_id", gzptIds)
                gMap.put("recharge_first_popwindows_clicks_platforms", plantIds)
                growingIO.track("recharge_first_popwindows_clicks", gMap)
                LogUtils.d("GrowIO", "充值页-首次充值弹窗点击数")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun trackRechargeKefuClick(
            context: Context,
            gzptIds: String?,
            plantIds: String?
        ) {
            val growingIO = AbstractGrowingIO.getInstance()
            val gMap = JSONObject()
            try {
                TrackingHelper.addCommonProperties(context, gMap)
                gMap.put("Buff_classified_id", gzptIds)
                gMap.put("recharge_kefu_clicks_platforms", plantIds)
                growingIO.track("recharge_kefu_clicks", gMap)
                LogUtils.d("GrowIO", "充值页-联系客服悬浮窗点击数")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun trackAccountBindClick(
            context: Context,
            haveBindRecord: Int
        ) {
            val growingIO = AbstractGrowingIO.getInstance()
            val gMap = JSONObject()
            TrackingHelper.addCommonProperties(context, gMap)
            try {
                gMap.put("is_bind", haveBindRecord)
                growingIO.track("user_center_account_bind_click", gMap)
                LogUtils.d("GrowIO", "个人中心个人资料账号绑定入口点击数")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun trackHomeAccountBindPopupShow(
            context: MainActivity,
            haveBindRecord: Int
        ) {
            val growingIO = AbstractGrowingIO.getInstance()
            val gMap = JSONObject()
            TrackingHelper.addCommonProperties(context, gMap)
            try {
                gMap.put("button_type", haveBindRecord)
                growingIO.track("home_account_bind_pop_show", gMap)
                LogUtils.d("GrowIO", "首页账号绑定提醒弹窗浏览数")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun trackBindImportClick(
            context: Context,
            isPopup: Boolean
        ) {
            val growingIO = AbstractGrowingIO.getInstance()
            val gMap = JSONObject()
            TrackingHelper.addCommonProperties(context, gMap)
            if (isPopup) {
                growingIO.track("user_center_bind_account_import_pop_click", gMap)
                LogUtils.d("GrowIO", "个人中心个人资料账号绑定页面导入弹窗导入按钮点击数")
            } else {
                growingIO.track("user_center_bind_account_import_click", gMap)
                LogUtils.d("GrowIO", "个人中心个人资料账号绑定页面导入按钮点击数")
            }
        }

        @JvmStatic
        fun trackBindImportPopupShow(
            context: Context,
            haveBindRecord: Int
        ) {
            val growingIO = AbstractGrowingIO.getInstance()
            val gMap = JSONObject()
            TrackingHelper.addCommonProperties(context, gMap)
            try {
                gMap.put("have_bind_record", haveBindRecord)
                growingIO.track("user_center_bind_account_import_pop_show", gMap)
                LogUtils.d("GrowIO", "个人中心个人资料账号绑定页面导入弹窗浏览数")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun trackDedicatedServiceClick(
            context: Context,
            state: String?
        ) {
            val growingIO = AbstractGrowingIO.getInstance()
            val gMap = JSONObject()
            TrackingHelper.addCommonProperties(context, gMap)
            try {
                gMap.put("customer_type", state)
                growingIO.track("contract_dedicated_customer_service_clicks", gMap)
                LogUtils.d("GrowIO", "联系客服悬浮窗——专属客服——点击数（类型1，手机号 2Q群3，QQ 4，微信）")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * The VIP popup's button: type 1 is the members-online popup, type 2 the upgrade popup.
         */
        @JvmStatic
        fun trackVipDialog(context: Context, type: Int) {
            val growingIO = AbstractGrowingIO.getInstance()
            val gMap = JSONObject()
            try {
                TrackingHelper.addCommonProperties(context, gMap)
                if (type == 1) {
                    growingIO.track("vip_online_pop_btn_onclick", gMap)
                    LogUtils.d("GrowIO", "会员功能上线弹窗-查看我的权益-点击数")
                } else if (type == 2) {
                    growingIO.track("vip_update_pop_btn_onclick", gMap)
                    LogUtils.d("GrowIO", "会员升级弹窗-查看我的权益-点击数")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * A popup's button: [popupCode] is the popup's result code, [action] the button ("1" the
         * main action, "3" skip).
         */
        @JvmStatic
        fun reportPopupAction(context: Context, popupCode: String, action: String) {
            val growingIO = AbstractGrowingIO.getInstance()
            val gMap = JSONObject()
            try {
                TrackingHelper.addCommonProperties(context, gMap)
                gMap.put("popup_code", popupCode)
                gMap.put("popup_action", action)
                growingIO.track("popup_action_click", gMap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun trackEvent(event: String, logString: String, gMap: JSONObject) {
            val ugIO = AbstractGrowingIO.getInstance()
            ugIO.track(event, gMap)
            LogUtils.e("GGSMD", "track: $event\n$logString\n$gMap")
        }

        @JvmStatic
        fun formatResultString(resultStatus: Int, memo: String?, result: String?): String {
            val sb = StringBuilder()
            sb.append("resultStatus={")
            sb.append(resultStatus)
            sb.append("};memo={")
            sb.append(memo)
            sb.append("};result={")
            sb.append(result)
            sb.append("}")
            return sb.toString()
        }

        @JvmStatic
        fun getCanceledResultString(): String {
            val status = j_2.a(j_2.CANCELED.h)
            return formatResultString(status.h, status.i, "")
        }

        @JvmStatic
        fun getPayGatewayUrl(context: Context?): String {
            if (EnvUtils.isSandBox()) {
                return "https://mobilegw.alipaydev.com/mgw.htm"
            }
            if (context == null) {
                return "https://mobilegw.alipay.com/mgw.htm"
            }
            TextUtils.isEmpty("https://mobilegw.alipay.com/mgw.htm")
            return "https://mobilegw.alipay.com/mgw.htm"
        }

        @JvmStatic
        fun sha1Hex(str: String?): String? {
            try {
                if (StringUtils.isEmpty(str)) {
                    return null
                } else {
                    val sha1 = MessageDigest.getInstance("SHA-1")
                    sha1.update(str!!.toByteArray(charset("UTF-8")))
                    val messageDigest = sha1.digest()
                    val shaSb = StringBuilder()
                    for (b in messageDigest) {
                        shaSb.append(String.format("%02x", b))
                    }
                    return shaSb.toString()
                }
            } catch (e: Exception) {
                return null
            }
        }

        // Collects device identifiers, hardware details and emulator indicators keyed by "AD" codes.
        @JvmStatic
        fun collectDeviceFeatures(context: Context): HashMap<String, String?>? {
            val deviceInfo = HashMap<String, String?>()
            var cachedId: CachedDeviceIds? = null
            if (context != null) {
                var jsonStr: String? = PrefsStore.getPref(
                    context,
                    "device_feature_prefs_name",
                    "device_feature_prefs_key"
                )
                if (StringUtils.isEmpty(jsonStr)) {
                    jsonStr = PrefsStore.getFileValue(
                        "device_feature_file_name",
                        "device_feature_file_key"
                    )
                }
                if (!StringUtils.isEmpty(jsonStr)) {
                    try {
                        val cachedDeviceIds = JSONObject(jsonStr)
                        cachedId = CachedDeviceIds()
                        cachedId.imei = cachedDeviceIds.getString("imei")
                        cachedId.imsi = cachedDeviceIds.getString("imsi")
                        cachedId.mac = cachedDeviceIds.getString("mac")
                        cachedId.bluetoothmac = cachedDeviceIds.getString("bluetoothmac")
                        cachedId.gsi = cachedDeviceIds.getString("gsi")
                    } catch (e: Exception) {
                        AppUtils.logException(e)
                        cachedId = null
                    }
                }
            }
            var deviceId: String =
                if (!PermissionUtils.hasPermission(
                        context,
                        "android.permission.READ_PHONE_STATE"
                    )
                ) {
                    ""
                } else {
                    try {
                        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        tm.deviceId
                    } catch (e: Throwable) {
                        null
                    } ?: ""
                }
            var subscriberId: String =
                if (!PermissionUtils.hasPermission(
                        context,
                        "android.permission.READ_PHONE_STATE"
                    )
                ) {
                    ""
                } else {
                    try {
                        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        tm.subscriberId
                    } catch (e: Throwable) {
                        ""
                    } ?: ""
                }
            var wifiMac: String? = ""
            if (PermissionUtils.hasPermission(
                    context,
                    "android.permission.ACCESS_WIFI_STATE"
                )
            ) {
                try {
                    val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo = wifiManager.connectionInfo
                    wifiMac = wifiInfo.macAddress
                    try {
                        if (wifiMac == null || wifiMac.isEmpty() || "02:00:00:00:00:00" == wifiMac) {
                            wifiMac = PermissionUtils.getMacFromSystem()
                        }
                    } catch (e: Throwable) {
                    }
                } catch (e: Throwable) {
                    wifiMac = ""
                }
            }
            var bluetoothMac: String? = ""
            if (PermissionUtils.hasPermission(
                    context,
                    "android.permission.BLUETOOTH"
                )
            ) {
                var bluetoothMacTemp: String? = ""
                try {
                    val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                    bluetoothMacTemp =
                        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) "" else bluetoothAdapter!!.address
                    if (bluetoothMacTemp == null || bluetoothMacTemp.endsWith("00:00:00:00:00")) {
                        bluetoothMacTemp = null
                        try {
                            val bluetoothService =
                                BluetoothAdapter::class.java.getDeclaredField("mService")
                            bluetoothService.setAccessible(true)
                            val result = bluetoothService.get(bluetoothAdapter)
                            if (null != result) {
                                val getAddressMethod = result.javaClass.getDeclaredMethod("getAddress")
                                getAddressMethod.setAccessible(true)
                                val `object` = getAddressMethod.invoke(result)
                                if (null != `object` && `object` is String) {
                                    bluetoothMacTemp = `object`
                                }
                            }
                        } catch (e: Throwable) {
                        }
                    }
                } catch (e: Throwable) {
                    bluetoothMacTemp = ""
                }
                if (bluetoothMacTemp == null) {
                    bluetoothMacTemp = ""
                }
                try {
                    if (bluetoothMacTemp!!.isEmpty() || TextUtils.equals("02:00:00:00:00:00", bluetoothMacTemp)) {
                        bluetoothMacTemp = Settings.Secure.getString(
                            context.getContentResolver(),
                            "bluetooth_address"
                        )
                    }
                    if (bluetoothMacTemp == null) {
                        bluetoothMacTemp = ""
                    }
                } catch (e: Throwable) {
                }
                bluetoothMac = bluetoothMacTemp
            }
            var gsi: String = try {
                Settings.Secure.getString(
                    context.getContentResolver(),
                    "android_id"
                )
            } catch (e: Throwable) {
                ""
            }
                ?: ""
            if (cachedId != null) {
                deviceId = if (StringUtils.isEmpty(deviceId)) (cachedId!!.imei ?: "") else deviceId
                subscriberId = if (StringUtils.isEmpty(subscriberId)) (cachedId!!.imsi ?: "") else subscriberId
                wifiMac = if (StringUtils.isEmpty(wifiMac)) (cachedId!!.mac ?: "") else wifiMac
                bluetoothMac = if (StringUtils.isEmpty(bluetoothMac)) (cachedId!!.bluetoothmac ?: "") else bluetoothMac
                gsi = if (StringUtils.isEmpty(gsi)) (cachedId!!.gsi ?: "") else gsi
            }
            try {
                val jsonObject = JSONObject()
                jsonObject.put("imei", deviceId)
                jsonObject.put("imsi", subscriberId)
                jsonObject.put("mac", if (wifiMac == null) "" else wifiMac)
                jsonObject.put("bluetoothmac", bluetoothMac)
                jsonObject.put("gsi", gsi)
                val jsonStr = jsonObject.toString()
                PrefsStore.putFileValue("device_feature_file_name", "device_feature_file_key", jsonStr)
                PrefsStore.putPref(
                    context,
                    "device_feature_prefs_name",
                    "device_feature_prefs_key",
                    jsonStr
                )
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            deviceInfo!!["AD1"] = deviceId
            deviceInfo["AD2"] = subscriberId
            var hashStr: String? = null
            try {
                val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                val sensorList = sensorManager?.getSensorList(Sensor.TYPE_ALL)
                if (sensorList != null && sensorList.size > 0) {
                    val builder = StringBuilder()
                    val sensors = sensorList.iterator()
                    while (sensors.hasNext()) {
                        val sensor = sensors.next()
                        builder.append(sensor.getName()).append(sensor.getVersion())
                                .append(sensor.getVendor())
                    }
                    hashStr = StringUtils.hashString(builder.toString())
                }
            } catch (e: Throwable) {
            }
            deviceInfo["AD3"] = if (hashStr == null) "" else hashStr
            var c_mobile_resolution = ""
            try {
                val dm = context.getResources().getDisplayMetrics()
                c_mobile_resolution = Integer.toString(dm.widthPixels) + "*" + Integer.toString(dm.heightPixels)
            } catch (e: Throwable) {
            }
            deviceInfo["AD5"] = c_mobile_resolution
            var c_device_width = ""
            try {
                c_device_width = "" + context.getResources().getDisplayMetrics().widthPixels
            } catch (e: Throwable) {
            }
            deviceInfo["AD6"] = c_device_width
            var c_device_height = ""
            try {
                c_device_height = "" + context.getResources().getDisplayMetrics().heightPixels
            } catch (e: Throwable) {
            }
            deviceInfo["AD7"] = c_device_height
            deviceInfo["AD8"] = wifiMac
            var c_sim_serial_num = ""
            if (PermissionUtils.hasPermission(
                    context,
                    "android.permission.READ_PHONE_STATE"
                )
            ) {
                val simSn: String? = try {
                    (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simSerialNumber
                } catch (e: Throwable) {
                    null
                }
                if (simSn != null && simSn.length != 0) {
                    c_sim_serial_num = simSn
                }
            }
            deviceInfo["AD9"] = c_sim_serial_num
            deviceInfo["AD10"] = gsi
            var c_device_serial_id = "0000000000000000"
            try {
                val fileInputStream = FileInputStream(File("/proc/cpuinfo"))
                try {
                    val inputStreamReader = InputStreamReader(fileInputStream)
                    try {
                        val lineNumberReader = LineNumberReader(inputStreamReader)
                        var i = 1
                        while (i < 100) {
                            val line = lineNumberReader.readLine() ?: break
                            if (line.indexOf("Serial") >= 0) {
                                c_device_serial_id = line.substring(
                                    line.indexOf(":") + 1,
                                    line.length
                                ).trim({ it <= ' ' })
                                break
                            }
                            i++
                        }
                        try {
                            lineNumberReader.close()
                        } catch (ignored: Throwable) {
                        }

                    } catch (ignored: Throwable) {
                    } finally {
                        try {
                            inputStreamReader.close()
                        } catch (ignored: Throwable) {
                        }

                    }
                } finally {
                    try {
                        fileInputStream.close()
                    } catch (ignored: Throwable) {
                    }

                }
            } catch (ignored: Throwable) {
            }
            deviceInfo["AD11"] = c_device_serial_id
            val deviceNum = try {
                File("/sys/devices/system/cpu/").listFiles(CpuDirFilter())!!.size
            } catch (e: Throwable) {
                1
            }
            deviceInfo["AD12"] = deviceNum.toString()
            var av_cpu_maxhz = try {
                val reader = FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq")
                val br = BufferedReader(reader, 8 * 1024)
                try {
                    val result: String? = br.readLine()
                    if (StringUtils.isEmpty(result)) "" else result!!.trim({ it <= ' ' })
                } catch (e: Throwable) {
                    ""
                } finally {
                    try {
                        br.close()
                    } catch (ignored: Throwable) {
                    }
                }
            } catch (e: Throwable) {
                ""
            }
            if (StringUtils.isEmpty(av_cpu_maxhz)) {
                av_cpu_maxhz = try {
                    val reader = FileReader("/proc/cpuinfo")
                    val br = BufferedReader(reader, 8 * 1024)
                    var result = ""
                    try {
                        var line = br.readLine()
                        while (line != null) {
                            if (!StringUtils.isEmpty(line)) {
                                val array = line.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                if (array.size > 1 && array[0].contains("BogoMIPS")) {
                                    result = array[1]
                                    result = result.trim({ it <= ' ' })
                                    break
                                }
                            }
                            line = br.readLine()
                        }
                        result
                    } catch (e: Throwable) {
                        ""
                    } finally {
                        try {
                            br.close()
                        } catch (ignored: Throwable) {
                        }
                    }
                } catch (e: Throwable) {
                    ""
                }
            }
            deviceInfo["AD13"] = av_cpu_maxhz
            var av_memory: Long = try {
                val reader = FileReader("/proc/meminfo")
                val br = BufferedReader(reader, 8 * 1024)
                try {
                    val line = br.readLine()
                    if (line != null) {
                        val array = line.split("\\s+".toRegex())
                        Integer.parseInt(array[1]).toLong()
                    } else {
                        0
                    }
                } catch (e: Throwable) {
                    0
                } finally {
                    try {
                        br.close()
                    } catch (ignored: Throwable) {
                    }
                }
            } catch (e: Throwable) {
                0
            }
            deviceInfo["AD14"] = av_memory.toString()
            var av_disk_size: Long = try {
                val dataDir = Environment.getDataDirectory()
                val fs = StatFs(dataDir.getPath())
                fs.getBlockSize().toLong() * fs.getBlockCount().toLong()
            } catch (e: Throwable) {
                0
            }
            deviceInfo["AD15"] = av_disk_size.toString()
            var ac_disk_size: Long = try {
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                    val extDir = Environment.getExternalStorageDirectory()
                    val fs = StatFs(extDir.getPath())
                    fs.getBlockSize().toLong() * fs.getBlockCount().toLong()
                } else {
                    0
                }
            } catch (e: Throwable) {
                0
            }
            deviceInfo["AD16"] = ac_disk_size.toString()
            deviceInfo["AD17"] = ""
            deviceInfo["AD18"] = bluetoothMac
            var c_net_type = try {
                val telephonyManager = context
                        .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                if (telephonyManager != null) telephonyManager.getNetworkType().toString() else ""
            } catch (e: Throwable) {
                ""
            }
            deviceInfo["AD19"] = c_net_type
            var f_hardware_version = ""
            try {
                // Reads the baseband version through the hidden SystemProperties class
                val c = Class.forName("android.os.SystemProperties")
                f_hardware_version = c.getMethod(
                        "get",
                        String::class.java,
                        String::class.java
                ).invoke(
                        null,
                        "gsm.version.baseband",
                        "no message"
                ) as String
            } catch (ignored: Throwable) {
            }
            deviceInfo["AD20"] = if (f_hardware_version == null) "" else f_hardware_version
            deviceInfo["AD21"] = ""
            deviceInfo["AD22"] = ""
            var av_other = ""
            try {
                av_other = Build.SERIAL
            } catch (ignored: Throwable) {
            }
            deviceInfo["AD23"] = if (av_other == null) "" else av_other
            val jsonArray = JSONArray()
            try {
                val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                val sensorList = sensorManager?.getSensorList(Sensor.TYPE_ALL)
                if (sensorList != null && sensorList.size > 0) {
                    val sensors = sensorList.iterator()
                    while (sensors.hasNext()) {
                        val sensor = sensors.next()
                        if (sensor != null) {
                            val jsonObject = JSONObject()
                            jsonObject.put("name", sensor.getName())
                            jsonObject.put("version", sensor.getVersion())
                            jsonObject.put("vendor", sensor.getVendor())
                            jsonArray.put(jsonObject)
                        }
                    }
                }
            } catch (ignored: Throwable) {
            }
            // Sensor list as gzip-compressed, Base64-encoded JSON
            var encodeData = jsonArray.toString()
            if (StringUtils.isEmpty(encodeData)) {
                encodeData = ""
            } else {
                var result: String
                try {
                    val `is` = ByteArrayInputStream(encodeData.toByteArray(charset("utf-8")))
                    val os = ByteArrayOutputStream()
                    val gos = GZIPOutputStream(os)
                    val buffer = ByteArray(1024)
                    var offset: Int = `is`.read(buffer, 0, 1024)
                    while (offset != -1) {
                        gos.write(buffer, 0, offset)
                        offset = `is`.read(buffer, 0, 1024)
                    }
                    gos.flush()
                    gos.close()
                    val newData = os.toByteArray()
                    os.flush()
                    os.close()
                    `is`.close()
                    result = String(Base64.encode(newData, Base64.NO_WRAP))
                } catch (e: Exception) {
                    result = ""
                }

                encodeData = result
            }
            deviceInfo["AD24"] = encodeData
            var networkOperatorName: String? = null
            try {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                networkOperatorName = if (tm != null) tm.getNetworkOperatorName() else null
            } catch (ignored: Throwable) {
            }
            deviceInfo["AD26"] = if (networkOperatorName == null || "null" == networkOperatorName) "" else networkOperatorName
            // Emulator indicators: one digit per known emulator file
            var isQemu = ""
            try {
                val builder = StringBuilder()
                val PIPES = arrayOf(
                        "/dev/qemu_pipe",
                        "/dev/socket/qemud",
                        "/system/lib/libc_malloc_debug_qemu.so",
                        "/sys/qemu_trace",
                        "/system/bin/qemu-props",
                        "/dev/socket/genyd",
                        "/dev/socket/baseband_genyd"
                )
                builder.append("00:")
                for (i in 0..6) {
                    val pipe = PIPES[i]
                    val file = File(pipe)
                    builder.append(if (file.exists()) "1" else "0")
                }
                isQemu = builder.toString()
            } catch (ignored: Throwable) {
            }
            deviceInfo["AD27"] = isQemu
            val builder = StringBuilder()
            builder.append("00:")
            val fileMarkers = LinkedHashMap<String, String>()
            fileMarkers["/system/build.prop"] = "ro.product.name=sdk"
            fileMarkers["/proc/tty/drivers"] = "goldfish"
            fileMarkers["/proc/cpuinfo"] = "goldfish"
            val fileResults = java.util.ArrayList<Any>()
            for (filePath in fileMarkers.keys) {
                var reader: LineNumberReader? = null
                val checkQemuPipeOne = try {
                    reader = LineNumberReader(InputStreamReader(FileInputStream(filePath)))
                    var isQemu = false
                    var line = reader.readLine()
                    while (line != null) {
                        if (line.lowercase().contains(fileMarkers[filePath]!!)) {
                            isQemu = true
                            break
                        }
                        line = reader.readLine()
                    }
                    if (isQemu) "1" else "0"
                } catch (e: Throwable) {
                    "0"
                }
                try {
                    reader?.close()
                } catch (ignored: Throwable) {
                }

                fileResults.add(checkQemuPipeOne)
            }
            for (qemu in fileResults) {
                builder.append(qemu)
            }
            deviceInfo["AD28"] = builder.toString()
            val propsBuilder = StringBuilder()
            propsBuilder.append("00:")
            val propertyResults = java.util.ArrayList<Any>()
            val propertyMarkers = LinkedHashMap<String, String>()
            propertyMarkers["ro.hardware"] = "goldfish"
            propertyMarkers["ro.kernel.qemu"] = "1"
            propertyMarkers["ro.product.device"] = "generic"
            propertyMarkers["ro.product.model"] = "sdk"
            propertyMarkers["ro.product.brand"] = "generic"
            propertyMarkers["ro.product.name"] = "sdk"
            propertyMarkers["ro.build.fingerprint"] = "test-keys"
            propertyMarkers["ro.product.manufacturer"] = "unknow"
            for (propertyName in propertyMarkers.keys) {
                val checkQemuPropertiesOne = try {
                    val propertiesClass = Class.forName("android.os.SystemProperties")
                    val propertyValue = propertiesClass.getMethod(
                            "get",
                            *arrayOf<Class<*>>(String::class.java, String::class.java)
                    ).invoke(
                            null,
                            propertyName,
                            ""
                    ) as String
                    if (null != propertyValue && propertyValue.contains(propertyMarkers[propertyName]!!)) "1" else "0"
                } catch (e: Exception) {
                    "0"
                }

                propertyResults.add(checkQemuPropertiesOne)
            }
            for (qemu in propertyResults) {
                propsBuilder.append(qemu)
            }
            deviceInfo["AD29"] = propsBuilder.toString()
            val qemuTaints = arrayOf<String>("dalvik.system.Taint")
            val taintBuilder = StringBuilder()
            taintBuilder.append("00:")
            val qemuTaintLen = 1
            for (j in 0..qemuTaintLen - 1) {
                val result: String
                result = try {
                    Class.forName(qemuTaints[0])
                    "1"
                } catch (e: Throwable) {
                    "0"
                }

                taintBuilder.append(result)
            }
            deviceInfo["AD30"] = taintBuilder.toString()
            val buildFieldBuilder = StringBuilder()
            buildFieldBuilder.append("00:")
            val buildFieldMarkers = LinkedHashMap<String, String>()
            buildFieldMarkers["BRAND"] = "generic"
            buildFieldMarkers["BOARD"] = "unknown"
            buildFieldMarkers["DEVICE"] = "generic"
            buildFieldMarkers["HARDWARE"] = "goldfish"
            buildFieldMarkers["PRODUCT"] = "sdk"
            buildFieldMarkers["MODEL"] = "sdk"
            val buildFieldResults = java.util.ArrayList<Any>()
            for (key in buildFieldMarkers.keys) {
                val fieldValue = try {
                    val field = Build::class.java.getField(key)
                    if (field != null) {
                        val value = field.get(null) as String
                        if (value != null && value.lowercase()
                                        .contains(buildFieldMarkers[key]!!)
                        ) "1" else "0"
                    } else {
                        "0"
                    }
                } catch (e: Throwable) {
                    "0"
                }

                buildFieldResults.add(fieldValue)
            }
            for (qemu in buildFieldResults) {
                buildFieldBuilder.append(qemu)
            }
            deviceInfo["AD31"] = buildFieldBuilder.toString()
            var c_os_cpu_analyse = ""
            c_os_cpu_analyse = PermissionUtils.getBuildInfo()
            deviceInfo["AD32"] = c_os_cpu_analyse
            var c_time = ""
            try {
                c_time = "" + SystemClock.elapsedRealtime()
            } catch (ignored: Throwable) {
            }
            deviceInfo["AD33"] = c_time
            // "0:0" without a secure lock screen, else "1:" plus the latest lock key file change time
            var c_device_screen_unlock_passwd = ""
            try {
                var lastUpdate: Long
                val keyMgr = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                if (!keyMgr.isKeyguardSecure()) {
                    c_device_screen_unlock_passwd = "0:0"
                } else {
                    val files = arrayOf(
                            "/data/system/password.key",
                            "/data/system/gesture.key",
                            "/data/system/gatekeeper.password.key",
                            "/data/system/gatekeeper.gesture.key",
                            "/data/system/gatekeeper.pattern.key"
                    )
                    lastUpdate = 0
                    for (u in 0..4) {
                        val filename = files[u]
                        val file = File(filename)
                        var ut: Long = try {
                            file.lastModified()
                        } catch (ignored: Throwable) {
                            -1
                        }
                        lastUpdate = Math.max(ut, lastUpdate)
                    }
                    c_device_screen_unlock_passwd = "1:" + lastUpdate
                }
            } catch (ignored: Throwable) {
            }
            deviceInfo["AD34"] = c_device_screen_unlock_passwd
            deviceInfo["AD35"] = PermissionUtils.getLocaleInfo(context)
            var c_close_net_linkss_info = ""
            try {
                val wifiSsid = PermissionUtils.getWifiSsid(context)
                val wifiBssid = PermissionUtils.getWifiBssid()
                c_close_net_linkss_info = if (StringUtils.isNotEmpty(wifiSsid) && StringUtils.isNotEmpty(
                                wifiBssid
                        )
                )
                    wifiSsid + ":" + PermissionUtils.getWifiBssid()
                else
                    ""
            } catch (ignored: Throwable) {
            }
            deviceInfo["AD36"] = c_close_net_linkss_info
            deviceInfo["AD37"] = PermissionUtils.getHardwareFeatures()
            deviceInfo["AD38"] = PermissionUtils.getNetworkCountry()
            deviceInfo["AD39"] = PermissionUtils.getSimState(context)
            deviceInfo["AD40"] = PermissionUtils.getCellInfo(context)
            deviceInfo["AD41"] = PermissionUtils.getKernelVersion()
            deviceInfo["AD42"] = PermissionUtils.getBasebandInfo()
            deviceInfo["AL3"] = PermissionUtils.getAppList(context)
            return deviceInfo
        }

        @Synchronized
        @JvmStatic
        fun buildAppInfo(ctx: Context, installInfo: Map<String, String>?): HashMap<String, String?> {
            val channel: String? = StringUtils.getMapValue("appchannel", installInfo)
            val appAttrInfo = HashMap<String, String?>()
            appAttrInfo!!["AA1"] = ctx.getPackageName()
            var version: String? = "0.0.0"
            try {
                version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 16).versionName
            } catch (ignored: Exception) {
            }
            appAttrInfo["AA2"] = version
            appAttrInfo["AA3"] = "APPSecuritySDK-ALIPAY"
            appAttrInfo["AA4"] = "3.2.2-20180331"
            appAttrInfo["AA6"] = channel
            return appAttrInfo
        }

        @JvmStatic
        fun encryptDesede(key: String, andIv: ByteArray): ByteArray? {
            val ivNull: ByteArray?
            try {
                val secretKey = SecretKeySpec(key.toByteArray(), "DESede")
                val ivParameterSpec = IvParameterSpec(ByteArray(8))
                val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec)
                ivNull = cipher.doFinal(andIv)
            } catch (e: Exception) {
                return null
            }
            return ivNull
        }

        @JvmStatic
        fun decryptDesede(deKey: String, enDatas: ByteArray): ByteArray? {
            val deDatas: ByteArray?
            try {
                val secretKey = SecretKeySpec(deKey.toByteArray(), "DESede")
                val ivParameterSpec = IvParameterSpec(ByteArray(8))
                val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec)
                deDatas = cipher.doFinal(enDatas)
            } catch (e: Exception) {
                return null
            }
            return deDatas
        }

        @JvmStatic
        fun desCipher(opmode: Int, data: String, key: String): String? {
            try {
                val desKeySpec = SecretKeySpec(key.toByteArray(), "DES")
                val cipher = Cipher.getInstance("DES")
                cipher.init(opmode, desKeySpec)
                val datas = if (opmode == Cipher.DECRYPT_MODE)
                    HexCodec.decode(data)
                else
                    data.toByteArray(charset("UTF-8"))
                val encryptedData = cipher.doFinal(datas)
                return if (opmode == Cipher.DECRYPT_MODE)
                    String(encryptedData)
                else
                    HexCodec.encode(encryptedData)
            } catch (e: Exception) {
                return null
            }
        }

        // Returns "" when the stored config file was found and deleted, otherwise null.
        @JvmStatic
        fun deleteSystemConfigFile(exceptionKey: String): String? {
            try {
                System.clearProperty(exceptionKey)
            } catch (ignored: Throwable) {
            }
            val `val` = ""
            if (StringUtils.isEmpty(`val`)) {
                var filesPath: String? = null
                val sb = StringBuilder(".SystemConfig")
                sb.append(File.separator).append(exceptionKey)
                val filename = sb.toString()
                try {
                    if (CompatUtils.isExternalStorageMounted()) {
                        val extPath = Environment.getExternalStorageDirectory().absolutePath
                        val file = File(extPath, filename)
                        if (file.exists()) {
                            file.delete()
                            return `val`
                        }
                    }
                } catch (ignored: Exception) {
                }
                return filesPath
            } else {
                return `val`
            }
        }

        // Returns 0 when granted, -1 when denied and -2 when denied by the app op.
        @JvmStatic
        fun checkPermissionCompat(
            context: Context,
            permission: String
        ): Int {
            val pid = Process.myPid()
            val uid = Process.myUid()
            var packageName: String? = context.packageName
            val permissionCheck = context.checkPermission(
                permission, pid,
                uid
            )
            var result = PackageManager.PERMISSION_DENIED
            if (permissionCheck != PackageManager.PERMISSION_DENIED) {
                val sdkInt = Build.VERSION.SDK_INT
                val permissionToOp23Kt: String? = if (sdkInt >= 23) AppOpsCompat.permissionToOp(permission) else null
                if (permissionToOp23Kt != null) {
                    if (packageName == null) {
                        val packageNames = context.packageManager.getPackagesForUid(uid)
                        if (packageNames == null || packageNames.isEmpty()) {
                            return result
                        }
                        packageName = packageNames[0]
                    }
                    val callerUid = Process.myUid()
                    val callerPackageName = context.packageName
                    var appOpsMode = 1
                    if (callerUid == uid && ObjectsCompat.equals(callerPackageName, packageName)) {
                        if (sdkInt >= 29) {
                            val appOpsManager = AppOpsHelper.getAppOpsManager(
                                context
                            )
                            appOpsMode = AppOpsHelper.checkOp(
                                appOpsManager,
                                permissionToOp23Kt, Binder.getCallingUid(), packageName
                            )
                            if (appOpsMode == AppOpsManager.MODE_ALLOWED) {
                                appOpsMode = AppOpsHelper.checkOp(
                                    appOpsManager,
                                    permissionToOp23Kt, uid, AppOpsHelper.getPackageName(context)
                                )
                            }
                        } else if (sdkInt >= 23) {
                            appOpsMode = AppOpsCompat.checkOpNoThrow(
                                AppOpsCompat.getAppOpsService(
                                    context, AppOpsManager::class.java
                                ), permissionToOp23Kt, packageName
                            )
                        }
                    } else if (sdkInt >= 23) {
                        appOpsMode = AppOpsCompat.checkOpNoThrow(
                            AppOpsCompat.getAppOpsService(
                                context, AppOpsManager::class.java
                            ), permissionToOp23Kt, packageName
                        )
                    }
                    if (appOpsMode != AppOpsManager.MODE_ALLOWED) {
                        return -2
                    }
                }
                result = PackageManager.PERMISSION_GRANTED
            }
            return result
        }

        @JvmStatic
        fun dpToPx(
            context: Context,
            dpValue: Float
        ): Float {
            val scale = context.resources.displayMetrics.density
            return dpValue * scale + 0.5f
        }

        @JvmStatic
        fun resolveThemeColor(
            @NonNull context: Context,
            @AttrRes attributeColor: Int, @ColorInt fallbackColor: Int
        ): Int {

            val value = ThemeAttributes.resolve(context, attributeColor)
            return if (value != null) {
                val colorRes = value.resourceId
                if (colorRes != 0) ContextCompatHelper.getColor(
                    context, colorRes
                ) else value.data
            } else {
                fallbackColor
            }
        }

        @JvmStatic
        fun resolveViewThemeColor(
            @AttrRes attributeColor: Int, view: View
        ): Int {
            val context = view.context
            val attrContext = view.context
            val value = ThemeAttributes.resolveOrThrow(
                attributeColor,
                view.javaClass.canonicalName,
                attrContext
            )
            val colorRes = value.resourceId
            return if (colorRes != 0) ContextCompatHelper.getColor(context, colorRes) else value.data
        }

        // Lays color2, with its alpha scaled by ratio, over color1.
        @JvmStatic
        fun blendColor(@ColorInt color1: Int, ratio: Float, @ColorInt color2: Int): Int {
            return ColorMath.composite(
                ColorMath.setAlpha(color2, Math.round(Color.alpha(color2) * ratio)),
                color1
            )
        }

        @ColorInt
        @JvmStatic
        fun withAlpha(
            @ColorInt baseColor: Int,
            alpha: Int
        ): Int {
            return ColorMath.setAlpha(baseColor, Color.alpha(baseColor) * alpha / 255)
        }

        @JvmStatic
        fun isDarkColor(@ColorInt color: Int): Boolean {
            return if (color != Color.TRANSPARENT) ColorMath.luminance(color) < 0.5 else false
        }

        @JvmStatic
        fun appendObjectIdentity(o: Any?, builder: StringBuilder) {
            if (o == null) {
                builder.append("null")
            } else {
                var simpleName = o.javaClass.simpleName
                if (simpleName.length <= 0) {
                    simpleName = o.javaClass.name
                    val lastDot = simpleName.lastIndexOf('.')
                    if (lastDot > 0) {
                        simpleName = simpleName.substring(lastDot + 1)
                    }
                }

                builder.append(simpleName)
                builder.append('{')
                builder.append(Integer.toHexString(System.identityHashCode(o)))
            }
        }
    }
}
