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
        // Despite the method name, this loads addresses.
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).getAddresses(map as Map<String, Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay(2, 0))
                .subscribe(callback)
    }

    override fun requestBalanceUpdate(
        body: RequestBody,
        callback: BindUserCallback
    ) {
        // Despite the name requestBalanceUpdate, this submits an address body. Retries may resend
        // it.
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).submitAddress(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay(2, 0))
                .subscribe(callback)
    }

    override fun requestBalanceDetail(
        map: HashMap<*, *>,
        callback: BalanceDetailCallback
    ) {
        // Despite the name requestBalanceDetail, this loads the job list.
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).getJobs(map as Map<String, Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay(2, 0))
                .subscribe(callback)
    }
}
