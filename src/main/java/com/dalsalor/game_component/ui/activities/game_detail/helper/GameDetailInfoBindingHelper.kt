/*
 * Fills the header's icon, name and discount; bind subscribes bindData to the activity's
 * gameDetail flow, so each newer detail redraws these views.
 */
package com.dalsalor.game_component.ui.activities.game_detail.helper

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.GameDetailBinding
import com.dalsalor.common_component.extension.collectAtStarted
import com.dalsalor.common_component.extension.formatFloatWithDecimal
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.loadImage
import com.dalsalor.data_component.data.GameDetailBean
import com.dalsalor.game_component.R
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity

/**
 * 游戏详情头部的游戏信息：图标、名称与折扣
 */
class GameDetailInfoBindingHelper(private val dataBinding: GameDetailBinding) {

    /**
     * Looked up lazily on first use, after inflation; requireViewById throws if the id is absent
     * from the layout.
     */
    private val ivGameIcon: ImageView by lazy { dataBinding.root.requireViewById<ImageView>(R.id.iv_game_icon) }
    private val tvGameName: TextView by lazy { dataBinding.root.requireViewById<TextView>(R.id.tv_game_name) }
    private val tvGameDiscount: TextView by lazy { dataBinding.root.requireViewById<TextView>(R.id.tv_game_discount) }

    fun bind() {
        // Without a GameDetailActivity host nothing is subscribed, and the views keep their layout
        // defaults.
        val activity = dataBinding.root.context as? GameDetailActivity ?: return
        activity.viewModel.gameDetail.collectAtStarted(activity) { bindData(it) }
    }

    fun bindData(bean: GameDetailBean) {
        ivGameIcon.loadImage(url = bean.gameicon, radius = 12.intDpToPx)
        tvGameName.text = bean.realGamename
        // 没有折扣时不显示；0.85 显示为 8.5折
        tvGameDiscount.text = "${(bean.discount * 10).formatFloatWithDecimal()}折"
        // The text is always set, but it is shown only for 0 < discount < 1, so 0 and 1.0 hide it.
        tvGameDiscount.visibility = if (bean.discount > 0F && bean.discount < 1F) View.VISIBLE else View.GONE
    }
}
