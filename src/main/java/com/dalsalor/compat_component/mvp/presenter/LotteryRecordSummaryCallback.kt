/*
 * Receives one page of prizes for LotteryRecordPresenter and keeps the requested page number, so
 * the view knows which page the list belongs to.
 */
package com.dalsalor.compat_component.mvp.presenter

import com.dalsalor.compat_component.mvp.model.entity.LotteryRecordResult
import com.dalsalor.data_component.model.BaseDataModel
import com.dalsalor.data_component.model.PageData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * One page of my prizes: handed to the view with the page count; a failure ends the loading.
 */
class LotteryRecordSummaryCallback(private val presenter: LotteryRecordPresenter, private val page: Int) :
    Observer<BaseDataModel<PageData<LotteryRecordResult>>> {

    override fun onSubscribe(d: Disposable) {
        presenter.addDisposable(d)
    }

    override fun onNext(result: BaseDataModel<PageData<LotteryRecordResult>>) {
        val view = presenter.mRootView ?: return
        val data = result.data
        if (result.isSuccess() && data != null) {
            // A zero or negative page size from the server falls back to PAGE_SIZE, which also
            // stops the division below from dividing by zero.
            val pageSize = if (data.pageSize > 0) data.pageSize else LotteryRecordPresenter.PAGE_SIZE
            // Ceiling division: a total of 21 with a page size of 10 gives (21 + 9) / 10 = 3
            // pages, and a total of 0 gives 0 pages.
            val totalPages = (data.total + pageSize - 1) / pageSize
            view.showLotteryRecordPage(page, totalPages, data.list ?: emptyList<LotteryRecordResult>())
        } else {
            view.hideLotteryRecordLoading()
            view.showToast(result.message ?: "获取数据失败")
        }
    }

    override fun onError(e: Throwable) {
        presenter.mRootView?.hideLotteryRecordLoading()
        presenter.mRootView?.showToast("网络异常")
    }

    override fun onComplete() {
    }
}
