/*
 * Keys used by the Dispatcher qualifier; IO is the only value.
 */
package com.velrarix.core_data

enum class DispatcherWay {
    IO
}
