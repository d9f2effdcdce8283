/*
 * Serves the balance-user screen by reading addresses through getAddresses, submitting an address,
 * and loading jobs through getJobs. Each request runs on the io scheduler, reports to its callback
 * on the main thread and retries up to twice with no delay. The two reads cast their HashMap
 * unchecked to Map<String, Any>.
 */
package com.dalsalor.compat_component.mvp.model

import com.dalsalor.compat_component.mvp.model.api.service.CommonService
import com.dalsalor.compat_component.mvp.presenter.BalanceDetailCallback
import com.dalsalor.compat_component.mvp.presenter.BalanceInfoCallback
import com.dalsalor.compat_component.mvp.presenter.BindUserCallback
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import app.contract.PlatformBalanceModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import okhttp3.RequestBody

class PlatformBalanceBindUserSuccessModel(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), PlatformBalanceModel {

    override fun requestBalanceInfo(
        map: HashMap<*, *>,
        callback: BalanceInfoCallback
    ) {
        // Balance info is read from the addresses endpoint; the callback gets a single result or,
        // after the retries, the last error.
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).getAddresses(map as Map<String, Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay(2, 0))
                .subscribe(callback)
    }

    override fun submitAddress(
        body: RequestBody,
        callback: BindUserCallback
    ) {
        // Retries may resend the address.
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).submitAddress(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay(2, 0))
                .subscribe(callback)
    }

    override fun getJobs(
        map: HashMap<*, *>,
        callback: BalanceDetailCallback
    ) {
        // Jobs are read with the same map shape and the same retry rule as the addresses request.
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).getJobs(map as Map<String, Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay(2, 0))
                .subscribe(callback)
    }
}
