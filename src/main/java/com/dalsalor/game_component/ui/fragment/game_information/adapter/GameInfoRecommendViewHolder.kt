/*
 * Holds one recommendation card's binding and gives lazy access to the hosting game-detail screen
 * and its game data.
 */
package com.dalsalor.game_component.ui.fragment.game_information.adapter

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameInfoRecommendBinding
import com.dalsalor.data_component.data.GameDetailBean
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailViewModel

class GameInfoRecommendViewHolder(val binding: GameInfoRecommendBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * 游戏详情 Activity
     */
    val gameActivity: GameDetailActivity? by lazy {
        // The as? cast gives null when the view's context is not a GameDetailActivity, and
        // gameData is then null too.
        binding.root.context as? GameDetailActivity
    }

    /**
     * 游戏详情数据
     */
    val gameData: GameDetailBean? by lazy {
        // The activity-scoped ViewModel is read once and its current value is cached, so later
        // changes are not seen here.
        gameActivity?.let { act ->
            ViewModelProvider(act)[GameDetailViewModel::class.java].gameData.value
        }
    }
}
