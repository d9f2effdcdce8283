package app.textlayout

import android.text.StaticLayout
import android.widget.TextView

/**
 * Line counts of text laid out the way a TextView would lay it out at a given width.
 */
object TextLayoutUtils {

    /**
     * Lines [text] takes in [textView]'s paint, spacing and padding at [width] px; 0 for an empty
     * text or a width left with no room.
     */
    @JvmStatic
    fun getTextLineCount(width: Int, textView: TextView, text: CharSequence?): Int {
        if (text.isNullOrEmpty()) return 0
        val available = width - textView.compoundPaddingLeft - textView.compoundPaddingRight
        if (available <= 0) return 0
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, available)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()
        return layout.lineCount
    }
}
