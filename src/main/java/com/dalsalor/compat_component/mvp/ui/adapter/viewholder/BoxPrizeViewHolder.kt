/*
 * Caches the image and name views of one prize cell; each lookup runs once, on first read, and is
 * then reused.
 */
package com.dalsalor.compat_component.mvp.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.compat_component.R

class BoxPrizeViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

    val prizeIv by lazy { rootView.findViewById<View>(R.id.prize_iv) as ImageView }
    val prizeNameTv by lazy { rootView.findViewById<View>(R.id.prize_name_tv) as TextView }

}
