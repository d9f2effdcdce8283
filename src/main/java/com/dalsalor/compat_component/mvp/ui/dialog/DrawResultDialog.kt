/*
 * Shows the result of an opened box as a centered, full-width popup in the lottery draw screen. It
 * displays the prize icon, type name and prize name from boxResult, and each of the two buttons
 * calls its own callback from the caller. The dialog cannot be closed by the back key or by
 * touching outside it. Neither button dismisses it, so onCancel and onConfirm must close it if
 * that is wanted.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.R2
import com.dalsalor.compat_component.mvp.model.entity.BoxOpenResult
import com.dalsalor.compat_component.mvp.ui.activity.LotteryDrawActivity
import com.bumptech.glide.Glide

class DrawResultDialog(activity: LotteryDrawActivity, private val boxResult: BoxOpenResult, private val onCancel: () -> Unit,
                       val onConfirm: () -> Unit) :
    Dialog(activity, R.style.Slide_Dialog) {

    @BindView(R2.id.confirm_tv)
    lateinit var confirmTv: TextView

    @BindView(R2.id.cancel_tv)
    lateinit var cancelTv: TextView

    @BindView(R2.id.prize_name_tv)
    lateinit var prizeNameTv: TextView

    @BindView(R2.id.prize_iv)
    lateinit var prizeIv: ImageView

    @BindView(R2.id.prize_type_tv)
    lateinit var prizeTypeTv: TextView

   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_draw_result)
        ButterKnife.bind(this)
        val window = window
        if (window != null) {
            val lp = window.attributes
            window.setGravity(Gravity.CENTER)
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
            // With a dim amount of zero, the draw screen behind the dialog stays fully visible.
            lp.dimAmount = 0f
            window.attributes = lp
        }
        cancelTv.setOnClickListener { onCancel() }
        confirmTv.setOnClickListener { onConfirm() }
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Glide loads the icon asynchronously into the ImageView and ties the request to that
        // view's lifecycle.
        Glide.with(prizeIv)
            .load(boxResult.prizeIcon)
            .into(prizeIv)
        prizeTypeTv.text = boxResult.prizeTypeName
        prizeNameTv.text = boxResult.prizeName

    }

}
