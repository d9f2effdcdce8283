package com.dalsalor.common_component.widgets.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The page indicator under the game detail banner; the header binding only requires it to be
 * there.
 */
class RecyclerViewIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr)
