package com.dalsalor.common_component.database.migration

import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common.utils.PreferencesUtils
import com.dalsalor.common.utils.coroutine.SupervisorScope
import com.dalsalor.data_component.entity.SearchHistoryEntity
import database.DatabaseProvider
import kotlinx.coroutines.launch

object SearchHistoryMigration {

    @JvmStatic
    fun migrate(){
        // 从SP中读取搜索历史记录
        val historyStr = PreferencesUtils.getString(
            AppParamsUtils.getApplication(),
            "search_his",
        )
        // A missing preference gives an empty list, so nothing is launched.
        val history = historyStr?.split(";") ?: emptyList()
        if (history.isEmpty()) return

        SupervisorScope.IO.launch {
            val searchHistoryDao = DatabaseProvider.requireDatabase().searchHistoryDao()
            // Skips the copy when the table already has rows, so calling migrate again never
            // inserts the history twice.
            if (searchHistoryDao.count() > 0) return@launch
            searchHistoryDao.insert(*history.distinct().map { SearchHistoryEntity(content = it) }.toTypedArray())
        }
    }
}
