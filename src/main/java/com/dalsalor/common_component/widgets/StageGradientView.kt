/*
 * Fills the whole view with a linear gradient that goes from withAlpha(0F, gradientColor) at the
 * start edge to gradientColor at gradientStage, and stays solid from there to the far edge. The
 * shader's end points depend on the view's size, so it is rebuilt on every size change and
 * whenever the stage, colour or orientation property is set. onDraw only paints one rectangle with
 * the current shader.
 */
package com.dalsalor.common_component.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.dalsalor.common_component.R
import com.dalsalor.common_component.extension.withAlpha

class StageGradientView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): View(context, attrs, defStyleAttr) {

    enum class Orientation(val value: Int) {
        T2B(0), //顶部到底部
        B2T(1), //底部到顶部
        L2R(2), //左到右
        R2L(3); //右到左

        companion object {
            /**
             * Returns null for an unknown value; init then uses T2B.
             */
            fun fromValue(value: Int): Orientation? = values().find { it.value == value }
        }
    }

    /*** 渐变阶段 (0 - 1) */
    var gradientStage: Float = 0.5F
        set(value) {
            // Each setter rebuilds the shader from the current size and redraws, so changes made
            // after layout show at once.
            field = value
            paint.shader = createGradient()
            invalidate()
        }

    /*** 渐变颜色 */
    var gradientColor = Color.WHITE
        set(value) {
            field = value
            paint.shader = createGradient()
            invalidate()
        }

    /*** 渐变方向：从顶部到底部 */
    var orientation = Orientation.T2B
        set(value) {
            field = value
            paint.shader = createGradient()
            invalidate()
        }

    /**
     * paint is declared before init, so it already exists when the property setters called from
     * init run createGradient; moving init above it would leave paint null in those setters.
     */
    val paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = gradientColor
    }


    /** 创建 渐变 */
    private fun createGradient(): LinearGradient {
        // The RectF only carries the start point (left, top) and end point (right, bottom) of the
        // gradient line.
        val gradientPoint = when (orientation) {
            Orientation.T2B -> RectF(0F, 0F, 0F, height.toFloat()) //top
            Orientation.B2T -> RectF(0F, height.toFloat(), 0F, 0F) //bottom
            Orientation.L2R -> RectF(0F, 0F, width.toFloat(), 0F) //left
            Orientation.R2L -> RectF(width.toFloat(), 0F, 0F, 0F) //right
        }
        // The stops are 0, gradientStage and 1. Example: T2B with height 200 and stage 0.5 blends
        // over y from 0 to 100 and is solid gradientColor from 100 to 200.
        val linearGradient = LinearGradient(gradientPoint.left, gradientPoint.top, gradientPoint.right, gradientPoint.bottom,
            intArrayOf(withAlpha(0F, gradientColor), gradientColor, gradientColor), floatArrayOf(0F, gradientStage, 1F), Shader.TileMode.CLAMP)
        return linearGradient
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas?.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    /** 尺寸变化时先创建 渐变 */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // width and height are 0 during init, so the shader built there only becomes usable after
        // this rebuild.
        super.onSizeChanged(w, h, oldw, oldh)
        paint.shader = createGradient()
    }

    /** 外部设置自定义 渐变 */
    fun setGradient(gradient: LinearGradient) {
        // A gradient set here is replaced on the next size change or property set.
        paint.shader = gradient
        invalidate()
    }

    init {

        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.StageGradientView)

        //渐变阶段
        gradientStage = obtainStyledAttributes.getFloat(R.styleable.StageGradientView_gradient_stage, gradientStage)
        //颜色
        gradientColor = obtainStyledAttributes.getColor(R.styleable.StageGradientView_gradient_color, gradientColor)
        //渐变方向
        val anInt = obtainStyledAttributes.getInt(R.styleable.StageGradientView_gradient_orientation, orientation.value)
        // An unknown orientation value from XML falls back to top-to-bottom.
        orientation = Orientation.fromValue(anInt) ?: Orientation.T2B

        paint.shader = createGradient()

        obtainStyledAttributes.recycle()
    }
}
