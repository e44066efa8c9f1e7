/*
 * Formats money strings for display: commas are stripped, the text is parsed as a BigDecimal, and
 * it is printed with grouping and two decimals. Text that is missing or not a number shows as "-".
 */
package com.privaria.erp.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 金额显示工具
 */
public class ToolUtil {

    public static boolean isEmpty(String s) {
        // A whitespace-only string counts as empty.
        return s == null || s.trim().length() == 0;
    }

    /**
     * 金额加千分位、保留两位小数，如"1234567.5"显示为"1,234,567.50"；没有数值时为"-"
     */
    public static String getMoney(String money) {
        BigDecimal value = toDecimal(money);
        if (value == null) {
            return "-";
        }
        // Groups thousands and always prints two decimals, so zero shows as "0.00".
        DecimalFormat format = new DecimalFormat("#,##0.00");
        // HALF_UP rounds "2.345" to "2.35" and "-2.345" to "-2.35".
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * 同比、环比金额：格式同getMoney，负数带"-"；没有数值或为0时为"-"
     */
    public static String getMoney_2(String money) {
        BigDecimal value = toDecimal(money);
        // signum() treats "0", "0.00" and "-0" alike as zero.
        if (value == null || value.signum() == 0) {
            return "-";
        }
        return getMoney(money);
    }

    private static BigDecimal toDecimal(String money) {
        if (isEmpty(money)) {
            return null;
        }
        try {
            // Commas are removed first, so already formatted text like "1,234.5" parses again;
            // non-numeric text ends as null.
            return new BigDecimal(money.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
