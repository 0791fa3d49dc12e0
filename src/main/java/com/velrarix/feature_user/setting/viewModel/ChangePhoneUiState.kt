/*
 * Immutable UI state whose countDown defaults to 60 unless given.
 */
package com.velrarix.feature_user.setting.viewModel

data class ChangePhoneUiState(
    val countDown: Int = 60
)
