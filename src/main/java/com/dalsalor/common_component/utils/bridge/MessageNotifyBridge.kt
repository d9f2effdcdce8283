/*
 * A no-replay signal; with no collector, emissions are dropped.
 */
package com.dalsalor.common_component.utils.bridge

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 消息数变化通知：收到后刷新未读消息数
 */
object MessageNotifyBridge {

    val refreshFlow = MutableSharedFlow<Unit>()
}
