/*
 * Loads the lottery description by passing a query map to the common service and delivering the
 * result to the presenter's callback on the main thread.
 */
package com.dalsalor.compat_component.mvp.model

import com.dalsalor.compat_component.mvp.model.api.service.CommonService
import com.dalsalor.compat_component.mvp.presenter.LotteryDescribeCallback
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class LotteryDescribeModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), app.contract.LotteryDescribeModel{
    override fun requestLotteryDescribe(
        map: HashMap<*, *>,
        callback: LotteryDescribeCallback
    ) {
        // The cast to Map<String, Any> is unchecked, so callers must fill the map with String
        // keys; retryWhen resubscribes the whole chain, so a failure repeats the request up to
        // twice.
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).getLotteryDescribe(map as Map<String, Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay(2, 0))
                .subscribe(callback)
    }
}
