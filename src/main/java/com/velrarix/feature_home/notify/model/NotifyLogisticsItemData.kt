package com.velrarix.feature_home.notify.model

/**
 *  物流消息
 */
class NotifyLogisticsItemData(time: String, state: Int,
                              val type: NotifyLogisticsType,
                              title: String, content: String,
                              imgUrl: String? = null): NotifyNormalItemData(time, state, title, content, imgUrl)
