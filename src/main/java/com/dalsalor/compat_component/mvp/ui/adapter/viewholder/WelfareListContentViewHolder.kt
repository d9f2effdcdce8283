/*
 * Holds the views of one content row in a welfare list, along with the type value given at
 * construction. Each TextView is looked up lazily the first time it is read.
 */
package com.dalsalor.compat_component.mvp.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.compat_component.R

class WelfareListContentViewHolder(
    val type: Int,
    val rootView: View,
) : RecyclerView.ViewHolder(rootView) {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * A layout without this id still inflates, but reading the property throws on first access.
     */
    val fastTv: TextView by lazy {
        rootView.findViewById<TextView>(R.id.tv_fast)!!
    }

    val titleTv: TextView by lazy {
        rootView.findViewById<TextView>(R.id.tv_title)!!
    }

    val joinedTv: TextView by lazy {
        rootView.findViewById<TextView>(R.id.tv_joined)!!
    }

    val contentTv: TextView by lazy {
        rootView.findViewById<TextView>(R.id.tv_content)!!
    }

    val joinTv: TextView by lazy {
        rootView.findViewById<TextView>(R.id.tv_join)!!
    }

}
