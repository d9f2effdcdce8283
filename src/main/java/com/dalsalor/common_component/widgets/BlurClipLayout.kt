/*
 * Clips all child drawing to a path that is rebuilt from the layout's bounds on each size change,
 * either by a caller's config or as the full rectangle. configRoundLayout installs a config that
 * rounds one corner.
 */
package com.dalsalor.common_component.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

class BlurClipLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
): FrameLayout(context, attrs, defStyle) {

    companion object{
        /**
         * Rounds only the bottom-right corner by roundSizePx, because the radii array lists x,y
         * pairs for top-left, top-right, bottom-right and bottom-left in that order.
         */
        fun configRoundLayout(layout: BlurClipLayout, roundSizePx: Int) {
            layout.let {
                it.requestLayout()
                it.setOnClipPath { rectF, path ->
                    path.addRoundRect(rectF, floatArrayOf(
                        0f,0f,0f,0f,roundSizePx.toFloat(),roundSizePx.toFloat(),0f,0f
                    ), Path.Direction.CW)
                }

            }

        }
    }

    /**
     * Reused across size changes, so it is reset before each rebuild to keep old shapes from
     * piling up.
     */
    private val clipPath = Path()

    private var clipConfig: ((RectF, Path) -> Unit)? = null

    override fun dispatchDraw(canvas: Canvas) {
        // Restoring to the saved count undoes the clip once the children have drawn, so it does
        // not reach later drawing on this canvas.
        val count = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(count)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // The config is applied only here, so setOnClipPath takes effect on the next size change.
        // Without a config the path is the whole layout, so every child is drawn.
        clipConfig?.invoke(rectF, clipPath) ?: clipPath.addRect(rectF, Path.Direction.CW)
    }

    fun setOnClipPath(config: (RectF, Path) -> Unit) {
        clipConfig = config
    }

}
