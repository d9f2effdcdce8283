package com.dalsalor.compat_component.mvp.model.entity

/**
 * Answer of getsubpackageurl: data is the sub-package download URL; isSpread and agent describe the
 * package it belongs to.
 */
class SubPackageResult(
    var data: String? = null,
    var isSpread: Int = 0,
    var agent: String? = null
) : BaseResult()
