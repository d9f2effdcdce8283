/*
 * Drives the blind-box home of one activity. Each load method builds a query map holding the
 * activity id, adds the shared get parameters, and gives the model a callback that writes to the
 * presenter's current view. Boxes, props and barrages load separately, so their answers may arrive
 * in any order. checkBox posts a JSON body instead, and a box reaches the view's showBoxOpenable
 * only after the server accepts it.
 */
package com.dalsalor.compat_component.mvp.presenter

import app.contract.LotteryMainModel
import app.contract.LotteryMainView
import com.dalsalor.compat_component.mvp.model.entity.BaseDataModelObserver
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxUserInfo
import com.dalsalor.compat_component.mvp.model.entity.LotteryBoxResult
import com.dalsalor.data_component.model.BaseDataModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * The blind-box home of one activity: boxes of a tab, the user's props, the barrage of recent
 * draws, and the check that a box may be opened before the draw screen opens.
 */
class LotteryMainPresenter(model: LotteryMainModel, view: LotteryMainView) :
    BasePresenter<LotteryMainModel, LotteryMainView>(model, view) {

    fun loadBoxes(actId: String, type: Int) {
        val map = HashMap<String, Any>()
        map["actId"] = actId
        // type picks the tab, so switching tabs means a new request with its own callback.
        map["type"] = type
        addGetParams(map)
        mModel.requestLotteryMainList(map, LotteryMainListCallback(this))
    }

    fun loadUserInfo(actId: String) {
        val map = HashMap<String, Any>()
        map["actId"] = actId
        addGetParams(map)
        mModel.requestLotteryMainDetail(map, DetailCallback(this))
    }

    fun loadBarrages(actId: String) {
        val map = HashMap<String, Any>()
        map["actId"] = actId
        addGetParams(map)
        mModel.requestLotteryMainInfo(map, LotteryMainInfoCallback(this))
    }

    fun checkBox(actId: String, box: LotteryBoxResult) {
        // Nothing is sent without an attached view, because the observer is bound to that view's
        // lifecycle.
        val view = mRootView ?: return
        val map = HashMap<String, Any>()
        map["actId"] = actId
        map["boxId"] = box.id
        // Unlike the loads above, the check is posted as a JSON body. The box object is captured
        // so the view gets the same instance back on success.
        mModel.requestLotteryMainUpdate(buildJsonBody(map), object : BaseDataModelObserver<BaseDataModel<Any>>(view.getViewLifecycle()) {
            override fun onSuccess(model: BaseDataModel<Any>) {
                if (model.isSuccess()) {
                    mRootView?.showBoxOpenable(box)
                } else {
                    mRootView?.showToast(model.message ?: "暂不能开启")
                }
            }

            override fun onError(code: Int, message: String) {
                mRootView?.showToast("网络异常")
            }
        })
    }

    /** The user's props of the activity. */
    class DetailCallback(private val presenter: LotteryMainPresenter) : Observer<BaseDataModel<BlindBoxUserInfo>> {
        override fun onSubscribe(d: Disposable) {
            presenter.addDisposable(d)
        }

        override fun onNext(result: BaseDataModel<BlindBoxUserInfo>) {
            val info = result.data
            if (result.isSuccess() && info != null) {
                presenter.mRootView?.showUserInfo(info)
            }
        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }
    }
}
