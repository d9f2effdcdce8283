/*
 * Holds the views of an item_game_minimize_large row for GameMinimizeAdapter. Each view is looked
 * up lazily on first access and then cached for the life of the holder, so a recycled holder
 * reuses its lookups on every rebind.
 */
package com.dalsalor.compat_component.mvp.ui.activity.h5_game.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.widget.RoundImageView
import com.dalsalor.common_component.widgets.text_view.GameNameTextView
import com.dalsalor.compat_component.R

class GameMinimizeLargeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val itemLayout by lazy { itemView.findViewById<ConstraintLayout>(R.id.item_layout) }
    val ivGameIcon by lazy { itemView.findViewById<RoundImageView>(R.id.iv_game_icon) }
    val tvGameName by lazy { itemView.findViewById<GameNameTextView>(R.id.tv_game_name) }
    val tvAccountName by lazy { itemView.findViewById<TextView>(R.id.tv_account_name) }
    val ivRemoveAccount by lazy { itemView.findViewById<ImageView>(R.id.iv_remove_account) }
}
