package com.velrarix.feature_home.notify.model

/**
 *  推送
 */
class NotifyPushItemData(time: String, val content: String): BaseNotifyItemData(time)
