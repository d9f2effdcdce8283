/*
 * sendBindCardCode turns the entered card into a JSON body, shows loading and hands ResultCallback
 * to the model. The callbacks share one pattern: each gives its Disposable to the presenter
 * through addDisposable, stops quietly when no view is attached, hides loading, and decodes the
 * loosely typed data before the view gets it. A failure code or missing data shows the server
 * message or a fixed fallback. ResultCallback fills in the caller's own card object, and
 * BindCardInfoCallback refills the presenter's shared cardList.
 */
package com.dalsalor.compat_component.mvp.presenter

import app.contract.PlatformBalanceBindCardModel
import app.contract.PlatformBalanceBindCardView
import com.dalsalor.compat_component.mvp.model.entity.BankTypeResult
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBindCardCodeResult
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBindCardResult
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceBindCardType
import com.dalsalor.data_component.model.BaseDataModel
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Opening (or changing) the card of the platform balance: the banks to pick from, the SMS code
 * for the card and its reserved phone, and the binding with that code.
 */
class PlatformBalanceBindCardPresenter(model: PlatformBalanceBindCardModel, view: PlatformBalanceBindCardView) :
    BasePresenter<PlatformBalanceBindCardModel, PlatformBalanceBindCardView>(model, view) {

    /** The banks, kept once loaded so the picker opens at once the next time. */
    val cardList = mutableListOf<BankTypeResult>()

    /**
     * Null card fields go as empty strings; any type other than BIND_CARD is sent as 2.
     */
    fun sendBindCardCode(card: PlatformBalanceBindCardCodeResult, type: PlatformBalanceBindCardType) {
        val map = HashMap<String, Any>()
        map["bindCardNo"] = card.bankNumber ?: ""
        map["mobileNo"] = card.reservePhone ?: ""
        map["bankCode"] = card.bankCode ?: ""
        map["type"] = if (type == PlatformBalanceBindCardType.BIND_CARD) 1 else 2
        // The spinner is hidden again by ResultCallback, in onNext when a view is attached or in
        // onError.
        mRootView?.showLoading()
        mModel?.sendBindCardCode(buildJsonBody(map), ResultCallback(this, card))
    }

    /**
     * The cast only changes the map's declared type and drops nothing, so null values reach
     * buildJsonBody as they are.
     */
    fun setPostParams(map: HashMap<String, Any?>) = buildJsonBody(map as MutableMap<String, Any>)

    /** The code was sent: the card goes back with its otpId and the number the code went to. */
    class ResultCallback(private val presenter: PlatformBalanceBindCardPresenter, private val card: PlatformBalanceBindCardCodeResult) :
        Observer<BaseDataModel<Any>> {

        override fun onSubscribe(d: Disposable) {
            presenter.addDisposable(d)
        }

        override fun onNext(result: BaseDataModel<Any>) {
            // With the view gone the answer is dropped before hideLoading, so nothing on screen
            // changes.
            val view = presenter.mRootView ?: return
            view.hideLoading()
            val sent = PlatformBalancePresenter.dataAs(result, PlatformBalanceBindCardCodeResult::class.java)
            // A failure code and data that is absent both end here, with the server message shown
            // first and the fixed text only when it is null.
            if (result.isFail() || sent == null) {
                view.showMessage(result.message ?: "验证码发送失败")
                return
            }
            // The card passed to sendBindCardCode is changed in place, so the view gets back the
            // very object the caller built, now carrying otpId.
            card.otpId = sent.otpId
            // When the answer has no number, the reserved phone the user typed is shown as the
            // target.
            card.mobileNo = sent.mobileNo ?: card.reservePhone
            view.showBindCardCode(card)
        }

        // Safe calls make this a no-op once the view is detached.
        override fun onError(e: Throwable) {
            presenter.mRootView?.hideLoading()
            presenter.mRootView?.showMessage("网络异常")
        }

        // Every outcome is already handled in onNext or onError.
        override fun onComplete() {
        }
    }
}

/** The binding with the code: its result (or an invalid code) goes to the view. */
class BindCardCallback(private val presenter: PlatformBalanceBindCardPresenter) : Observer<BaseDataModel<Any>> {
    override fun onSubscribe(d: Disposable) {
        presenter.addDisposable(d)
    }

    override fun onNext(result: BaseDataModel<Any>) {
        val view = presenter.mRootView ?: return
        view.hideLoading()
        // Null when the answer has no data, which is then treated like a failure.
        val bound = PlatformBalancePresenter.dataAs(result, PlatformBalanceBindCardResult::class.java)
        if (result.isFail() || bound == null) {
            view.showMessage(result.message ?: "绑卡失败")
            return
        }
        view.showBindCardResult(bound)
    }

    override fun onError(e: Throwable) {
        presenter.mRootView?.hideLoading()
        presenter.mRootView?.showMessage("网络异常")
    }

    override fun onComplete() {
    }
}

/** The banks a card can be opened with. */
class BindCardInfoCallback(private val presenter: PlatformBalanceBindCardPresenter) : Observer<BaseDataModel<Any>> {
    override fun onSubscribe(d: Disposable) {
        presenter.addDisposable(d)
    }

    override fun onNext(result: BaseDataModel<Any>) {
        val view = presenter.mRootView ?: return
        view.hideLoading()
        if (result.isFail()) {
            view.showMessage(result.message ?: "获取银行列表失败")
            return
        }
        // The data arrives untyped, so it is written back to JSON and parsed again with a
        // TypeToken to get real BankTypeResult items.
        val gson = Gson()
        val banks: List<BankTypeResult> = gson.fromJson(gson.toJson(result.data), object : TypeToken<List<BankTypeResult>>() {}.type) ?: emptyList()
        // Clearing and refilling keeps the same list instance, so a view holding
        // presenter.cardList sees the new banks.
        presenter.cardList.clear()
        presenter.cardList.addAll(banks)
        view.showBankTypes(presenter.cardList)
    }

    override fun onError(e: Throwable) {
        presenter.mRootView?.hideLoading()
        presenter.mRootView?.showMessage("网络异常")
    }

    override fun onComplete() {
    }
}
