package com.velrarix.feature_work.event

// 音量状态变化的消息
data class MessageVolumeStateChange(val isOpen: Boolean) : BaseMessage
