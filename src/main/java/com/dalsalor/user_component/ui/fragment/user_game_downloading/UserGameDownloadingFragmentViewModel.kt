package com.dalsalor.user_component.ui.fragment.user_game_downloading

import androidx.lifecycle.viewModelScope
import com.dalsalor.buff.download.DownloadCenter
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.DownloadRepository
import com.dalsalor.common_component.widgets.LoadingView
import com.dalsalor.data_component.entity.DownloadTaskEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The download tasks not yet installed (finished ones wait for 安装), between a header (pfGameId -101) and a footer (-102) row, and
 * the removal of a task.
 */
class UserGameDownloadingFragmentViewModel : BaseViewModel() {

    private val _gameList = MutableStateFlow<List<DownloadTaskEntity>>(emptyList())
    val gameList: StateFlow<List<DownloadTaskEntity>> = _gameList

    /** Emits after each reload, so the pull-to-refresh spinner can stop. */
    private val _refreshing = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val refreshing: SharedFlow<Boolean> = _refreshing

    private val _loadingStatus = MutableStateFlow(LoadingView.StatusType.LOADING)
    val loadingStatus: StateFlow<LoadingView.StatusType> = _loadingStatus

    /** The task just removed from the list. */
    private val _downloadCanceled = MutableSharedFlow<DownloadTaskEntity>(extraBufferCapacity = 1)
    val downloadCanceled: SharedFlow<DownloadTaskEntity> = _downloadCanceled

    /** The reload under way: each download change starts one, and a later read must not be overwritten by an earlier. */
    private var loading: Job? = null

    fun refresh() {
        loading?.cancel()
        loading = viewModelScope.launch {
            val tasks = withContext(Dispatchers.IO) { DownloadCenter.getInstance().allDownloading() }
            _gameList.value = if (tasks.isEmpty()) emptyList() else {
                listOf(marker(-101)) + tasks + marker(-102)
            }
            _loadingStatus.value = if (tasks.isEmpty()) LoadingView.StatusType.EMPTY else LoadingView.StatusType.HIDE
            _refreshing.emit(true)
        }
    }

    private fun marker(pfGameId: Int) = DownloadTaskEntity().apply { setPfGameId(pfGameId) }

    /**
     * Drops the task from the download centre and from the list.
     */
    fun onGameRemove(entity: DownloadTaskEntity) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { DownloadCenter.getInstance().deleteTask(entity.key) }
            _downloadCanceled.emit(entity)
            refresh()
        }
    }

    /**
     * Tells the server the user removed the download, with the reason code (1 downloading,
     * 2 paused, 3 failed or waiting, 4 finished).
     */
    fun reportGameRemove(task: DownloadTaskEntity, reasonId: Int) {
        viewModelScope.launch {
            DownloadRepository.reportDownloadStatus(
                mapOf(
                    "platformId" to task.platformId,
                    "pfgameId" to task.pfGameId,
                    "downloadStatus" to 4,
                    "removeReason" to reasonId
                )
            )
        }
    }
}
