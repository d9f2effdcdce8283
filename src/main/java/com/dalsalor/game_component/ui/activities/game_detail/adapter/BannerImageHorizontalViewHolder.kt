/*
 * Holds the binding for a horizontal banner item and reads the game detail, when needed, from the
 * view model of the hosting GameDetailActivity.
 */
package com.dalsalor.game_component.ui.activities.game_detail.adapter

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconLayoutBinding
import com.dalsalor.data_component.data.GameDetailBean
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailViewModel

class BannerImageHorizontalViewHolder(binding: IconLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val binding: IconLayoutBinding = binding

    /**
     * 游戏详情数据
     */
    val gameData: GameDetailBean? by lazy {
        with(binding.root.context) {
            if (this is GameDetailActivity) {
                // ViewModelProvider on the activity returns that activity's shared
                // GameDetailViewModel. Because of lazy, the value is read on first access only, so
                // this holder does not see later changes.
                ViewModelProvider(this)[GameDetailViewModel::class.java].gameData.value
            } else {
                null
            }
        }
    }
}
