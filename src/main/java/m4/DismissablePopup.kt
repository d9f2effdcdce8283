package m4

import android.widget.FrameLayout

/**
 * Binding of layout_call_center_float_popup: its root frame.
 */
class DismissablePopup(val root: FrameLayout)
