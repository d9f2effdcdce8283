package com.dalsalor.compat_component.mvp.presenter

import app.contract.PlatformBalanceBindCardStatusModel
import app.contract.PlatformBalanceBindCardStatusView
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBindCardResult
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceBindCardType
import com.dalsalor.data_component.model.BaseDataModel
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The result of opening or changing the platform-balance card: asks where a pending binding
 * stands, and with polling asks again every 3 seconds until it is no longer pending.
 */
class PlatformBalanceBindCardResultPresenter(model: PlatformBalanceBindCardStatusModel, view: PlatformBalanceBindCardStatusView) :
    BasePresenter<PlatformBalanceBindCardStatusModel, PlatformBalanceBindCardStatusView>(model, view) {

    fun queryBindCardStatus(type: PlatformBalanceBindCardType, result: PlatformBalanceBindCardResult, polling: Boolean) {
        val map = HashMap<String, Any>()
        result.changeId?.let { map["changeId"] = it }
        addGetParams(map)
        mModel?.requestBindCardStatus(map, type, BindCardStatusCallback(this, type, polling))
    }

    /** The next query of a polled binding, 3 seconds on. */
    fun pollAgain(type: PlatformBalanceBindCardType, result: PlatformBalanceBindCardResult) {
        addDisposable(Observable.timer(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { queryBindCardStatus(type, result, true) })
    }
}

/** The binding's state goes to the view; a still pending one is polled again when asked to. */
class BindCardStatusCallback(
    private val presenter: PlatformBalanceBindCardResultPresenter,
    private val type: PlatformBalanceBindCardType,
    private val polling: Boolean
) : Observer<BaseDataModel<Any>> {

    override fun onSubscribe(d: Disposable) {
        presenter.addDisposable(d)
    }

    override fun onNext(result: BaseDataModel<Any>) {
        val view = presenter.mRootView ?: return
        val status = PlatformBalancePresenter.dataAs(result, PlatformBalanceBindCardResult::class.java)
        if (result.isFail() || status == null) {
            view.showMessage(result.message ?: "查询失败")
            return
        }
        view.showBindCardStatus(status)
        if (polling && status.isProcessing) {
            presenter.pollAgain(type, status)
        }
    }

    override fun onError(e: Throwable) {
        presenter.mRootView?.showMessage("网络异常")
    }

    override fun onComplete() {
    }
}
