/*
 * Holds a row naming one list type and keeps the selection callback for whoever binds the row. The
 * name view is found lazily on first read.
 */
package com.dalsalor.compat_component.mvp.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.WelfareListTypeResult

class WelfareListTypeViewHolder(
    view: View,
    val onSelectType: (typeResult: WelfareListTypeResult) -> Unit
) : RecyclerView.ViewHolder(view) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    val nameTv: TextView by lazy {
        view.findViewById<TextView>(R.id.tv_name)!!
    }

}
