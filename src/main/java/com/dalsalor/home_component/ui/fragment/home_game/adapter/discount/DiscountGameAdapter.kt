/*
 * Shows one card's games as list rows, pairing each game with the download task at the same index,
 * and redraws every row whenever a new card is submitted.
 */
package com.dalsalor.home_component.ui.fragment.home_game.adapter.discount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.data_component.data.HomeCardBean
import databinding.ItemHomeDiscountGameBinding

/**
 * The games of one home game card, each with its download task.
 */
class DiscountGameAdapter : RecyclerView.Adapter<DiscountViewHolder>() {

    private var card = HomeCardBean()

    fun submit(card: HomeCardBean) {
        this.card = card
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder =
        DiscountViewHolder(ItemHomeDiscountGameBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        holder.bind(card.gameList[position], card.downloadTasks[position])
    }

    /**
     * Counting only up to the shorter list keeps onBindViewHolder inside both lists; a card with 5
     * games and 3 tasks shows 3 rows.
     */
    override fun getItemCount(): Int = minOf(card.gameList.size, card.downloadTasks.size)
}
