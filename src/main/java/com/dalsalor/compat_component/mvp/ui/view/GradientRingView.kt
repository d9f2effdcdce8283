/*
 * Draws a rounded-rectangle outline stroked with a two-color linear gradient, set from XML
 * attributes or the public properties. The constructor reads the attributes and builds a stroke
 * paint. onSizeChanged gives that paint a gradient shader whose endpoints edgePoint picks from the
 * bounds and direction, and onDraw strokes an inset rectangle with it. New colors or a new
 * direction show only after the next size change.
 */
package com.dalsalor.compat_component.mvp.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.dalsalor.compat_component.R

/**
 * 渐变圆环，可设置圆角
 *
 */
class GradientRingView : View {
    /**
     * 渐变起始色值
     */
    @ColorInt
    var beginColor: Int = Color.WHITE

    /**
     * 渐变结束色值
     */
    @ColorInt
    var endColor: Int = Color.BLACK

    /**
     * 圆角半径
     */
    var roundRadius: Float = 0f

    /**
     * 圆环宽度
     */
    var ringWidth: Float = 0f

    /**
     * 渐变方向，0-7：从左侧中点起顺时针的八个方位
     */
    var gradientGravity: Int = 0

    /**
     * Assigned at the end of the constructor, before any size change; onSizeChanged replaces its
     * shader and onDraw strokes with it.
     */
    private lateinit var mPaint: Paint

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, set: AttributeSet?) : this(context, set, 0)
    constructor(
        context: Context?,
        set: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, set, defStyleAttr) {
        // Renders this view through a software layer instead of hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val typedArray =
            this.context.obtainStyledAttributes(set, R.styleable.GradientRingView)

        beginColor = typedArray.getColor(R.styleable.GradientRingView_begin_color, beginColor)
        endColor = typedArray.getColor(R.styleable.GradientRingView_end_color, endColor)
        roundRadius = typedArray.getDimension(R.styleable.GradientRingView_round_radius, roundRadius)
        ringWidth = typedArray.getDimension(R.styleable.GradientRingView_ring_width, ringWidth)
        gradientGravity = typedArray.getInteger(R.styleable.GradientRingView_gradient_gravity, gradientGravity)
        // Attributes missing from the XML keep the property defaults, which are passed as
        // fallbacks above.
        typedArray.recycle()

        mPaint = Paint().also {
            it.style = Paint.Style.STROKE
            // Stroke width is copied only here, so assigning ringWidth later moves the inset in
            // onDraw but keeps the old stroke thickness.
            it.strokeWidth = ringWidth
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (canvas == null) {
            super.onDraw(canvas)
            return
        }

        val offset = ringWidth / 2
        // The stroke is centred on the rectangle edge, so insetting by half its width keeps it
        // inside the view; e.g. ringWidth 8 on a 100x60 view gives (4, 4, 96, 56).
        val rect = RectF(offset, offset, measuredWidth - offset, measuredHeight - offset)
        canvas.drawRoundRect(rect, roundRadius, roundRadius, mPaint)

        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The shader spans the new bounds, so it is rebuilt on each size change with the colors
        // and gravity current at that moment.
        val begin = edgePoint(w, h, gradientGravity, true)
        val end = edgePoint(w, h, gradientGravity, false)
        mPaint.shader = LinearGradient(
            begin.x.toFloat(),
            begin.y.toFloat(),
            end.x.toFloat(),
            end.y.toFloat(),
            beginColor,
            endColor,
            Shader.TileMode.CLAMP
        )
    }

    companion object {
        @JvmStatic
        fun edgePoint(width: Int, height: Int, gravity: Int, isBegin: Boolean): Point {
            // 结束点取起始方位的对侧
            val normalizedGravity = if (isBegin) gravity else (gravity + 4) % 8
            // Positions run clockwise from the left-edge midpoint, and the end takes the opposite
            // one, so gravity 1 runs from (0, 0) to (width, height). Values outside 0..7 send the
            // begin point to the else default, (0, 0), while the end still goes through the modulo
            // first: gravity 9 gives (9 + 4) % 8 = 5, i.e. (width, height).
            return when (normalizedGravity) {
                0 -> Point(0, height / 2)
                1 -> Point(0, 0)
                2 -> Point(width / 2, 0)
                3 -> Point(width, 0)
                4 -> Point(width, height / 2)
                5 -> Point(width, height)
                6 -> Point(width / 2, height)
                7 -> Point(0, height)
                else -> if (isBegin) Point(0, 0) else Point(width, height)
            }
        }
    }
}
