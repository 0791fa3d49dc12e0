/*
 * Alert notice data whose three fields all have defaults, so any may be omitted.
 */
package com.velrarix.ihairhelmet4.model.pojo

data class AlertErrorBean(
    val noticeType: String = "",
    val title: String = "",
    val contents :String ="",
)
