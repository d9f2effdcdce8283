/*
 * Runs a full-screen, non-cancelable two-step guide overlay. initView opens the Game step;
 * showStep builds a highlight rectangle in pixels from the status bar height and screen width,
 * then has applyStepConstraints move the tip card and arrow beneath it. It also cuts an
 * 18dp-rounded highlight into maskView and sets the texts. The Game step's action button calls
 * showStep for Info, and the Info step's action button dismisses, so the steps always run Game
 * then Info.
 */
package app.dialog

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import app.binding2.GuideBaseBinding
import com.dalsalor.common_component.base.BaseBindingDialog
import com.dalsalor.common_component.extension.dpToPx
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.screenWidth
import com.dalsalor.common_component.extension.statusBarHeight
import com.dalsalor.common_component.utils.BuffFlavorChecks
import com.dalsalor.data_component.enums.GuideStep
import com.dalsalor.user_component.R
import com.gyf.immersionbar.ImmersionBar

class GuideStepDialog(private val activity: AppCompatActivity) : BaseBindingDialog<GuideBaseBinding>(activity) {
    override fun getLayoutId(): Int
        = R.layout.dialog_buff_3_my_guide

    /**
     * The window fills the screen so the overlay can highlight any point. dimAmount 0 stops the
     * window itself from dimming the activity behind.
     */
    override fun getWindowLayoutParams(): WindowManager.LayoutParams?
        = super.getWindowLayoutParams()?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            dimAmount = 0f
        }

    override fun initView() {
        // Applies ImmersionBar to this dialog over the activity. The highlight tops below add
        // statusBarHeight so that they line up with the host screen's content.
        ImmersionBar.with(activity, this).init()
        // With both back and outside touches disabled, the action buttons are the only way to move
        // through or leave the guide.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        showStep(GuideStep.My.Game)
    }

    @SuppressLint("SetTextI18n")
    fun showStep(step: GuideStep.My) {
        when(step) {
            GuideStep.My.Game -> {
                // Buff-like flavors use no correction, and other flavors move the highlight up by
                // 16dp.
                val margin = if (BuffFlavorChecks.isBuffLike()) 0 else 16.intDpToPx
                val top = statusBarHeight + 191.5f.dpToPx - margin
                // Centers a 224dp-wide strip on the screen and starts 14dp into it. Assuming 3px
                // per dp on a 1080px screen: (1080 - 672) / 2 + 42 = 246, giving a right edge of
                // 246 + 252 = 498.
                val left = (screenWidth - 224.intDpToPx) / 2 + 14.intDpToPx
                val width = 84.intDpToPx
                val height = 36.intDpToPx
                val rect = Rect(left, top, left + width, top + height)

                applyStepConstraints(rect, step)
                dataBinding.maskView.setHighlight(18.intDpToPx, rect)

                dataBinding.tvTips.text = step.tips
                dataBinding.tvStep.text = "1/2"
                dataBinding.tvAction.text = step.action
                // Replaces the click listener on every step change, so tvAction only ever holds
                // the current step's action.
                dataBinding.tvAction.setOnClickListener {
                    showStep(GuideStep.My.Info)
                }
            }
            GuideStep.My.Info -> {
                val margin = if (BuffFlavorChecks.isBuffLike()) 0 else 16.intDpToPx
                val top = statusBarHeight + 191.5f.dpToPx - margin
                // Same strip as the Game step but 126dp into it. In the 1080px, 3px-per-dp
                // example, left is 204 + 378 = 582.
                val left = (screenWidth - 224.intDpToPx) / 2 + 126.intDpToPx
                val width = 84.intDpToPx
                val height = 36.intDpToPx
                val rect = Rect(left, top, left + width, top + height)

                applyStepConstraints(rect, step)
                dataBinding.maskView.setHighlight(18.intDpToPx, rect)

                dataBinding.tvTips.text = step.tips
                dataBinding.tvStep.text = "2/2"
                dataBinding.tvAction.text = step.action
                dataBinding.tvAction.setOnClickListener {
                    dismiss()
                }
            }
            else -> {}
        }
    }

    /**
     * Rebuilds the constraints of clTips and ivArrow in clGuide for the given step. GuideStep.My
     * values other than Game and Info leave the layout unchanged.
     */
    private fun applyStepConstraints(rect: Rect, step: GuideStep.My) {
        when(step) {
            GuideStep.My.Game -> {
                // Puts the arrow's start margin 11dp left of the highlight's horizontal center. In
                // the Game example that is 246 + 126 - 33 = 339px.
                val centerX = rect.left + rect.width() / 2 - 11.intDpToPx
                val constraintSet = ConstraintSet()
                // Cloning the live layout keeps every constraint this code does not touch. Because
                // the Info step clones after Game has been applied, its edits build on Game's
                // result.
                constraintSet.clone(dataBinding.clGuide)
                constraintSet.constrainWidth(dataBinding.clTips.id, 206.intDpToPx)
                // The margin is measured from whatever clTips's top is constrained to, and it
                // places the card 62dp past the highlight's bottom.
                constraintSet.setMargin(dataBinding.clTips.id, ConstraintSet.TOP, rect.bottom + 62.intDpToPx)
                constraintSet.setMargin(dataBinding.clTips.id, ConstraintSet.START, 20.intDpToPx)
                constraintSet.setMargin(dataBinding.ivArrow.id, ConstraintSet.START, centerX)
                constraintSet.applyTo(dataBinding.clGuide)
            }
            GuideStep.My.Info -> {
                val centerX = rect.left + rect.width() / 2 - 11.intDpToPx
                val constraintSet = ConstraintSet()
                constraintSet.clone(dataBinding.clGuide)
                constraintSet.constrainWidth(dataBinding.clTips.id, 286.intDpToPx)
                // Drops the start anchor that Game relied on so the wider 286dp card hangs from
                // the parent's end instead.
                constraintSet.clear(dataBinding.clTips.id, ConstraintSet.START)
                constraintSet.connect(dataBinding.clTips.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                constraintSet.setMargin(dataBinding.clTips.id, ConstraintSet.TOP, rect.bottom + 62.intDpToPx)
                constraintSet.setMargin(dataBinding.clTips.id, ConstraintSet.END, 16.intDpToPx)
                constraintSet.setMargin(dataBinding.ivArrow.id, ConstraintSet.START, centerX)
                constraintSet.applyTo(dataBinding.clGuide)
            }
            else -> {}
        }
    }
}
