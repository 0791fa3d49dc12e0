/*
 * Wraps the privacy policy content in a single field.
 */
package com.velrarix.feature_user.setting.model

data class PrivacyData(
    val privacy_policy: String,
)
