package com.dalsalor.common_component.utils.paging

/**
 * 分页加载失败：接口返回的错误码与提示（1001 为未登录）
 */
class PagingLoadError(val code: Int, override val message: String) : Exception(message)
