/*
 * Holds one row view of the minimized-game list and looks up its icon lazily on first access.
 */
package com.dalsalor.compat_component.mvp.ui.activity.h5_game.popup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.widget.RoundImageView
import com.dalsalor.compat_component.R

/**
 * Describe : 最小化游戏item ViewHolder
 */
internal class GameMinimizeViewHolder: RecyclerView.ViewHolder {
    lateinit var view:View

    constructor(view: View) : super(view) {
        this.view = view
    }

    /**
     * requireViewById throws if the row layout lacks iv_game.
     */
    val ivGame:RoundImageView by lazy { view.requireViewById<RoundImageView>(R.id.iv_game) }

    companion object  {
        /**
         * 默认类型
         */
        const val DEFAULT_VIEW_TYPE = 0
    }
}
