/*
 * Displays recently played games as icon-and-name cells. Submitted SearchRecentPlayBean lists are
 * diffed by classifygameId. Each bind loads the bean's icon through loadPlaceholderImage, shows
 * classifyGame as the name and attaches a MultiClickListener.
 */
package com.dalsalor.game_component.ui.fragment.game_search_preview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.GameIconBaseBinding
import com.dalsalor.common_component.extension.loadPlaceholderImage
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.compat_component.mvp.ui.activity.MultiClickListener
import com.dalsalor.data_component.data.SearchRecentPlayBean

class SearchRecentPlayAdapter :
    ListAdapter<SearchRecentPlayBean, RecentPlayViewHolder>(
        DiffItemCallback<SearchRecentPlayBean>(
            areItemsTheSame = { old, new -> old.classifygameId == new.classifygameId }
        )
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentPlayViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = GameIconBaseBinding.inflate(inflater, parent, false)
        return RecentPlayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecentPlayViewHolder, position: Int) {
        val binding = holder.binding
        // A null item skips binding, so the recycled icon, name and listener stay unchanged.
        getItem(position)?.apply {
            binding.gameIcon.loadPlaceholderImage(icon)
            binding.gameNameText.text = classifyGame

            // The listener is replaced on each bind because holders are reused. It receives the
            // holder, the code 5 and the current bean.
            binding.root.setOnClickListener(MultiClickListener(holder, 5, this))
        }
    }

}
