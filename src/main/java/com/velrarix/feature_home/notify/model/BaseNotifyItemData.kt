package com.velrarix.feature_home.notify.model

/**
 *  消息模块Item修饰基类，所有模块继承类的第一个参数 [time] 为公共显示时间
 */
abstract class BaseNotifyItemData(val time: String)
