/*
 * Acts as both an RxJava consumer for consultation-detail responses and an image-load listener,
 * choosing what to do from type, target and param1 fixed at construction. For type 0 a successful
 * response becomes a JSON array of labelled user fields, which is set as the chat user info before
 * the customer-service screen opens. Any other type hands the response to CustomerServiceUtils to
 * open the service through the entry in param1. A null response shows a toast in both cases.
 */
package com.dalsalor.compat_component.app.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.compat_component.mvp.model.entity.ConsultationDetailResult
import com.dalsalor.compat_component.mvp.model.entity.ServiceListResult
import com.dalsalor.home_component.utils.ImageHelper
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import image.ImageResult
import org.json.JSONArray
import io.reactivex.functions.Consumer
import com.dalsalor.common_component.utils.ToastUtils

class ConsultationCallback(val target: Any?, val type: Int, val param1: Any?) : Consumer<Any?>, ImageResult.ResultListener {

    /**
     * Passes the bitmap held in param1 and the load result to the helper's onLoaded callback; type
     * is not consulted here.
     */
    override fun onResult(imageResult: ImageResult) {
        val helper = target as ImageHelper
        val key = param1 as Bitmap
        helper.onLoaded.invoke(key, imageResult)
    }

    override fun accept(t: Any?) {
        // Only type 0 fills this array; the else branch shadows it with its own params value.
        val params = JSONArray()
        when (type) {
            0 -> {
                val context = target as Context
                val rechargeOrderId = param1 as String?
                val callBackResult = t as ConsultationDetailResult?
                if (callBackResult != null) {
                    val code = callBackResult.code
                    val message = callBackResult.message
                    // Code 1001 signs the user out after a toast and code 0 opens the chat; any
                    // other code, or a null data field, does nothing.
                    if (code == 1001) {
                        ToastUtils.show(0, "您的登录信息已失效，请重新登录!", context)
                        AppParamsUtils.loginOut(context)
                    } else if (code == 0) {
                        val data = callBackResult.data
                        data?.let {
                            //最近三款游戏
                            val downGames = it.downGames
                            if (downGames != null && downGames.size > 0) {
                                var game = ""
                                for (downGame in downGames) {
                                    // Each game is followed by a semicolon, so A, B and C give
                                    // "A;B;C;", and the substring below drops the last one to give
                                    // "A;B;C".
                                    game = "$game$downGame;"
                                }
                                //最近游戏
                                params.put(CustomerServiceUtils.keyValueLabelJson("", game.substring(0, game.length - 1), "最近三款游戏"))
                            }
                            //用户名
                            params.put(CustomerServiceUtils.keyValueLabelJson("", it.nickName, "用户名"))
                            //buff账号
                            params.put(CustomerServiceUtils.keyValueLabelJson("","" + it.phone, "buff账号"))

                            val source = ConsultSource("", "道具交易", "")
                            source.groupId = 398223880
                            params.put(CustomerServiceUtils.keyValueLabelJson("orderId", rechargeOrderId, "交易订单号"))
                            if (AppParamsUtils.getUserData() != null) {
                                params.put(CustomerServiceUtils.keyValueJson("name", AppParamsUtils.getUserData().nickname))
                                val rawPhone = AppParamsUtils.getUserData().phone ?: ""
                                // Masks the characters at indices 3 to 5, so 12345678901 becomes
                                // 123****8901; 12345 becomes 123**** because the end index is
                                // clamped, and numbers shorter than three characters are sent
                                // unmasked.
                                params.put(CustomerServiceUtils.keyValueJson("mobile_phone", "" + if (rawPhone.length >= 3) StringBuffer(rawPhone).replace(3, 6, "****") else rawPhone))
                            }
                            params.put(CustomerServiceUtils.keyValueLabelJson("appUserId", "" + AppParamsUtils.getAppUserId(), "用户id"))

                            // The field list must be complete here, because data takes
                            // params.toString() at this moment and later puts would not reach the
                            // user info.
                            val ysfUserInfo = YSFUserInfo()
                            ysfUserInfo.userId = "" + AppParamsUtils.getAppUserId()
                            ysfUserInfo.authToken = "auth-token-from-user-server"
                            ysfUserInfo.data = params.toString()
                            // User info is set before the service activity opens, so the chat
                            // starts with these fields.
                            Unicorn.setUserInfo(ysfUserInfo)
                            Unicorn.openServiceActivity(context, "联系客服", source)

                        }
                    }
                } else {
                    ToastUtils.show(0, "获取信息为空，打开7鱼客服失败", context)
                }
                return
            }

            else -> {
                val activity = target as Activity
                val wxItem = param1 as ServiceListResult
                val callBackResult = t as ConsultationDetailResult?
                if (callBackResult != null) {
                    val data = callBackResult.data
                    data?.let {
                        // The fields from buildConsultationInfo and data.isVip go to
                        // openFishService with the item's consultation URL and token; a null data
                        // field does nothing.
                        val params = CustomerServiceUtils.buildConsultationInfo(callBackResult)
                        CustomerServiceUtils.openFishService(activity, wxItem.workConsultationUrk, wxItem.workOrderToken, data.isVip, params)
                    }
                } else {
                    ToastUtils.show(0, "获取信息为空，打开7鱼客服失败", activity)
                }
                return
            }
        }

    }
}
