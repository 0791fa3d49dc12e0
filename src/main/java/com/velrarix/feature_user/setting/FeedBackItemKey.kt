package com.velrarix.feature_user.setting

/**
 * 为 LazyList 中的每个 item 提供 key。
 *
 * 该函数通过闭包捕获构造函数中的 `key` 表达式和 `items` 列表，
 * 对于给定的 `index`，返回 `key(items[index])` 的结果。
 *
 * @property key 一个函数，接收列表中的元素并返回用于标识该元素的 key
 * @property items 被渲染的数据列表
 * @return 当前 index 对应 item 的 key
 */
class FeedBackItemKey(
    private val key: (Any?) -> Any?,
    private val items:List<Any?>
): ((Int) -> Any?) {
    override fun invoke(index: Int): Any? {
        // items[index] throws IndexOutOfBoundsException when index is not below items.size, before
        // key is called.
        return key(items[index])
    }
}
