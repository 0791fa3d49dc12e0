package com.velrarix.core_common.compose

private class PickerColumnItemType(
    private val items: List<Any>
) : (Int) -> Any? {
    // Items share no content type; the lookup still checks the index.
    override fun invoke(index: Int): Any? {
        // An index outside items throws here instead of returning null.
        items[index]
        return null
    }
}
