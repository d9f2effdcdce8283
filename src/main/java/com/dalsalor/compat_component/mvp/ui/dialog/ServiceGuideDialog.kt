/*
 * Full-screen guide overlay with no dimming. It moves the service-guide button to a top margin
 * computed from the screen size and sends taps on the mask to a dispatcher with an integer code.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import android.view.Gravity
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import com.dalsalor.common.click.ViewClickDispatcher
import com.dalsalor.common_component.base.BaseBindingDialog
import com.dalsalor.common_component.extension.px
import com.dalsalor.common_component.extension.screenHeight
import com.dalsalor.common_component.extension.screenWidth
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity
import databinding.DialogServiceGuideBinding

class ServiceGuideDialog(activity: MainActivity) : BaseBindingDialog<DialogServiceGuideBinding>(activity) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_service_guide
    }

    override fun getWindowLayoutParams(): WindowManager.LayoutParams? {
        // If the base class returns null, no parameters are changed and null is passed on.
        return super.getWindowLayoutParams()?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
            dimAmount = 0f
        }
    }

    /**
     * 计算指引按钮位置
     */
    override fun initView() {
        val btnGuideW = 56.px
        val btnGuideM = 10.px
        val topImgHRate = screenWidth * 0.628f * 90 / 226
        val topLeftMarginTop = screenHeight * 0.6f
        // Example on a 1080x1920 screen, assuming 56.px gives 168 and 10.px gives 30: topImgHRate
        // = 1080*0.628*90/226 ≈ 270.09, topLeftMarginTop = 1152, so marginTop ≈ 168+1152-270.09+30
        // = 1079.91, truncated to 1079.
        val marginTop = btnGuideW + topLeftMarginTop - topImgHRate + btnGuideM
        dataBinding.constraintMask.apply {
            val constraintSet = ConstraintSet()
            // Cloning first keeps the layout's existing constraints, so applyTo changes only the
            // button's top margin instead of dropping the rest.
            constraintSet.clone(this)
            constraintSet.setMargin(
                dataBinding.btnServiceGuide.id,
                ConstraintSet.TOP,
                marginTop.toInt()
            )
            constraintSet.applyTo(this)
        }
        dataBinding.constraintMask.setOnClickListener(ViewClickDispatcher(22, this))
    }
}
