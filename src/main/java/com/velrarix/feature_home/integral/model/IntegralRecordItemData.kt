package com.velrarix.feature_home.integral.model

/**
 * 积分记录
 * "id": "string",
 * "name": "string", 名称
 * "integraActivityType": "string", 积分活动
 * "algorithmType": "string", 算法
 * "point": 0, 点数
 * "createDate": 0
 */
data class IntegralRecordItemData(
    val id:String,
    val name:String,
    val integraActivityType:String,
    val algorithmType:String,
    val point:Int,
    val createDate:Long

)
