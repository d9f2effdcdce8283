/*
 * Keeps an item's binding so the adapter can set its views.
 */
package app.gift.adapter

import androidx.recyclerview.widget.RecyclerView
import binding.ItemGiftDescribeBinding

class GiftDescribeViewHolder(
    val binding: ItemGiftDescribeBinding
) : RecyclerView.ViewHolder(binding.root)
