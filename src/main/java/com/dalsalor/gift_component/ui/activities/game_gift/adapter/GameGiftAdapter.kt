/*
 * Shows one mixed list where GiftType items become section headers, Int items become dividers and
 * every other item becomes a gift row. getItemViewType maps each item's runtime type to a view
 * type code, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills in
 * headers and gift rows, leaving dividers unbound. The onGiftReceive callback is handed to every
 * gift row holder and runs when that row or its button is tapped.
 */
package com.dalsalor.gift_component.ui.activities.game_gift.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.data_component.bean.GiftType
import com.dalsalor.data_component.data.GameGiftBean
import com.growingio.android.sdk.autoburry.VdsAgent
import databinding.ItemGameGiftBinding
import databinding.ItemGameGiftDividerBinding
import databinding.ItemGameGiftHeaderBinding
import diff.GameGiftDiffCallback

class GameGiftAdapter(
    private val onGiftReceive: (GameGiftBean) -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    GameGiftDiffCallback()
) {

    override fun getItemViewType(position: Int): Int {
        // The codes must match onCreateViewHolder: Int gives 1002, GiftType gives 1000, and
        // anything else gives 1001, which reaches the gift row branch there.
        return when (val data = getItem(position)) {
            is Int -> 1002
            is GiftType -> 1000
            else -> 1001
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1000 -> GiftHeaderViewHolder(ItemGameGiftHeaderBinding.inflate(inflater, parent, false))
            1002 -> GiftDividerViewHolder(ItemGameGiftDividerBinding.inflate(inflater, parent, false))
            else -> GiftViewHolder(ItemGameGiftBinding.inflate(inflater, parent, false), onGiftReceive)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch checks both the holder class and the item type, so a mismatched pair is left
        // unbound instead of throwing a cast error.
        getItem(position)?.let { data ->
            if (holder is GiftHeaderViewHolder && data is GiftType) {
                holder.binding.apply {
                    tvTitle.text = data.name
                }
            }
            if (holder is GiftViewHolder && data is GameGiftBean) {
                holder.binding.apply {
                    tvName.text = data.name
                    tvContent.text = data.content
                    val vipVisibility = if (data.isVipGift) View.VISIBLE else View.GONE
                    ivVip.visibility = vipVisibility
                    // Each visibility change is also reported to VdsAgent with the same value that
                    // was just set.
                    VdsAgent.onSetViewVisibility(ivVip, vipVisibility)
                    val remarkVisibility = if (data.vipRemark.isNotEmpty()) View.VISIBLE else View.GONE
                    tvVipRemark.visibility = remarkVisibility
                    VdsAgent.onSetViewVisibility(tvVipRemark, remarkVisibility)
                    tvVipRemark.text = data.vipRemark
                    // isNoGift is tested first, so an item that is both out of stock and
                    // receivable shows the first label, while isEnabled below follows only
                    // isCanReceive.
                    val stateStr = if (data.isNoGift) "已领完" else if (data.isCanReceive) "领取" else "已领"
                    val receiveStateStr = stateStr
                    tvReceive.text = receiveStateStr
                    tvReceive.isEnabled = data.isCanReceive
                    // Both listeners are set again on every bind, so a recycled holder acts on the
                    // item now shown and not on an earlier one.
                    tvReceive.setOnClickListener {
                        holder.receiveGift(data)
                    }
                    layoutGift.setOnClickListener {
                        holder.receiveGift(data)
                    }
                }
            }
        }
    }
}
