package com.dalsalor.home_component.ui.fragment.home_game.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common_component.R as CommonR
import com.dalsalor.compat_component.mvp.ui.activity.MultiClickListener
import com.dalsalor.data_component.data.HomeCardBean
import com.dalsalor.data_component.enums.HomeCardType
import com.dalsalor.home_component.ui.fragment.home_game.adapter.discount.DiscountGameAdapter
import databinding.ItemHomeGameListBinding

/**
 * A home card holding a row of games (its own list); card clicks reach it through the
 * dispatchers.
 */
class HomeGameListViewHolder(val binding: ItemHomeGameListBinding) : RecyclerView.ViewHolder(binding.root) {

    private val gameAdapter = DiscountGameAdapter()

    init {
        binding.rvGame.adapter = gameAdapter
    }

    fun bind(card: HomeCardBean) {
        val context = binding.root.context
        // 四宫格按四列排列，其余横向滑动
        binding.rvGame.layoutManager = if (card.type == HomeCardType.FOUR_GAME.type) {
            GridLayoutManager(context, 4)
        } else {
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        binding.tvTitle.text = card.title
        binding.tvTitle.setOnClickListener(MultiClickListener(this, 8, card))
        // The card's games report its title as their second source.
        binding.rvGame.setTag(CommonR.id.track_node, mutableMapOf("tag_game_source_second" to card.title))
        gameAdapter.submit(card)
    }
}
