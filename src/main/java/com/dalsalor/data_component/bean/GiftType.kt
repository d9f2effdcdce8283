package com.dalsalor.data_component.bean

/**
 * 礼包分类：type 为分类值，name 为显示名；isSelected 为当前选中的分类
 */
data class GiftType(
    val type: Int,
    val name: String,
    val isSelected: Boolean = false
)
