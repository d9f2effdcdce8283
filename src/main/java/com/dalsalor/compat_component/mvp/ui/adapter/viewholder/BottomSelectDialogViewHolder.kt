/*
 * Holds one bottom-select row's text view and a handler taking the item and an Int.
 */
package com.dalsalor.compat_component.mvp.ui.adapter.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.BottomSelectItem

class BottomSelectDialogViewHolder(
    view: View,
    val onItemClick: (BottomSelectItem, Int) -> Unit,
) : RecyclerView.ViewHolder(view) {

    /**
     * Without !!, a missing id gives null here instead of throwing.
     */
    val tvDisplay by lazy { view.findViewById<TextView>(R.id.tv_display) }
}
