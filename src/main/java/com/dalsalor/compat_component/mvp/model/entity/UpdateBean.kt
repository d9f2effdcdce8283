/*
 * Holds an update check answer made of an integer status and a version string.
 */
package com.dalsalor.compat_component.mvp.model.entity

data class UpdateBean(
        var status: Int,

        var version: String)
