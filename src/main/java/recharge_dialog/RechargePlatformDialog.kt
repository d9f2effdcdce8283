/*
 * Shows the game's recharge platforms in a list inside a dialog anchored to the bottom of the
 * screen at full screen width. The tips group appears on its own only at the first opening.
 * initView reads a flag persisted in MMKV and then sets it, so later openings start with the tips
 * hidden until the title is tapped.
 */
package recharge_dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.dalsalor.common.utils.ScreenTools
import com.dalsalor.common_component.base.BaseBindingDialog
import com.dalsalor.common_component.extension.createVerticalLayoutManager
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.widgets.SpacingItemDecoration
import com.dalsalor.data_component.data.GameRechargePlatformBean
import com.dalsalor.game_component.R
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity
import com.dalsalor.game_component.ui.dialog.rechare.adapter.RechargePlatformAdapter
import app.binding.RechargeTipsBaseBinding
import app.storage.MmkvHolder

class RechargePlatformDialog(
    context: GameDetailActivity, private val platforms: List<GameRechargePlatformBean>,
    gameIcon: String
) :
    BaseBindingDialog<RechargeTipsBaseBinding>(context, R.style.Theme_Buff_Dialog_Bottom) {

    private val adapter = RechargePlatformAdapter(gameIcon)

    override fun getLayoutId() = R.layout.dialog_select_recharge_platform

    override fun getWindowLayoutParams(): WindowManager.LayoutParams? {
        // If the base params are null, no width or gravity is applied and null is returned.
        val lp = super.getWindowLayoutParams()
        lp?.run {
            width = ScreenTools.getScreenSize(context).x
            gravity = Gravity.BOTTOM
        }
        return lp
    }

    override fun initView() {
        // The flag is read before it is written below, so the first opening still shows the tips.
        dataBinding.groupTips.visibility = if (
            MmkvHolder.mmkv.getBoolean(KEY_IS_RECHARGE_TIPS_DISPLAYED, false)
        ) HIDDEN_FLAG else View.VISIBLE
        // Marks the tips as shown as soon as they are read, so only this first opening shows them
        // automatically.
        MmkvHolder.mmkv.putBoolean(KEY_IS_RECHARGE_TIPS_DISPLAYED, true).apply()

        dataBinding.rvPlatform.run {
            layoutManager = createVerticalLayoutManager()
            // Qualified because, inside run, a bare adapter would refer to the RecyclerView's own
            // property.
            adapter = this@RechargePlatformDialog.adapter
            addItemDecoration(SpacingItemDecoration(12.intDpToPx))
        }

        adapter.submitList(platforms)

        dataBinding.tvTitle.setOnClickListener {
            // Tapping the title brings the tips back whatever the stored flag says.
            dataBinding.groupTips.visibility = View.VISIBLE
        }
        dataBinding.ivTipsClose.setOnClickListener {
            // The tips close icon dismisses the whole dialog, not just the tips group.
            dismiss()
        }
    }

    private companion object {
        /**
         * GONE, so the hidden tips take up no layout space.
         */
        private const val HIDDEN_FLAG = View.GONE
        private const val KEY_IS_RECHARGE_TIPS_DISPLAYED = "key_is_recharge_tips_displayed"
    }

}
