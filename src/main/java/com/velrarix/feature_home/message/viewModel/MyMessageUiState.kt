/*
 * Immutable screen state for the message list, defaulting to an empty Compose snapshot list.
 */
package com.velrarix.feature_home.message.viewModel

import androidx.compose.runtime.mutableStateListOf

import com.velrarix.feature_home.message.model.MessageData

data class MyMessageUiState (
    val messageList: List<MessageData> = mutableStateListOf()
)
