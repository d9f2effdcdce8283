package app.contract

import androidx.lifecycle.Lifecycle
import com.jess.arms.mvp.c_2

interface PlatformBalanceListView:c_2 {
    val lifecycle: Lifecycle
    /**
     * The page data is an unchecked List shown with page and total.
     */
    fun showBalanceListPage(page: Int, total: Int, data: List<*>)
    fun hideBalanceListLoading()
}
