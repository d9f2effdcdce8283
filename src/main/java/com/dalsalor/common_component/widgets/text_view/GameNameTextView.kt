/*
 * Shows a game name followed by an optional suffix, separated by a space and drawn at 80% size in
 * grey. Both spans cover only the space and the suffix, so the name keeps the view's own size and
 * colour.
 */
package com.dalsalor.common_component.widgets.text_view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 游戏名：正式名后跟一个较小、较浅的后缀（如版本、渠道名）。
 */
class GameNameTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setGameName(name: String?) {
        setGameName(name, null)
    }

    /**
     * An empty suffix shows the name alone; a null name shows as "".
     */
    fun setGameName(name: String?, suffix: String?) {
        val builder = SpannableStringBuilder(name ?: "")
        if (!suffix.isNullOrEmpty()) {
            val start = builder.length
            builder.append(" ").append(suffix)
            // For example, name "Game" and suffix "S2" give start 4, and both spans cover
            // characters 4 to 7.
            builder.setSpan(RelativeSizeSpan(0.8f), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = builder
    }
}
