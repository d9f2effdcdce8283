package com.dalsalor.common_component.widgets.load_more

import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表尾部的加载更多状态行的适配器；resetLoadMoreState 和列表尾部间距在 ConcatAdapter 里按类型找到它，
 * 读写它的 loadState。状态行的视图由子类给出
 */
abstract class LoadMoreAdapter : LoadStateAdapter<RecyclerView.ViewHolder>()
