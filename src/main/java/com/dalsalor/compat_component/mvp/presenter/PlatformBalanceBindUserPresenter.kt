package com.dalsalor.compat_component.mvp.presenter

import android.text.TextUtils
import app.contract.IdCardApproveModel
import app.contract.IdCardApproveView
import com.dalsalor.compat_component.mvp.model.entity.UploadIDCardResult
import com.dalsalor.data_component.model.BaseDataModel
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The first step of opening the platform balance: both photos of the ID card are uploaded, handed
 * in for approval, and the approval is then asked for every 3 seconds until it is decided.
 */
class PlatformBalanceBindUserPresenter(model: IdCardApproveModel, view: IdCardApproveView) :
    BasePresenter<IdCardApproveModel, IdCardApproveView>(model, view) {

    var approveDisposable: Disposable? = null
    var trueName: String = ""

    /** The back image is checked before the front, so with both missing only its message shows. */
    fun uploadIdCardImage(trueName: String, front: String?, back: String?) {
        val view = mRootView ?: return
        when {
            TextUtils.isEmpty(back) -> view.showMessage("请上传身份证人像页照片")
            TextUtils.isEmpty(front) -> view.showMessage("请上传身份证国徽页照片")
            else -> {
                this.trueName = trueName
                view.showLoading()
                mModel?.requestIdCardApprove(front!!, back!!, IdCardApproveCallback(this))
            }
        }
    }

    /** Hands the uploaded pair (one batch) in for approval under the user's true name. */
    fun submitApprove(batchId: String) {
        val map = HashMap<String, Any>()
        map["batchId"] = batchId
        map["trueName"] = trueName
        mModel?.requestIdCardUpload(buildJsonBody(map), IdCardUploadCallback(this, batchId))
    }

    /** Asks where the approval of the batch stands, every 3 seconds, until it is decided. */
    fun pollApprove(batchId: String) {
        val view = mRootView ?: return
        approveDisposable?.dispose()
        val map = HashMap<String, Any>()
        map["batchId"] = batchId
        addGetParams(map)
        Observable.interval(0, 3, TimeUnit.SECONDS)
            .flatMap { mModel!!.requestIdCardApproveImage(map) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApproveIdCardObserver(this, view.lifecycle))
    }
}

/** Both photos were uploaded (or the first failed): the batch goes in for approval. */
class IdCardApproveCallback(private val presenter: PlatformBalanceBindUserPresenter) : Observer<BaseDataModel<UploadIDCardResult>> {
    override fun onSubscribe(d: Disposable) {
        presenter.addDisposable(d)
    }

    override fun onNext(result: BaseDataModel<UploadIDCardResult>) {
        val view = presenter.mRootView ?: return
        val batchId = result.data?.batchId
        if (result.isSuccess() && batchId != null) {
            presenter.submitApprove(batchId)
        } else {
            view.hideLoading()
            view.showMessage(result.message ?: "上传失败")
        }
    }

    override fun onError(e: Throwable) {
        presenter.mRootView?.hideLoading()
        presenter.mRootView?.showMessage("网络异常")
    }

    override fun onComplete() {
    }
}

/** The batch was handed in: its approval is polled from now on. */
class IdCardUploadCallback(private val presenter: PlatformBalanceBindUserPresenter, private val batchId: String) :
    Observer<BaseDataModel<Any>> {

    override fun onSubscribe(d: Disposable) {
        presenter.addDisposable(d)
    }

    override fun onNext(result: BaseDataModel<Any>) {
        val view = presenter.mRootView ?: return
        view.hideIdCardApproveLoading()
        if (result.isSuccess()) {
            presenter.pollApprove(batchId)
        } else {
            view.showMessage(result.message ?: "提交失败")
        }
    }

    override fun onError(e: Throwable) {
        presenter.mRootView?.hideIdCardApproveLoading()
        presenter.mRootView?.showMessage("网络异常")
    }

    override fun onComplete() {
    }
}
