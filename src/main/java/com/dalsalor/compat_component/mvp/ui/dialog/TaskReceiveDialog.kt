/*
 * Centered dialog that fills in a blind-box task's name, remark, award count and icon from the
 * entity. It shows either one button or two, depending on the task's condition.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import butterknife.BindView
import butterknife.ButterKnife
import com.dalsalor.common.click.ViewClickDispatcher
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxTaskEntity
import com.bumptech.glide.Glide

class TaskReceiveDialog(
    context: Context,
    val task: BlindBoxTaskEntity,
) : Dialog(context, R.style.dialog_custom) {

    @BindView(5912)
    lateinit var dialogTitleTv: TextView

    @BindView(7923)
    lateinit var tvTaskName: TextView

    @BindView(7922)
    lateinit var tvTaskDescribe: TextView

    @BindView(7921)
    lateinit var tvTaskAward: TextView

    @BindView(6077)
    lateinit var groupDoubleButton: Group

    @BindView(5799)
    lateinit var cancelTv: TextView

    @BindView(5867)
    lateinit var confirmTv: TextView

    @BindView(6341)
    lateinit var ivTaskAward: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_lottery_task_receive)
        // Binding must come after setContentView because the annotated views are found in that
        // content. Reading any lateinit field before this throws.
        ButterKnife.bind(this)

        val window = window
        window?.run {
            val attributes = this.attributes
            setGravity(Gravity.CENTER)
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.attributes = attributes
        }

        dialogTitleTv.text = task.name
        tvTaskName.text = "任务名称：${task.name}"
        tvTaskDescribe.text = task.remark
        // A VIP task shows both counts. For example, num 3 and vipNum 2 give x3+2, while any other
        // getIsVip value shows only x3.
        tvTaskAward.text = if (task.getIsVip() == 1) {
            "x${task.num}+${task.vipNum}"
        } else {
            "x${task.num}"
        }
        confirmTv.text = when (task.condition) {
            2 -> "前往每日答题"
            7 -> "前往超值月卡"
            13 -> "前往预约游戏"
            else -> "我知道了"
        }

        Glide.with(context)
            .load(task.propIcon)
            .into(ivTaskAward)

        // Conditions 2, 7 and 13 get a go-to label above and show the two-button group. Every
        // other value gets the acknowledge label and hides the group, so the two lists must be
        // changed together.
        groupDoubleButton.visibility = if (task.condition == 2 || task.condition == 7 || task.condition == 13) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Cancel and confirm use different listener types, each given an integer code and this
        // dialog.
        cancelTv.setOnClickListener(CompatClickListener(1, this@TaskReceiveDialog))
        confirmTv.setOnClickListener(ViewClickDispatcher(27, this@TaskReceiveDialog))
    }
}
