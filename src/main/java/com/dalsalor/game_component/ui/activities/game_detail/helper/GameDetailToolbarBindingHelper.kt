/*
 * Binds the title bar: bind sets the back, download and share listeners once. Each detail from the
 * activity's flow is stored in bean and its name is shown as the title; data and gameDetailBean
 * both read bean.
 */
package com.dalsalor.game_component.ui.activities.game_detail.helper

import app.binding.GameDetailBinding
import app.binding.GameDetailTitleBarBinding
import com.dalsalor.common_component.extension.collectAtStarted
import com.dalsalor.compat_component.mvp.ui.helper.TrackingClickListener
import com.dalsalor.data_component.bean.GameSource
import com.dalsalor.data_component.data.GameDetailBean
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 游戏详情标题栏：返回、下载管理、分享与游戏名
 */
class GameDetailToolbarBindingHelper(val dataBinding: GameDetailBinding) {

    val binding: GameDetailTitleBarBinding
        get() = dataBinding.layoutToolbar

    val gameDetailActivity: GameDetailActivity?
        get() = dataBinding.root.context as? GameDetailActivity

    fun activity(): GameDetailActivity? = gameDetailActivity

    /**
     * 最近一次加载的详情；加载前为 null
     */
    var bean: GameDetailBean? = null

    val data: GameDetailBean?
        get() = bean

    val gameDetailBean: GameDetailBean?
        get() = bean

    val gameSource = MutableStateFlow<GameSource?>(null)

    fun bind() {
        // No listeners or title updates are set up unless the binding is hosted by a
        // GameDetailActivity.
        val activity = gameDetailActivity ?: return
        gameSource.value = activity.gameSource
        binding.ivBack.setOnClickListener { activity.finish() }
        binding.ivGameDownload.setOnClickListener(GameDetailClickHandler(0, this))
        binding.ivGameShare.setOnClickListener(TrackingClickListener(2, this))
        // Until the first detail arrives, bean, data and gameDetailBean are null.
        activity.viewModel.gameDetail.collectAtStarted(activity) {
            bean = it
            binding.tvGameTitle.text = it.realGamename
        }
    }
}
