/*
 * Handles the lottery record screen by claiming a prize, loading the record summary and looking up
 * an account through getGameFanAccount. All three run on the io scheduler and report to their
 * callback on the main thread. The claim differs from the two reads in its retry count: the reads
 * retry up to twice with no delay.
 */
package com.dalsalor.compat_component.mvp.model

import com.dalsalor.compat_component.mvp.model.api.service.CommonService
import com.dalsalor.compat_component.mvp.presenter.LotteryRecordPresenter
import com.dalsalor.compat_component.mvp.presenter.LotteryRecordSummaryCallback
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import okhttp3.RequestBody

class LotteryRecordModel(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), app.contract.LotteryRecordModel {

    override fun receiveLotteryPrize(
        body: RequestBody,
        callback: LotteryRecordPresenter.PrizeCallback
    ) {
        // The claim is not retried, so the same body is posted only once.
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).receiveLotteryPrize(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay(0, 0))
                .subscribe(callback)
    }

    override fun requestLotteryRecordSummary(
        map: HashMap<*, *>,
        callback: LotteryRecordSummaryCallback
    ) {
        // A failed summary read resubscribes and requests again, up to two more times, before the
        // callback gets the error.
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).getLotteryRecord(map as Map<String, Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay(2, 0))
                .subscribe(callback)
    }

    override fun getGameFanAccount(
        map: HashMap<*, *>,
        callback: LotteryRecordPresenter.AccountCallback
    ) {
        // Uses the same chain as the summary request; callers must supply String keys because the
        // map cast is unchecked.
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).getGameFanAccount(map as Map<String, Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay(2, 0))
                .subscribe(callback)
    }
}
