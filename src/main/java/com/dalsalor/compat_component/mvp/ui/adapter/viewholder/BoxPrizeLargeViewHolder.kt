/*
 * Caches the four views of one large prize cell, each looked up by id once, on first read.
 */
package com.dalsalor.compat_component.mvp.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.compat_component.R

class BoxPrizeLargeViewHolder(view: View): RecyclerView.ViewHolder(view) {

    /**
     * The cast throws if the id is absent or names another view type.
     */
    val probabilityTv by lazy { view.findViewById<View>(R.id.probability_tv) as TextView }
    val prizeIv by lazy { view.findViewById<View>(R.id.prize_iv) as ImageView }
    val prizeTypeTv by lazy { view.findViewById<View>(R.id.prize_type_tv) as TextView }
    val prizeNameTv by lazy { view.findViewById<View>(R.id.prize_name_tv) as TextView }

}
