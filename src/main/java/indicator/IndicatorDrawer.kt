/*
 * Base for indicator drawers. It holds the options, an anti-aliased paint, the view size and an
 * ArgbEvaluator, which is created up front only for animation types 4 and 5, the color-blending
 * modes.
 */
package indicator

import android.animation.ArgbEvaluator
import android.graphics.Paint
import options.IndicatorOptions

abstract class IndicatorDrawer(val mIndicatorOptions: IndicatorOptions) : Drawer {

    internal var viewWidth = 0f
    internal var viewHeight = 0f

    internal val paint = Paint()
    private val sizeHolder = SizeHolder()
    /**
     * Can stay null for other animation types; WormDrawer creates one on demand when it finds it
     * null.
     */
    internal var argbEvaluator: ArgbEvaluator? = null

    init {
        paint.isAntiAlias = true
        when (mIndicatorOptions.animationType) {
            4, 5 ->
                argbEvaluator = ArgbEvaluator()

            else -> {}
        }
    }

    /**
     * 计算指示器尺寸
     */
    open fun computeSize(): Int = mIndicatorOptions.getWidthSpan().toInt() + 3

    /**
     * 设置宽高的数据类
     */
    inner class SizeHolder(
        var first: Int = 0,
        var second: Int = 0
    )
}
