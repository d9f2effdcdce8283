/*
 * Starts a lottery draw and fetches a draw result, each as a separate request to the common
 * service. Both methods share one chain: subscribe on the io scheduler, observe on the main
 * thread, retry up to twice with no delay, then hand the stream to the presenter's observer or
 * callback. Nothing here ties the two calls together, so any order between draw and result is kept
 * by the caller.
 */
package com.dalsalor.compat_component.mvp.model

import com.dalsalor.compat_component.mvp.model.api.service.CommonService
import com.dalsalor.data_component.model.BaseDataModel
import com.dalsalor.compat_component.mvp.model.entity.BaseDataModelObserver
import com.dalsalor.compat_component.mvp.presenter.LotteryDrawPresenter
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import okhttp3.RequestBody

class LotteryDrawModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), app.contract.LotteryDrawModel {

    override fun requestLotteryDraw(
        body: RequestBody,
        observer: BaseDataModelObserver<BaseDataModel<Any>>
    ) {
        // Because retryWhen resubscribes from the request, a failed post sends the same body
        // again, up to two more times.
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).checkBoxOpen(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay(2, 0))
                .subscribe(observer)
    }

    override fun requestLotteryDrawResult(
        body: RequestBody,
        callback: LotteryDrawPresenter.ResultCallback
    ) {
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).getBoxOpenResult(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay(2, 0))
                .subscribe(callback)
    }
}
