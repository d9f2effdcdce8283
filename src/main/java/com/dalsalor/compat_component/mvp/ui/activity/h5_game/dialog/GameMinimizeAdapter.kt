/*
 * Binds a list of H5GameData to rows that show a game's icon, its name and an account label. A row
 * click is dispatched with code 18 and the game, and the remove button with code 17 and the game.
 * Every row uses GameMinimizeLargeViewHolder whatever the viewType.
 */
package com.dalsalor.compat_component.mvp.ui.activity.h5_game.dialog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.click.ClickDispatcher
import com.dalsalor.common.click.ViewClickDispatcher
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.app.BuffApplication
import com.dalsalor.data_component.bean.H5GameData
import com.jess.arms.base.App
import imageloader.ImageRequest

class GameMinimizeAdapter(dataList: ArrayList<H5GameData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Refers to the same list object passed in, not a copy.
     */
    private val games: List<H5GameData> = dataList

    override fun getItemCount() = games.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates GameMinimizeLargeViewHolder.
        val viewHolder = holder as GameMinimizeLargeViewHolder
        val game = games[position]

        // A null or empty icon URL sets the default drawable directly and skips the image request.
        if (TextUtils.isEmpty(game.gameArgument.gameIcon)) {
            viewHolder.ivGameIcon.setImageResource(R.drawable.classify_list_default)
        } else {
            val imageLoader = (BuffApplication.instance as App).appComponent.imageLoader()
            val builder = ImageRequest.Builder()
            builder.url = game.gameArgument.gameIcon
            builder.placeholder = R.drawable.ic_game_loading
            builder.errorImage = R.drawable.classify_list_default
            builder.imageRadius = 0
            builder.imageView = viewHolder.ivGameIcon
            imageLoader.loadImage(BuffApplication.instance, ImageRequest(builder))
        }
        viewHolder.tvGameName.setName(game.gameArgument.gameName, game.gameArgument.gameNameSuffix)

        // The account name wins if present. With no account, a launched game shows "未登陆" and an
        // unlaunched game shows an empty label.
        val accountName = when {
            !TextUtils.isEmpty(game.gameAccount) -> game.gameAccount
            game.isGameLaunch -> "未登陆"
            else -> ""
        }
        viewHolder.tvAccountName.text = accountName

        // Listeners are set again on every bind, so a recycled row always dispatches the game now
        // at its position.
        viewHolder.itemLayout.setOnClickListener(ClickDispatcher(18, game))

        viewHolder.ivRemoveAccount.setOnClickListener(ViewClickDispatcher(17, game))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_game_minimize_large, parent, false)
        return GameMinimizeLargeViewHolder(view)
    }
}
