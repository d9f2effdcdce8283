/*
 * Runs DownloadRepository.reportDownloadStatus on the SupervisorScope.IO coroutine and returns at
 * once. A result code of -1 calls onFailed with the result's exception, and any other code calls
 * onSuccess.
 */
package com.dalsalor.buff.download.report

import com.dalsalor.common.utils.coroutine.SupervisorScope
import com.dalsalor.common_component.network.repository.DownloadRepository
import kotlinx.coroutines.launch

object ReportCompat {

    @JvmStatic
    fun report(
        params: Map<String, Any>,
        onSuccess: () -> Unit,
        onFailed: (Throwable?) -> Unit
    ) {
        SupervisorScope.IO.launch {
            val result = DownloadRepository.reportDownloadStatus(params)
            if (result.code == -1) {
                onFailed.invoke(result.exception)
            } else {
                onSuccess.invoke()
            }
        }
    }

}
