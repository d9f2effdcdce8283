package com.dalsalor.common_component.utils.paging

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * 分页列表 Adapter 的基类
 * @param itemCallback 列表差分
 */
abstract class BasePagingAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    itemCallback: DiffUtil.ItemCallback<T>
) : PagingDataAdapter<T, VH>(itemCallback)
