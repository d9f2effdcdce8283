package com.dalsalor.data_component.model

/**
 * One page of a paged list: the rows of page [page] (1-based) of [pageSize], out of [total].
 */
class PageData<T>(
    var list: List<T>? = null,
    var page: Int = 1,
    var pageSize: Int = 0,
    var total: Int = 0
) {
    fun hasMore(): Boolean = page * pageSize < total
}
