/*
 * Shows the started games as icon rows in the minimized-game popup. Each row loads the game's icon
 * through the app's image loader, or shows a default picture when the icon URL is empty. Tapping a
 * row reopens that game's container through H5GameManager. The adapter reads the list it was given
 * directly, so the owner must call notifyDataSetChanged after the list changes.
 */
package com.dalsalor.compat_component.mvp.ui.activity.h5_game.popup

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.app.BuffApplication
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.manager.H5GameManager
import com.dalsalor.data_component.bean.H5GameData
import com.jess.arms.base.App
import com.jess.arms.http.imageloader.glide.ImageConfigImpl

/**
 * Describe : 最小化游戏item adapter
 */
class GameMinimizeAdapter (val games:List<H5GameData>): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    override fun getItemCount(): Int {
        return games.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder, which only ever creates GameMinimizeViewHolder.
        val viewHolder = holder as GameMinimizeViewHolder

        val entireInfo = games[position]
        val thumb = entireInfo.gameArgument.gameIcon
        run {
            // An empty or null URL skips loading and shows the same default picture used for
            // failed loads.
            if (TextUtils.isEmpty(thumb)) {
                viewHolder.ivGame.setImageResource(R.drawable.classify_list_default)
            } else {
                val imageLoader = (BuffApplication.getApplication() as App).appComponent.imageLoader()
                val config = ImageConfigImpl.builder()
                    .url(thumb)
                    .placeholder(R.drawable.ic_game_loading)
                    .errorPic(R.drawable.classify_list_default)
                    .cacheStrategy(0)
                    .imageView(viewHolder.ivGame)
                // The loading placeholder shows until the request finishes, and the default
                // picture shows if it fails.
                imageLoader.loadImage(BuffApplication.getApplication(), config.build())
            }
        }

        // The listener captures this position's game, and it is replaced each time the view is
        // rebound.
        viewHolder.ivGame.setOnClickListener {
            //打开对应的游戏
            H5GameManager.openGame(viewHolder.itemView.context, entireInfo.container)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return GameMinimizeViewHolder(
            layoutInflater.inflate(R.layout.item_game_minimize, parent, false)
        )
    }
}
