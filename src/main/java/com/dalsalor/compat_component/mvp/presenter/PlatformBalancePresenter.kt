package com.dalsalor.compat_component.mvp.presenter

import app.contract.PlatformBalanceLoadModel
import app.contract.PlatformBalanceView
import com.dalsalor.compat_component.mvp.model.entity.BaseDataModelObserver
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceResult
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceSecurityCodeResult
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceUserStatusResult
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceBindCardType
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceTurnoverType
import com.dalsalor.data_component.model.BaseDataModel
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * The platform-balance home: the balance and its limits, the user's account status (which decides
 * where the card, recharge and withdraw buttons lead) and the SMS code that unlocks the balance.
 */
class PlatformBalancePresenter(model: PlatformBalanceLoadModel, view: PlatformBalanceView) :
    BasePresenter<PlatformBalanceLoadModel, PlatformBalanceView>(model, view) {

    fun requestBalance() {
        val map = HashMap<String, Any>()
        addGetParams(map)
        mModel?.requestBalanceList(map, ListCallback(this))
    }

    /** The card and recharge buttons: the account status decides the next screen. */
    fun requestBindUser() {
        startTurnover(PlatformBalanceTurnoverType.RECHARGE)
    }

    /** The withdraw button: once the account is ready, the withdraw screen opens. */
    fun requestUserStatus() {
        startTurnover(PlatformBalanceTurnoverType.WITHDRAW)
    }

    /** Reads the account status, which decides whether the recharge/withdraw of [type] can start. */
    fun startTurnover(type: PlatformBalanceTurnoverType) {
        val view = mRootView ?: return
        val map = HashMap<String, Any>()
        addGetParams(map)
        view.showLoading()
        mModel?.requestBalanceRecord(map, UserStatusObserver(this, type))
    }

    fun requestSecurityCode() {
        val map = HashMap<String, Any>()
        addGetParams(map)
        mModel?.requestBalanceStatus(map, StatusCallback(this))
    }

    fun requestBalanceSubmit(code: String, result: PlatformBalanceSecurityCodeResult) {
        val map = HashMap<String, Any>()
        map["code"] = code
        map["mobileNo"] = result.mobileNo ?: ""
        mModel?.requestBalanceSubmit(buildJsonBody(map), BalanceSubmitCallback(this))
    }

    /**
     * The user status answer: code 0 is a ready account (withdraw opens the turnover screen, the
     * other buttons the bound card), 1 a user without real-name verification, 2 a verified user
     * without a bound account (data carries the true name), 3 a card binding under review and 4 a
     * locked balance that needs the SMS code.
     */
    class UserStatusObserver(private val presenter: PlatformBalancePresenter, private val type: PlatformBalanceTurnoverType) :
        BaseDataModelObserver<BaseDataModel<Any>>(presenter.mRootView!!.lifecycle) {

        override fun onSuccess(model: BaseDataModel<Any>) {
            val view = presenter.mRootView ?: return
            view.hideLoading()
            when (model.code) {
                0 -> {
                    val status = dataAs(model, PlatformBalanceUserStatusResult::class.java) ?: PlatformBalanceUserStatusResult()
                    if (type == PlatformBalanceTurnoverType.WITHDRAW) {
                        view.showUserStatus(type, status)
                    } else {
                        view.hidePlatformBalanceLoading()
                    }
                }
                1 -> view.showPlatformBalanceEmpty()
                2 -> view.showPlatformBalanceMessage(model.data?.toString() ?: "")
                3 -> view.showBindCardType(PlatformBalanceBindCardType.BIND_CARD)
                4 -> presenter.requestSecurityCode()
                else -> view.showMessage(model.message ?: "获取数据失败")
            }
        }

        override fun onError(code: Int, message: String) {
            presenter.mRootView?.hideLoading()
            presenter.mRootView?.showMessage("网络异常")
        }
    }

    /** The balance and its limits. */
    class ListCallback(private val presenter: PlatformBalancePresenter) : Observer<BaseDataModel<Any>> {
        override fun onSubscribe(d: Disposable) {
            presenter.addDisposable(d)
        }

        override fun onNext(result: BaseDataModel<Any>) {
            val view = presenter.mRootView ?: return
            val balance = dataAs(result, PlatformBalanceResult::class.java)
            if (result.isSuccess() && balance != null) {
                view.showPlatformBalance(balance)
            } else {
                view.showMessage(result.message ?: "获取数据失败")
            }
        }

        override fun onError(e: Throwable) {
            presenter.mRootView?.showMessage("网络异常")
        }

        override fun onComplete() {
        }
    }

    /** The unlock code was sent: the code dialog opens (or restarts its countdown). */
    class StatusCallback(private val presenter: PlatformBalancePresenter) : Observer<BaseDataModel<Any>> {
        override fun onSubscribe(d: Disposable) {
            presenter.addDisposable(d)
        }

        override fun onNext(result: BaseDataModel<Any>) {
            val view = presenter.mRootView ?: return
            val codeResult = dataAs(result, PlatformBalanceSecurityCodeResult::class.java)
            if (result.isSuccess() && codeResult != null) {
                view.showSecurityCode(codeResult)
            } else {
                view.showMessage(result.message ?: "验证码发送失败")
            }
        }

        override fun onError(e: Throwable) {
            presenter.mRootView?.showMessage("网络异常")
        }

        override fun onComplete() {
        }
    }

    companion object {
        private val gson = Gson()

        /** The answer's loosely typed data read as [type]; null when there is none. */
        @JvmStatic
        fun <T> dataAs(result: BaseDataModel<Any>, type: Class<T>): T? =
            result.data?.let { gson.fromJson(gson.toJson(it), type) }
    }
}

/** The unlock code was checked: a right code closes the dialog and reloads the balance. */
class BalanceSubmitCallback(private val presenter: PlatformBalancePresenter) : Observer<BaseDataModel<Any>> {
    override fun onSubscribe(d: Disposable) {
        presenter.addDisposable(d)
    }

    override fun onNext(result: BaseDataModel<Any>) {
        val view = presenter.mRootView ?: return
        if (result.isSuccess()) {
            view.showPlatformBalanceRefresh()
            presenter.requestBalance()
        } else {
            view.showMessage(result.message ?: "验证码错误")
        }
    }

    override fun onError(e: Throwable) {
        presenter.mRootView?.showMessage("网络异常")
    }

    override fun onComplete() {
    }
}
