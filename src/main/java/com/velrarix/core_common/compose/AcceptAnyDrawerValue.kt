/*
 * Predicate for confirmStateChange that approves every drawer value change.
 */
package com.velrarix.core_common.compose

import androidx.compose.material.DrawerValue

internal object AcceptAnyDrawerValue : (DrawerValue) -> Boolean {
    override fun invoke(value: DrawerValue): Boolean = true
}
