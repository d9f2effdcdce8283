/*
 * Paints a dialog backdrop in two layers that share a top edge rising from left to right. The
 * first layer is a translucent white shape over the full bounds. The second is a vertical gradient
 * shape inset 4 dp on every side, which leaves a pale border around it. Both paints round the
 * corners with a 16 dp CornerPathEffect. The paths and the shader are built only in onSizeChanged,
 * so nothing is drawn before the first layout.
 */
package com.dalsalor.compat_component.mvp.ui.dialog.voucher

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.withAlpha

class VoucherDialogBackground @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context,attr,defStyleAttr){
    private val whiteGradientPath by lazy {
        Path()
    }
    private val gradientPath by lazy {
        Path()
    }

    private val inset = 4.intDpToPx.toFloat()

    private val gradientAngle = 85f

    private val fillPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = withAlpha(0.3F, Color.WHITE)
            pathEffect = CornerPathEffect(16.intDpToPx.toFloat())
        }
    }

    private val gradientPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            pathEffect = CornerPathEffect(16.intDpToPx.toFloat())
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.drawPath(whiteGradientPath, fillPaint)
        canvas?.drawPath(gradientPath, gradientPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // s is how far the left end of the top edge sits below the right end. It equals w /
        // tan(85°) ≈ 0.0875 w, so a 1000 px wide view drops about 87 px across its top.
        val s = w / kotlin.math.tan(gradientAngle / 180f * Math.PI).toFloat()

        gradientPath.reset()
        // The inset shape uses the same drop s, shifted in by inset, so the white layer shows as a
        // band about 4 dp wide around it.
        gradientPath.moveTo(inset, s + inset)
        gradientPath.lineTo(w - inset, inset)
        gradientPath.lineTo(w - inset, h - inset)
        gradientPath.lineTo(inset, h - inset)
        gradientPath.close()


        whiteGradientPath.reset()
        whiteGradientPath.moveTo(0f, s)
        whiteGradientPath.lineTo(w.toFloat(), 0f)
        whiteGradientPath.lineTo(w.toFloat(), h.toFloat())
        whiteGradientPath.lineTo(0f, h.toFloat())
        whiteGradientPath.close()


        // 背景渐变色
        val startColor = Color.parseColor("#FFFBA2")
        val endColor = Color.parseColor("#FDFFEC")

        // The gradient runs down the vertical centre line from top to bottom, and CLAMP holds the
        // end colours beyond it. It depends on h, so it is rebuilt on every size change.
        val shader = LinearGradient(
            w / 2F,
            0F,
            w / 2F,
            h.toFloat(),
            intArrayOf(startColor, endColor),
            null,
            Shader.TileMode.CLAMP
        )

        gradientPaint.shader = shader
    }
}
