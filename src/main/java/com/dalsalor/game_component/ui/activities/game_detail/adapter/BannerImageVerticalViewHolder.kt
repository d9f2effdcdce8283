/*
 * Holds the binding for a vertical banner item and reads the game detail, when needed, from the
 * view model of the hosting GameDetailActivity.
 */
package com.dalsalor.game_component.ui.activities.game_detail.adapter

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerAnchorBaseBinding
import com.dalsalor.data_component.data.GameDetailBean
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailViewModel

class BannerImageVerticalViewHolder(view: BannerAnchorBaseBinding) :
    RecyclerView.ViewHolder(view.root) {
    val binding: BannerAnchorBaseBinding = view

    /**
     * 游戏详情数据
     */
    val gameData: GameDetailBean? by lazy {
        with(binding.root.context) {
            if (this is GameDetailActivity) {
                // ViewModelProvider on the activity returns its shared GameDetailViewModel. The
                // value is read once, on first access, and is null if the view model has no data
                // yet.
                ViewModelProvider(this)[GameDetailViewModel::class.java].gameData.value
            } else {
                null
            }
        }
    }
}
