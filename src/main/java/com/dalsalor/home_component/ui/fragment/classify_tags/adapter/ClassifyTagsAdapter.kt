/*
 * Renders ClassifyTagsBean tags as rows, matching them by tagid when a new list arrives, and shows
 * each tag's localIsSelect flag in the row's indicator, label and line. isItemSelected reads that
 * same flag by position and returns false rather than failing for bad positions.
 */
package com.dalsalor.home_component.ui.fragment.classify_tags.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.compat_component.mvp.ui.activity.MultiClickListener
import com.dalsalor.data_component.data.ClassifyTagsBean
import databinding.ItemClassifyGameTagTabsBinding

/**
 * Rows are matched by tagid when a new list is submitted.
 */
class ClassifyTagsAdapter:ListAdapter<ClassifyTagsBean, RecyclerView.ViewHolder>(DiffItemCallback({oldItem: ClassifyTagsBean, newItem: ClassifyTagsBean ->
    oldItem.tagid == newItem.tagid
})) {

    var onItemClickListener: ((ClassifyTagsBean) -> Unit)? = null

    fun isItemSelected(position: Int):Boolean{
       // Positions outside 0 until itemCount give false, so with 3 items a position of 3 or -1
       // yields false instead of throwing.
       return if(position in 0..<itemCount){
            // The inner return leaves isItemSelected itself, and a null item gives false.
            getItem(position)?.localIsSelect.let {
                return it ?: false
            }
        }else{
            false
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemClassifyGameTagTabsBinding = ItemClassifyGameTagTabsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ClassifyTagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position) ?: return
        (holder as ClassifyTagViewHolder).run {
            // A new MultiClickListener is set on every bind, given this adapter, the value 7 and
            // the bound tag.
            itemView.setOnClickListener(MultiClickListener(this@ClassifyTagsAdapter, 7, model))
            binding.apply {
                viewIndicator.isVisible = model.localIsSelect
                val selected = model.localIsSelect
                localTagLabelTv.isSelected = selected
                localTagLine.isSelected = model.localIsSelect
                localTagLabelTv.text = model.tagName
            }
        }

    }
}
