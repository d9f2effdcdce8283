/*
 * Adds a single mutable boolean data field to whatever BaseResult already carries.
 */
package com.dalsalor.compat_component.mvp.model.entity

class UserwaterCodecheckResult(var data: Boolean) : BaseResult()
