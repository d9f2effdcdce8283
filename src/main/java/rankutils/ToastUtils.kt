package rankutils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible

/**
 * A ranked list row's place.
 */
object ToastUtils {

    /**
     * Shows the place of [position] (0 is first): the first place as its image, the others as the
     * 1-based number; the top three get [highlightColor] as background. A negative position shows
     * no place.
     */
    fun showSortPosition(
        position: Int,
        backgroundHighlightView: View,
        firstPlaceView: ImageView,
        numberTextView: TextView,
        highlightColor: Drawable?
    ) {
        firstPlaceView.isVisible = position == 0
        numberTextView.isVisible = position > 0
        numberTextView.text = (position + 1).toString()
        backgroundHighlightView.background = if (position in 0..2) highlightColor else null
    }
}
