package options

/**
 * What an indicator draws: how many dots and which is selected, their sizes, spacing and colours,
 * the drawer type (2 rect, 4 scale, else worm), the animation type and the scroll progress.
 */
class IndicatorOptions {
    var indicatorType = 0
    var animationType = 0
    var count = 0
    var selectedPosition = 0
    var progress = 0f
    var indicatorSize = 0f
    var maxIndicatorSize = 0f
    var spacing = 0f
    var unselectedColor = 0
    var selectedColor = 0

    /** Width of the whole row: every dot at its size, the selected one at the larger size, and the gaps. */
    fun getWidthSpan(): Float =
        if (count <= 0) 0f else indicatorSize * (count - 1) + maxIndicatorSize + spacing * (count - 1)
}
