/*
 * Shows a wrap-content-width dialog listing the given games in a vertical RecyclerView, using
 * GameMinimizeAdapter with 12dp spacing between rows.
 */
package com.dalsalor.compat_component.mvp.ui.activity.h5_game.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.ui.dialog.BaseDialog
import com.dalsalor.data_component.bean.H5GameData
import app.decoration.VerticalSpacingDecoration
import utils.dp2pxi

class GameMinimizeDialog(context: Context, gameData: ArrayList<H5GameData>) : BaseDialog(context) {

    private val rvGame by lazy { findViewById<RecyclerView>(R.id.rv_game) }

    /**
     * Copies the caller's list into a new ArrayList, so later changes to the caller's list do not
     * reach the adapter.
     */
    private val games = arrayListOf(*gameData.toTypedArray())

    override fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getLayoutResId(): Int = R.layout.dialog_game_minimize

    override fun initViews() {
        rvGame.layoutManager = LinearLayoutManager(rvGame.context)
        rvGame.adapter = GameMinimizeAdapter(games)
        rvGame.addItemDecoration(VerticalSpacingDecoration(12.dp2pxi()))
    }
}
