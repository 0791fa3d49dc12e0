/*
 * Wraps a no-argument callback, and invoking this object simply runs it.
 */
package com.velrarix.feature_user.setting

internal class UnitInvoiceClick(
    private val clickType: () -> Unit
) : Function0<Unit> {
    override fun invoke() = clickType.invoke()
}
