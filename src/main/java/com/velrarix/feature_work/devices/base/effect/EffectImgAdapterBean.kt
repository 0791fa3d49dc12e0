package com.velrarix.feature_work.devices.base.effect

/**
 * @Description 效果图列表item
 */
data class EffectImgAdapterBean(val part: String,val url:String)
