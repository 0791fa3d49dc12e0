/*
 * Pairs an integer process value with the path of an update file.
 */
package com.velrarix.feature_home.main.model

data class AppVersionProcessData(
    val process: Int,
    val updateFilePath: String
)
