package com.velrarix.feature_user.setting

/**
 * 为 LazyList 中的每个 item 提供其内容类型。
 *
 * 通过闭包捕获构造函数中的 `contentType` 表达式和 `items` 列表，
 * 对于给定的 `index`，返回 `contentType(items[index])` 的结果。
 *
 * @property contentType 一个函数，接收列表中的元素并返回其内容类型
 * @property items 被渲染的数据列表
 * @return 当前 index 对应 item 的内容类型标识
 */
class FeedBackItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items:List<Any?>
): ((Int) -> Any?) {
    override fun invoke(index: Int): Any? {
        // Index must be below items.size; otherwise items[index] throws IndexOutOfBoundsException
        // before contentType runs.
        return contentType(items[index])
    }
}
