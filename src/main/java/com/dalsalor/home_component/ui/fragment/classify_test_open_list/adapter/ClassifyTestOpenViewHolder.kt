package com.dalsalor.home_component.ui.fragment.classify_test_open_list.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * One game row of the open-test / open-server calendar list.
 */
class ClassifyTestOpenViewHolder(val gameBinding: ViewDataBinding) : RecyclerView.ViewHolder(gameBinding.root) {

    val context: Context
        get() = gameBinding.root.context
}
