package com.dalsalor.data_component.bean

/**
 * The title row above a group of user-centre shortcuts.
 */
data class UserActionHeaderBean(val name: String)
