/*
 * Receives the barrage list that LotteryMainPresenter.loadBarrages requests and shows it only when
 * the answer succeeds with a non-null list. A failed code or a network error leaves the screen as
 * it was, with no message.
 */
package com.dalsalor.compat_component.mvp.presenter

import com.dalsalor.compat_component.mvp.model.entity.BoxBarrageResult
import com.dalsalor.data_component.model.BaseDataModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** The barrage of recent draws on the blind-box home. */
class LotteryMainInfoCallback(private val presenter: LotteryMainPresenter) : Observer<BaseDataModel<List<BoxBarrageResult>>> {
    override fun onSubscribe(d: Disposable) {
        presenter.addDisposable(d)
    }

    override fun onNext(result: BaseDataModel<List<BoxBarrageResult>>) {
        val barrages = result.data
        if (result.isSuccess() && barrages != null) {
            presenter.mRootView?.showBarrages(barrages)
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
