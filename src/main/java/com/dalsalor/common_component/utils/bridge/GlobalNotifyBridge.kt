/*
 * Holds process-wide flows for events that cross pages. The StateFlows (navigation, version tip,
 * gray style, tab style) keep their latest value for collectors that start later. The SharedFlows
 * (update status, discount record, detail popup) have no replay, so only collectors active at the
 * moment of emission see an event. The version tip and update status are exposed read-only and
 * change only through notifyVersionResult and notifyUpdateStatus.
 */
package com.dalsalor.common_component.utils.bridge

import com.dalsalor.common.utils.coroutine.SupervisorScope
import com.dalsalor.data_component.bean.DownloadRecord
import com.dalsalor.data_component.enums.AppUpdateStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 全局通知：应用更新、主页 Tab 切换与样式、折扣号等跨页面事件
 */
object GlobalNotifyBridge {

    /**
     * 要切换到的页面路径（Uri 字符串），以最后一段判断是哪个 Tab；保留最近一次，跳转后才建的 Tab 也能读到
     */
    val navigateFlow = MutableStateFlow("")

    /**
     * 是否有新版本（"我的"页显示新版本提示）
     */
    private val _newVersionTipsVisible = MutableStateFlow(false)
    /**
     * This read-only view keeps collectors from setting the tip themselves.
     */
    val newVersionTipsVisible: StateFlow<Boolean> = _newVersionTipsVisible

    /**
     * 应用更新状态与版本名
     */
    private val _appUpdateStatusFlow = MutableSharedFlow<Pair<AppUpdateStatus, String?>>()
    /**
     * This read-only view means only notifyUpdateStatus emits update states.
     */
    val appUpdateStatusFlow: SharedFlow<Pair<AppUpdateStatus, String?>> = _appUpdateStatusFlow

    /**
     * 首页置灰
     */
    val homeGrayStyle = MutableStateFlow(false)

    /**
     * 首页 Tab 栏样式，1 为浅色图标
     */
    val tabLayoutStyle = MutableStateFlow(0)

    /**
     * 需要弹出折扣号选择的下载记录
     */
    val discountRecordFlow = MutableSharedFlow<DownloadRecord>()

    /**
     * 游戏详情页显示"申请活力"浮窗
     */
    val pageDetailShowHuoliFlow = MutableSharedFlow<Unit>()

    fun notifyVersionResult(hasNewVersion: Boolean) {
        // A StateFlow ignores a value equal to the current one, so repeating the same result does
        // not notify collectors again.
        _newVersionTipsVisible.value = hasNewVersion
    }

    fun notifyUpdateStatus(status: AppUpdateStatus, versionName: String?) {
        // Emitted from a new coroutine so the caller never suspends.
        SupervisorScope.IO.launch {
            // With no replay, this emit waits for current collectors to receive it. An update sent
            // while no one collects is dropped.
            _appUpdateStatusFlow.emit(status to versionName)
        }
    }
}
