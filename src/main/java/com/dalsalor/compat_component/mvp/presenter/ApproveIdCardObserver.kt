/*
 * Handles the response of an ID card image check and passes the outcome to the view held by
 * PlatformBalanceBindUserPresenter. Every branch that reaches the view then disposes the
 * subscription, so the stream stops after one answer.
 */
package com.dalsalor.compat_component.mvp.presenter

import androidx.lifecycle.Lifecycle
import com.dalsalor.compat_component.mvp.model.entity.ApproveIDCardImageResult
import com.dalsalor.data_component.model.BaseDataModel
import com.dalsalor.compat_component.mvp.model.entity.BaseDataModelObserver
import io.reactivex.disposables.Disposable

class ApproveIdCardObserver(@JvmField val presenter: PlatformBalanceBindUserPresenter, lifecycle: Lifecycle) : BaseDataModelObserver<BaseDataModel<ApproveIDCardImageResult>>(lifecycle) {

    override fun onError(code: Int, message: String) {
        presenter.mRootView?.showMessage(message)
        disposable?.dispose()
    }

    override fun onSubscribe(d: Disposable) {
        // The subscription is stored on the presenter before super runs, so the presenter can
        // reach it as approveDisposable.
        this.presenter.approveDisposable = d
        super.onSubscribe(d)
    }

    override fun onSuccess(model: BaseDataModel<ApproveIDCardImageResult>) {
        // Two checks are made: first the response wrapper must succeed and hold data, then the
        // result itself must report success or failure. A result that is neither shows nothing and
        // is not disposed here.
        if (model.isSuccess() && model.data != null) {
            model.data?.run {
                if (isSuccess()) {
                    presenter.mRootView?.showIdCardApproveImage(true, this)
                    disposable?.dispose()
                } else if (isFail()) {
                    presenter.mRootView?.showIdCardApproveImage(false, this)
                    disposable?.dispose()
                }
            }
        } else {
            presenter.mRootView?.showMessage(model.message ?: "")
            disposable?.dispose()
        }

    }

}
