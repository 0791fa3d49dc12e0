/*
 * Holds one app version record: id, version number, text, platform, download link, and forces
 * flag.
 */
package com.velrarix.feature_home.main.model

data class AppVersionData(
    val id: String,
    val versionNo: String,
    val context: String,
    val platform: String,
    val downloadUrl: String,
    val forces: Boolean
)
