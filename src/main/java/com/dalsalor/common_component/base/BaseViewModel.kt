/*
 * Base ViewModel with a loading flag that starts false. The show and dismiss calls post the value,
 * so any thread may call them and observers receive it on the main thread.
 */
package com.dalsalor.common_component.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 组件页面 ViewModel 的基类；协程在 viewModelScope 中运行，页面销毁时取消
 */
open class BaseViewModel : ViewModel() {

    /**
     * 加载中状态：true 显示加载，false 结束加载
     */
    val loadingState = MutableLiveData(false)

    fun showLoading() {
        loadingState.postValue(true)
    }

    fun dismissLoading() {
        loadingState.postValue(false)
    }
}
