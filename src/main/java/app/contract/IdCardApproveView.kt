/*
 * View contract for ID card approval: it exposes a Lifecycle and takes image results flagged by
 * isFront, plus a loading-end signal.
 */
package app.contract

import androidx.lifecycle.Lifecycle
import com.dalsalor.compat_component.mvp.model.entity.ApproveIDCardImageResult
import com.jess.arms.mvp.IView

interface IdCardApproveView:IView {
    val lifecycle: Lifecycle
    fun showIdCardApproveImage(isFront: Boolean, result: ApproveIDCardImageResult)
    fun hideIdCardApproveLoading()
}
