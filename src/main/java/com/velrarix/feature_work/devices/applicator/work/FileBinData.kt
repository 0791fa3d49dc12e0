/*
 * Pairs an integer process value with a message string; both are required.
 */
package com.velrarix.feature_work.devices.applicator.work

data class FileBinData (
    val process: Int,
    val msg: String)
