/*
 * Opens the bank-add screen by passing a fixed route to ActivityManager's router.
 */
package com.velrarix.feature_user.bank

import com.velrarix.core_common.manager.ActivityManager

internal object NavigateToBankAdd : Function0<Unit> {
    override fun invoke() {
        ActivityManager.router("/User/BankAdd")
    }
}
