/*
 * Common contract for anything that renders an indicator onto a Canvas.
 */
package indicator

import android.graphics.Canvas

interface Drawer {

    /**
     * 绘制
     */
    fun draw(canvas: Canvas)
}
