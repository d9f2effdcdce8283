/*
 * Thin wrappers that pass packed ARGB colours straight to AndroidX ColorUtils, for setting alpha,
 * compositing a foreground over a background and computing relative luminance.
 */
package color;

import androidx.core.graphics.ColorUtils;

/**
 * Colour arithmetic: alpha, compositing and luminance.
 */
public class ColorMath {

    public static int setAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public static int composite(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    public static double luminance(int color) {
        return ColorUtils.calculateLuminance(color);
    }
}
