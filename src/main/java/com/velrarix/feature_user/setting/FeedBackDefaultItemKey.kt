package com.velrarix.feature_user.setting

/**
 * 默认的提供函数，对任意列表元素都返回 null。
 *
 * 用于 `LazyList` 的 `items(...)` 中未指定自定义函数时的默认实现。
 *
 * @param item 当前列表元素
 * @return 总是返回 null
 */
val FeedBackDefaultItemKey = { item: Any? -> null }
