/*
 * Backs the lottery main screen with requests to the common service for barrage info, the box
 * list, a box-open check and the user's box detail. Every method uses the same chain: the call
 * runs on the io scheduler, results reach the main thread, and a failure is retried up to twice
 * with no delay before the callback sees the error. Methods taking a query map cast the HashMap
 * unchecked to Map<String, Any>, so the keys must be strings.
 */
package com.dalsalor.compat_component.mvp.model

import com.dalsalor.compat_component.mvp.model.api.service.CommonService
import com.dalsalor.data_component.model.BaseDataModel
import com.dalsalor.compat_component.mvp.model.entity.BaseDataModelObserver
import com.dalsalor.compat_component.mvp.presenter.LotteryMainInfoCallback
import com.dalsalor.compat_component.mvp.presenter.LotteryMainListCallback
import com.dalsalor.compat_component.mvp.presenter.LotteryMainPresenter
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import okhttp3.RequestBody

class LotteryMainModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), app.contract.LotteryMainModel {

    override fun requestLotteryMainInfo(
        map: HashMap<*, *>,
        callback: LotteryMainInfoCallback
    ) {
        // Main-screen info comes from getBoxBarrages; the callback receives a single result, or
        // the last error once the retries are used up.
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).getBoxBarrages(map as Map<String, Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay(2, 0))
                .subscribe(callback)
    }

    override fun requestLotteryMainList(
        map: HashMap<*, *>,
        callback: LotteryMainListCallback
    ) {
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).getBoxList(map as Map<String, Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay(2, 0))
                .subscribe(callback)
    }

    override fun requestLotteryMainUpdate(
        body: RequestBody,
        observer: BaseDataModelObserver<BaseDataModel<Any>>
    ) {
        // Posts to the same checkBoxOpen endpoint as LotteryDrawModel.requestLotteryDraw; a retry
        // posts the body again.
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).checkBoxOpen(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay(2, 0))
                .subscribe(observer)
    }

    override fun requestLotteryMainDetail(
        map: HashMap<*, *>,
        callback: LotteryMainPresenter.DetailCallback
    ) {
        // User detail comes from getBoxUserInfo and takes the same String-keyed query map as the
        // other reads.
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).getBoxUserInfo(map as Map<String, Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay(2, 0))
                .subscribe(callback)
    }
}
