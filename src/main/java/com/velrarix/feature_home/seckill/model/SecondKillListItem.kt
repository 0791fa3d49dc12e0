package com.velrarix.feature_home.seckill.model

/**
 * 秒杀商品数据
 * @param endDate Long 结束时间
 * @param image String 商品图片
 * @param name String 商品名称
 * @param price String 原价
 * @param skillPrice String 秒杀价
 * @param productId String 商品id
 * @param productTags List<ProductTag> 标签列表
 * @property saleRate 正在抢
 * @param skillSales String 秒杀销量
 * @param skillStock String 秒杀库存
 * @param startDate Long 开始时间
 */
data class SecondKillListItem(
    val endDate: Long,
    val image: String,
    val name: String,
    val price: String,
    val skillPrice: String,
    val productId: String,
    val productTags: List<ProductTag>,
    val saleRate: String,//正在抢
    val skillSales: String,
    val skillStock: String,
    val startDate: Long
)
