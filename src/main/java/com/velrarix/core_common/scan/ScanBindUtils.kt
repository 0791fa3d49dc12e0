/*
 * Checks, case-sensitively, whether a scanned code begins with CNH or ENH.
 */
package com.velrarix.core_common.scan

object ScanBindUtils {
    fun isPackagingCode(helmetCode: String): Boolean {
        return (helmetCode.startsWith("CNH") || helmetCode.startsWith("ENH"))
    }
}
