/*
 * Draws its own background as a four-sided shape, either a slanted parallelogram or a right
 * trapezoid, and keeps a FrameLayout's child layout. Style attributes and the setters only store
 * the shape type, slope angle, corner radius, side flag and colour pairs, then request a layout.
 * Each onLayout pass turns the angle and current size into four horizontal vertex insets in
 * corners. It then builds one gradient drawable for the selected state and one for every other
 * state. Because the background is rebuilt on each layout from the current size, it follows size
 * changes without any separate call.
 */
package com.dalsalor.common_component.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.PathShape
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dalsalor.common_component.R
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.tan

/**
 *
 *# 描述：四边形容器
 * 平行四边形：根据需要设置倾斜角度，有方向，可选择左倾还是右倾
 * 直角梯形：选择需要直角是哪个角
 *
 */
class QuadrilateralLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The int values match the quadrilateral_type attribute read in init.
     */
    enum class ShapeType(val value: Int) {
        PARALLELOGRAM(1), // 平行四边形
        RIGHT_TRAPEZOID(2); //直角梯形

        companion object {
            /**
             * Returns null for an int that matches no entry; init then falls back to
             * PARALLELOGRAM.
             */
            fun fromValue(value: Int): ShapeType? = values().find { it.value == value }
        }
    }

    /** 形状 */
    private var shapeType = ShapeType.PARALLELOGRAM

    /** 倾斜角度 */
    private var angle = 90

    /** 四个顶点的横向偏移 */
    val corners = floatArrayOf(0f, 0f, 0f, 0f)

    /** 圆角 */
    private var radius = 20f

    /** 方向 false - 左直角 true - 右直角 */
    private var isRotate = false

    /** 渐变 */
    private var selectedColors: IntArray? = intArrayOf(Color.WHITE, Color.WHITE)

    /**
     * Used for every state that is not selected, because it is added to the state list with an
     * empty state set.
     */
    private var unSelectedColors: IntArray? = intArrayOf(Color.WHITE, Color.WHITE)

    init {
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.QuadrilateralLayout)

        val type = obtainStyledAttributes.getInt(R.styleable.QuadrilateralLayout_quadrilateral_type, shapeType.value)
        // An unknown attribute value gives a parallelogram rather than failing.
        shapeType = ShapeType.fromValue(type) ?: ShapeType.PARALLELOGRAM
        //默认倾斜角度
        angle = obtainStyledAttributes.getInt(R.styleable.QuadrilateralLayout_quadrilateral_slope, angle)
        //默认圆角尺寸
        radius = obtainStyledAttributes.getDimension(R.styleable.QuadrilateralLayout_quadrilateral_radius, radius)
        //默认形状方向
        isRotate = obtainStyledAttributes.getBoolean(R.styleable.QuadrilateralLayout_quadrilateral_overturn, isRotate)
        //默认的颜色域颜色，未设置渐变色的场景其他 默认无颜色
        val color = obtainStyledAttributes.getColor(R.styleable.QuadrilateralLayout_quadrilateral_color, 0)
        // A colour attribute of 0 cannot be told apart from an absent one, so it keeps both white
        // defaults; any other value fills both stops of both pairs with that one colour.
        if (color != 0) {// 设置颜色
            selectedColors = intArrayOf(color, color)
            unSelectedColors = intArrayOf(color, color)
        }
        obtainStyledAttributes.recycle()
    }

    fun setShapeType(type: ShapeType) {
        if (shapeType == type) return
        shapeType = type
        // Every setter ends in requestLayout because corners and the background are only
        // recomputed in onLayout; setters that get an unchanged value return first to skip that
        // pass.
        requestLayout()
    }

    fun setAngle(angle: Int) {
        if (this.angle == angle) return
        this.angle = angle
        requestLayout()
    }

    fun setRadian(radian: Float) {
        if (radian == radius) return
        radius = radian
        requestLayout()
    }

    fun setIsRotate(isRotate: Boolean) {
        if (this.isRotate == isRotate) return
        this.isRotate = isRotate
        requestLayout()
    }

    /**
     * Unlike the other setters there is no equality check, so each call triggers a layout.
     */
    fun setSelectedColors(colors: IntArray) {
        selectedColors = colors
        requestLayout()
    }

    fun setUnSelectedColors(colors: IntArray) {
        val current = unSelectedColors
        // Only the first two entries are compared to decide whether the colours changed.
        if (current != null && colors[0] == current[0] && colors[1] == current[1]) return
        unSelectedColors = colors
        requestLayout()
    }

    //根据宽高获取最小倾斜角度
    private fun getMinAngle() = atan(height.toDouble() / width) * 180 / PI

    /**
     * Vertex x positions come from corners: indexes 0 and 3 are insets from the left edge, and 1
     * and 2 are insets from the right. The path runs top-left, top-right, bottom-right,
     * bottom-left. The gradient always runs left to right across the full width, whatever the
     * slant.
     */
    private fun createGradientDrawable(colors: IntArray): ShapeDrawable {

        //创建形状Path
        val mPath = Path().apply {
            moveTo(corners[0], 0f) //设置左上坐标x1为：左上倾斜角度
            lineTo(width - corners[1], 0f) //右上点y1影响到右上x2 右上点x1影响到左上点y1
            lineTo(width - corners[2] , height.toFloat())
            lineTo(corners[3], height.toFloat())
            close()
        }
        //渐变颜色
        val linearGradient = LinearGradient(0f, 0f, width.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP)
        // The PathShape uses the view's own size as its standard size and bounds, so path
        // coordinates map one to one onto pixels. CornerPathEffect rounds every vertex with
        // radius.
        val shapeDrawable = ShapeDrawable(PathShape(mPath, width.toFloat(), height.toFloat())).apply {
            paint.pathEffect = CornerPathEffect(radius)
            paint.shader = linearGradient
            setBounds(0, 0, width, height)
        }
        return shapeDrawable
    }

    /**
     * corners is overwritten on every pass, so values written to it from outside last only until
     * the next layout.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // tan(angle) = height / sideAngle
        val minAngle = getMinAngle()
        // The offset is height / tan(angle), with the angle clamped to [minAngle, 180 - minAngle]
        // and minAngle = atan(height / width). This keeps the absolute offset at most width.
        // Example: width 200, height 100 gives minAngle of about 26.6; angle 45 gives 100, angle
        // 135 gives -100, angle 90 gives about 0, and angle 10 is clamped to 26.6, giving 200.
        val sideAngle = (height / tan(Math.toRadians(angle.toDouble().coerceIn(minAngle, 180 - minAngle)))).toFloat()

        when (shapeType) {
            // A positive offset (angle under 90) insets top-left and bottom-right, so the top edge
            // shifts right; a negative one insets top-right and bottom-left instead.
            ShapeType.PARALLELOGRAM -> {
                for (i in corners.indices) {
                    corners[i] = 0f
                }
                if (sideAngle < 0f) {
                    corners[1] = -sideAngle
                    corners[3] = corners[1]
                } else {
                    corners[0] = sideAngle
                    corners[2] = sideAngle //右下角和左上角影响不了右上角
                }
            }
            // Only one vertex is inset. With isRotate, only left-side vertices move, so the right
            // edge stays vertical; without it, only right-side vertices move.
            ShapeType.RIGHT_TRAPEZOID -> {
                for (i in corners.indices) {
                    corners[i] = 0f
                }
                if (isRotate) { //右直角
                    if (sideAngle < 0f) {
                        corners[3] = -sideAngle
                    } else {
                        corners[0] = sideAngle
                    }
                } else {
                    if (sideAngle < 0f) {
                        corners[1] = -sideAngle
                    } else {
                        corners[2] = sideAngle    //左下角时右上角不会动
                    }
                }
            }
        }

        val stateListDrawable = StateListDrawable()

        // The selected state is added first because StateListDrawable uses the first matching
        // entry, and the empty state set added after it matches every state.
        if (selectedColors != null)
            stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), createGradientDrawable(selectedColors!!))

        if (unSelectedColors != null)
            stateListDrawable.addState(intArrayOf(), createGradientDrawable(unSelectedColors!!))

        // If both colour arrays are null, the background is a StateListDrawable with no entries.
        background = stateListDrawable
    }

}
