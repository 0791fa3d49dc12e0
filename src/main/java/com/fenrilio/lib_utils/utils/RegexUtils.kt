/*
 * Locates the first mobile number, a 1 and ten digits, in a text.
 */
package com.fenrilio.lib_utils.utils

import java.util.regex.Pattern

object RegexUtils {

    private const val mobileRegex = "[1][0-9]{10}"

    fun getMobileLength(): Int {
        // A 1 and ten digits.
        return 11
    }

    /**
     * 搜索电话号码的位置
     */
    fun findMobileIndex(text: String): Int {
        val pattern = Pattern.compile(mobileRegex)
        val matcher = pattern.matcher(text)
        // The pattern is not anchored, so a longer digit run also matches, e.g. "a123456789012"
        // gives 1; no match gives -1.
        return if (matcher.find()) { //寻找下一个按顺序与该模式匹配的输入序列子序列
            matcher.start()
        } else -1
    }

}
