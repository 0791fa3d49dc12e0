package com.velrarix.feature_home.main

//引导页需要的数据bean
data class GuideBean(
    //资源id
    val drawableId: Int,
    //位置
    val position: Int,
    val title: String,
    val description: String
)
