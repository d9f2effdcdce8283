/*
 * Holds one message-center message. Its click action always exists, even when the answer gives
 * none.
 */
package com.dalsalor.data_component.data

/**
 * ApiService.getMessageList 的数据：消息中心的一条消息及其点击动作
 */
class UserMessageBean(
    val id: Int = 0,
    val title: String = "",
    val content: String = "",
    val createTime: String = "",
    // 点击动作：actionType 决定跳转，args 为其参数
    val clickAction: ClickAction = ClickAction()
) {
    /**
     * With no arguments, actionType is 3 and args is an all-default Args.
     */
    class ClickAction(
        val actionType: Int = 3,
        val args: Args = Args()
    )

    /**
     * One class holds the parameters for every action type. Fields that are not given stay 0 or
     * empty.
     */
    class Args(
        val url: String = "",
        val type: Int = 0,
        val id: Int = 0,
        val classifygameid: Int = 0,
        val applyResultId: Int = 0,
        val orderid: String = "",
        val actId: Int = 0
    )
}
