package com.velrarix.core_common.compose

/**
 * Pairs a button's label text with the callback run on click.
 */
class ButtonInfo(
    val text: String,
    val onClickListener: () -> Unit
)
