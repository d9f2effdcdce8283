package com.dalsalor.compat_component.mvp.presenter

import app.contract.BoxOpenView
import app.contract.LotteryDrawModel
import com.dalsalor.compat_component.mvp.model.entity.BaseDataModelObserver
import com.dalsalor.compat_component.mvp.model.entity.BoxOpenResult
import com.dalsalor.data_component.model.BaseDataModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Opening a blind box: the server first checks the box may be opened, then draws its prize; the
 * view keeps the prize (or the failed answer) and shows it when the opening video ends.
 */
class LotteryDrawPresenter(model: LotteryDrawModel, view: BoxOpenView) :
    BasePresenter<LotteryDrawModel, BoxOpenView>(model, view) {

    fun openBox(actId: String, boxId: String) {
        val view = mRootView ?: return
        val map = HashMap<String, Any>()
        map["actId"] = actId
        map["boxId"] = boxId
        mModel.requestLotteryDraw(buildJsonBody(HashMap(map)), CheckObserver(this, map, view))
    }

    /** Opening again from the result: once the box may be opened again, the view replays its video and opens it. */
    fun requestDrawAgain(boxId: String, actId: String) {
        val view = mRootView ?: return
        val map = HashMap<String, Any>()
        map["actId"] = actId
        map["boxId"] = boxId
        mModel.requestLotteryDraw(buildJsonBody(map), AgainObserver(view))
    }

    /** The check before opening again: refused, its message is shown and the result stays. */
    class AgainObserver(private val view: BoxOpenView) : BaseDataModelObserver<BaseDataModel<Any>>(view.getViewLifecycle()) {

        override fun onSuccess(model: BaseDataModel<Any>) {
            if (model.isSuccess()) view.hideBoxOpenLoading() else view.showToast(model.message ?: "网络异常，请稍后再试！")
        }

        override fun onError(code: Int, message: String) {
            view.showToast("网络异常，请稍后再试！")
        }
    }

    /** The check before the draw: a box that may be opened goes on to its result. */
    class CheckObserver(
        private val presenter: LotteryDrawPresenter,
        private val params: HashMap<String, Any>,
        view: BoxOpenView
    ) : BaseDataModelObserver<BaseDataModel<Any>>(view.getViewLifecycle()) {

        override fun onSuccess(model: BaseDataModel<Any>) {
            if (model.isSuccess()) {
                presenter.mModel.requestLotteryDrawResult(presenter.buildJsonBody(HashMap(params)), ResultCallback(presenter))
            } else {
                presenter.mRootView?.showBoxOpenError(BaseDataModel.onFail(model.code, model.message))
            }
        }

        override fun onError(code: Int, message: String) {
            presenter.mRootView?.showBoxOpenError(BaseDataModel.onFail(code, message))
        }
    }

    /** The drawn prize. */
    class ResultCallback(private val presenter: LotteryDrawPresenter) : Observer<BaseDataModel<BoxOpenResult>> {
        override fun onSubscribe(d: Disposable) {
            presenter.addDisposable(d)
        }

        override fun onNext(result: BaseDataModel<BoxOpenResult>) {
            val view = presenter.mRootView ?: return
            val prize = result.data
            if (result.isSuccess() && prize != null) {
                view.showBoxOpenResult(prize)
            } else {
                view.showBoxOpenError(result)
            }
        }

        override fun onError(e: Throwable) {
            presenter.mRootView?.showBoxOpenError(BaseDataModel.onFail(e = e))
        }

        override fun onComplete() {
        }
    }
}
