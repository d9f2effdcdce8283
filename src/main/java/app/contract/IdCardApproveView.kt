package app.contract

import androidx.lifecycle.Lifecycle
import com.dalsalor.compat_component.mvp.model.entity.ApproveIDCardImageResult
import com.jess.arms.mvp.c_2

interface IdCardApproveView:c_2 {
    val lifecycle: Lifecycle
    /**
     * isFront tells which side the image result is for.
     */
    fun showIdCardApproveImage(isFront: Boolean, result: ApproveIDCardImageResult)
    fun hideIdCardApproveLoading()
}
