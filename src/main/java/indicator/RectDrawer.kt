/*
 * Draws each indicator shape as the inherited rect, ignoring the x and y passed in.
 */
package indicator

import android.graphics.Canvas
import options.IndicatorOptions

class RectDrawer(indicatorOptions: IndicatorOptions) : BaseDrawer(indicatorOptions) {

    override fun drawShape(canvas: Canvas, x: Float, y: Float) {
        canvas.drawRect(rect, paint)
    }
}
