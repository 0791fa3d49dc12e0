package com.velrarix.feature_home.main.model

/**
 * 服务器返回每日限时秒杀数据格式
 * [countDownInitial]表示距离下一次时间的时间间隔，单位毫秒ms
 */
data class TimeKillData(
    /*距离下一次时间的时间间隔，单位毫秒ms*/
    val countDownInitial: Long,
    /*秒杀商品详情数据为[TimeKillItemData]*/
    val items: List<TimeKillItemData>
)
