/*
 * Draws every page as an unselected dot, then overlays the selected indicator according to
 * animationType. Types 0 and 2 slide a large circle toward the next dot, 3 stretches a rounded
 * bar, 4 shrinks the current dot while growing the next, and 5 cross-fades colors between them.
 * Every shape is shifted by 3 pixels, which is why computeSize adds 6 to the width. Nothing is
 * drawn when there are fewer than two pages.
 */
package indicator

import android.animation.ArgbEvaluator
import android.graphics.Canvas
import android.graphics.RectF
import options.IndicatorOptions

/**
 * 交互式 Indicator
 */
class WormDrawer(indicatorOptions: IndicatorOptions) : IndicatorDrawer(indicatorOptions) {

    /**
     * Reused on every frame of the sliding mode so draw allocates nothing.
     */
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        val options = mIndicatorOptions
        if (options.count > 1) {
            val indicatorSize = options.indicatorSize

            // indicator
            paint.color = options.unselectedColor
            for (i in 0 until options.count) {
                val cy = viewWidth / 2f
                // Dots sit one stride of indicatorSize + spacing apart, starting at viewWidth / 2.
                // For example, with size 8, spacing 4 and width 8, dot 2 is centered at 12 * 2 + 4
                // = 28.
                val cx = (options.indicatorSize + options.spacing) * i + viewWidth / 2f

                drawCircle(canvas, cx, cy, indicatorSize / 2f)
            }
            paint.color = options.selectedColor

            when (options.animationType) {
                0, 2 -> {
                    val position = options.selectedPosition
                    val start = (indicatorSize + options.spacing) * position + viewWidth / 2f
                    // The target index wraps with modulo, so from the last dot the circle travels
                    // back to the first. For example, with count 3 and position 2 the target is
                    // index 0 and space is negative.
                    val space = (indicatorSize + options.spacing) * ((position + 1) % options.count) +
                            viewWidth / 2f - start

                    // As progress goes from 0 to 1, the circle moves from start to start + space.
                    drawCircle(canvas, space * options.progress + start, viewWidth / 2f, options.maxIndicatorSize / 2f)
                }
                3 -> {
                    // sliding
                    val progress = options.progress
                    val position = options.selectedPosition
                    val space = options.spacing + indicatorSize
                    val cx = (options.spacing + indicatorSize) * position + viewWidth / 2f
                    // The left edge holds until progress passes 0.5, while the right edge grows
                    // over the first half, capped at one stride. With stride 12, progress 0.25
                    // gives gaps of 0 (clamped from -6) and 6; progress 0.75 gives gaps of 6 and
                    // 12 (capped from 18).
                    val gapLeft = (progress - 0.5f) * space * 2.0f
                    val halfSize = indicatorSize / 2f

                    val x1 = if (gapLeft < 0f) 0f else gapLeft
                    val left = x1 + cx - halfSize + 3f

                    val gapRight = progress * space * 2.0f
                    val x2 = if (gapRight > space) space else gapRight
                    val right = cx + x2 + halfSize + 3f

                    rect.set(left, 3f, right, indicatorSize + 3f)
                    canvas.drawRoundRect(rect, indicatorSize.toFloat(), indicatorSize.toFloat(), paint)
                }
                4 -> {
                    // scale
                    val position = options.selectedPosition
                    val progress = options.progress
                    val cx = (indicatorSize + options.spacing) * position + viewWidth / 2f
                    val cy = viewWidth / 2f
                    // Makes sure an evaluator exists even when init did not create one.
                    if (argbEvaluator == null) {
                        argbEvaluator = ArgbEvaluator()
                    }
                    // At progress 1 the current dot is fully handed over and is not redrawn. For
                    // example, with maxIndicatorSize 12, indicatorSize 8 and progress 0.5, the
                    // radius is 6 - (6 - 4) * 0.5 = 5.
                    if (progress < 1) {
                        argbEvaluator?.let {
                            paint.color = it.evaluate(progress, options.selectedColor, options.unselectedColor) as Int
                        }
                        val maxRadius = options.maxIndicatorSize / 2f
                        drawCircle(canvas, cx, cy, maxRadius - (maxRadius - options.indicatorSize / 2f) * progress)
                    }
                    // On the last page the growing dot is the first one, at viewWidth / 2, whose
                    // radius runs from viewHeight / 2 up to firstCx.
                    if (position == options.count - 1) {
                        paint.color = argbEvaluator?.evaluate(
                            progress, options.unselectedColor, options.selectedColor
                        ) as Int
                        val firstCx = viewWidth / 2f
                        val minRadius = viewHeight / 2f
                        drawCircle(canvas, firstCx, cy, (firstCx - minRadius) * progress + minRadius)
                    } else if (progress > 0) {
                        paint.color = argbEvaluator?.evaluate(
                            progress, options.unselectedColor, options.selectedColor
                        ) as Int
                        // Drawn at nextCx + nextSize, which is exactly one stride past the current
                        // dot.
                        val nextCx = cx + options.spacing
                        val nextSize = options.indicatorSize
                        val minRadius = nextSize / 2f
                        drawCircle(
                            canvas,
                            nextCx + nextSize,
                            cy,
                            (options.maxIndicatorSize / 2f - minRadius) * progress + minRadius
                        )
                    }
                }
                5 -> {
                    // color
                    if (argbEvaluator == null) {
                        argbEvaluator = ArgbEvaluator()
                    }
                    val position = options.selectedPosition
                    val progress = options.progress
                    val cx = (indicatorSize + options.spacing) * position + viewWidth / 2f
                    val cy = viewWidth / 2f
                    argbEvaluator?.let {
                        // At progress 0 the current dot is fully selectedColor, and it fades to
                        // unselectedColor as progress reaches 1.
                        paint.color = it.evaluate(progress, options.selectedColor, options.unselectedColor) as Int
                    }
                    drawCircle(canvas, cx, cy, options.indicatorSize / 2f)
                    argbEvaluator?.let {
                        paint.color = it.evaluate(1 - progress, options.selectedColor, options.unselectedColor) as Int
                    }
                    // The last page wraps its partner back to dot 0.
                    val nextCx = if (position == options.count - 1) {
                        (options.indicatorSize + options.spacing) * 0 + viewWidth / 2f
                    } else {
                        cx + options.spacing + options.indicatorSize
                    }
                    // The next dot is always drawn at max size; only its color changes, and it
                    // starts at unselectedColor when progress is 0.
                    drawCircle(canvas, nextCx, cy, options.maxIndicatorSize / 2f)
                }
                else -> {

                }
            }
        }
    }

    private fun drawCircle(canvas: Canvas, cx: Float, cy: Float, radius: Float) {
        // The 3-pixel shift on both axes leaves a margin that computeSize accounts for.
        canvas.drawCircle(cx + 3f, cy + 3f, radius, paint)
    }

    /**
     * Adds 3 pixels of margin on each side of the view width instead of the base width-span
     * formula.
     */
    override fun computeSize(): Int = viewWidth.toInt() + 6
}
