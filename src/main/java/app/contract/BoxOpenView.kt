/*
 * View contract for opening a box: besides its Lifecycle, it receives toast text, the unwrapped
 * result, the whole BaseDataModel wrapper on error, and loading end.
 */
package app.contract

import androidx.lifecycle.Lifecycle
import com.dalsalor.data_component.model.BaseDataModel
import com.dalsalor.compat_component.mvp.model.entity.BoxOpenResult
import com.jess.arms.mvp.IView

interface BoxOpenView:IView {
    fun getViewLifecycle(): Lifecycle
    fun showToast(message: String)
    fun showBoxOpenResult(result: BoxOpenResult)
   fun showBoxOpenError(result: BaseDataModel<BoxOpenResult>)
   fun hideBoxOpenLoading()
}
