/*
 * Callback that reports a timed-out write with its key, value and write strings.
 */
package com.velrarix.ihairhelmet4.Listener

interface HelmetWriteTimeoutListener {
    fun onTimeout(key: String, value: String, write: String)
}
