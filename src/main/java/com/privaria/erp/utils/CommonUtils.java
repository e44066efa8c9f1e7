/*
 * Reports whether a string holds any character of the basic CJK ideograph range: "A部" gives true,
 * "A1" gives false.
 */
package com.privaria.erp.utils;

import java.util.regex.Pattern;

public class CommonUtils {

    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    /**
     * 是否含有汉字
     */
    public static boolean isContainChinese(String str) {
        return CHINESE.matcher(str).find();
    }
}
