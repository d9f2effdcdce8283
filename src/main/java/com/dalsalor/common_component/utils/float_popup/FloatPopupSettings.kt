package com.dalsalor.common_component.utils.float_popup

/**
 * How a float popup may be dragged: whether at all, the vertical range its top may take, and the
 * callbacks run when a touch starts (onDrag) and ends (onRelease).
 */
class FloatPopupSettings {
    var draggable: Boolean = true
    var minPosY: Int = 0
    var maxPosY: Int = Int.MAX_VALUE
    var onDrag: (() -> Unit)? = null
    var onRelease: (() -> Unit)? = null
}
