package com.dalsalor.compat_component.mvp.presenter

import app.contract.MyCardView
import app.contract.PlatformBalanceRecordModel
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.compat_component.mvp.model.entity.MyCardInfoResult
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceResult
import com.dalsalor.data_component.model.BaseDataModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** My cards of the platform balance, and the way to change the bound one. */
class PlatformBalanceMyCardPresenter(model: PlatformBalanceRecordModel, view: MyCardView) :
    BasePresenter<PlatformBalanceRecordModel, MyCardView>(model, view) {

    /** The change is offered only with a zero balance; first the balance is read. */
    fun requestRecordSummary() {
        mRootView?.showLoading()
        mModel?.requestRecordSummary(HashMap<String, Any>(), RecordSummaryCallback(this))
    }
}

/** The bound card and the balance account; without a bound card the card is bound anew. */
class RecordListCallback(private val presenter: PlatformBalanceMyCardPresenter) : Observer<BaseDataModel<MyCardInfoResult>> {
    override fun onSubscribe(d: Disposable) {
        presenter.addDisposable(d)
    }

    override fun onNext(result: BaseDataModel<MyCardInfoResult>) {
        val view = presenter.mRootView ?: return
        view.hideLoading()
        val data = result.data
        if (result.isSuccess() && data != null) {
            view.showMyCardInfo(data)
        } else {
            view.showMessage(result.message ?: "获取银行卡失败")
        }
    }

    override fun onError(e: Throwable) {
        presenter.mRootView?.hideLoading()
        presenter.mRootView?.showMessage("网络异常")
    }

    override fun onComplete() {
    }
}

/** The pay password was checked: a right one opens the binding of a new card. */
class RecordDetailCallback(private val presenter: PlatformBalanceMyCardPresenter) : Observer<BaseDataModel<Any>> {
    override fun onSubscribe(d: Disposable) {
        presenter.addDisposable(d)
    }

    override fun onNext(result: BaseDataModel<Any>) {
        val view = presenter.mRootView ?: return
        view.hideLoading()
        if (result.isSuccess()) {
            view.showMyCardEmpty()
        } else {
            view.showMessage(result.message ?: "支付密码错误")
        }
    }

    override fun onError(e: Throwable) {
        presenter.mRootView?.hideLoading()
        presenter.mRootView?.showMessage("网络异常")
    }

    override fun onComplete() {
    }
}

/**
 * The balance: with 0 left the pay-password dialog opens (to type it, or to set one first),
 * otherwise a tip says the balance must be 0.
 */
class RecordSummaryCallback(private val presenter: PlatformBalanceMyCardPresenter) : Observer<BaseDataModel<Any>> {
    override fun onSubscribe(d: Disposable) {
        presenter.addDisposable(d)
    }

    override fun onNext(result: BaseDataModel<Any>) {
        val view = presenter.mRootView ?: return
        view.hideLoading()
        val balance = PlatformBalancePresenter.dataAs(result, PlatformBalanceResult::class.java)
        if (result.isFail() || balance == null) {
            view.showMessage(result.message ?: "获取余额失败")
            return
        }
        val empty = (balance.balance?.toDoubleOrNull() ?: 0.0) == 0.0
        if (empty) {
            view.setMyCardRefreshing(AppParamsUtils.getUserData()?.paypwd != 0)
        } else {
            view.hideMyCardLoading()
        }
    }

    override fun onError(e: Throwable) {
        presenter.mRootView?.hideLoading()
        presenter.mRootView?.showMessage("网络异常")
    }

    override fun onComplete() {
    }
}
