/*
 * Runs one of several UI or payment tasks, chosen by the numeric action code, casting target and
 * argument to the types that branch expects. Callers must pair each code with matching objects, or
 * the casts throw ClassCastException. Payment branches hand the Alipay result to a Handler as
 * message what = 1.
 */
package app.tasks

import android.app.Activity
import android.graphics.Bitmap
import android.os.Message

import androidx.work.ForegroundInfo
import androidx.work.impl.utils.futures.SettableFuture

import com.alipay.sdk.app.PayTask
import com.dalsalor.common.utils.PreferencesUtils
import com.dalsalor.compat_component.app.utils.CallbackDispatcher
import com.dalsalor.compat_component.app.utils.ConsultationCallback
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils
import com.dalsalor.compat_component.mvp.model.api.service.CommonService
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult
import com.dalsalor.compat_component.mvp.model.entity.RecommendListResult
import com.dalsalor.compat_component.mvp.model.entity.ServiceListResult
import com.dalsalor.compat_component.mvp.ui.activity.BuyAccountActivity
import com.dalsalor.compat_component.mvp.ui.activity.PropTradeConfirmActivity
import com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity
import com.dalsalor.compat_component.mvp.ui.activity.RechargeBalanceActivity
import com.dalsalor.compat_component.mvp.ui.activity.SplashActivity
import com.dalsalor.compat_component.mvp.ui.activity.SplashImageTarget
import com.dalsalor.compat_component.mvp.ui.fragment.AccountBuyRecourdFragment
import com.dalsalor.data_component.bean.GiftType
import com.dalsalor.gift_component.ui.activities.game_gift.GameGiftActivity
import com.dalsalor.gift_component.ui.activities.game_gift.GameGiftViewModel
import com.jess.arms.utils.ArmsUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 按 action 分发执行对应任务的 Runnable
 */
class DispatchRunnable(val target: Any, val action: Int, val argument: Any): Runnable {
    override fun run() {
        when (action) {
            // Links a foreground-info future to a WorkManager worker: if the task's future is
            // already cancelled, the result is cancelled too; otherwise the result completes when
            // the worker's foregroundInfoAsync completes.
            0 -> {
                val workManagerTask = target as WorkManagerTask
                @Suppress("UNCHECKED_CAST")
                val result = argument as SettableFuture<ForegroundInfo>
                if (workManagerTask.future.isCancelled) {
                    result.cancel(true)
                } else {
                    result.setFuture(workManagerTask.worker.foregroundInfoAsync)
                }
            }
            // Fetches consultation details through the app component's CommonService, with
            // parameters filled in by CustomerServiceUtils. The request runs on the io scheduler
            // and is observed on the main thread. Success goes to ConsultationCallback with code 1
            // and the service list; errors go to CallbackDispatcher with code 0.
            1 -> {
                val activity = target as Activity
                val serviceListResult = argument as ServiceListResult
                val commonService = ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager().obtainRetrofitService(CommonService::class.java)
                val map = hashMapOf<String, Any?>()
                CustomerServiceUtils.fillRequestParams(map)
                commonService.get_consultation_detail(map)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ConsultationCallback(activity, 1, serviceListResult), CallbackDispatcher(0, activity))
            }
            // Actions 2, 3, 4, 5 and 9 share one pattern: payV2 is given the order's param string
            // with the loading flag true, and its returned result is posted to the owner's handler
            // as what = 1.
            2 -> {
                val activity = target as BuyAccountActivity
                val payResult = argument as OrderPayResult
                val result = PayTask(activity).payV2(payResult.data.param, true)
                val msg = Message()
                msg.what = 1
                msg.obj = result
                activity.payHandler.sendMessage(msg)
            }
            3 -> {
                val activity = target as PropTradeConfirmActivity
                val payResult = argument as OrderPayResult
                val result = PayTask(activity).payV2(payResult.data.param, true)
                val msg = Message()
                msg.what = 1
                msg.obj = result
                activity.payHandler.sendMessage(msg)
            }
            4 -> {
                val activity = target as RechargeActivity
                val payResult = argument as OrderPayResult
                val result = PayTask(activity).payV2(payResult.data.param, true)
                val msg = Message()
                msg.what = 1
                msg.obj = result
                activity.payHandler.sendMessage(msg)
            }
            // Same payment flow, but this activity receives the result on payResultHandler rather
            // than payHandler.
            5 -> {
                val activity = target as RechargeBalanceActivity
                val payResult = argument as OrderPayResult
                val result = PayTask(activity).payV2(payResult.data.param, true)
                val msg = Message()
                msg.what = 1
                msg.obj = result
                activity.payResultHandler.sendMessage(msg)
            }
            // Caches the recommendation list as JSON in preferences, keyed per block by appending
            // blockListId, e.g. "homerecom_list_cache" + "5".
            6 -> {
                val activity = target as SplashActivity
                val recommendResult = argument as RecommendListResult
                PreferencesUtils.putString(activity,
                    "homerecom_list_cache" + activity.blockListId,
                    activity.gson.toJson(recommendResult))
            }
            // Clears the splash activity's timerActive flag before showing the loaded bitmap.
            7 -> {
                val imageTarget = target as SplashImageTarget
                val bitmap = argument as Bitmap
                val activity = imageTarget.splashActivity
                activity.timerActive = false
                activity.showSplashImage(bitmap)
            }
            // The PayTask uses the fragment's host activity, while the result goes to the
            // fragment's own payHandler.
            9 -> {
                val fragment = target as AccountBuyRecourdFragment
                val payResult = argument as OrderPayResult
                val result = PayTask(fragment.activity).payV2(payResult.data.param, true)
                val msg = Message()
                msg.what = 1
                msg.obj = result
                fragment.payHandler.sendMessage(msg)
            }
            else -> {
                // Reached for action 8 and any code other than 0–7 and 9; it selects the gift type
                // on the activity's GameGiftViewModel.
                val activity = target as GameGiftActivity
                val bean = argument as GiftType
                (activity.viewModel as GameGiftViewModel).selectGiftType(bean.type)
            }
        }
    }
}
