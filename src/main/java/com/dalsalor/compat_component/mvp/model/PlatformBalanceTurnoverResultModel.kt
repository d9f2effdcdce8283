/*
 * Builds the query for one order's recharge or withdrawal status and subscribes it with io and
 * main-thread schedulers and two immediate retries; the callback gets the result or the last
 * error.
 */
package com.dalsalor.compat_component.mvp.model

import app.contract.PlatformBalanceSecurityModel
import com.dalsalor.compat_component.mvp.model.api.service.CommonService
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceTurnoverType
import com.dalsalor.compat_component.mvp.presenter.BasePresenter
import com.dalsalor.compat_component.mvp.presenter.SecurityCodeCallback
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

/** Where a platform-balance recharge or withdrawal of one order stands. */
class PlatformBalanceTurnoverResultModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    PlatformBalanceSecurityModel {

    override fun requestSecurityCode(mobile: String, type: PlatformBalanceTurnoverType, callback: SecurityCodeCallback) {
        val map = HashMap<String, Any>()
        // The value passed as mobile is what goes to the server under the orderId key.
        map["orderId"] = mobile
        // RECHARGE sends type 1; every other turnover type sends 2.
        map["type"] = if (type == PlatformBalanceTurnoverType.RECHARGE) 1 else 2
        // addGetParams works on the same map after orderId and type are set, so its entries go out
        // in the one request.
        BasePresenter.addGetParams(map)
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).queryPlatformBalanceTurnover(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(RetryWithDelay(2, 0))
            .subscribe(callback)
    }
}
