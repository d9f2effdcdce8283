/*
 * Supplies the layout that the base video controller inflates for its controls; the overloaded
 * constructor lets it be built from code with just a Context.
 */
package com.dalsalor.compat_component.mvp.ui.view.video_view

import android.content.Context
import android.util.AttributeSet
import com.dalsalor.compat_component.R
import com.dueeeke.videoplayer.controller.BaseVideoController

class LotteryVideoController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoController(context, attrs, defStyleAttr) {

    override fun getLayoutId(): Int {
        return R.layout.layout_lottery_video_controller
    }
}
