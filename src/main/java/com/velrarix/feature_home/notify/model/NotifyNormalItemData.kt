package com.velrarix.feature_home.notify.model

/**
 *  消息模块Item修饰基类，继承自 [BaseNotifyItemData]
 *
 *  @param [state]  事件结束状态
 *  @param [title]  消息标题
 *  @param [content]  消息内容
 *  @param [imgUrl]  消息网络图片
 */
abstract class NotifyNormalItemData(time: String, val state: Int,
                                    val title: String?,
                                    val content: String,
                                    val imgUrl: String? = null): BaseNotifyItemData(time)
{

    /**
     * These are the values for state, but the constructor takes any Int, so other values are not
     * rejected here.
     */
    companion object {
        // 事件进行中
        const val STATE_ONGOING = 0x01
        // 事件结束
        const val STATE_END = 0x02
    }

}
