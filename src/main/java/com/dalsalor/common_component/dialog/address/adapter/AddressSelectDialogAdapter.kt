/*
 * ListAdapter for one address level. Submitted lists are diffed off the main thread, and each row
 * is a plain full-width TextView showing areaName. Its selected state comes from selectedIndex.
 */
package com.dalsalor.common_component.dialog.address.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.data_component.data.AddressResultBean

/**
 * The items of one address level; the row at [selectedIndex] is shown selected and a tap hands
 * the item to [onItemClick].
 */
class AddressSelectDialogAdapter :
    ListAdapter<AddressResultBean, AddressSelectDialogAdapter.ViewHolder>(DIFF) {

    /**
     * -1 means no row is selected. Changing it does not redraw rows by itself, so the caller must
     * notify the adapter for the highlight to move.
     */
    var selectedIndex: Int = -1

    var onItemClick: ((AddressResultBean) -> Unit)? = null

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.textView.text = item.areaName
        holder.textView.isSelected = position == selectedIndex
        // The listener captures the item of this bind, so a reused holder always reports the item
        // it currently shows.
        holder.textView.setOnClickListener { onItemClick?.invoke(item) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<AddressResultBean>() {
            // Rows with the same areaCode count as one entry, so a changed name is animated as an
            // update rather than as a removal and an insert.
            override fun areItemsTheSame(oldItem: AddressResultBean, newItem: AddressResultBean) =
                oldItem.areaCode == newItem.areaCode

            override fun areContentsTheSame(oldItem: AddressResultBean, newItem: AddressResultBean) =
                oldItem == newItem
        }
    }
}
