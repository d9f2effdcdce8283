/*
 * Draws a ticket-shaped card: a rounded rectangle with a half-circle bite taken out of the top
 * edge and the bottom edge, both centred at the same x. onSizeChanged rebuilds two copies of that
 * outline from createBubblePath, one on the full bounds and one inset by the stroke width. onDraw
 * fills the inset copy white and then strokes the full one, so the border sits over the fill.
 * Until the first size change both paths are empty, and nothing is drawn.
 */
package com.dalsalor.compat_component.mvp.ui.dialog.voucher

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.dalsalor.common_component.extension.intDpToPx

class VoucherBackground @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr:Int = 0
) : View(context,attr,defStyleAttr) {

    private val cornerRadius = 12.intDpToPx.toFloat()

    private val notchRadius = 8.intDpToPx.toFloat()

    /**
     * strokeInset is both the stroke width and the distance the fill shape is pulled in from each
     * edge.
     */
    private val strokeInset = 1.intDpToPx.toFloat()

    private val strokePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = strokeInset
        color = Color.parseColor("#ECE757")
    }

    private val fillPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private val outlinePath = Path()
    private val fillPath = Path()


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas ?: return

        canvas.drawPath(fillPath, fillPaint)
        canvas.drawPath(outlinePath, strokePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 缺口中心位于宽度约 27.6% 处
        val notchCenterX = 0.27642277f * w

        // Take w = 360 px: the notch centre is 0.27642277 × 360 ≈ 99.5 px from the left. At a
        // density of 3, the 8 dp notch spans about 75.5 to 123.5 px on both edges.
        val fillRect = RectF(
            strokeInset,
            strokeInset,
            w - strokeInset,
            h - strokeInset
        )

        // Both paths are reset first because addPath appends. Without the reset, each resize would
        // stack a new outline on the old one.
        outlinePath.reset()
        fillPath.reset()
        fillPath.addPath(
            createBubblePath(
                rect = fillRect,
                notchCenterX = notchCenterX,
                notchRadius = notchRadius,
                cornerRadius = cornerRadius
            )
        )
        // The stroke is centred on this outline at the view's edge, so about half of its width
        // falls outside the view's rectangle.
        val outlineRect = RectF(0f, 0f, w.toFloat(), h.toFloat())
        outlinePath.addPath(
            createBubblePath(
                rect = outlineRect,
                notchCenterX = notchCenterX,
                notchRadius = notchRadius,
                cornerRadius = cornerRadius
            )
        )
    }

    companion object {
        /**
         * Builds one closed clockwise contour. Each arcTo with forceMoveTo false first draws a
         * straight line from the current point to the arc's start, which joins the corners and
         * notches. Angles use Android's convention: 0° at three o'clock, with 90° pointing down.
         */
        private fun createBubblePath(
            rect: RectF,
            notchCenterX: Float,
            notchRadius: Float,
            cornerRadius: Float
        ): Path {
            return Path().apply {
                moveTo(rect.left, cornerRadius)
                arcTo(
                    RectF(
                        rect.left,
                        rect.top,
                        rect.left + cornerRadius * 2,
                        rect.top + cornerRadius * 2
                    ),
                    180f,
                    90f,
                    false
                )
                val notchLeft = notchCenterX - notchRadius
                val notchRight = notchCenterX + notchRadius
                lineTo(notchLeft, rect.top)
                // The top notch's oval is centred on the top edge and swept back from 180° through
                // 90° to 0°, so the half-circle bows down into the card.
                arcTo(
                    RectF(notchLeft, rect.top - notchRadius, notchRight, rect.top + notchRadius),
                    180f,
                    -180f,
                    false
                )
                lineTo(rect.right - cornerRadius, rect.top)
                arcTo(
                    RectF(
                        rect.right - cornerRadius * 2,
                        rect.top,
                        rect.right,
                        rect.top + cornerRadius * 2
                    ),
                    270f,
                    90f,
                    false
                )
                lineTo(rect.right, rect.bottom - cornerRadius)
                arcTo(
                    RectF(
                        rect.right - cornerRadius * 2,
                        rect.bottom - cornerRadius * 2,
                        rect.right,
                        rect.bottom
                    ),
                    0f,
                    90f,
                    false
                )
                lineTo(notchRight, rect.bottom)
                // The bottom notch mirrors the top one: it starts at 0° and sweeps back through
                // 270° to 180°, so it bows upward. The path then runs left along the bottom edge.
                arcTo(
                    RectF(notchLeft, rect.bottom - notchRadius, notchRight, rect.bottom + notchRadius),
                    0f,
                    -180f,
                    false
                )
                lineTo(cornerRadius, rect.bottom)
                arcTo(
                    RectF(
                        rect.left,
                        rect.bottom - cornerRadius * 2,
                        rect.left + cornerRadius * 2,
                        rect.bottom
                    ),
                    90f,
                    90f,
                    false
                )
                close()
            }
        }

    }
}
