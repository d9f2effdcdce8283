package com.dalsalor.home_component.ui.fragment.home_game.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.data_component.data.HomeTemplateBean
import com.dalsalor.game_component.ui.activities.game_detail.helper.GameDetailClickHandler
import databinding.ItemHomeGameFooterBinding

/**
 * The "load more" row under a home tab's cards: a tap opens the tab's own page ([templateBean]).
 */
class HomeGameAdapterHolder(
    val binding: ItemHomeGameFooterBinding,
    val templateBean: HomeTemplateBean
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener(GameDetailClickHandler(6, this))
    }
}
