package com.velrarix.feature_home.product

// 商品详情侧拉栏类型
enum class DrawerType(val height: Float) {
  // 展示全部优惠
  DRAWER_TYPE_PROMOTIONS(0.8f),
  // 已选规格
  DRAWER_TYPE_CART(0.6f),
  // 立即购买
  DRAWER_TYPE_BUY(0.6f),
  // 产品参数
  DRAWER_TYPE_PARAM(0.6f),
  // 产品分享
  DRAWER_TYPE_SHARE(0.4f)
}
