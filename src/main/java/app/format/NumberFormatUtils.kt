/*
 * Formats a Double to at most two decimals, rounding half up: 2.0 gives "2" and 3.14159 gives
 * "3.14".
 */
package app.format

import java.math.RoundingMode
import java.text.DecimalFormat

//提供通用的数字格式化工具（最多保留两位小数）
object NumberFormatUtils {
    fun Double.formatDecimal(): String {
        return DecimalFormat("0.##").apply {
            roundingMode = RoundingMode.HALF_UP
        }.format(this)
    }
}
