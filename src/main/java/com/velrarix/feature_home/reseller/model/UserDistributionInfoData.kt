package com.velrarix.feature_home.reseller.model

/**
 * bindAlipay and bindWeChat are the only mutable fields. Amounts use mixed types (String, Double,
 * Float), so convert them to one type before comparing or adding.
 */
data class UserDistributionInfoData(
    val auditContent: String,   //审核状态
    var bindAlipay: Boolean,    //是否绑定支付宝
    var bindWeChat: Boolean,    //是否绑定微信
    val currentPrice: String,   //当前余额
    val distributionLevelId: String,    //分销等级
    val distributionLevels: List<DistributionLevel>,
    val distributionQuantity: Int,  //分销数量
    val gradeDescription: String,   //等级描述
    val gradeExplain: String,   //升级说明
    val introduction: String,
    val inviteCode: String,     //邀请码
    val inviteDownloadPrice: String,    //邀请下载价格
    val inviteLink: String,     //链接
    val level: Int,      //等级
    val levelIcon: String,  //等级图标地址
    val levelName: String,  //等级名字
    val pendingPrice: Double,   //冻结金额
    val rule: String,   //规则
    val status: String,     //状态
    val totalPrice: Float,    //总收益
    val withdrawnPrice: String,   //提现金额
    val alipayId:String,
    val weixinOpenId:String,
    val underlingsCount: Int?,  //下级人数
    val commissionAmountInt: Double?,   //佣金金额
    val totalWithdrawAmntInt: Double?,  //已提取佣金
    val equityUrl: String?,     //等级权益页
    val vipLevelList: List<DistributionLevel>,
    val amountInt: Float?,      //升级累计金额
    val vlLevel: String,        //进度条起点等级
    val vlLevelTitle: String,
    val vhLevel: String,        //进度条终点等级
    val vhLevelTitle: String,
    val productList: List<DistributionGoodsData>?,  //分销商品
) {
    fun getList(): List<DistributionGoodsData>? = productList
}
