/*
 * View contract for the card screen: it shows card info or an empty state, toggles refreshing, and
 * ends loading.
 */
package app.contract

import androidx.lifecycle.Lifecycle
import com.dalsalor.compat_component.mvp.model.entity.MyCardInfoResult
import com.jess.arms.mvp.IView

interface MyCardView:IView {
    val lifecycle: Lifecycle
    fun showMyCardInfo(result: MyCardInfoResult)
    fun showMyCardEmpty()
    fun setMyCardRefreshing(refreshing: Boolean)
    fun hideMyCardLoading()
}
