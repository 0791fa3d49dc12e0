package com.velrarix.feature_work.devices.base.effect

/**
 * @Description 效果列表item
 */
data class EffectAdapterBean(val time: String,val items:MutableList<EffectImgAdapterBean>)
