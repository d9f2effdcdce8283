package com.dalsalor.compat_component.mvp.model.entity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.data_component.model.BaseDataModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Rx observer of one request whose answer is handed to onSuccess; a failed request reaches
 * onError(code, message) with BaseDataModel.CODE_FAIL. The request is disposed when the given
 * lifecycle is destroyed.
 */
abstract class BaseDataModelObserver<T : Any>(private val lifecycle: Lifecycle) : Observer<T>, DefaultLifecycleObserver {

    var disposable: Disposable? = null

    init {
        lifecycle.addObserver(this)
    }

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onNext(t: T) {
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        lifecycle.removeObserver(this)
        onError(BaseDataModel.CODE_FAIL, e.message ?: "")
    }

    override fun onComplete() {
        lifecycle.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        disposable?.dispose()
        lifecycle.removeObserver(this)
    }

    abstract fun onSuccess(model: T)

    open fun onError(code: Int, message: String) {
    }
}
