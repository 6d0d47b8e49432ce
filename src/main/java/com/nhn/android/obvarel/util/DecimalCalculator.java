/*
 * Does sums, a difference, products, quotients and percentages of doubles through BigDecimal,
 * building each operand from its %f text. The sum and difference methods cut each operand to two
 * decimals by string slicing, which truncates toward zero. The divide, multiply and percent
 * methods turn any exception into 0.
 */
package com.nhn.android.obvarel.util;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class DecimalCalculator {
    /**
     * Truncates each value before adding: 1.239 and 2.5 become 1.23 and 2.50, for a total of 3.73.
     * An input of -1.239 becomes -1.23, and an empty list gives 0.
     */
    public static double addDoubleValueList(List<Double> valueList) {
        BigDecimal total = new BigDecimal("0.00");
        for (Double value : valueList) {
            String v = String.format(Locale.KOREA, "%f", value);
            String[] arr = StringUtils.split(v, ".");
            BigDecimal bv = new BigDecimal(arr[0] + "." + StringUtils.substring(arr[1], 0, 2));
            total = total.add(bv);
        }

        return total.doubleValue();
    }

    public static double addDoubleValues(Double... values) {
        BigDecimal total = new BigDecimal("0.00");
        for (Double d : values) {
            String v = String.format(Locale.KOREA, "%f", d);
            String[] arr = StringUtils.split(v, ".");
            BigDecimal bv = new BigDecimal(arr[0] + "." + StringUtils.substring(arr[1], 0, 2));
            total = total.add(bv);
        }

        return total.doubleValue();
    }

    /**
     * The quotient is fixed at two decimals using the given rounding mode, so 10 / 3 with
     * ROUND_HALF_UP gives 3.33. A zero divisor throws ArithmeticException and yields 0.
     */
    public static double getDivideValue(double d1, double d2, int roundingMode) {
        try {
            String v1 = String.format(Locale.KOREA, "%f", d1);
            BigDecimal b1 = new BigDecimal(v1);
            String v2 = String.format(Locale.KOREA, "%f", d2);
            BigDecimal b2 = new BigDecimal(v2);

            return b1.divide(b2, 2, roundingMode).doubleValue();
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * Multiplies the six-decimal %f forms without rounding, so 0.1 times 0.2 gives 0.02.
     */
    public static double getMultiplyValue(double d1, double d2) {
        try {
            String v1 = String.format(Locale.KOREA, "%f", d1);
            BigDecimal b1 = new BigDecimal(v1);
            String v2 = String.format(Locale.KOREA, "%f", d2);
            BigDecimal b2 = new BigDecimal(v2);

            return b1.multiply(b2).doubleValue();
        } catch (Exception e) {
            return 0f;
        }
    }

    public static double getPercentDoubleValue(double d1, double d2) {
        return getPercentDoubleValueByRoundingMode(d1, d2, BigDecimal.ROUND_HALF_UP, true);
    }

    public static double getPercentDoubleValue(double d1, double d2, boolean isCut) {
        return getPercentDoubleValueByRoundingMode(d1, d2, BigDecimal.ROUND_HALF_UP, isCut);
    }

    public static double getPercentDoubleValueByRoundingMode(double d1, double d2,
                                                             int roundingMode, boolean isCut) {
        try {
            String v1 = String.format(Locale.KOREA, "%f", d1);
            BigDecimal b1 = new BigDecimal(v1);
            String v2 = String.format(Locale.KOREA, "%f", d2);
            BigDecimal b2 = new BigDecimal(v2);
            // d1 times 100 over d2 at two decimals: 1 of 3 gives 33.33, and 150 of 100 gives
            // 150.00, capped at 100 when isCut.
            double rv = b1.multiply(new BigDecimal("100")).divide(b2, 2, roundingMode).doubleValue();

            if (isCut && rv > 100) {
                return 100;
            }
            return rv;
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * Truncating whole percent: 2 of 3 gives 66, not 67.
     */
    public static int getPercentIntValue(double d1, double d2) {
        return getPercentIntValueByRoundingMode(d1, d2, BigDecimal.ROUND_DOWN);
    }

    public static int getPercentIntValueByRoundingMode(double d1, double d2, int roundingMode) {
        try {
            String v1 = String.format(Locale.KOREA, "%f", d1);
            BigDecimal b1 = new BigDecimal(v1);
            String v2 = String.format(Locale.KOREA, "%f", d2);
            BigDecimal b2 = new BigDecimal(v2);
            int rv = b1.multiply(new BigDecimal("100")).divide(b2, 0, roundingMode).intValue();

            // Always capped at 100, unlike the double version.
            if (rv > 100) {
                return 100;
            }
            return rv;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The first value starts the total and the rest are subtracted, each truncated to two
     * decimals: 10 and 3.456 give 10.00 minus 3.45, which is 6.55.
     */
    public static double subtractDoubleValues(Double[] values) {
        BigDecimal total = BigDecimal.ZERO;
        for (Double d : values) {
            String v = String.format(Locale.KOREA, "%f", d);
            String[] arr = StringUtils.split(v, ".");
            // The identity test is true only before the first assignment, since later totals are
            // new objects, so a first value of 0 still starts the total.
            if (total == BigDecimal.ZERO) {
                total = new BigDecimal(arr[0] + "." + StringUtils.substring(arr[1], 0, 2));
            } else {
                BigDecimal bv = new BigDecimal(arr[0] + "." + StringUtils.substring(arr[1], 0, 2));
                total = total.subtract(bv);
            }
        }

        return total.doubleValue();
    }
}
