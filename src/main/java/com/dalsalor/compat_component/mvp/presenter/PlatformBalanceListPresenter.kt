/*
 * loadBalances sends the filter type, the page number and PAGE_SIZE, and hands PageCallback the
 * page it asked for. PageCallback reads the data as a JSON tree, takes the rows from list and the
 * count from total, and works out the page count by rounding up. The view gets the requested page
 * back with its rows. All callbacks share one Gson.
 */
package com.dalsalor.compat_component.mvp.presenter

import app.contract.PlatformBalanceListModel
import app.contract.PlatformBalanceListView
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceListResult
import com.dalsalor.data_component.model.BaseDataModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Pages of the platform-balance turnover list; type 0 is all entries, 1 money in and 2 money out.
 */
class PlatformBalanceListPresenter(model: PlatformBalanceListModel, view: PlatformBalanceListView) :
    BasePresenter<PlatformBalanceListModel, PlatformBalanceListView>(model, view) {

    /**
     * The page is passed through untouched, so its numbering is whatever the caller uses.
     */
    fun loadBalances(type: Int, page: Int) {
        val map = HashMap<String, Any>()
        map["type"] = type
        map["pageNo"] = page
        map["pageSize"] = PAGE_SIZE
        addGetParams(map)
        // The page is kept in the callback, so an answer is tied to the page it was asked for even
        // if answers arrive out of order.
        mModel?.requestBalanceListPage(map, PageCallback(this, page))
    }

    /** One page: the rows go to the view with the number of pages the total makes. */
    class PageCallback(private val presenter: PlatformBalanceListPresenter, private val page: Int) :
        Observer<BaseDataModel<Any>> {

        override fun onSubscribe(d: Disposable) {
            presenter.addDisposable(d)
        }

        override fun onNext(result: BaseDataModel<Any>) {
            val view = presenter.mRootView ?: return
            if (result.isFail()) {
                view.hideBalanceListLoading()
                view.showMessage(result.message ?: "获取数据失败")
                return
            }
            // Data that is not a JSON object gives obj null, no rows and a total of 0, which makes
            // 0 pages.
            val json = gson.toJsonTree(result.data)
            val obj = if (json.isJsonObject) json.asJsonObject else null
            val rows: List<PlatformBalanceListResult> = obj?.get("list")?.let {
                gson.fromJson(it, object : TypeToken<List<PlatformBalanceListResult>>() {}.type)
            } ?: emptyList()
            // Without total, this page's row count stands in for it.
            val total = obj?.get("total")?.asInt ?: rows.size
            // Ceiling division: a total of 45 gives (45 + 19) / 20 = 3 pages, and 40 gives 2.
            val pages = (total + PAGE_SIZE - 1) / PAGE_SIZE
            view.showBalanceListPage(page, pages, rows)
        }

        override fun onError(e: Throwable) {
            presenter.mRootView?.hideBalanceListLoading()
            presenter.mRootView?.showMessage("网络异常")
        }

        override fun onComplete() {
        }
    }

    companion object {
        /**
         * Used both for the request size and the page count, so the two always agree.
         */
        const val PAGE_SIZE = 20
        private val gson = Gson()
    }
}
