package com.dalsalor.common_component.base

import androidx.lifecycle.ViewModel

/**
 * 组件页面 ViewModel 的基类；协程在 viewModelScope 中运行，页面销毁时取消
 */
open class BaseViewModel : ViewModel()
