/*
 * Maps numeric codes to genetic or non-genetic grey-hair kinds, with NOT for codes that match
 * nothing.
 */
package com.velrarix.feature_work.devices.comb.proposes

enum class WhiteType(val code: Int, val describe: String) {

    NOT(-1, ""), //无

    GENETIC(0, "遗传性白发"), //遗传性白发

    NON_GENETIC(1, "非遗传性白发"); //非遗传性白发

    companion object {
        fun getByCode(code: Int): WhiteType {
            return entries.find { it.code == code } ?: NOT
        }
    }
}
