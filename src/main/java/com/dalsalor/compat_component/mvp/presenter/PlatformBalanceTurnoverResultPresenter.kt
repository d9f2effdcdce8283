/*
 * Asks where a turnover order stands. requestSecurityCode passes the order id and type to the
 * model with a SecurityCodeCallback. That callback shows the returned state as the new summary, or
 * a message on failure. No loading state is shown or hidden around this request.
 */
package com.dalsalor.compat_component.mvp.presenter

import app.contract.PlatformBalanceSecurityModel
import app.contract.PlatformBalanceTurnoverSummaryView
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceTurnoverResult
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceTurnoverType
import com.dalsalor.data_component.model.BaseDataModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** The result screen of a platform-balance recharge or withdrawal: asks where a pending order stands. */
class PlatformBalanceTurnoverResultPresenter(model: PlatformBalanceSecurityModel, view: PlatformBalanceTurnoverSummaryView) :
    BasePresenter<PlatformBalanceSecurityModel, PlatformBalanceTurnoverSummaryView>(model, view) {

    fun requestSecurityCode(orderId: String, type: PlatformBalanceTurnoverType) {
        mModel?.requestSecurityCode(orderId, type, SecurityCodeCallback(this))
    }
}

/** The order's state: a known state replaces the summary on screen. */
class SecurityCodeCallback(private val presenter: PlatformBalanceTurnoverResultPresenter) :
    Observer<BaseDataModel<PlatformBalanceTurnoverResult>> {

    override fun onSubscribe(d: Disposable) {
        presenter.addDisposable(d)
    }

    override fun onNext(result: BaseDataModel<PlatformBalanceTurnoverResult>) {
        // With no attached view the reply is dropped.
        val view = presenter.mRootView ?: return
        val data = result.data
        // Both a success code and non-null data are needed; otherwise the server's message is
        // shown, or a fixed fallback when that message is null.
        if (result.isSuccess() && data != null) {
            view.showTurnoverSummary(data)
        } else {
            view.showMessage(result.message ?: "查询失败")
        }
    }

    override fun onError(e: Throwable) {
        presenter.mRootView?.showMessage("网络异常")
    }

    override fun onComplete() {
    }
}
