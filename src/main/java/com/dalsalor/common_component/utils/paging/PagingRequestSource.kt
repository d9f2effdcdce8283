package com.dalsalor.common_component.utils.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dalsalor.data_component.model.BaseDataModel
import com.dalsalor.data_component.model.PageData

/**
 * A PagingSource over a paged endpoint: each load puts its page number ("page", from 1) and
 * "pageSize" into [params] and calls [request]; the page's rows are the answer's list, after
 * [doWhenSuccess] when given. The next page exists while the pages so far hold fewer rows than
 * the total.
 */
class PagingRequestSource<T : Any>(
    private val params: MutableMap<String, Any>,
    private val doWhenSuccess: ((PageData<T>) -> PageData<T>)?,
    private val request: suspend () -> BaseDataModel<PageData<T>>
) : PagingSource<Int, T>() {

    private var pageSize = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = maxOf(params.key ?: 1, 1)
        if (pageSize == 0) pageSize = params.loadSize
        this.params["page"] = page
        this.params["pageSize"] = pageSize
        val model = request()
        val data = model.data
        if (model.isFail() || data == null) {
            return LoadResult.Error(model.exception ?: PagingLoadError(model.code, model.message ?: "code ${model.code}"))
        }
        val pageData = doWhenSuccess?.invoke(data) ?: data
        val rows = pageData.list ?: emptyList()
        val more = rows.isNotEmpty() && (page - 1) * pageSize + rows.size < pageData.total
        return LoadResult.Page(rows, if (page > 1) page - 1 else null, if (more) page + 1 else null)
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }
}
