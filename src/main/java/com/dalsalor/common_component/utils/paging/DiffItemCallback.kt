/*
 * Gives DiffUtil an identity check chosen by the caller and compares contents with equals. With
 * the default lambda both checks are equality, so an edited item counts as removed and added
 * rather than changed.
 */
package com.dalsalor.common_component.utils.paging

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * 列表差分：[areItemsTheSame] 判断是否同一项（默认相等即同一项），内容以 equals 比较
 */
class DiffItemCallback<T : Any>(
    private val areItemsTheSame: (T, T) -> Boolean = { oldItem, newItem -> oldItem == newItem }
) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = areItemsTheSame.invoke(oldItem, newItem)

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
