package com.dalsalor.data_component.data

/**
 * 地址（省/市/区县/街道）一级：编码、名称与下一级列表
 */
data class AddressResultBean(
    val areaCode: Int = 0,
    val areaName: String? = null,
    val childrenList: List<AddressResultBean>? = null
)
