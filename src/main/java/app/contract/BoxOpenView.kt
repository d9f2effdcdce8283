package app.contract

import androidx.lifecycle.Lifecycle
import com.dalsalor.data_component.model.BaseDataModel
import com.dalsalor.compat_component.mvp.model.entity.BoxOpenResult
import com.jess.arms.mvp.c_2

/**
 * Failure gets the whole BaseDataModel, not just a message.
 */
interface BoxOpenView:c_2 {
    val lifecycle: Lifecycle
    fun showBoxOpenResult(result: BoxOpenResult)
   fun showBoxOpenError(result: BaseDataModel<BoxOpenResult>)
   /**
    * Loading is hidden separately from showing a result or an error.
    */
   fun hideBoxOpenLoading()
}
