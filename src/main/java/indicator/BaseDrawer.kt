package indicator

import android.graphics.Canvas
import android.graphics.RectF
import options.IndicatorOptions

/**
 * Draws one shape per dot from left to right: the selected dot in the selected colour at the
 * larger size, the others in the unselected colour; drawShape fills rect.
 */
abstract class BaseDrawer(indicatorOptions: IndicatorOptions) : IndicatorDrawer(indicatorOptions) {

    internal val rect = RectF()

    override fun draw(canvas: Canvas) {
        val options = mIndicatorOptions
        if (options.count <= 1) return
        var left = 0f
        for (i in 0 until options.count) {
            val selected = i == options.selectedPosition
            val size = if (selected) options.maxIndicatorSize else options.indicatorSize
            paint.color = if (selected) options.selectedColor else options.unselectedColor
            val top = (maxOf(options.maxIndicatorSize, options.indicatorSize) - options.indicatorSize) / 2
            rect.set(left, top, left + size, top + options.indicatorSize)
            drawShape(canvas, rect.centerX(), rect.centerY())
            left += size + options.spacing
        }
    }

    abstract fun drawShape(canvas: Canvas, x: Float, y: Float)
}
