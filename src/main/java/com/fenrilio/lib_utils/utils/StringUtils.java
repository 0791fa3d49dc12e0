/*
 * Provides null-tolerant string checks and conversions: blank tests, regular-expression checks for
 * digits, decimals and money amounts, number rounding and truncation, full-width to half-width
 * conversion, and padding or cutting to a fixed length. Emptiness checks rely on Android's
 * TextUtils.
 */
package com.fenrilio.lib_utils.utils;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {
    public static boolean isEmpty(final CharSequence cs) {
        return TextUtils.isEmpty(cs);
    }

    public static boolean isBlank(String cs) {
        if (cs == null || cs.length() == 0) {
            return true;
        } else {
            int strLen = cs.length();

            // Any character Character.isWhitespace rejects makes the string non-blank.
            for (int i = 0; i < strLen; ++i) {
                if (!Character.isWhitespace(cs.charAt(i))) {
                    return false;
                }
            }

            return true;
        }
    }

    public static boolean isNotBlank(String cs) {
        return !isBlank(cs);
    }

    public static boolean isNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        // Digits only, with no sign or decimal point; the empty string was already rejected above.
        return Pattern.matches("[0-9]*", number);
    }

    public static boolean isFloat(String num) {
        if (TextUtils.isEmpty(num)) {
            return false;
        }
        // Optional sign, at least one digit, an optional point and digits, and an optional
        // unsigned exponent. "1." and "-2.5E3" match; ".5" does not.
        return Pattern.matches("^[-\\+]?[\\d]+\\.?[\\d]*([Ee][\\d]+)?$", num);
    }

    public static String keep2decimals(String str) {
        if (str == null) {
            return null;
        }
        if (!isFloat(str)) {
            return str;
        }
        String reStr = Double.parseDouble(str) + "";
        // Output uses the default locale, so the separator may be a comma; "3.14159" gives "3.14".
        return String.format(Locale.getDefault(), "%.2f", Double.parseDouble(reStr));
    }

    public static String keepInteger(String str) {
        if (str == null) {
            return null;
        }
        if (!isNumber(str) && !isFloat(str)){
            return str;
        }
        String reStr = Double.parseDouble(str) + "";

        // The int cast truncates toward zero: "-2.7" gives "-2".
        return String.format(Locale.getDefault(), "%d", (int)Double.parseDouble(reStr));
    }

    /**
     * 全角转半角
     *
     * @param str
     *            String.
     * @return 半角字符串.
     */
    public static String ToDBC(String str) {
        // U+3000 becomes a space, and U+FF01..U+FF5E shift down by 65248 to ASCII 0x21..0x7E, so
        // 65313 ('Ａ') becomes 65 ('A'). Null input throws.
        char c[] = str.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        String returnString = new String(c);
        return returnString;
    }

    public static String addZeroForNum(String str, int strLength) {
        // ("7", 3) gives "007"; longer input is cut to its leading characters.
        return fillFixedLength(str, strLength, '0', true);
    }

    public static String fillFixedLength(String str, int strLength, char fill, boolean isLeft) {
        if(str == null) {
            str = "";
        }

        // Null counts as "". Shorter strings are padded on the chosen side. Longer ones are cut:
        // isLeft keeps the leading characters and otherwise the trailing ones, so ("12345", 3)
        // gives "123" or "345".
        int strLen = str.length();
        if (strLen < strLength) {
            char[] charArray = new char[strLength - strLen];
            Arrays.fill(charArray, fill);
            if (isLeft) {
                return new String(charArray) + str;
            } else {
                return str + new String(charArray);
            }
        } else if (strLen > strLength) {
            if (isLeft) {
                return str.substring(0, strLength);
            } else {
                return str.substring(strLen - strLength);
            }
        } else  {
            return str;
        }
    }

    public static boolean isMoney(String str, int numLmt) {
        if(TextUtils.isEmpty(str)) {
            return false;
        }

        // Digits, then an optional point and up to numLmt decimals. "12." and ".5" match because
        // [0-9]* may be empty. "12.345" fails with the default of 2.
        return Pattern.matches("[0-9]*(\\.[0-9]{0,"+ numLmt +"})?", str);
    }

    public static boolean isMoney(String str) {
        return isMoney(str, 2);
    }

}
