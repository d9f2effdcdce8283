/*
 * Holds a title row whose only view, the title text, is found on first read and cached.
 */
package com.dalsalor.compat_component.mvp.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.compat_component.R

class WelfareListTitleViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    val titleTv: TextView by lazy {
        view.findViewById<TextView>(R.id.tv_title)!!
    }

}
