package com.dalsalor.data_component.data

/**
 * ApiService.findAccountBound 的一个已绑定支付账号：[id]、头像 [headUrl]、昵称 [nickname]、绑定时间 [bindTime]
 */
data class PayAccountBoundBean(
    val id: String = "",
    val headUrl: String = "",
    val nickname: String = "",
    val bindTime: String = ""
)
