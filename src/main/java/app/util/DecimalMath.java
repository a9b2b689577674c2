package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic for reward multipliers, exact in base ten and rounded half up to 2 places,
 * so that 10 * (1.2 - 1) is 2.00 and not 1.9999999999999996.
 */
public class DecimalMath {

    public static double subtractToTwoPlaces(String minuend, float subtrahend) {
        return new BigDecimal(minuend.trim()).subtract(new BigDecimal(Float.toString(subtrahend)))
                .setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double multiplyToTwoPlaces(double a, double b) {
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b)))
                .setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
