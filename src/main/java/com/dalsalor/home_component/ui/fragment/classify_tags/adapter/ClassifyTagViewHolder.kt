/*
 * Holds the inflated binding of one tag tab row so ClassifyTagsAdapter can update its views.
 */
package com.dalsalor.home_component.ui.fragment.classify_tags.adapter

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemClassifyGameTagTabsBinding

class ClassifyTagViewHolder(val binding: ItemClassifyGameTagTabsBinding)
    : RecyclerView.ViewHolder(binding.root)
