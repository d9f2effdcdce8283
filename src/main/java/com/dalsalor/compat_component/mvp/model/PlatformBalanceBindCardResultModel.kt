/*
 * Checks the status of a card binding, choosing the status endpoint by bind type, and delivers the
 * result to the callback on the main thread after up to two zero-delay retries.
 */
package com.dalsalor.compat_component.mvp.model

import com.dalsalor.compat_component.mvp.model.api.service.CommonService
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceBindCardType
import com.dalsalor.compat_component.mvp.presenter.BindCardStatusCallback
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import app.contract.PlatformBalanceBindCardStatusModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class PlatformBalanceBindCardResultModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    PlatformBalanceBindCardStatusModel {

    override fun requestBindCardStatus(
        map: HashMap<*, *>,
        type: PlatformBalanceBindCardType,
        callback: BindCardStatusCallback
    ) {
        // The when expression picks checkBindCardStatus for BIND_CARD and checkChangeCardStatus
        // for CHANGE_BINDING, and it must cover every constant. Both branches cast the map
        // unchecked, so its keys must be strings.
        when(type){
            PlatformBalanceBindCardType.BIND_CARD->{
                mRepositoryManager.obtainRetrofitService(CommonService::class.java).checkBindCardStatus(map as Map<String, Any>)
            }
            PlatformBalanceBindCardType.CHANGE_BINDING->{
                mRepositoryManager.obtainRetrofitService(CommonService::class.java).checkChangeCardStatus(map as Map<String, Any>)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(RetryWithDelay(2, 0))
            .subscribe(callback)
    }
}
