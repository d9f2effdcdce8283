/*
 * Holds the action-item binding so UserActionAdapter can set the row's text, icon and click
 * listener.
 */
package app.useraction

import androidx.recyclerview.widget.RecyclerView

import app.binding2.AbstractActionBinding

/**
 * ViewHolder for通用功能项
 */
class ActionViewHolder(val binding: AbstractActionBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }

}
