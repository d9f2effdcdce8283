package com.dalsalor.home_component.ui.fragment.home_new_arrival.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * One game row of the home page's new-arrival list; clicks and downloads reach it through the
 * dispatchers.
 */
class NewArrivalGameViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
