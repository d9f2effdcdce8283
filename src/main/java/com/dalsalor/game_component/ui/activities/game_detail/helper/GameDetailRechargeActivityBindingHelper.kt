/*
 * updateUI hides the image and returns at once for an empty address; otherwise it loads the image
 * with 12 dp corners and attaches a ClickDispatcher.
 */
package com.dalsalor.game_component.ui.activities.game_detail.helper

import android.view.View
import android.widget.ImageView
import app.binding.GameDetailBinding
import app.popup.ClickDispatcher
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.loadImage
import com.dalsalor.game_component.R
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity

/**
 * 游戏详情的充值活动图：有图时显示，点击打开活动地址
 */
class GameDetailRechargeActivityBindingHelper(private val dataBinding: GameDetailBinding) {

    private val ivRechargeActivity: ImageView by lazy { dataBinding.root.requireViewById<ImageView>(R.id.iv_recharge_activity) }

    fun updateUI(activityImg: String) {
        ivRechargeActivity.visibility = if (activityImg.isNotEmpty()) View.VISIBLE else View.GONE
        if (activityImg.isEmpty()) return
        ivRechargeActivity.loadImage(url = activityImg, radius = 12.intDpToPx)
        val activity = dataBinding.root.context as? GameDetailActivity ?: return
        // The dispatcher receives the detail as it is now; later detail updates reach it only
        // through another updateUI call.
        ivRechargeActivity.setOnClickListener(ClickDispatcher(1, activity.viewModel.gameDetail.value))
    }
}
