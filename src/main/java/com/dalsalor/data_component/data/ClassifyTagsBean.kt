package com.dalsalor.data_component.data

/**
 * ApiService.getClassifyTagList 的一个标签：[tagid]、[tagName]；[localIsSelect] 为本地选中状态，不来自接口
 */
data class ClassifyTagsBean(
    val tagid: Int = 0,
    val tagName: String = "",
    var localIsSelect: Boolean = false
)
