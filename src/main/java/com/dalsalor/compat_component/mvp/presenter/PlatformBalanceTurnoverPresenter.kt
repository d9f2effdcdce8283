/*
 * Runs a balance turnover in three requests. requestCardInfo loads the card through
 * TurnoverListCallback. submitTurnover asks for an SMS code, and TurnoverCodeCallback hands the
 * reply to the view. confirmTurnover sends that code with the reply's orderId, so it must follow
 * submitTurnover, and DetailCallback passes the outcome on. Each callback keeps the presenter,
 * hands its subscription to addDisposable, and reads mRootView only when the reply arrives, so
 * onNext returns untouched once no view is attached.
 */
package com.dalsalor.compat_component.mvp.presenter

import app.contract.PlatformBalanceTurnoverModel
import app.contract.PlatformBalanceTurnoverView
import com.dalsalor.compat_component.mvp.model.entity.MyCardInfoResult
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceTurnoverCodeResult
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceTurnoverResult
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceTurnoverType
import com.dalsalor.compat_component.mvp.ui.activity.PlatformBalanceTurnoverActivity
import com.dalsalor.data_component.model.BaseDataModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Recharge from or withdrawal to the bound card: the card on screen, an SMS code for the amount
 * and then the turnover itself with that code.
 */
class PlatformBalanceTurnoverPresenter(model: PlatformBalanceTurnoverModel, view: PlatformBalanceTurnoverView) :
    BasePresenter<PlatformBalanceTurnoverModel, PlatformBalanceTurnoverView>(model, view) {

    /**
     * No loading state is shown for this request, and TurnoverListCallback hides none.
     */
    fun requestCardInfo() {
        val map = HashMap<String, Any>()
        addGetParams(map)
        mModel?.requestTurnoverList(map, TurnoverListCallback(this))
    }

    /** Asks for the SMS code of a turnover of [amount]; an empty amount is not sent. */
    fun submitTurnover(amount: String, type: PlatformBalanceTurnoverType) {
        // Only the empty string is rejected; blank or non-numeric text is still sent as it is.
        if (amount.isEmpty()) {
            mRootView?.showTurnoverError("请输入金额")
            return
        }
        val map = HashMap<String, Any>()
        map["amount"] = amount
        map["type"] = typeValue(type)
        mRootView?.showLoading()
        // Unlike confirmTurnover, this map goes out through buildJsonBody and gets no
        // addGetParams.
        mModel?.requestTurnoverCode(buildJsonBody(map), type, TurnoverCodeCallback(this))
    }

    /** Carries out the turnover the code was sent for. */
    fun confirmTurnover(code: String, codeResult: PlatformBalanceTurnoverCodeResult, type: PlatformBalanceTurnoverType) {
        val map = HashMap<String, Any>()
        map["code"] = code
        // A null orderId in the code reply is sent as an empty string rather than left out.
        map["orderId"] = codeResult.orderId ?: ""
        map["type"] = typeValue(type)
        addGetParams(map)
        mRootView?.showLoading()
        // The type rides along so the result screen gets the same type the request was made for.
        mModel?.requestTurnoverDetail(map, DetailCallback(this, type))
    }

    /**
     * RECHARGE gives 1 and every other value gives 2.
     */
    private fun typeValue(type: PlatformBalanceTurnoverType) = if (type == PlatformBalanceTurnoverType.RECHARGE) 1 else 2

    /** The turnover's outcome (success, failure or still processing) goes to the result screen. */
    class DetailCallback(private val presenter: PlatformBalanceTurnoverPresenter, private val type: PlatformBalanceTurnoverType) :
        Observer<BaseDataModel<PlatformBalanceTurnoverResult>> {

        override fun onSubscribe(d: Disposable) {
            presenter.addDisposable(d)
        }

        override fun onNext(result: BaseDataModel<PlatformBalanceTurnoverResult>) {
            val view = presenter.mRootView ?: return
            view.hideLoading()
            val data = result.data
            // A success code without data counts as a failure, and the server's message is shown,
            // or the fixed fallback when that message is null.
            if (result.isSuccess() && data != null) {
                view.showTurnoverResult(data, type)
            } else {
                view.showTurnoverError(result.message ?: "操作失败")
            }
        }

        /**
         * Loading ends first, then one fixed network text is shown whatever the throwable says.
         */
        override fun onError(e: Throwable) {
            presenter.mRootView?.hideLoading()
            presenter.mRootView?.showTurnoverError("网络异常")
        }

        override fun onComplete() {
        }
    }
}

/** The bound card and, for a withdrawal, the amount that can be taken out. */
class TurnoverListCallback(private val presenter: PlatformBalanceTurnoverPresenter) : Observer<BaseDataModel<MyCardInfoResult>> {
    override fun onSubscribe(d: Disposable) {
        presenter.addDisposable(d)
    }

    override fun onNext(result: BaseDataModel<MyCardInfoResult>) {
        // The as? cast yields null for any view that is not the activity, so the reply is then
        // ignored; showCardInfo is reached only through the activity type.
        val view = presenter.mRootView as? PlatformBalanceTurnoverActivity ?: return
        val data = result.data
        if (result.isSuccess() && data != null) {
            view.showCardInfo(data)
        } else {
            view.showTurnoverError(result.message ?: "获取银行卡失败")
        }
    }

    override fun onError(e: Throwable) {
        presenter.mRootView?.showTurnoverError("网络异常")
    }

    override fun onComplete() {
    }
}

/** The SMS code was sent: the code dialog opens for it. */
class TurnoverCodeCallback(private val presenter: PlatformBalanceTurnoverPresenter) :
    Observer<BaseDataModel<PlatformBalanceTurnoverCodeResult>> {

    override fun onSubscribe(d: Disposable) {
        presenter.addDisposable(d)
    }

    override fun onNext(result: BaseDataModel<PlatformBalanceTurnoverCodeResult>) {
        // Loading is hidden before the branch, so both a sent code and a refusal end the loading
        // that submitTurnover started.
        val view = presenter.mRootView ?: return
        view.hideLoading()
        val data = result.data
        if (result.isSuccess() && data != null) {
            view.showTurnoverCode(data)
        } else {
            view.showTurnoverError(result.message ?: "验证码发送失败")
        }
    }

    override fun onError(e: Throwable) {
        presenter.mRootView?.hideLoading()
        presenter.mRootView?.showTurnoverError("网络异常")
    }

    override fun onComplete() {
    }
}
