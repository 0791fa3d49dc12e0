package com.example.common_tools.utils;

/**
 * The hex and decimal conversions of com.fenrilio.lib_utils.utils.DecimalUtils, under this
 * package's name.
 */
public class DecimalUtils extends com.fenrilio.lib_utils.utils.DecimalUtils {
}
