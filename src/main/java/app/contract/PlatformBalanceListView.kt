/*
 * View contract that receives a balance list page with its total and untyped rows.
 */
package app.contract

import androidx.lifecycle.Lifecycle
import com.jess.arms.mvp.IView

interface PlatformBalanceListView:IView {
    val lifecycle: Lifecycle
    fun showBalanceListPage(page: Int, total: Int, data: List<*>)
    fun hideBalanceListLoading()
}
