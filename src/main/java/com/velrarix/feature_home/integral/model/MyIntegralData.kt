package com.velrarix.feature_home.integral.model

import kotlinx.serialization.Serializable

// 我的积分数据
@Serializable
data class MyIntegralData(
    val avatarUrl: String,//头像图
    val currentPoint: Int,//当前积分
    val memberRank: MemberRank,//会员等级
    val nickName: String,//昵称
    val pointScope: String,//充值和累计获得的积分
    val pointsPicture: String,//会员权益图
    val productList: List<ProductData>,//推荐商品列表
    val rafflePicture: String,//中奖信息列表图
    val rule: String,//积分规则
    val ruleImage: String,//等级积分规则
    val taskList: List<IntegralTaskItemData>,//积分明细列表
    val luckyDrawUrl: String//大转盘Url
)
