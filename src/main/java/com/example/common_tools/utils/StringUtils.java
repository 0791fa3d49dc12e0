/*
 * Static string helpers. They test for empty or blank text, check digits, decimals and money
 * amounts with regexes, format numbers to two decimals or to an integer, turn full-width
 * characters into half-width ones, pad with leading zeros, and compare with null taken into
 * account. Every validator except isRegexCheckedOk returns false on null or empty input before
 * matching. The number formatters return their input unchanged when it does not parse.
 */
package com.example.common_tools.utils;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils{
    /**
     * 判断字符串是否为空
     * @param str
     * @return
     */
    public static boolean isEmpty(CharSequence str){
        return TextUtils.isEmpty(str);
    }

    /**
     * 判断字符串是否为空字符串
     * @param str
     * @return
     */
    public static boolean isBlank(String str) {
        int strLen;
        // The length is stored during the null check so the loop can reuse it.
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            // Character.isWhitespace covers spaces, tabs and line breaks, so "  \t" is blank but "
            // a " is not.
            if ((Character.isWhitespace(str.charAt(i)) == false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断字符串是为非空字符串
     * @param str
     * @return
     */
    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * 判断该字符串是否为数字
     * @param str 字符串
     * @return true/false
     */
    public static boolean isNumber(String str) {
        if(TextUtils.isEmpty(str)) {
            return false;
        }
        // Pattern.matches needs the whole string to match, so only digits pass: "123" is true,
        // while "-1" and "1.5" are false.
        String reg = "[0-9]*";
        return Pattern.matches(reg, str);
    }

    /**
     * Whether the whole of str matches reg.
     */
    public static boolean isRegexCheckedOk(String str, String reg) {
        return Pattern.matches(reg, str);
    }

    /**
     * 判断该字符串是否为浮点数
     * @param str 字符串
     * @return true/false
     */
    public static boolean isFloat(String str) {
        if(TextUtils.isEmpty(str)) {
            return false;
        }
        // Allows an optional sign, digits, an optional dot, then any digits or E/e. "12", "-3.5"
        // and "1.5e3" match, but ".5" and "1e+5" do not.
        String reg = "^[-\\+]?[\\d]+\\.?[\\dEe]*$";
        return Pattern.matches(reg, str);
    }


    /**
     * 保留两位小数
     *
     */
    public static String keep2decimals(String str) {
        if (str == null) {
            return null;
        }
        if (isFloat(str)) {
            double num;
            try {
                num = Double.parseDouble(str);
            } catch (NumberFormatException e) {
                return str;
            }
            // "3.14159" becomes "3.14"; in a locale that uses a decimal comma the result is
            // "3,14".
            return String.format(Locale.getDefault(), "%.2f", num);
        }
        return str;
    }

    /**
     * 去除小数的部分
     *
     */
    public static String keepInteger(String str) {
        if (str == null) {
            return null;
        }
        if (isNumber(str) || isFloat(str)) {
            double num;
            try {
                num = Double.parseDouble(str);
            } catch (NumberFormatException e) {
                return str;
            }
            // The cast drops the fraction toward zero, so "-2.7" gives "-2". Values outside int
            // range become Integer.MAX_VALUE or Integer.MIN_VALUE.
            return String.format(Locale.getDefault(), "%d", (int) num);
        }
        return str;
    }

    /**
     * 字符串全角转换为半角
     * @param input
     * @return
     */
    public static String ToDBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {  //全角空格为12288，半角空格为32
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375){ //全角ASCII码范围
                // Maps 65281–65374 onto 33–126; for example full-width '！' (65281) becomes '!'
                // (33).
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 判断是否为金额
     * @param str  输入的字符串
     * @param decimalDigits  小数点后可以个数
     * @return true/false
     */
    public static boolean isMoney(String str, int decimalDigits) {
        if(TextUtils.isEmpty(str)) {
            return false;
        }
        // decimalDigits becomes the regex repeat count. With 2, "12.5" and "12." pass and "12.345"
        // fails. The integer part may be empty, so ".5" also passes.
        String reg = "[0-9]*(\\.[0-9]{0," + decimalDigits +"})?";
        return Pattern.matches(reg, str);
    }

    /**
     * 判断是否为金额, 默认双精度
     * @param str 输入的字符串
     * @return true/false
     */
    public static boolean isMoney(String str) {
        return isMoney(str, 2);
    }

    /**
     * 字符串数字前补零
     * @param str 需要补零的字符串
     * @param strLength  补零后总长度
     * @return
     */
    public static String addZeroForNum(String str, int strLength) {
        String newStr = null;
        int strLen = str.length();
        if (strLen < strLength) {
            // For example ("7", 3) gives "007". A string that is already long enough is returned
            // as is and never cut short.
            char[] charArr = new char[strLength - strLen];
            Arrays.fill(charArr, '0');
            newStr = String.valueOf(charArr) + str;
        }else{
            newStr = str;
        }
        return newStr;
    }

    /**
     * 判断两个字符串是否相等（忽略 null）
     *
     * @param oldString
     * @param newString
     * @return
     */
    public static boolean equals(String oldString, String newString) {
        if (oldString != null && newString != null) {
            return oldString.equals(newString);
        } else {
            // Two nulls count as equal; one null against a string gives false.
            return oldString == null && newString == null;
        }
    }
}
