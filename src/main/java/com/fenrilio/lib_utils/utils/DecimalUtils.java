/*
 * Converts between text, byte arrays, hexadecimal strings, bit strings and integers. Encoding uses
 * the uppercase digit table HEXES. Decoding through toByte recognises only uppercase hex digits.
 * hexString2binaryString turns each hex digit into four bits, and getDate applies it to each
 * space-separated token.
 */
package com.fenrilio.lib_utils.utils;

import java.nio.charset.Charset;

public class DecimalUtils {

    private static final char[] HEXES = "0123456789ABCDEF".toCharArray();

    public static String toHexString(String str) {
        if (str == null) {
            return null;
        } else {
            // getBytes uses the platform default charset.
            byte[] arr = str.getBytes();
            return toHexString(arr);
        }
    }

    public static String toHexString(byte[] raw) {
        // A null array throws NullPointerException. The builder capacity is only a starting size
        // and grows as needed.
        if (raw.length == 0) {
            return "";
        } else {
            StringBuilder hex = new StringBuilder(2 * raw.length - 1);
            byte[] arr = raw;
            int len = raw.length;

            for (int i = 0; i < len; ++i) {
                // Masking with 255 turns the signed byte into 0..255, so -1 becomes 0xFF and
                // prints "FF".
                int c = arr[i] & 255;
                char[] csHexadecimal = HEXES;
                hex.append(csHexadecimal[c >>> 4]);
                hex.append(csHexadecimal[c & 15]);
            }

            return hex.toString();
        }
    }

    public static String hexString2binaryString(String hexString) {
        // Returns null for null or odd-length input. Each digit is left-padded to four bits and
        // the whole bit string is then reversed, so "1A" gives "00011010" and then "01011000".
        if (hexString != null && hexString.length() % 2 == 0) {
            String bString = "";

            for (int i = 0; i < hexString.length(); ++i) {
                String tmp = "0000";
                tmp = tmp + Integer.toBinaryString(Integer.parseInt(hexString.substring(i, i + 1), 16));
                bString = bString + tmp.substring(tmp.length() - 4);
            }

            bString = reverseOrder(bString);
            return bString;
        } else {
            return null;
        }
    }

    public static String bytesToHex(byte[] bytes, int start, int end) {
        StringBuilder sb = new StringBuilder((end - start) * 2);

        for (int j = start; j < end; ++j) {
            // Each byte becomes two uppercase hex digits plus a trailing space: {0x0a, 0xff} gives
            // "0A FF ".
            sb.append(Character.forDigit((bytes[j] & 240) >> 4, 16));
            sb.append(Character.forDigit(bytes[j] & 15, 16));
            sb.append(' ');
        }

        return sb.toString().toUpperCase();
    }

    public static String[] getDate(String msg) {
        String[] ss = msg.split(" ");
        // The result always has 50 slots. Unused ones stay null, and more than 50 tokens throws
        // ArrayIndexOutOfBoundsException.
        String[] date = new String[50];

        for (int i = 0; i < ss.length; ++i) {
            date[i] = hexString2binaryString(ss[i]);
        }

        return date;
    }

    public static Integer getHexToDecimal(String input) {
        try {
            // Accepts a leading sign; any non-hex or null input yields null.
            Integer value = Integer.parseInt(input, 16);
            return value;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getDecimalToHex(int input) {
        StringBuilder hex = new StringBuilder();

        // The unsigned shift makes negative input stop after eight digits, so -1 gives "FFFFFFFF".
        // For 0 the loop never runs and "" is returned.
        for (; input != 0; input >>>= 4) {
            hex.append(HEXES[input & 15]);
        }

        return hex.reverse().toString();
    }

    public static String reverseOrder(String input) {
        StringBuffer guts = new StringBuffer(input);
        return guts.reverse().toString();
    }

    public static String bytesToHexString(String preHexString) {
        byte[] bytes = parseBytesTohexBytes(preHexString);
        // Decodes the hex text to bytes, then reads those bytes as default-charset text.
        return bytes == null ? null : new String(bytes, Charset.defaultCharset());
    }

    public static byte[] parseBytesTohexBytes(String preHexString) {
        if (preHexString == null) {
            return null;
        } else {
            // An odd final character is ignored, since the length is halved with integer division.
            byte[] bytes = new byte[preHexString.length() / 2];
            char[] hexChars = preHexString.toCharArray();

            for (int i = 0; i < bytes.length; ++i) {
                int pos = i * 2;
                // High nibble shifted left 4, ORed with the low nibble: "4F" gives 4 << 4 | 15 =
                // 79. Lowercase or non-hex characters make toByte return -1.
                bytes[i] = (byte) (toByte(hexChars[pos]) << 4 | toByte(hexChars[pos + 1]));
            }

            return bytes;
        }
    }

    private static byte toByte(char c) {
        byte b = (byte) "0123456789ABCDEF".indexOf(c);
        return b;
    }

    public static String get10To16(int n) {
        char buf[] = new char[20];
        int charPos = 0;
        // Repeated division by 16 stores remainders least significant first, and the buffer is
        // reversed afterwards. 255 gives remainders 15, 15, so "FF". The do-while runs once for 0,
        // giving "0".
        do {
            int r = n / 16;
            int i = n % 16;

            if (i == 15) {
                buf[charPos] = 'F';
            } else if (i == 14) {
                buf[charPos] = 'E';
            } else if (i == 13) {
                buf[charPos] = 'D';
            } else if (i == 12) {
                buf[charPos] = 'C';
            } else if (i == 11) {
                buf[charPos] = 'B';
            } else if (i == 10) {
                buf[charPos] = 'A';
            } else {
                buf[charPos] = ((char) ('0' + i));
            }
            charPos++;
            if (r == 0) {
                break;
            }
            n = r;
        } while (true);

        StringBuffer buffer = new StringBuffer();
        buffer.append(buf, 0, charPos);
        buffer.reverse();
        return buffer.toString();
    }
}
