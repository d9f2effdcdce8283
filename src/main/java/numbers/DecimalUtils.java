package numbers;

import java.math.BigDecimal;

/**
 * Decimal checks for discount rates shown in tenths ("折").
 */
public final class DecimalUtils {

    private DecimalUtils() {
    }

    /**
     * Whether the rate, shown in tenths, needs at most one decimal: 0.85 (8.5) does, 0.855 (8.55)
     * does not.
     */
    public static boolean hasOneDecimal(float rate) {
        return new BigDecimal(Float.toString(rate)).stripTrailingZeros().scale() <= 2;
    }
}
