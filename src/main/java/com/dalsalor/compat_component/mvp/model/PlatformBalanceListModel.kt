/*
 * Loads one page of the platform balance list from a query map and hands it to the page callback
 * on the main thread.
 */
package com.dalsalor.compat_component.mvp.model

import com.dalsalor.compat_component.mvp.model.api.service.CommonService
import com.dalsalor.compat_component.mvp.presenter.PlatformBalanceListPresenter
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class PlatformBalanceListModel(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), app.contract.PlatformBalanceListModel {

    override fun requestBalanceListPage(
        map: HashMap<*, *>,
        callback: PlatformBalanceListPresenter.PageCallback
    ) {
        // The cast to Map<String, Any> is unchecked. A failure resubscribes and fetches the page
        // again, up to twice with no delay, before the callback sees the error.
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).getPlatformBalanceList(map as Map<String, Any>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(RetryWithDelay(2, 0))
            .subscribe(callback)
    }
}
