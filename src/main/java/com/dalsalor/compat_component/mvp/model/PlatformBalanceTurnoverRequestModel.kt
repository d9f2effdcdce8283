/*
 * Three CommonService requests, each subscribed here on the io scheduler, with results on the main
 * thread handed to the caller's callback. The card-info read is the same endpoint
 * PlatformBalanceMyCardModel uses and is the only one retried. The turnover request and the code
 * request run once, so a failed attempt is not resent on its own.
 */
package com.dalsalor.compat_component.mvp.model

import app.contract.PlatformBalanceTurnoverModel
import com.dalsalor.compat_component.mvp.model.api.service.CommonService
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceTurnoverType
import com.dalsalor.compat_component.mvp.presenter.PlatformBalanceTurnoverPresenter
import com.dalsalor.compat_component.mvp.presenter.TurnoverCodeCallback
import com.dalsalor.compat_component.mvp.presenter.TurnoverListCallback
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import okhttp3.RequestBody

/** Recharging the platform balance from the bound card, or withdrawing it to the card. */
class PlatformBalanceTurnoverRequestModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    PlatformBalanceTurnoverModel {

    private val service: CommonService
        get() = mRepositoryManager.obtainRetrofitService(CommonService::class.java)

    override fun requestTurnoverList(params: HashMap<*, *>, callback: TurnoverListCallback) {
        // Up to two immediate retries before an error reaches the callback, so a read can be sent
        // three times.
        service.getPlatformBalanceCardInfo(params as Map<String, Any>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(RetryWithDelay(2, 0))
            .subscribe(callback)
    }

    override fun requestTurnoverDetail(params: HashMap<*, *>, callback: PlatformBalanceTurnoverPresenter.DetailCallback) {
        // params become query parameters of the turnover GET as given. Having no retry matters
        // here, since a repeat would send the same turnover again.
        service.platformBalanceTurnover(params as Map<String, Any>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    override fun requestTurnoverCode(body: RequestBody, type: PlatformBalanceTurnoverType, callback: TurnoverCodeCallback) {
        // The body goes out exactly as the caller built it; this model adds no fields to it.
        service.sendPlatformBalanceTurnoverCode(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }
}
