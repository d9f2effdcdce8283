/*
 * Shows a won prize's icon and name in a centered dialog, and tapping the content area closes it.
 * ButterKnife injects the views after the layout is set, and they are filled from the
 * LotteryRecordResult passed in.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.R2
import com.dalsalor.compat_component.mvp.model.entity.LotteryRecordResult
import com.bumptech.glide.Glide

/**
 *<pre>
 *     @desc : 显示奖品图标和名称
</pre> *
 */
class PrizePropsDialog(context: Context,
                       private val data: LotteryRecordResult) : Dialog(context, R.style.dialog_custom) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @BindView(R2.id.content_layout)
    lateinit var contentLayout: ConstraintLayout

    @BindView(R2.id.prize_iv)
    lateinit var prizeIv: ImageView

    @BindView(R2.id.prize_name_tv)
    lateinit var prizeNameTv: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_props_prize)
        // Must run after setContentView so that the annotated views can be found in the layout.
        ButterKnife.bind(this)

        window?.let {
            val lp = it.attributes
            it.setGravity(Gravity.CENTER)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }

        // Glide loads the icon asynchronously and ties the load to the image view's lifecycle, so
        // the name can appear before the picture.
        Glide.with(prizeIv).load(data.prizeIcon).into(prizeIv)
        prizeNameTv.text = (data.prizeName)

        contentLayout.setOnClickListener { dismiss() }

    }

}
