package indicator

import android.graphics.Canvas
import options.IndicatorOptions

/** Round dots whose selected one is drawn at the larger size. */
class ScaleDrawer(indicatorOptions: IndicatorOptions) : BaseDrawer(indicatorOptions) {

    override fun drawShape(canvas: Canvas, x: Float, y: Float) {
        canvas.drawCircle(x, y, rect.width() / 2f, paint)
    }
}
