package com.dalsalor.common_component.widgets.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The banner indicator of the game detail header; the layout places it and the binding looks it up.
 */
class RecyclerViewIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle)
