/*
 * Pairs a type string with an integer position as an immutable value.
 */
package com.dalsalor.buff.mvp.model.entity

class TabTempBean(val typeString: String, val position: Int)
