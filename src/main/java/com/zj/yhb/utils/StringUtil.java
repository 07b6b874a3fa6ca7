/*
 * Null-tolerant String helpers: emptiness means length 0 only, so text made only of whitespace,
 * such as a single space, does not count as empty.
 */
package com.zj.yhb.utils;

/**
 * 字符串工具
 */
public class StringUtil {

    // null或""
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    // 为null时返回默认值
    public static String ifNUll(String s, String defaultValue) {
        return s == null ? defaultValue : s;
    }
}
