/*
 * Shared helpers for clamping, dp and sp conversion, number formatting, resource lookups through
 * the application context, and Glide image loading. The Glide helpers build one options set and
 * apply it to the main, placeholder and error requests, so all three are cropped and rounded
 * alike. The extension forms at the end forward to the top-level functions, and JvmName keeps
 * their JVM names apart.
 */
package com.dalsalor.common_component.extension

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.image.GranularRoundedCorners
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common_component.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import java.math.BigDecimal
import java.math.RoundingMode

internal fun clamp01(value: Float): Float {
    return if (value < 0f) 0f else if (value > 1f) 1f else value
}

internal fun clampInt(value: Int, max: Int): Int {
    return if (value < 0) 0 else if (value > max) max else value
}

/**
 * Uses the system display density and adds 0.5 before truncating, so positive values round to the
 * nearest pixel: 10dp at density 2.75 is 27.5 + 0.5, giving 28px.
 */
internal fun dpToPx(value: Float): Int {
    return (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

internal val Float.dpToPx: Int get() = dpToPx(this)

internal val Int.intDpToPx: Int get() {
    val displayMetrics = Resources.getSystem().displayMetrics
    return (this * displayMetrics.density + 0.5f).toInt()
}

internal fun loadPlaceholderImage(view: ImageView, url: String) {
    val placeholder = R.drawable.ic_buff_placeholder
    val errorPlaceholder = R.drawable.ic_game_placeholder
    val radius = 12.intDpToPx
    val options = RequestOptions()
        .transforms(CenterCrop(), RoundedCorners(radius))
    val glide = Glide.with(view)
    // The placeholder is loaded as a thumbnail rather than as a Glide placeholder, so it is also
    // centre-cropped and rounded; the error image is a different drawable.
    glide.load(url)
        .thumbnail(glide.load(placeholder).apply(options))
        .error(glide.load(errorPlaceholder).apply(options))
        .transition(DrawableTransitionOptions().crossFade())
        .apply(options)
        .into(view)
}

internal fun ImageView.loadImage(
    url: String,
    placeholder: Int? = R.drawable.ic_buff_placeholder,
    errorPlaceholder: Int? = R.drawable.ic_buff_placeholder,
    radius: Int = 0,
    topLeft: Int = 0,
    topRight: Int = 0,
    bottomRight: Int = 0,
    bottomLeft: Int = 0
) {
    val hasCorners = radius > 0 || topLeft > 0 || topRight > 0 || bottomRight > 0 || bottomLeft > 0
    // A single radius wins over the per-corner values. Per-corner rounding is used only when
    // radius is 0 and at least one corner is positive; with no corners, only the centre-crop
    // applies.
    val transforms = buildList<Transformation<Bitmap>> {
        add(CenterCrop())
        if (radius > 0) {
            add(RoundedCorners(radius))
        } else if (hasCorners) {
            add(GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft))
        }
    }
    val options = RequestOptions().transforms(*transforms.toTypedArray())
    val glide = Glide.with(this)
    val loader = glide.load(url)
    val thumbLoader = placeholder?.let { glide.load(it) }
    val errorLoader = errorPlaceholder?.let { glide.load(it) }

    // A null placeholder or error id skips that request instead of passing null to Glide.
    val finalLoader = loader
        .let { if (thumbLoader != null) it.thumbnail(thumbLoader.apply(options)) else it }
        .let { if (errorLoader != null) it.error(errorLoader.apply(options)) else it }

    finalLoader
        .transition(DrawableTransitionOptions().crossFade())
        .apply(options)
        .into(this)
}

internal fun spToPx(value: Int): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        value.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

/**
 * Forces one decimal place: 3f gives "3.0", 2.5f stays "2.5", and 0f gives "0.0", but a result of
 * exactly "10" is left as is.
 */
internal fun formatFloatWithDecimal(value: Float): String {
    val s = value.formatFloatDisplay()
    if (s.contains(".")) return s
    return if (s == "10") {
        s
    } else {
        "$s.0"
    }
}

internal fun Double.formatDoubleDisplay(whenZero: () -> String = { "0" }): String {
    // 四舍五入保留两位小数，并去掉末尾多余的 0
    return if (this == 0.0) whenZero() else {
        // Building from toString keeps the short decimal text, so 2.675 rounds HALF_UP to 2.68.
        // Stripping zeros turns 1.50 into 1.5, and toPlainString keeps 100 from printing as 1E+2.
        BigDecimal(this.toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    }
}

internal fun Float.formatFloatDisplay(whenZero: () -> String = { "0" }): String {
    // 四舍五入保留两位小数，并去掉末尾多余的 0
    return if (this == 0f) whenZero() else {
        // Float.toString can give exponent form such as 1.0E-4, which BigDecimal accepts. 0.0001f
        // then rounds to 0.00 and prints as "0" without calling whenZero.
        BigDecimal(this.toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    }
}

internal fun isValidRate(value: Float): Boolean {
    // Bounds are inclusive, so values from 0.01 to 0.99 pass, while 0 and 1 are rejected.
    return value in 0.01f..0.99f
}

internal fun getColor(id: Int): Int = ContextCompat.getColor(AppParamsUtils.getApplication(), id)

/**
 * The colour of this resource id, resolved like [getColor].
 */
@JvmName("getColorExt")
fun Int.getColor(): Int = getColor(this)

internal fun getDrawableById(id: Int): Drawable? = ContextCompat.getDrawable(AppParamsUtils.getApplication(), id)

internal fun getStringById(id: Int): String = AppParamsUtils.getApplication().resources.getString(id)

@JvmName("clamp01Ext")
internal fun Float.clamp01(): Float = clamp01(this)

@JvmName("spToPxExt")
internal fun Int.spToPx(): Float = spToPx(this)

@JvmName("isValidRateExt")
internal fun Float.isValidRate(): Boolean = isValidRate(this)

@JvmName("formatFloatWithDecimalExt")
internal fun Float.formatFloatWithDecimal(): String = formatFloatWithDecimal(this)

@JvmName("loadPlaceholderImageExt")
internal fun ImageView.loadPlaceholderImage(url: String) = loadPlaceholderImage(this, url)

@JvmName("clampIntExt")
internal fun Int.clampInt(max: Int): Int = clampInt(this, max)
