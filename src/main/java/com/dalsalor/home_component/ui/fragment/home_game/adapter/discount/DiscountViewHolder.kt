package com.dalsalor.home_component.ui.fragment.home_game.adapter.discount

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * One game of the home page's discount card; its download button reaches it through the
 * dispatchers.
 */
class DiscountViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
