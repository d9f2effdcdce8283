/*
 * Holds the views of one gift code row, plus the listener passed in for whoever binds it. Each
 * view is found on first read and then cached.
 */
package com.dalsalor.compat_component.mvp.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.GiftCodeAdapter
import com.dalsalor.compat_component.R

class WelfareGiftCodeViewHolder(
    val rootView: View,
    val copyListener: GiftCodeAdapter.GiftCodeListener,
) : RecyclerView.ViewHolder(rootView) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Each lookup runs on first read, not at construction. The !! makes a layout without this id
     * throw at that point.
     */
    val itemLayout: View by lazy {
        rootView.findViewById<View>(R.id.item_layout)!!
    }

    val tvCodeTips: TextView by lazy {
        rootView.findViewById<TextView>(R.id.tv_code_tips)!!
    }

    val tvCode: TextView by lazy {
        rootView.findViewById<TextView>(R.id.tv_code)!!
    }

    val tvNew: TextView by lazy {
        rootView.findViewById<TextView>(R.id.tv_new_gift_code)!!
    }

    val tvLevel: TextView by lazy {
        rootView.findViewById<TextView>(R.id.tv_level)!!
    }

    val tvCopy: TextView by lazy {
        rootView.findViewById<TextView>(R.id.tv_copy)!!
    }

}
