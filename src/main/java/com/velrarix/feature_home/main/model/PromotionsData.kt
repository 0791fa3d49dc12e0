package com.velrarix.feature_home.main.model

/**
 * 该数据为服务器返回首页普通显示营销图数据
 */
data class PromotionsData (
    /*背景图链接*/
    val bgUrl: String,
    /*服务器图片链接*/
    val promotionUrl: String,
    /*服务器文字*/
    val promotionText: String,
    /*模块[service]#[method]?[param]路由参数*/
    val routParams: String
)
