/*
 * Measures a CollapsingToolbarLayout that fits system windows and, when the height is
 * unconstrained, a top system-bar inset is known and some child also fits system windows, measures
 * again with the height cut by that inset. The inset is read by reflection from the superclass's
 * private lastInsets field.
 */
package com.dalsalor.common_component.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.CollapsingToolbarLayout

class CustomCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    CollapsingToolbarLayout(context, attrs, defStyle) {

    /**
     * 高度不受限且有子View适配系统窗口时，扣除顶部系统栏高度后重新测量
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (ViewCompat.getFitsSystemWindows(this)) {
            val mode = MeasureSpec.getMode(heightMeasureSpec)
            val systemInset = getTopSystemInset()
            if (mode == MeasureSpec.UNSPECIFIED && systemInset > 0) {
                val hasFitViewChild = (0 until childCount)
                    .map { getChildAt(it) }
                    .any { ViewCompat.getFitsSystemWindows(it) }
                if (hasFitViewChild) {
                    // E.g. a first pass of 600 px with a 72 px top bar gives a second pass of
                    // exactly 528 px.
                    super.onMeasure(
                        widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(
                            measuredHeight - systemInset,
                            MeasureSpec.EXACTLY
                        )
                    )
                }
            }
        }
    }

    /**
     * A reflection failure is printed and returns 0, as do a missing value and a value that is not
     * WindowInsetsCompat, so the second measure is skipped.
     */
    private fun getTopSystemInset(): Int {
        try {
            val lastInsets =
                CollapsingToolbarLayout::class.java.getDeclaredField("lastInsets").apply {
                    // The field is private, so access checks must be turned off before get.
                    isAccessible = true
                }.get(this)
            return (lastInsets as? WindowInsetsCompat)?.getInsets(WindowInsetsCompat.Type.systemBars())?.top ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }
}
