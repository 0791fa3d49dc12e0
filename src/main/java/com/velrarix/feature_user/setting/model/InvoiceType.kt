package com.velrarix.feature_user.setting.model

/**
 * mValue equals the constant name, so valueOf(mValue) returns the same entry.
 */
enum class InvoiceType(val type: String, val mValue: String) {
    ORDINARY("普通发票", "ORDINARY"),
    SPECIAL("增值税发票", "SPECIAL");

    companion object {
        /** The display labels, in declaration order, for a picker. */
        fun data(): List<String> = entries.map { it.type }
    }
}
