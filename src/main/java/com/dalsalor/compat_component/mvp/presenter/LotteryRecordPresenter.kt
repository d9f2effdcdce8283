/*
 * Loads the user's prizes of one activity page by page and claims them. Each page request passes
 * its page number to LotteryRecordSummaryCallback, which turns the total into a page count. A
 * claim either goes straight to the server as a JSON body or, for an unclaimed props prize claimed
 * without an account, first fetches the game accounts and hands them to the view together with the
 * prize.
 */
package com.dalsalor.compat_component.mvp.presenter

import app.contract.LotteryRecordModel
import app.contract.LotteryRecordView
import com.dalsalor.compat_component.mvp.model.entity.GameFanAccountResult
import com.dalsalor.compat_component.mvp.model.entity.LotteryRecordResult
import com.dalsalor.data_component.model.BaseDataModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * My blind-box prizes: pages of one activity's prizes, and claiming a prize (an unclaimed props
 * prize first asks for the game account it goes to).
 */
class LotteryRecordPresenter(model: LotteryRecordModel, view: LotteryRecordView) :
    BasePresenter<LotteryRecordModel, LotteryRecordView>(model, view) {

    companion object {
        /**
         * Sent as pageSize with every page request, and used by LotteryRecordSummaryCallback when
         * the server reports no positive page size.
         */
        const val PAGE_SIZE = 10
    }

    fun loadLotteryRecords(page: Int, actId: String, receiveId: String?) {
        val map = HashMap<String, Any>()
        map["actId"] = actId
        map["pageNo"] = page
        map["pageSize"] = PAGE_SIZE
        // A null or empty receiveId is left out of the query rather than sent blank.
        if (!receiveId.isNullOrEmpty()) {
            map["receiveId"] = receiveId
        }
        addGetParams(map)
        mModel.requestLotteryRecordSummary(map, LotteryRecordSummaryCallback(this, page))
    }

    fun receivePrize(prize: LotteryRecordResult, account: String) {
        // Only a props prize with status 0 and an empty account takes this branch. Such a prize
        // sends just its gameId and returns without claiming. The same prize with a non-empty
        // account, or any prize that is not props, goes on to the claim below.
        if (prize.isProps && prize.status == 0 && account.isEmpty()) {
            val map = HashMap<String, Any>()
            map["gameId"] = prize.gameId
            addGetParams(map)
            mModel.getGameFanAccount(map, AccountCallback(this, prize))
            return
        }
        val map = HashMap<String, Any>()
        map["id"] = prize.id
        map["account"] = account
        // PrizeCallback closes this dialog on both an answer and an error, as long as the view is
        // still attached.
        mRootView?.showLoading()
        mModel.receiveLotteryPrize(buildJsonBody(map), PrizeCallback(this))
    }

    /** The answer of a claim: the claimed prize, and the list is loaded again. */
    class PrizeCallback(private val presenter: LotteryRecordPresenter) : Observer<BaseDataModel<LotteryRecordResult>> {
        override fun onSubscribe(d: Disposable) {
            presenter.addDisposable(d)
        }

        override fun onNext(result: BaseDataModel<LotteryRecordResult>) {
            val view = presenter.mRootView ?: return
            view.hideLoading()
            val prize = result.data
            if (result.isSuccess() && prize != null) {
                view.showLotteryRecordResult(prize, true)
            } else {
                view.showToast(result.message ?: "领取失败")
            }
        }

        override fun onError(e: Throwable) {
            presenter.mRootView?.hideLoading()
            presenter.mRootView?.showToast("网络异常")
        }

        override fun onComplete() {
        }
    }

    /** The game accounts a props prize may go to. */
    class AccountCallback(private val presenter: LotteryRecordPresenter, private val prize: LotteryRecordResult) :
        Observer<BaseDataModel<List<GameFanAccountResult>>> {
        override fun onSubscribe(d: Disposable) {
            presenter.addDisposable(d)
        }

        override fun onNext(result: BaseDataModel<List<GameFanAccountResult>>) {
            val view = presenter.mRootView ?: return
            val accounts = result.data
            if (result.isSuccess() && accounts != null) {
                view.showGameFanAccounts(accounts, prize)
            } else {
                view.showToast(result.message ?: "获取账号失败")
            }
        }

        override fun onError(e: Throwable) {
            presenter.mRootView?.showToast("网络异常")
        }

        override fun onComplete() {
        }
    }
}
