package com.dalsalor.common.utils

import android.content.Context
import org.json.JSONObject

/**
 * What TokenProvider hands a game of this channel: the channel the packer wrote into this APK's
 * zip comment (spreadChannel, fanChannel), this install's guest id and package, and the logged-in
 * user's SDK token, ids and phone (status 1 when logged in, else 0 and empty values).
 */
class ZipComment(
    val buffGuestId: String,
    val buffSpreadChannel: String,
    val buffPackageName: String,
    val token: String,
    val status: Int,
    val fanChannel: String,
    val appUserid: String,
    val phone: String
) {
    companion object {
        @JvmStatic
        fun read(context: Context?): ZipComment {
            val app = context ?: AppParamsUtils.getApplication()
            val spread = AppParamsUtils.getSpreadJson(app)
            val fanChannel = if (spread.isEmpty()) "" else try {
                JSONObject(spread).optString("fanChannel")
            } catch (e: Exception) {
                ""
            }
            val login = AppParamsUtils.isLogin()
            return ZipComment(
                AppParamsUtils.getCacheUUID() ?: "",
                AppParamsUtils.getSpreadChannel(app),
                app.packageName,
                if (login) AppParamsUtils.getSdkToken() ?: "" else "",
                if (login) 1 else 0,
                fanChannel,
                if (login) AppParamsUtils.getAppUserId().toString() else "",
                if (login) AppParamsUtils.getUserData()?.phone ?: "" else ""
            )
        }
    }
}
