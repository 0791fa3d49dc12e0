/*
 * Callback that forwards each invocation to the wrapped clickType function.
 */
package com.velrarix.feature_user.setting

class PersonInvoiceClick(
    private val clickType: () -> Unit
) : () -> Unit {
    override fun invoke() {
        clickType()
    }
}
