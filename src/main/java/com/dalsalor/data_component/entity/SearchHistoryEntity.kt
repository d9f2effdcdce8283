package com.dalsalor.data_component.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One search the user made (the search page's history), newest by [time].
 */
@Entity(tableName = "search_history")
class SearchHistoryEntity(
    @PrimaryKey
    var content: String = "",
    var time: Long = System.currentTimeMillis()
) {
    val searchText: String
        get() = content
}
