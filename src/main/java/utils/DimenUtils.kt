package utils

import android.content.res.Resources
import android.util.TypedValue

/**
 * Dimension conversions against the system display metrics.
 */
object DimenUtils {

    @JvmStatic
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
    }
}
