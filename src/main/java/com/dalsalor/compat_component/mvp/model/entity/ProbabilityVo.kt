package com.dalsalor.compat_component.mvp.model.entity

/**
 * One prize type of a lottery with its winning chance; the dialog adds an "all" row of type -1
 * and marks the chosen row with selected.
 */
class ProbabilityVo(
    var type: Int = 0,
    var selected: Boolean = false,
    var name: String = "",
    var probability: String = ""
) {
    val typeName: String
        get() = name

    val showProbability: String
        get() = probability
}
