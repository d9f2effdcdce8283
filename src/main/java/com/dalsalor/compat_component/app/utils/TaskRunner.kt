/*
 * Runs one of several deferred actions chosen by type, reading its inputs from the untyped target,
 * param1 and param2, whose meaning changes with the type. The request types build a Retrofit
 * service from a shared component and fill the parameters through CustomerServiceUtils. They then
 * run the call on the io scheduler and deliver the result on the main thread to separate consumer
 * classes. The remaining types work directly on views or popups, which must already exist when run
 * is called.
 */
package com.dalsalor.compat_component.app.utils

import android.app.Activity
import android.content.Context
import android.widget.PopupWindow
import com.dalsalor.common.utils.AppParamsUtils
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.callback.ListenerDispatcher
import com.dalsalor.compat_component.mvp.model.api.service.CommonService
import com.dalsalor.compat_component.mvp.model.entity.ServiceListResult
import java.util.HashMap
import app.popup.PayMethodPopup
import app.popup.RecordListPopup
import com.dalsalor.compat_component.mvp.model.entity.RechargePayChannelQuotaResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Types 0 and 2 fetch consultation details for customer service, type 5 opens the chat with a
 * token, type 3 shows the WeChat limits in the pay popup, type 6 shows the public account tip; any other type trims a popup's list height.
 */
class TaskRunner(val target: Any?, val type: Int, val param1: Any?, val param2: Any?) : Runnable {
    override fun run() {
        when (type) {
            // Types 0 and 2 act alike: target is the order id, param1 the context and param2 an
            // optional service item, all passed on to ConsultationResultConsumer.
            0, 2 -> {
                val rechargeOrderId = target as String?
                val activity = param1 as Context?
                val wxItem = param2 as ServiceListResult?
                val service = CustomerServiceUtils.mgr!!.repositoryManager().obtainRetrofitService(CommonService::class.java)
                val params = HashMap<String, Any?>()
                CustomerServiceUtils.fillRequestParams(params)
                // activity!! is evaluated when subscribe is called, so a null param1 throws there
                // and the request is never subscribed.
                service.get_consultation_detail(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ConsultationResultConsumer(rechargeOrderId, activity, wxItem),
                        ListenerDispatcher(1, activity!!)
                    )

                return
            }
            3 -> {
                val popup = target as PayMethodPopup
                val quota = param2 as RechargePayChannelQuotaResult
                // The WeChat option shows its per-payment and per-day limits while the popup is open.
                if (popup.isShowing) {
                    // With wxMoney 500 and wxDayMoney 2000, the label shows 500 as the per-payment
                    // limit on one line and 2000 as the per-day limit on the next.
                    popup.weixinCheck.text = "单笔限额" + quota.wxMoney + "\n" + "单日限额" + quota.wxDayMoney
                }
                return
            }
            5 -> {
                val context = target as Context
                val token = param1 as String?
                // The chat opens with the signed-in user's id and the given token.
                val userInfo = YSFUserInfo()
                userInfo.userId = "" + AppParamsUtils.getAppUserId()
                // The token comes from param1 and may be null; it is passed to the user info as it
                // is.
                userInfo.authToken = token
                Unicorn.setUserInfo(userInfo)
                Unicorn.openServiceActivity(context, "联系客服", ConsultSource("", "联系客服", ""))
                return
            }
            6 -> {
                val activity = target as Activity
                val listener = param1 as PopupWindow.OnDismissListener
                // WeChatPublicUtils.appComponent must be initialized here, or the !! throws before
                // the request is built.
                val service = WeChatPublicUtils.appComponent!!.repositoryManager().obtainRetrofitService(CommonService::class.java)
                val params = HashMap<String, Any?>()
                CustomerServiceUtils.fillRequestParams(params)
                // The public account's bind state decides the tip; errors are ignored.
                service.wechartpublic(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ResultClickDispatcher(activity, 0, listener), ErrorLogConsumer(0))
                return
            }
            else -> {
                val v = target as View
                val popupWindow = param1 as RecordListPopup
                val recyclerView = param2 as RecyclerView
                val rect = IntArray(2)
                v.getLocationOnScreen(rect)
                //v的高度大于弹窗限定高度时，缩小列表高度
                if (v.height > popupWindow.recordSource) {
                    // With recordSource 600, a v height of 800 and a list height of 700, the list
                    // becomes 700 - (800 - 600) = 500; when v fits within recordSource the list is
                    // left unchanged.
                    val params = recyclerView.layoutParams
                    params.height = recyclerView.height - (v.height - popupWindow.recordSource)
                    // Assigning layoutParams again is what applies the new height, because editing
                    // the object alone does not request a new layout.
                    recyclerView.layoutParams = params
                }
                return
            }
        }
    }
}
