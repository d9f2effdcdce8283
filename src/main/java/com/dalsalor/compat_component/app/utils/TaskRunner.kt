package com.dalsalor.compat_component.app.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.callback.ListenerDispatcher
import com.dalsalor.compat_component.mvp.model.api.service.CommonService
import com.dalsalor.compat_component.mvp.model.entity.ServiceListResult
import java.util.HashMap
import app.popup.RecordListPopup
import rxandroid.AndroidSchedulers
import schedulers.IoSchedulers

/**
 * Type 0 fetches consultation details for customer service; any other type trims a popup's list
 * height.
 */
class TaskRunner(val target: Any?, val type: Int, val param1: Any?, val param2: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val rechargeOrderId = target as String?
                val activity = param1 as Context?
                val wxItem = param2 as ServiceListResult?
                val service = CustomerServiceUtils.sharedComponent.serviceHolder().get() as CommonService
                val params = HashMap<String, Any?>()
                CustomerServiceUtils.fillRequestParams(params)
                // The request runs on the IO scheduler and results come back on the main thread,
                // because both consumers show toasts or open screens.
                service.get_consultation_detail(params).subscribeOn(IoSchedulers.IO).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ConsultationResultConsumer(rechargeOrderId, activity, wxItem),
                        ListenerDispatcher(1, activity)
                    )

                return
            }
            else -> {
                val v = target as View
                val popupWindow = param1 as RecordListPopup
                val recyclerView = param2 as RecyclerView
                val rect = IntArray(2)
                v.getLocationOnScreen(rect)
                //v的高度大于弹窗限定高度时，缩小列表高度
                if (v.height > popupWindow.source) {
                    val params = recyclerView.layoutParams
                    // Heights are 0 before layout, so this must run after views are measured.
                    // Example: v is 900, source is 600, so the list shrinks by 300.
                    params.height = recyclerView.height - (v.height - popupWindow.source)
                    recyclerView.layoutParams = params
                }
                return
            }
        }
    }
}
