package com.dalsalor.compat_component.mvp.ui.helper

import com.dalsalor.compat_component.mvp.ui.viewmodel.MainViewModel
import com.dalsalor.data_component.enums.AppUpdateStatus

/**
 * The main screen's part in the app's self-update: each step the update dialog announces
 * (download started, finished or failed, install started) is reported to the server.
 */
class AppUpdateHelper(private val viewModel: MainViewModel) {

    fun onUpdateStatus(status: AppUpdateStatus, versionName: String?) {
        viewModel.reportUpdateStatus(status, versionName ?: "")
    }
}
