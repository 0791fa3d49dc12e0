package com.velrarix.feature_user.setting.model

/**
 * mValue equals the constant name, so valueOf(mValue) returns the same entry.
 */
enum class InvoiceMethod(val mName: String, val mValue: String) {
    PAGER("纸质发票", "PAGER"),
    ELECTRON("电子发票", "ELECTRON");

    companion object {
        /** The display labels, in declaration order, for a picker. */
        fun data(): List<String> = entries.map { it.mName }
    }
}
