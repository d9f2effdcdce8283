/*
 * Unlike the Java models next to it, each method here subscribes on its own: the request runs on
 * the io scheduler, results come back on the Android main thread, and the caller's callback
 * receives them. The service getter fetches CommonService from the repository manager on every
 * use. The pay-password check goes out as a JSON body and is sent once; the two reads go out as
 * query maps and are retried.
 */
package com.dalsalor.compat_component.mvp.model

import app.contract.PlatformBalanceRecordModel
import com.dalsalor.compat_component.mvp.model.api.service.CommonService
import com.dalsalor.compat_component.mvp.presenter.BasePresenter
import com.dalsalor.compat_component.mvp.presenter.RecordDetailCallback
import com.dalsalor.compat_component.mvp.presenter.RecordListCallback
import com.dalsalor.compat_component.mvp.presenter.RecordSummaryCallback
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The platform-balance cards: the bound card and the balance account, the pay-password check
 * before the card is changed, and the balance that must be 0 for a change.
 */
class PlatformBalanceMyCardModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    PlatformBalanceRecordModel {

    private val service: CommonService
        get() = mRepositoryManager.obtainRetrofitService(CommonService::class.java)

    override fun requestRecordDetail(params: HashMap<*, *>, callback: RecordDetailCallback) {
        // A new Gson writes the map as a JSON object string, sent with a UTF-8 JSON media type.
        // There is no retryWhen here, so one failed check reaches the callback at once.
        val body = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        service.checkPlatformBalancePayPassword(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    override fun requestRecordList(params: HashMap<*, *>, callback: RecordListCallback) {
        // The unchecked cast only retypes the wildcard map for the service; the same map object is
        // sent.
        service.getPlatformBalanceCardInfo(params as Map<String, Any>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(RetryWithDelay(2, 0))
            .subscribe(callback)
    }

    override fun requestRecordSummary(params: HashMap<*, *>, callback: RecordSummaryCallback) {
        // The same map object is handed to addGetParams and then sent, so whatever that call puts
        // into it goes out with the request and stays in the caller's map.
        BasePresenter.addGetParams(params as MutableMap<String, Any>)
        service.getPlatformBalance(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(RetryWithDelay(2, 0))
            .subscribe(callback)
    }
}
