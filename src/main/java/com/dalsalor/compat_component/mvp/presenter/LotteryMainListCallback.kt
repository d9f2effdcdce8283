/*
 * Receives the boxes of one tab that LotteryMainPresenter.loadBoxes requests and either shows them
 * or shows a toast.
 */
package com.dalsalor.compat_component.mvp.presenter

import com.dalsalor.compat_component.mvp.model.entity.LotteryBoxResult
import com.dalsalor.data_component.model.BaseDataModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** The boxes of a tab of the blind-box home. */
class LotteryMainListCallback(private val presenter: LotteryMainPresenter) : Observer<BaseDataModel<List<LotteryBoxResult>>> {
    override fun onSubscribe(d: Disposable) {
        presenter.addDisposable(d)
    }

    override fun onNext(result: BaseDataModel<List<LotteryBoxResult>>) {
        val view = presenter.mRootView ?: return
        val boxes = result.data
        if (result.isSuccess() && boxes != null) {
            view.showBoxes(boxes)
        } else {
            // A failed code and a null list both land here; the server message is used first, and
            // the fixed fallback text appears only when that message is null.
            view.showToast(result.message ?: "获取数据失败")
        }
    }

    override fun onError(e: Throwable) {
        presenter.mRootView?.showToast("网络异常")
    }

    override fun onComplete() {
    }
}
