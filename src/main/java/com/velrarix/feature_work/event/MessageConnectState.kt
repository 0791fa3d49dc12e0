/*
 * Data-class event carrying an integer connection state; DISCONNECT names 2.
 */
package com.velrarix.feature_work.event

// 连接状态
data class MessageConnectState(val state: Int) : BaseMessage {
    companion object {
        const val DISCONNECT = 2
    }
}
