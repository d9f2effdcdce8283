/*
 * Drives card binding: sending a verification code, submitting that code for a new binding or for
 * a change of binding, and loading the bank list. Each request is subscribed on the io scheduler,
 * observed on the main thread, retried up to twice with no delay, and then passed to the
 * presenter's callback. The bind type only decides which endpoint is called, and the rest of the
 * chain is shared.
 */
package com.dalsalor.compat_component.mvp.model

import com.dalsalor.compat_component.mvp.model.api.service.CommonService
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceBindCardType
import com.dalsalor.compat_component.mvp.presenter.BindCardInfoCallback
import com.dalsalor.compat_component.mvp.presenter.BindCardCallback
import com.dalsalor.compat_component.mvp.presenter.PlatformBalanceBindCardPresenter
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import okhttp3.RequestBody

class PlatformBalanceBindCardModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    app.contract.PlatformBalanceBindCardModel {

    override fun sendBindCardCode(
        body: RequestBody,
        callback: PlatformBalanceBindCardPresenter.ResultCallback
    ) {
        // Retries may send the code again.
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).sendBindCardCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay(2, 0))
                .subscribe(callback)
    }

    override fun requestBindCardCode(
        body: RequestBody,
        type: PlatformBalanceBindCardType,
        callback: BindCardCallback
    ) {
        // when is used here as an expression that yields the request stream. Both branches must
        // therefore return the same observable type, and a new PlatformBalanceBindCardType
        // constant needs its own branch before this compiles. For example, BIND_CARD posts to
        // checkBindCardResult and CHANGE_BINDING posts to checkChangeCardResult, and either stream
        // then flows into the shared scheduler and retry chain.
        when(type){
            PlatformBalanceBindCardType.BIND_CARD->{
                mRepositoryManager.obtainRetrofitService(CommonService::class.java).checkBindCardResult(body)
            }
            PlatformBalanceBindCardType.CHANGE_BINDING->{
                mRepositoryManager.obtainRetrofitService(CommonService::class.java).checkChangeCardResult(body)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(RetryWithDelay(2, 0))
            .subscribe(callback)
    }

    override fun requestBindCardInfo(
        map: HashMap<*, *>,
        callback: BindCardInfoCallback
    ) {
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).getBanks(map as Map<String, Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay(2, 0))
                .subscribe(callback)
    }
}
