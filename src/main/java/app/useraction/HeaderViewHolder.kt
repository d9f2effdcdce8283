package app.useraction

import androidx.recyclerview.widget.RecyclerView

import app.binding2.AbstractTitleBinding

/**
 * ViewHolder for 分组标题
 */
class HeaderViewHolder(val binding: AbstractTitleBinding) :
    RecyclerView.ViewHolder(binding.root)
