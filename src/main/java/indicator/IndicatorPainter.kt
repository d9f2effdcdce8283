/*
 * Forwards drawing to a drawer chosen from the options' indicatorType: 2 selects RectDrawer, 4
 * selects ScaleDrawer and any other value selects WormDrawer.
 */
package indicator

import android.graphics.Canvas
import options.IndicatorOptions

class IndicatorPainter(indicatorOptions: IndicatorOptions) : Drawer {

    private lateinit var mIDrawer: IndicatorDrawer

    init {
        createDrawer(indicatorOptions)
    }

    override fun draw(canvas: Canvas) {
        mIDrawer.draw(canvas)
    }

    /**
     * Runs once from init, so mIDrawer is set before draw; calling it again replaces the drawer.
     */
    fun createDrawer(indicatorOptions: IndicatorOptions) {
        mIDrawer = when (indicatorOptions.indicatorType) {
                2 -> RectDrawer(indicatorOptions)
                4 -> ScaleDrawer(indicatorOptions)
                else -> WormDrawer(indicatorOptions)
            }
    }
}
