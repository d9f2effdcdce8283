/*
 * Shows the ranked hot-recommendation list on the search preview page. Submitted
 * SearchHotRecommendBean lists are diffed by classifygameid. onCreateViewHolder inflates an
 * order-row binding, and onBindViewHolder fills the rank, name, tag icon and discount badge, then
 * attaches a click handler.
 */
package com.dalsalor.game_component.ui.fragment.game_search_preview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import app.binding.OrderItemBaseBinding
import com.dalsalor.common.click.ClickHandler
import com.dalsalor.common_component.extension.isValidRate
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.data_component.data.SearchHotRecommendBean
import com.dalsalor.game_component.ui.fragment.game_search_preview.enums.SearchRecommendType

class SearchHotRecommendAdapter :
    ListAdapter<SearchHotRecommendBean, HotRecommendViewHolder>(
        DiffItemCallback<SearchHotRecommendBean>(
            areItemsTheSame = { old, new -> old.classifygameid == new.classifygameid }
        )
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotRecommendViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = OrderItemBaseBinding.inflate(inflater, parent, false)
        return HotRecommendViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HotRecommendViewHolder, position: Int) {
        val binding = holder.binding
        // A null item leaves the recycled views as they were.
        getItem(position)?.apply {
            // Rank is index + 1, so index 0 shows "1" and index 2 shows "3".
            val order = index + 1
            // Only ranks 1 to 3 get the selected state.
            binding.orderNumberText.isSelected = order <= 3
            binding.orderNumberText.text = order.toString()
            binding.gameNameText.text = gamename

            // A type code with no SearchRecommendType yields null. That hides the icon, and
            // resource 0 is passed instead of a drawable.
            val recommendType = SearchRecommendType.values().firstOrNull { it.type == type }
            binding.statusIcon.isVisible = recommendType != null
            binding.statusIcon.setImageResource(recommendType?.icon ?: 0)

            // The text is always set to ten times discount, even when isValidRate then hides the
            // view.
            binding.discountView.setNumberText(discount * 10)
            binding.discountView.isVisible = isValidRate(discount)

            // The handler is rebuilt on every bind, so a recycled row carries the current bean.
            binding.root.setOnClickListener(ClickHandler(holder, 4, this))
        }
    }

}
