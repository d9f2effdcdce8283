/*
 * Backs the platform balance screen with requests to the common service that send an unlock code,
 * read the user's balance status, read the balance, and check a submitted unlock code. All of them
 * use one chain of io scheduler, main-thread delivery and up to two zero-delay retries. Any failed
 * call, including the code send and the code check, is therefore made again before the error
 * reaches its callback.
 */
package com.dalsalor.compat_component.mvp.model

import com.dalsalor.compat_component.mvp.model.api.service.CommonService
import com.dalsalor.compat_component.mvp.model.entity.BaseDataModelObserver
import com.dalsalor.data_component.model.BaseDataModel
import com.dalsalor.compat_component.mvp.presenter.PlatformBalancePresenter
import com.dalsalor.compat_component.mvp.presenter.BalanceSubmitCallback
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import app.contract.PlatformBalanceLoadModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import okhttp3.RequestBody

class PlatformBalanceModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    PlatformBalanceLoadModel {

    override fun requestBalanceStatus(
        map: HashMap<*, *>,
        callback: PlatformBalancePresenter.StatusCallback
    ) {
        // requestBalanceStatus passes the map to sendPlatformBalanceUnlockCode, so a retry may
        // trigger the send again.
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).sendPlatformBalanceUnlockCode(map as Map<String, Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay(2, 0))
                .subscribe(callback)
    }

    override fun requestBalanceRecord(
        map: HashMap<*, *>,
        observer: BaseDataModelObserver<*>
    ) {
        // The observer arrives with a star-projected type and is cast unchecked. The caller must
        // pass one built for the BaseDataModel<Any> results of this endpoint.
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).getPlatformBalanceUserStatus(map as Map<String, Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay(2, 0))
                .subscribe(observer as BaseDataModelObserver<BaseDataModel<Any>>)
    }

    override fun requestBalanceList(
        map: HashMap<*, *>,
        callback: PlatformBalancePresenter.ListCallback
    ) {
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).getPlatformBalance(map as Map<String, Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay(2, 0))
                .subscribe(callback)
    }

    override fun requestBalanceSubmit(
        body: RequestBody,
        callback: BalanceSubmitCallback
    ) {
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).checkPlatformBalanceUnlockCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay(2, 0))
                .subscribe(callback)
    }
}
