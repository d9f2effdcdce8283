/*
 * Broadcasts reservation changes: the mark methods emit a server-table entry or a game ID on
 * shared flows from launched coroutines, and observers collect the read-only views.
 */
package com.dalsalor.common_component.utils.bridge

import com.dalsalor.common.utils.coroutine.SupervisorScope
import com.dalsalor.data_component.data.GameOpenServerBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

object GameNotifyBridge {

    /**
     * 以开服表ID来监听预约状态
     */
    private val _openServerReserveFlow by lazy { MutableSharedFlow<GameOpenServerBean>() }
    val openServerReserveFlow: SharedFlow<GameOpenServerBean> by lazy { _openServerReserveFlow }

    /**
     * 开服表的一个区服预约状态改变
     */
    fun markOpenServerReserved(bean: GameOpenServerBean) {
        SupervisorScope.IO.launch {
            // With no replay or buffer, emit waits for current collectors, and a bean sent while
            // none are collecting is lost.
            _openServerReserveFlow.emit(bean)
        }
    }

    /**
     * 以游戏ID来监听预约状态
     */
    private val _gameReserveFlow by lazy { MutableSharedFlow<Pair<Int, Boolean>>() }
    val gameReserveFlow: SharedFlow<Pair<Int, Boolean>> by lazy { _gameReserveFlow }

    /**
     * 游戏预约成功
     * @param id 游戏ID
     */
    fun markGameReserved(id: Int) {
        SupervisorScope.IO.launch {
            // Only true is emitted here, so collectors see reservations but never cancellations.
            _gameReserveFlow.emit(id to true)
        }
    }

}
