package com.dalsalor.common_component.network.repository

import android.os.Build
import cn.dalsalor.anjiukey.DataSign
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common.utils.GsonUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

private val JSON = "application/json;charset=utf-8".toMediaType()

/**
 * The values every request of the repositories carries: platform, time (seconds), app version,
 * device, and the user (or, logged out, the sub user).
 */
fun commonParams(): HashMap<String, Any?> {
    val params = HashMap<String, Any?>()
    params["os"] = 1
    params["timestamp"] = System.currentTimeMillis() / 1000
    params["versionCode"] = AppParamsUtils.getVersionCode()
    params["versionName"] = AppParamsUtils.getVersionName()
    params["deviceName"] = Build.MANUFACTURER + " " + Build.MODEL
    params["deviceVersion"] = Build.VERSION.RELEASE
    params["oaid"] = AppParamsUtils.getOAID()
    params["androidId"] = AppParamsUtils.getAndroidId()
    params["imei"] = AppParamsUtils.getIMEI()
    if (AppParamsUtils.isLogin()) {
        params["userId"] = AppParamsUtils.getUserid()
        params["appUserId"] = AppParamsUtils.getAppUserId()
    } else {
        params["userId"] = AppParamsUtils.getSubUserId()
    }
    return params
}

/**
 * The JSON body of [params] after the common values (a key of [params] replaces the common one),
 * signed with DataSign when [encrypted].
 */
fun buildRequestBody(params: Map<String, Any?>, encrypted: Boolean): RequestBody {
    val all = commonParams()
    all.putAll(params)
    return GsonUtils.toJson(all).buildRequestBody(encrypted)
}

/**
 * This JSON text as a request body; when [encrypted], the JSON of its signed PostEntry instead.
 */
fun String.buildRequestBody(encrypted: Boolean): RequestBody {
    val json = if (encrypted) GsonUtils.toJson(DataSign().encodePost(this)) else this
    return json.toRequestBody(JSON)
}
