/*
 * Paints a translucent black mask over the whole view and, when a highlight rectangle is set,
 * clears a rounded rectangle inside it so the content beneath shows through. setHighlight stores
 * both values and invalidates to redraw.
 */
package com.dalsalor.common_component.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.dalsalor.common_component.extension.withAlpha

class GuideBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val maskColor = withAlpha(0.3f, Color.BLACK)

    /**
     * CLEAR wipes the pixels it covers, so the rounded rectangle cuts a hole in the mask.
     */
    private val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }


    var cornerRadius: Int = 0
    /**
     * In this view's own coordinates; assigning this or cornerRadius directly does not redraw,
     * unlike setHighlight.
     */
    var highlightRect: Rect? = null

    fun setHighlight(cornerRadius: Int, highlightRect: Rect) {
        this.highlightRect = highlightRect
        this.cornerRadius = cornerRadius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.drawColor(maskColor)

        val rect = highlightRect ?: return
        canvas?.drawRoundRect(
            RectF(rect),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            clearPaint
        )

    }

}
