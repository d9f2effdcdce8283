package com.dalsalor.home_component.ui.fragment.home_game.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.click.ClickHandler
import com.dalsalor.common_component.extension.loadPlaceholderImage
import com.dalsalor.data_component.data.HomeCardBean
import databinding.ItemHomeCardBinding

/**
 * A home card shown as its title and image (activity cards, quick entries, single games); a tap
 * opens the card's link.
 */
class HomeGameViewHolder(val binding: ItemHomeCardBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(card: HomeCardBean) {
        binding.tvTitle.isVisible = card.title.isNotEmpty()
        binding.tvTitle.text = card.title
        binding.ivCard.loadPlaceholderImage(card.imgUrl)
        binding.root.setOnClickListener(ClickHandler(this, 8, card))
    }
}
