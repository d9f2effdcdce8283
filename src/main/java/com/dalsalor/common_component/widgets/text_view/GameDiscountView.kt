package com.dalsalor.common_component.widgets.text_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dalsalor.common_component.extension.formatFloatDisplay

/**
 * A game's discount badge: the number of tenths ("8.5") followed by "折".
 */
class GameDiscountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * [number] is the discount in tenths, e.g. 8.5 for 85%; shown with at most two decimals.
     */
    fun setNumberText(number: Float) {
        text = number.formatFloatDisplay() + "折"
    }
}
