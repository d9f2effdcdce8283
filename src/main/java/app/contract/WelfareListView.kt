/*
 * View contract that shows welfare list rows alongside their menu types, or an error message, and
 * exposes its Lifecycle through a method.
 */
package app.contract

import androidx.lifecycle.Lifecycle
import com.dalsalor.compat_component.mvp.model.entity.WelfareListTypeResult
import com.jess.arms.mvp.IView

interface WelfareListView:IView {
    fun getViewLifecycle(): Lifecycle

    fun showError(message: String)
    fun showWelfareList(data: List<Any>, menuList: List<WelfareListTypeResult>)
}
