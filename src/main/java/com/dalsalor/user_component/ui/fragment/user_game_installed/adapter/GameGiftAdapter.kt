/*
 * Shows a game's gifts as cards, each with the gift name, its content and a claim button whose
 * label and enabled state follow the gift's flags. Claim clicks go to the receiveGift callback,
 * which reaches each row through its view holder. Tapping the card body opens the gift detail page
 * by id.
 */
package com.dalsalor.user_component.ui.fragment.user_game_installed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.TextCardHolder
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.data_component.data.GameGiftBean
import com.dalsalor.user_component.R
import navigator.GameNavigator

/**
 * Rows are matched through DiffItemCallback on id alone.
 */
class GameGiftAdapter(private val receiveGift: (GameGiftBean) -> Unit) :
    ListAdapter<GameGiftBean, GameGiftViewHolder>(
        DiffItemCallback<GameGiftBean>({ old, new -> old.id == new.id })
    ) {

    override fun onBindViewHolder(holder: GameGiftViewHolder, position: Int) {
        getItem(position)?.also { bean ->
            holder.binding.apply {
                valueText.text = bean.name
                subtitleText.text = bean.content
                // isNoGift wins over isCanReceive, and with neither set the claimed label shows.
                val title = when {
                    bean.isNoGift -> "已领完"
                    bean.isCanReceive -> "领取"
                    else -> "已领"
                }
                titleText.text = title
                // Disabled views deliver no clicks, so a claim only reaches receiveGift while
                // isCanReceive is true.
                titleText.isEnabled = bean.isCanReceive
                titleText.setOnClickListener { holder.receiveGift(bean) }
                contentLayout.setOnClickListener { view ->
                    GameNavigator.openGiftDetail(view.context, bean.id)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameGiftViewHolder {
        return GameGiftViewHolder(
            TextCardHolder.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            receiveGift,
        )
    }
}
