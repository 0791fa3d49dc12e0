package com.example.common_tools.utils

import java.util.regex.Pattern

/**
 * Input checks; the mobile-number search is com.fenrilio.lib_utils.utils.RegexUtils'.
 */
object RegexUtils {

    /** Length of a device code as the caches keep it. */
    private const val DEVICE_CODE_LENGTH = 13

    val mobileLength: Int
        get() = com.fenrilio.lib_utils.utils.RegexUtils.getMobileLength()

    fun findMobileIndex(text: String): Int = com.fenrilio.lib_utils.utils.RegexUtils.findMobileIndex(text)

    /** A mobile number: 1 followed by ten digits, nothing else. */
    fun checkPhone(phone: String): Boolean = Pattern.matches("1[0-9]{10}", phone)

    /** Names and areas: Chinese characters, letters and digits only. */
    fun checkUserName(name: String): Boolean = Pattern.matches("[\\u4e00-\\u9fa5a-zA-Z0-9]+", name)

    /** 8 to 16 letters and digits, with at least one of each. */
    fun checkPassword(password: String): Boolean =
        Pattern.matches("(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{8,16}", password)

    fun checkIsNum(text: String): Boolean = Pattern.matches("[0-9]+", text)

    /** The six-digit verification code in a message, or "" when it holds none. */
    fun getMsgCode(message: String): String {
        val matcher = Pattern.compile("(?<![0-9])[0-9]{6}(?![0-9])").matcher(message)
        return if (matcher.find()) matcher.group() else ""
    }

    /** The device code part of a scanned comb code: its first 13 characters. */
    fun subCombCode(code: String): String =
        if (code.length > DEVICE_CODE_LENGTH) code.substring(0, DEVICE_CODE_LENGTH) else code
}
