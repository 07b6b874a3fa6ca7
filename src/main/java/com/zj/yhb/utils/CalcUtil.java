package com.zj.yhb.utils;

import java.math.BigDecimal;

/**
 * 精确计算: the operands are taken as the decimals they print as, so 0.1 + 0.2 is 0.3.
 */
public class CalcUtil {

    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double mul(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    // 不带指数的十进制文本, e.g. 34.2612 or 0.00001
    public static String toString(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }
}
