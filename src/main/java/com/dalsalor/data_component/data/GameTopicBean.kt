package com.dalsalor.data_component.data

/**
 * 游戏详情里的一个专题
 */
data class GameTopicBean(
    val subjectId: Int = 0,
    val subjectType: Int = 0,
    /**
     * 专题图片
     */
    val url: String = "",
) {
    /**
     * 只有一个专题时按大图显示，由列表设置
     */
    var singleItem: Boolean = false
}
