/*
 * Re-exports the invoice title and form hint composables under short internal names, each bound to
 * the matching confirmOrder lambda value.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Top-level vals are initialised once, so every caller shares one lambda instance; invoiceSectionTitle keeps
 * its BoxScope receiver.
 */
internal val invoiceSectionTitle: @Composable BoxScope.() -> Unit = confirmOrderInvoiceTitle

/**
 * These are plain composables with no receiver, unlike the title, so they fit any slot typed as a
 * bare composable lambda.
 */
internal val personalOrNameHint: @Composable () -> Unit = confirmOrderPersonalOrNameHint

internal val unitNameHint: @Composable () -> Unit = confirmOrderUnitNameHint

internal val taxIdHint: @Composable () -> Unit = confirmOrderTaxIdHint

internal val registerAddressHint: @Composable () -> Unit = confirmOrderRegisterAddressHint

internal val registerPhoneHint: @Composable () -> Unit = confirmOrderRegisterPhoneHint

internal val bankNameHint: @Composable () -> Unit = confirmOrderBankNameHint

internal val bankAccountHint: @Composable () -> Unit = confirmOrderBankAccountHint
